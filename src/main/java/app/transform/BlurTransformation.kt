/*
 * Blurs a bitmap for Glide. It shrinks the bitmap by SAMPLING, runs a horizontal then a vertical
 * box blur three times over its pixel array, and copies the result into a bitmap taken from
 * Glide's pool. The output keeps the reduced size. The cache key, equals and hashCode depend only
 * on ID, so all instances count as the same transformation.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image (a box blur run three times, on a quarter-size copy) for the blurred album-art background.
 */
class BlurTransformation(@Suppress("UNUSED_PARAMETER") context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A 400x300 image becomes 100x75; a side under 4 pixels would give 0 and is raised to 1.
        val w = (toTransform.width / SAMPLING).coerceAtLeast(1)
        val h = (toTransform.height / SAMPLING).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
        val px = IntArray(w * h)
        small.getPixels(px, 0, w, 0, 0, w, h)
        repeat(3) {
            boxBlur(px, w, h, true)
            boxBlur(px, w, h, false)
        }
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        // createScaledBitmap can return the source itself when the size does not change, as for a
        // 1x1 image; only a new copy is recycled.
        if (small != toTransform) small.recycle()
        return out
    }

    /** Averages each pixel with its RADIUS neighbours on either side along rows or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, rows: Boolean) {
        val lines = if (rows) h else w
        val len = if (rows) w else h
        val src = IntArray(len)
        for (line in 0 until lines) {
            // The line is copied first so that each average reads unblurred values, not ones
            // already written in this pass.
            for (i in 0 until len) src[i] = px[if (rows) line * w + i else i * w + line]
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // The window clips at the edges: with RADIUS 8, i = 0 averages pixels 0 to 8 (n =
                // 9), while an inner pixel averages 17.
                val from = (i - RADIUS).coerceAtLeast(0)
                val to = (i + RADIUS).coerceAtMost(len - 1)
                for (j in from..to) {
                    val c = src[j]
                    // ushr keeps alpha values above 127 from turning negative.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                px[if (rows) line * w + i else i * w + line] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "app.transform.BlurTransformation.1"
        const val RADIUS = 8
        const val SAMPLING = 4
    }
}
