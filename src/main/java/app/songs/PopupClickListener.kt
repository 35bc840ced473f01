/*
 * Handles a click on a popup entry by dismissing the popup held in popupRef and opening the
 * owner's sorting dialog. The owner is cast to the class that clickType selects, so a mismatched
 * owner and clickType throw ClassCastException.
 */
package app.songs

import android.view.View
import android.widget.PopupWindow
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment
import kotlin.jvm.internal.Ref

// clickType: 0 for the videos activity, 1 for the music fragment, anything else for the video fragment
class PopupClickListener(
    val popupRef: Ref.ObjectRef<*>,
    val owner: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Only the music fragment branch accepts an empty popupRef; the other two cast the element to
     * a non-null PopupWindow and throw if it is null.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val videoActivity = owner as VideosActivity
                val popup = popupRef.element as PopupWindow
                popup.dismiss()
                videoActivity.showSortingDialog()
            }
            1 -> {
                val musicFragment = owner as LocalMusicFragment
                val popup = popupRef.element as PopupWindow?
                popup?.dismiss()
                musicFragment.mainActivity.showSortingDialog()
            }
            else -> {
                val videoFragment = owner as LocalVideoFragment
                val popup = popupRef.element as PopupWindow
                popup.dismiss()
                videoFragment.mainActivity.showSortingDialog()
            }
        }
    }

}
