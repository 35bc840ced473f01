/*
 * One click listener whose behaviour is picked by mode, with three untyped arguments whose types
 * depend on that mode. Each branch casts first, second and third to the types it expects, so a
 * wrong combination throws ClassCastException at click time, not at construction. Mode 0 closes a
 * dialog and starts a sleep timer. Mode 1 forwards a drawer row click. The remaining modes close a
 * popup and flip the stored shuffle flag, each for a different screen.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.pelnotra.mp3player.foldermusicplayer.R
import drawer.DrawerAdapter
import model.PlaylistItem
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment
import kotlin.jvm.internal.Ref

class PopupMenuClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // The cast to Ref.ObjectRef<AlertDialog> checks only the ObjectRef class, since
                // the type argument is erased. A wrong element type surfaces later, when element
                // is used.
                val showingDialog = first as Ref.ObjectRef<AlertDialog>
                val activity = second as BaseActivity
                val timer = third as Ref.IntRef
                // The dialog is dismissed first. If the activity has no playerService, the safe
                // call skips the timer. The timer value is read from the IntRef at click time, so
                // a choice made after construction is the one used.
                showingDialog.element?.dismiss()
                activity.playerService?.startSleepTimer(
                    timer.element,
                    1,
                    false
                )
            }
            1 -> {
                val drawerAdapter = first as DrawerAdapter
                val viewHolder = second as DrawerAdapter.DrawerItemViewHolder
                val dItem = third as PlaylistItem

                // The position is taken at click time, not when the listener was built, so it
                // follows moves in the adapter. For an unbound holder, RecyclerView reports
                // NO_POSITION (-1), which is passed on as is.
                val pos = viewHolder.bindingAdapterPosition
                drawerAdapter.listener.onItemClick(pos)
            }
            2 -> {
                val popup = first as Ref.ObjectRef<PopupWindow>
                val shuffleOn = second  as Ref.BooleanRef
                val videosActivity = third as VideosActivity
                popup.element.dismiss()
                // The stored flag becomes the opposite of shuffleOn; for example, true writes
                // false and shows shuffle_off. The BooleanRef itself is not changed here, and
                // apply() writes in the background.
                if (shuffleOn.element) {
                    // The flag goes to the app's settings store (named after app_name). The key
                    // spelling must match wherever the flag is read.
                    videosActivity.getSharedPreferences(
                        videosActivity.getString(R.string.app_name),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean(
                        "is_shuffle_mode_enabe", false
                    ).apply()
                    val message = videosActivity.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_off)
                    videosActivity.showToast(message)
                } else {
                    videosActivity.getSharedPreferences(
                        videosActivity.getString(R.string.app_name),
                        Context.MODE_PRIVATE
                    ).edit().putBoolean(
                        "is_shuffle_mode_enabe", true
                    ).apply()
                    val message = videosActivity.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_on)
                    videosActivity.showToast(message)
                }
            }
            3 -> {
                val popup = first as Ref.ObjectRef<PopupWindow>
                val shuffleOn = second  as Ref.BooleanRef
                val musicFragment = third as LocalMusicFragment
                popup.element?.dismiss()
                if (shuffleOn.element){
                    // requireContext() throws if the fragment is not attached, so this branch
                    // needs the fragment to be attached when the popup is tapped.
                    musicFragment.requireContext().getSharedPreferences(                         musicFragment.requireContext().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean(
                        "is_shuffle_mode_enabe", false).apply()
                    val message = musicFragment.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_off)
                    // Toasts go through the fragment's mainActivity rather than the fragment
                    // itself.
                    musicFragment.mainActivity.showToast(message)
                }
                else{
                    musicFragment.requireContext().getSharedPreferences(                         musicFragment.requireContext().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean(
                        "is_shuffle_mode_enabe", true).apply()
                    val message = musicFragment.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_on)
                    musicFragment.mainActivity.showToast(message)
                }
            }
            else -> {
                // Any mode other than 0 to 3 lands here and expects a LocalVideoFragment as third;
                // otherwise the cast fails.
                val popup = first as Ref.ObjectRef<PopupWindow>
                val shuffleOn = second  as Ref.BooleanRef
                val videoFragment = third as LocalVideoFragment
                popup.element.dismiss()
                if (shuffleOn.element){
                    videoFragment.requireContext().getSharedPreferences(                         videoFragment.requireContext().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean(
                        "is_shuffle_mode_enabe",false).apply()
                    val message = videoFragment.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_off)
                    videoFragment.mainActivity.showToast(message)
                }
                else{
                    videoFragment.requireContext().getSharedPreferences(                         videoFragment.requireContext().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean(
                        "is_shuffle_mode_enabe",true).apply()
                    val message = videoFragment.getString(com.pelnotra.mp3player.foldermusicplayer.R.string.shuffle_on)
                    videoFragment.mainActivity.showToast(message)
                }
            }
        }
    }
}
