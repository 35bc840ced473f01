/*
 * Handles taps for several screens, choosing what to do from an integer kind fixed at
 * construction. Two untyped arguments carry the objects each branch needs, and each branch casts
 * them to what it expects. Kind 1 dismisses a dialog and tells the activity's player service to
 * start the sleep timer with zeros. Kind 2 forwards the second argument to a listener's
 * onLocaleSelected. Every other kind dismisses a popup, flips the stored "is_list_as_grid" flag
 * and asks the matching screen to redraw with LIST_GRID.
 */
package ui.listeners

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import app.listener.MusicServiceListener

import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment

import kotlin.jvm.internal.Ref

/**
 * Callers must pair kind with the argument types its branch casts to, or the cast throws
 * ClassCastException at click time.
 */
class ClickHandler(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    public override fun onClick(v: View?):
            Unit{
        val fue = FragmentUpdateEnum.LIST_GRID
        // Any kind other than 1 to 4, including negatives, takes the else branch.
        when (kind) {
            1 -> {
                // The dialog is read through the ObjectRef's element when the click happens, so a
                // dialog stored after this listener was built is still the one dismissed.
                val showingDialog = first as Ref.ObjectRef<*>
                val activity = second as BaseActivity
                (showingDialog.element as androidx.appcompat.app.AlertDialog?)?.dismiss()
                // If playerService is null, the safe call skips the sleep timer call.
                activity.playerService?.startSleepTimer(0, 0, true)
            }
            2 -> {
                val onItemClickListener = first as MusicServiceListener
                onItemClickListener.onLocaleSelected(second)
            }
            3 -> {
                val popup = first as Ref.ObjectRef<*>
                val activity = second as VideosActivity
                (popup.element as PopupWindow).dismiss()
                // Toggle between list and grid layout
                val isListAsGrid = !activity.
                getSharedPreferences(
                    activity.getString(R.string.app_name),
                    0,
                )
                    .getBoolean("is_list_as_grid", false)
                // Mode 0 is Context.MODE_PRIVATE. Example: if the key is absent, false is read, so
                // true is written.
                activity.getSharedPreferences(
                    activity.getString(R.string.app_name),
                    0,
                )
                    .edit()
                    .putBoolean("is_list_as_grid", isListAsGrid)
                    .apply()
                // SharedPreferences.apply updates the in-memory values at once, so a read of the
                // flag during this redraw sees the new value.
                activity.updateFragment(fue)
            }
            4 -> {
                val popup = first as Ref.ObjectRef<*>
                val fragment = second as LocalMusicFragment
                val PopupWindow: PopupWindow? = popup.element as PopupWindow?
                PopupWindow?.dismiss()
                // requireContext throws if the fragment is not attached, so this branch only works
                // while the fragment is on screen.
                val editContext: Context = fragment.requireContext()
                val readContext: Context = fragment.requireContext()
                // Toggle between list and grid layout
                val isListAsGrid = !readContext.
                getSharedPreferences(
                    readContext.
                    getString(R.string.app_name),
                    0,
                )
                    .getBoolean("is_list_as_grid", false)
                editContext.
                getSharedPreferences(
                    editContext.
                    getString(R.string.app_name),
                    0,
                )
                    .edit()
                    .putBoolean("is_list_as_grid", isListAsGrid)
                    .apply()
                fragment.updateFragment(fue, null)
            }
            else -> {
                // This branch casts popup.element without a null check, unlike kind 4.
                val popup = first as Ref.ObjectRef<*>
                val fragment = second as LocalVideoFragment
                val PopupWindow: PopupWindow =
                    (popup.element as PopupWindow)
                PopupWindow.dismiss()
                val editContext: Context = fragment.requireContext()
                val readContext: Context = fragment.requireContext()
                // Toggle between list and grid layout
                val isListAsGrid = !readContext.
                getSharedPreferences(
                    readContext.
                    getString(R.string.app_name),
                    0,
                )
                    .getBoolean("is_list_as_grid", false)
                editContext.
                getSharedPreferences(
                    editContext.
                    getString(R.string.app_name),
                    0,
                )
                    .edit()
                    .putBoolean("is_list_as_grid", isListAsGrid)
                    .apply()
                // The video fragment is refreshed through updateList, not updateFragment.
                fragment.updateList(fue, null)
            }
        }
    }
}
