/*
 * Draws a Drawable onto a new ARGB bitmap and returns that bitmap's PNG bytes as single-line
 * base64 text.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream

/** An app icon as base64 PNG, for a web page to show. */
object IconEncoder {
    fun toBase64(drawable: Drawable): String {
        // A drawable with no intrinsic size reports -1. Using 1 px keeps createBitmap from
        // throwing on a zero or negative size.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
