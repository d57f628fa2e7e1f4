/*
 * Returns a blurred copy of an image for Coil at half the input's width and height. The image is
 * scaled down first, then blurred with a stack blur of radius 25. The blur makes a horizontal pass
 * that writes per-channel values into r, g and b, then a vertical pass that reads those arrays and
 * writes pixels back, keeping each pixel's alpha. Both passes keep running weighted sums, so the
 * work per pixel does not grow with the radius.
 */
package live.playerpro.util.coil

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BlurTransformation : Transformation {

    /**
     * The key embeds 25 literally, the same value as BLUR_RADIUS.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-${25}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = withContext(Dispatchers.IO) {
        // Halving first means a 400×300 input is blurred as 200×150.
        val bitmap = Bitmap.createScaledBitmap(
            input,
            (input.width * 0.5f).roundToInt(),
            (input.height * 0.5f).roundToInt(), false
        )
        // A bitmap with no known config cannot be copied with one, so it is returned scaled but
        // not blurred.
        if (bitmap.config == null) {
            return@withContext bitmap
        }

        val config = bitmap.config!!
        // The copy must be mutable because setPixels writes into it at the end.
        val bitmapDstnt = bitmap.copy(config, true)
        val w = bitmapDstnt.width
        val h = bitmapDstnt.height
        val pix = IntArray(w * h)
        bitmapDstnt.getPixels(pix, 0, w, 0, 0, w, h)

        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        val div = BLUR_RADIUS * 2 + 1

        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var x: Int
        var y: Int
        var i: Int
        var p: Int
        var yp = 0
        var yi = 0
        // Shared by both passes: it holds clamped column indices in the horizontal pass and row
        // offsets in the vertical pass, so it needs max(w, h) slots.
        val vmin = IntArray(max(w, h))

        // With radius 25, div is 51 and divSum is 26. The triangular weights 26 − |i| over i =
        // −25..25 add up to 26 + 2·(1+…+25) = 676 = divSum².
        val divSum = (div + 1) shr 1
        val dv = IntArray(256 * divSum * divSum)
        // dv[j] = j / 676 turns a weighted sum back into a 0–255 channel value. The largest sum is
        // 255·676 = 172380, below the table size 256·676 = 173056.
        for (j in dv.indices) {
            dv[j] = (j / (divSum * divSum))
        }

        var sir: Array<IntArray>
        var rbs: Int
        val r1 = BLUR_RADIUS + 1
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int

        // Circular stack of the 51 RGB samples currently in the window, indexed so that
        // (stackpointer + 1) % div is the oldest one.
        sir = Array(div) { IntArray(3) }
        y = 0
        while (y < h) {
            rsum = 0
            bsum = 0
            gsum = bsum
            routsum = gsum
            goutsum = routsum
            boutsum = goutsum
            rinsum = boutsum
            ginsum = rinsum
            binsum = ginsum
            i = -BLUR_RADIUS
            while (i <= BLUR_RADIUS) {
                // Indices past the row's ends are clamped, so edge pixels are repeated to fill the
                // window.
                p = pix[yi + min(wm, max(i, 0))]
                sir[i + BLUR_RADIUS][0] = (p and 0xff0000) shr 16
                sir[i + BLUR_RADIUS][1] = (p and 0x00ff00) shr 8
                sir[i + BLUR_RADIUS][2] = p and 0x0000ff
                rbs = r1 - abs(i)
                rsum += sir[i + BLUR_RADIUS][0] * rbs
                gsum += sir[i + BLUR_RADIUS][1] * rbs
                bsum += sir[i + BLUR_RADIUS][2] * rbs
                // Samples right of centre go into the in-sums; the centre and the samples to its
                // left go into the out-sums, which are subtracted as the window slides.
                if (i > 0) {
                    rinsum += sir[i + BLUR_RADIUS][0]
                    ginsum += sir[i + BLUR_RADIUS][1]
                    binsum += sir[i + BLUR_RADIUS][2]
                } else {
                    routsum += sir[i + BLUR_RADIUS][0]
                    goutsum += sir[i + BLUR_RADIUS][1]
                    boutsum += sir[i + BLUR_RADIUS][2]
                }
                i++
            }
            var stackpointer = BLUR_RADIUS
            x = 0
            while (x < w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                // stackstart % div equals (stackpointer + 26) % 51, the slot of the sample leaving
                // the window. The new right-edge sample reuses that slot.
                var stackstart = stackpointer - BLUR_RADIUS + div
                rbs = stackstart % div
                routsum -= sir[rbs][0]
                goutsum -= sir[rbs][1]
                boutsum -= sir[rbs][2]
                if (y == 0) {
                    // Computed only on the first row and reused, because the clamped column x + 26
                    // is the same for every row.
                    vmin[x] = min(x + BLUR_RADIUS + 1, wm)
                }
                p = pix[yp + vmin[x]]
                sir[(stackstart % div)][0] = (p and 0xff0000) shr 16
                sir[(stackstart % div)][1] = (p and 0x00ff00) shr 8
                sir[(stackstart % div)][2] = p and 0x0000ff
                rinsum += sir[(stackstart % div)][0]
                ginsum += sir[(stackstart % div)][1]
                binsum += sir[(stackstart % div)][2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                // After the pointer moves, the new centre sample leaves the in-sums and joins the
                // out-sums, which keeps the split ready for the next step.
                stackpointer = (stackpointer + 1) % div
                routsum += sir[stackpointer][0]
                goutsum += sir[stackpointer][1]
                boutsum += sir[stackpointer][2]
                rinsum -= sir[stackpointer][0]
                ginsum -= sir[stackpointer][1]
                binsum -= sir[stackpointer][2]
                yi++
                x++
            }
            yp += w
            y++
        }
        x = 0
        while (x < w) {
            bsum = 0
            gsum = bsum
            rsum = gsum
            boutsum = rsum
            goutsum = boutsum
            routsum = goutsum
            binsum = routsum
            ginsum = binsum
            rinsum = ginsum
            // Starts 25 rows above the image; max(0, yp) below clamps those rows to row 0.
            yp = -BLUR_RADIUS * w
            i = -BLUR_RADIUS
            while (i <= BLUR_RADIUS) {
                yi = max(0, yp) + x
                sir[i + BLUR_RADIUS][0] = r[yi]
                sir[i + BLUR_RADIUS][1] = g[yi]
                sir[i + BLUR_RADIUS][2] = b[yi]
                rbs = r1 - abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sir[i + BLUR_RADIUS][0]
                    ginsum += sir[i + BLUR_RADIUS][1]
                    binsum += sir[i + BLUR_RADIUS][2]
                } else {
                    routsum += sir[i + BLUR_RADIUS][0]
                    goutsum += sir[i + BLUR_RADIUS][1]
                    boutsum += sir[i + BLUR_RADIUS][2]
                }
                // Once i reaches hm, yp stops advancing. With h = 10, yp stops at 9·w, so rows
                // past the bottom repeat the last row.
                if (i < hm) {
                    yp += w
                }
                i++
            }
            yi = x
            var stackpointer = BLUR_RADIUS
            y = 0
            while (y < h) {
                // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                pix[yi] = (-0x1000000 and pix[yi]) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                var stackstart = stackpointer - BLUR_RADIUS + div
                rbs = stackstart % div
                routsum -= sir[rbs][0]
                goutsum -= sir[rbs][1]
                boutsum -= sir[rbs][2]
                if (x == 0) {
                    // Stored as a row offset, min(y + 26, hm)·w, so that adding x gives the index
                    // into r, g and b.
                    vmin[y] = min(y + r1, hm) * w
                }
                p = x + vmin[y]
                sir[stackstart % div][0] = r[p]
                sir[stackstart % div][1] = g[p]
                sir[stackstart % div][2] = b[p]
                rinsum += sir[(stackstart % div)][0]
                ginsum += sir[(stackstart % div)][1]
                binsum += sir[(stackstart % div)][2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                routsum += sir[stackpointer][0]
                goutsum += sir[stackpointer][1]
                boutsum += sir[stackpointer][2]
                rinsum -= sir[stackpointer][0]
                ginsum -= sir[stackpointer][1]
                binsum -= sir[stackpointer][2]
                yi += w
                y++
            }
            x++
        }
        bitmapDstnt.setPixels(pix, 0, w, 0, 0, w, h)

        // Only the scaled intermediate is freed. The blurred copy is a separate bitmap and is what
        // gets returned.
        bitmap.recycle()
        return@withContext bitmapDstnt
    }

    /**
     * The blur has no parameters, so all instances compare equal, and the constant hash below
     * agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation
    }

    override fun hashCode(): Int {
        return BLUR_RADIUS
    }

    private companion object {
        const val BLUR_RADIUS = 25
    }
}
