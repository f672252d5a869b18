package com.wellano.cplanner.tools.file

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    /** A new empty JPEG file in the app's picture folder for the camera to write into, or null if none can be made. */
    @JvmStatic
    fun createImageFile(context: Context): File? {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return try {
            dir.mkdirs()
            File.createTempFile("JPEG_${stamp}_", ".jpg", dir)
        } catch (e: IOException) {
            null
        }
    }
}
