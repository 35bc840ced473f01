package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.util.ContextUtils.decodeUriBitmap
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a picked picture as the background: scaled down by powers of two while it stays larger
 * than the screen, so it keeps the quality the screen can show, and written as a JPEG to the app's
 * files.
 */
class CompressBGImageWithoutLoseQuality(val context: Context) {

    /** Returns the saved file's path, or null when the picture can't be read. */
    fun compressImage(uri: Uri): String? {
        val width = Ref.IntRef()
        val height = Ref.IntRef()
        val bounds = BitmapFactory.Options()
        // Reads only the size, so no pixels are decoded here.
        bounds.inJustDecodeBounds = true
        context.decodeUriBitmap(uri, bounds)
        width.element = maxOf(bounds.outWidth, 0)
        height.element = maxOf(bounds.outHeight, 0)
        Handler(Looper.getMainLooper()).post { CompressImageFailureToast(width, height, this).showIfFailed() }
        if (width.element == 0 || height.element == 0) return null

        val screen = context.resources.displayMetrics
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
        // Halves only while both sides stay at least the screen's. Example: a 4320x7680 picture on
        // a 1080x1920 screen gives 2, then 4 (1080x1920); 8 would give 540 wide, so the loop stops
        // at 4.
        while (width.element / (options.inSampleSize * 2) >= screen.widthPixels &&
            height.element / (options.inSampleSize * 2) >= screen.heightPixels
        ) {
            options.inSampleSize *= 2
        }
        val bitmap = context.decodeUriBitmap(uri, options) ?: return null
        val file = File(context.filesDir, "background_image.jpg")
        // JPEG quality 95. Every save overwrites the same file.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }
}
