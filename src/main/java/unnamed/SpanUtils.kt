/*
 * Styles text on a SpannableStringBuilder by marking the first occurrence of a substring with a
 * foreground colour or an absolute size, and creates fresh builders with spans cleared. Both
 * setters return the same builder, so calls chain; if the substring is empty or absent, the
 * builder is left unchanged.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object SpanUtils {
    @JvmStatic
    fun setColorSpan(builder: SpannableStringBuilder, str: String, colorStr: String): SpannableStringBuilder {
        if (builder.contains(str) && colorStr.isNotEmpty() && str.isNotEmpty()) {
            // Only the first match is styled: for "total 5 items" and "5", indexOf gives 6 and the
            // end is 7; exclusive flags keep text inserted at either edge unstyled.
            builder.setSpan(ForegroundColorSpan(parseColor(colorStr)),
                    builder.indexOf(str),
                    builder.indexOf(str) + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    @JvmStatic
    fun parseColor(colorStr: String): Int {
        return try {
            Color.parseColor(colorStr)
        } catch (e: Exception) {
            // Fall back to the default colour when the string cannot be parsed
            Color.parseColor(StringDecoder.decode(""))
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun setSizeSpan(builder: SpannableStringBuilder, str: String, @ColorInt size: Int): SpannableStringBuilder {
        if (builder.contains(str) && str.isNotEmpty()) {
            // The true flag makes AbsoluteSizeSpan read size as density-independent pixels.
            builder.setSpan(AbsoluteSizeSpan(size, true),
                    builder.indexOf(str),
                    builder.indexOf(str) + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    @JvmStatic
    fun newSpannable(sequence: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(sequence)
        builder.clearSpans()
        return builder
    }
}
