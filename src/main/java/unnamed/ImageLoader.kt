/*
 * Builds image request options and loads URLs into ImageViews. createRequest sets centre crop,
 * placeholder, error image, ARGB_8888 format and normal priority, with an optional circle crop or
 * extra transformation. loadInto applies those options after its own transforms, and loadRounded
 * uses both with a rounded-corner transformation.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.image.scanner.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {

    fun createRequest(
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int,
        isCircle: Boolean,
        transformation: Transformation<Bitmap>?,
        scale : Scaling = Scaling.ALL,
    ): ImageRequestOptions {

        val options = ImageRequestOptions().centerCrop().placeholder(placeholder).error(error)
            .setFormat(DecodeFormat.PREFER_ARGB_8888).priority(Priority.NORMAL).scale(scale)

        if (isCircle) {
            options.circleCrop()
        }

        if (transformation != null) {
            // The fade transition is added only when a transformation is given.
            options.apply(FadeTransition(), transformation)
        }
        return options
    }

    fun loadInto(
        context: Context,
        url: String?,
        options: ImageRequestOptions,
        imageView: ImageView
    ) {

        // Skips loading into a destroyed Activity.
        if (context is Activity && context.isDestroyed) return

        val config = AdConfig.Builder().enableCache(true).build()

        // The caller's options are applied after the centre-crop and config-based transforms.
        AdViewFactory2.with(context)
            .load(url)
            .transform(Transforms().centerCrop())
            .transform(Transforms.forConfig(config))
            .apply(options)
            .into(imageView)
    }

    fun loadRounded(
        context: Context,
        url: String?,
        imageView: ImageView,
        round: Int,
        margin: Int
    ) {
        // The same colour resource serves as both placeholder and error image, and circle crop is
        // off.
        loadInto(
            context,
            url,
            createRequest(
                R.color.color_9e9e9e,
                R.color.color_9e9e9e,
                false,
                RoundedCornersTransformation(round, margin, RoundedCornersTransformation.CornerType.ALL)
            ),
            imageView
        )
    }
}
