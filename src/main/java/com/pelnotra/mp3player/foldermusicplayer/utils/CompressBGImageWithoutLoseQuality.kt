package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Turns a picked picture into the background file: decoded at the largest power-of-two reduction
 * that still covers the screen, then written as a full-quality JPEG into the app's files.
 */
class CompressBGImageWithoutLoseQuality(val context: Context) {

    /**
     * Returns the written file's path, or null when the picture can't be read (a toast then
     * tells the user).
     */
    fun compressImage(uri: Uri): String? {
        val width = Ref.IntRef()
        val height = Ref.IntRef()
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            width.element = bounds.outWidth.coerceAtLeast(0)
            height.element = bounds.outHeight.coerceAtLeast(0)
            if (width.element == 0 || height.element == 0) return null
            val screen = context.resources.displayMetrics
            var sampleSize = 1
            while (width.element / (sampleSize * 2) >= screen.widthPixels &&
                height.element / (sampleSize * 2) >= screen.heightPixels
            ) sampleSize *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = context.contentResolver.openInputStream(uri)
                ?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val file = File(context.filesDir, "background_image.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            bitmap.recycle()
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            width.element = 0
            null
        } finally {
            val failureToast = CompressImageFailureToast(width, height, this)
            Handler(Looper.getMainLooper()).post { failureToast.showIfFailed() }
        }
    }
}
