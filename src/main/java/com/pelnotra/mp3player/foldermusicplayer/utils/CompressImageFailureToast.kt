/*
 * Shows a long toast with the image_loading_failed message when either the width or the height
 * holder is zero, using the owner's context. The IntRef holders are read when showIfFailed runs,
 * so the check uses their values at that moment rather than at construction.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.Context
import android.widget.Toast
import com.pelnotra.mp3player.foldermusicplayer.R
import kotlin.jvm.internal.Ref

internal class CompressImageFailureToast(
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    private val owner: CompressBGImageWithoutLoseQuality
) {

    fun showIfFailed() {
        if (widthRef.element == 0 || heightRef.element == 0) {
            val context: Context = owner.context
            Toast.makeText(
                context,
                context.getString(R.string.image_loading_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
