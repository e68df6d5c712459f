package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

/** Loads slide images and builds the bitmaps a slide is drawn from (fit, blurred background, alpha). */
object BitmapLoader {
    /** Decodes [path] at about [reqWidth] pixels wide (a power-of-two sample size); null if it can't. */
    fun loadBitmap(path: String, reqWidth: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** [bitmap] scaled to fit inside [width] x [height], keeping its ratio. */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
    }

    /**
     * The rw:rh canvas fitted in a [widthScreen] square, with the image fitted in it: placed by
     * [matrix] when given, else centred.
     */
    fun drawOnCanvas(bitmap: Bitmap, rw: Int, rh: Int, widthScreen: Int, matrix: FloatArray?): Bitmap? {
        val fit = minOf(widthScreen.toFloat() / rw, widthScreen.toFloat() / rh)
        val width = (rw * fit).toInt()
        val height = (rh * fit).toInt()
        val scaled = scaleBitmap(bitmap, width, height) ?: return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (matrix != null) {
            canvas.drawBitmap(scaled, Matrix().apply { setValues(matrix) }, null)
        } else {
            canvas.drawBitmap(scaled, (width - scaled.width) / 2f, (height - scaled.height) / 2f, null)
        }
        return result
    }

    /** A blurred copy of [bitmap]: shrunk by [radius] (25 when none) and stretched back with filtering. */
    fun applyRadius(bitmap: Bitmap, radius: Float?): Bitmap? {
        val factor = maxOf(1f, radius ?: 25f)
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width / factor).toInt()), maxOf(1, (bitmap.height / factor).toInt()), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /** A copy of [bitmap] drawn with [alpha] (0..255). */
    fun applyAlpha(bitmap: Bitmap, alpha: Int): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, Paint().apply { this.alpha = alpha })
        return result
    }
}
