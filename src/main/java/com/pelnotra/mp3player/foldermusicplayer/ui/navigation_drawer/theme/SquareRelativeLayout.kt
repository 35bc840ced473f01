/*
 * Measures its height with the width spec, so the layout comes out square, as tall as it is wide.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec)
	}
}
