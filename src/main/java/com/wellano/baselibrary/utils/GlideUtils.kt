package com.wellano.baselibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.wellano.baselibrary.ext.setViewSize

object GlideUtils {

    fun loadUrlImage(where: Context, url: String?, imageView: ImageView) {
        Glide.with(where).load(url).into(imageView)
    }

    /** With rounded corners (8dp). */
    fun loadUrlImageCorner(context: Context, url: String?, imageView: ImageView) {
        val radius = UserInterfaceTool().getPixelFromDpByDevice(context, 8)
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(imageView)
    }

    /** Sizes the view to width pixels wide and as high as the image's proportions give. */
    fun loadUrlImageFitWidth(context: Context, url: String?, imageView: ImageView, width: Int) {
        Glide.with(context).asBitmap().load(url).override(width, Target.SIZE_ORIGINAL)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    if (resource != null && resource.width > 0) {
                        view.setViewSize(width, width * resource.height / resource.width)
                    }
                    super.setResource(resource)
                }
            })
    }
}
