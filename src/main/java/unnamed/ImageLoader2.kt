package unnamed

import android.widget.ImageView
import com.blizzard.tool.image.api.ImageApiBuilder

/**
 * Runs the caller's block on a fresh ImageApiBuilder, builds it, and loads the result into the
 * given ImageView.
 */
object ImageLoader2 {
    @JvmStatic
    fun load(view: ImageView, block: ImageApiBuilder.() -> Unit){
        ImageApiBuilder().apply(block).build().into(view)
    }
}
