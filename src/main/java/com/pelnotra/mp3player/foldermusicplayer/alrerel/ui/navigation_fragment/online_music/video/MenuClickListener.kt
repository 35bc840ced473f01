/*
 * The popup is closed first. The delete then runs on the IO dispatcher in the fragment's lifecycle
 * scope, and once it returns the code switches to the main thread and calls the fragment's search
 * with null.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A recent play's menu entry: removes the play from the cache, then lists the plays again. */
class MenuClickListener(
    private val popupWindow: PopupWindow,
    private val item: Items,
    private val fragment: OnlineVideoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popupWindow.dismiss()
        // The context is read before the launch because requireContext throws once the fragment is
        // detached.
        val context = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            AlreRelAppDataBase.getInstance(context)?.dao()?.deleteByVideoId(item.videoId)
            withContext(Dispatchers.Main) { fragment.search(null) }
        }
    }
}
