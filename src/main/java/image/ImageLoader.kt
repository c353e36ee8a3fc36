/*
 * One shared Glide helper. URL loads can take a placeholder, which also serves as the error image,
 * and a shape chosen by type. Resource loads fall back to a second resource on error.
 */
package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide 图片加载。type：0 圆形（头像），2 圆角（封面），其他原样
 */
class ImageLoader {

    companion object {
        private val loader = ImageLoader()

        @JvmStatic
        fun getInstance() = loader
    }

    fun loadImage(context: Context?, view: ImageView?, url: String?, type: Int, vararg placeholder: Int) {
        // A null context or view skips the load without any error.
        if (context == null || view == null) return
        var request = Glide.with(context).load(url)
        // Only the first vararg placeholder is used; any others are ignored.
        if (placeholder.isNotEmpty()) request = request.placeholder(placeholder[0]).error(placeholder[0])
        // Any type other than 0 or 2 loads the image with no transformation.
        when (type) {
            0 -> request = request.circleCrop()
            // CenterCrop runs first, so the 12-pixel corners are rounded on the cropped image.
            2 -> request = request.transform(CenterCrop(), RoundedCorners(12))
        }
        request.into(view)
    }

    fun loadImage(context: Context?, view: ImageView?, resId: Int, fallback: Int) {
        if (context == null || view == null) return
        Glide.with(context).load(resId).error(fallback).into(view)
    }

    /**
     * The same as the resource loadImage, but with non-null arguments.
     */
    fun loadDrawable(context: Context, view: ImageView, resId: Int, fallback: Int) = loadImage(context, view, resId, fallback)
}
