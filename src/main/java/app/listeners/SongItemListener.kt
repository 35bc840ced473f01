package app.listeners

import android.view.View
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity

/**
 * Clicks on the rows of a song list: the row itself, and its gear icon.
 */
interface SongItemListener {
    /** position is the song's index in songs, the full list the adapter was given. */
    fun onSongClick(view: View, position: Int, songs: ArrayList<MusicItem>)

    /** The gear of a row opens the song popup of the activity that shows the list. */
    fun onSettingClick(view: View, musicItem: MusicItem) {
        // Does nothing when the view's context is not a BaseActivity itself, for example a wrapped
        // context.
        val activity = view.context as? BaseActivity ?: return
        activity.showBaseSettingMenuPopup(view, null, musicItem, false, activity)
    }
}
