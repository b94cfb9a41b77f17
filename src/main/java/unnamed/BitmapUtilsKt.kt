/*
 * Decodes drawable resources at a reduced size and reads or truncates Calendar times.
 * decodeSampledResource first decodes only the image bounds, then calculateInSampleSize picks a
 * power-of-two sample size, then the sampled decode is stretched by scaleBitmap to exactly the
 * requested size.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.util.Calendar

/**
 * Each axis is scaled on its own, so the aspect ratio is not kept: 200x100 scaled to 50x50 uses
 * factors 0.25 and 0.5.
 */
fun scaleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
    val scaleWidth = reqWidth.toFloat() / bitmap.width
    val scaleHeight = reqHeight.toFloat() / bitmap.height
    val matrix = Matrix().apply {
        postScale(scaleWidth, scaleHeight)
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun Calendar.getHourOfDay(): Int = get(Calendar.HOUR_OF_DAY)

fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val (height, width) = options.outHeight to options.outWidth
    var inSampleSize = 1
    // For a 1000x800 image with 100x100 requested, the halves are 500x400 and the loop goes 1, 2,
    // 4, 8, stopping when 62 drops below 100, so it returns 8 and the decode is 125x100.
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        // Largest power of two that keeps both sides at least as large as requested
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Works on a copy, so the receiver keeps its time.
 */
fun Calendar.startOfDay(): Long = Calendar.getInstance().apply {
    timeInMillis = this@startOfDay.timeInMillis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Unlike startOfDay, this changes the receiver itself.
 */
fun Calendar.truncateToMinute(): Long = apply {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

fun decodeSampledResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
    return BitmapFactory.Options().run {
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
        // flag must be reset before the real decode.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false
        scaleBitmap(BitmapFactory.decodeResource(res, resId, this), reqWidth, reqHeight)
    }
}
