package pro.wellano.modular.RobertChou.File

import android.content.Context
import com.wellano.baselibrary.utils.ModularFunctionUtils
import java.io.IOException
import java.net.URL

object FileModular {
    /**
     * Downloads url into the app's internal files (name from ModularFunctionUtils.TransferString,
     * replacing an older copy) and returns the file name; null when there is no url or the
     * download fails. Blocks: call it off the main thread.
     */
    fun downLoadFileToInteral(context: Context, url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val name = ModularFunctionUtils.TransferString(url)
        return try {
            val connection = URL(url).openConnection()
            connection.connectTimeout = 5000
            connection.getInputStream().use { input ->
                context.openFileOutput(name, Context.MODE_PRIVATE).use { output -> input.copyTo(output) }
            }
            name
        } catch (e: IOException) {
            context.deleteFile(name)
            null
        }
    }
}
