/*
 * Supplies background drawables for themes: one gradient built in code and an ordered list of
 * drawable resource ids. ImageUtils.loadAlbumArt indexes that list by the stored theme position,
 * so the list order is the mapping from theme position to background.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.pelnotra.mp3player.foldermusicplayer.R

object GradientUtils {
    /**
     * Built once when the object loads, so every caller shares one drawable object; its first and
     * last stops are equal, so the colour runs out and back along the diagonal.
     */
    val GRAD_BLUE = GradientDrawable(
        GradientDrawable.Orientation.TL_BR, intArrayOf(
            Color.parseColor("#2B0154"),
            Color.parseColor("#5C278D"),
            Color.parseColor("#2B0154")
        )
    )

     fun getGradientDrawables(context: Context): ArrayList<Int> {
        // Indices 0 to 6 are the bg entries and 7 to 42 the grad_ entries, 43 in all; loadAlbumArt
        // treats positions above 6 differently, so inserting or reordering entries changes which
        // theme gets which background and which loading path.
        return arrayListOf(
            R.drawable.bg,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.grad_royal,
            R.drawable.grad_almost,
            R.drawable.grad_aubergine,
            R.drawable.grad_bloody_mary,
            R.drawable.grad_bourbon,
            R.drawable.grad_can_you_feel_love,
            R.drawable.grad_celestial,
            R.drawable.grad_cherry,
            R.drawable.grad_decent,
            R.drawable.grad_dusk,
            R.drawable.grad_endless_river,
            R.drawable.grad_frost,
            R.drawable.grad_green_beach,
            R.drawable.grad_kashmir,
            R.drawable.grad_lost_memory,
            R.drawable.grad_lush,
            R.drawable.grad_mauve,
            R.drawable.grad_orange_coral,
            R.drawable.grad_palewood,
            R.drawable.grad_peach,
            R.drawable.grad_piglet,
            R.drawable.grad_pinky,
            R.drawable.grad_purple_love,
            R.drawable.grad_relay,
            R.drawable.grad_purple_white,
            R.drawable.grad_roseanna,
            R.drawable.grad_scooter,
            R.drawable.grad_sea_blue,
            R.drawable.grad_sexy_blue,
            R.drawable.grad_sha_la_la,
            R.drawable.grad_shades_of_grey,
            R.drawable.grad_social_live,
            R.drawable.grad_sunset,
            R.drawable.grad_sweet_morning,
            R.drawable.grad_trinquil,
            R.drawable.grad_vergin_america
        )
    }

}
