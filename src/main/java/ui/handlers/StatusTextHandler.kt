package ui.handlers

import android.os.Handler
import android.os.Message
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity

/**
 * Shows obj as the status text and records arg1 as the last message code; obj must be a
 * CharSequence.
 */
class StatusTextHandler(@JvmField val activity:Mp3CutterActivity) : Handler() {

    override fun handleMessage(response: Message) {
        val responseMessage = response.obj as CharSequence
        activity.lastMessageCode = response.arg1
        activity.showMessage(responseMessage)
    }
}
