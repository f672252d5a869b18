package com.wellano.baselibrary.widgets

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.wellano.baselibrary.utils.UserInterfaceTool

/**
 * Draws the QR code of a text into an image view.
 */
class QRcodeMaker(private val imageView: ImageView) {

    /** At the view's size, or a third of the screen width while the view is not laid out yet. */
    fun createQRImage(text: String) {
        val size = if (imageView.width > 0 && imageView.height > 0) minOf(imageView.width, imageView.height)
        else UserInterfaceTool().getScreenWidthByRatio(imageView.context, 1f / 3)
        displayQRcode(text, size, size)
    }

    fun displayQRcode(text: String, width: Int, height: Int) {
        val matrix = try {
            QRCodeWriter().encode(
                text, BarcodeFormat.QR_CODE, width, height,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            )
        } catch (e: WriterException) {
            return
        }
        val pixels = IntArray(width * height) { i ->
            if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
        }
        imageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888))
    }
}
