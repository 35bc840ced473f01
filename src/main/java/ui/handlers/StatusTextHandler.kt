package ui.handlers

import android.os.Handler
import android.os.Message
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity

/**
 * Reply of the save dialog: obj is the typed name (a CharSequence) and arg1 the index of the file
 * type, kept as the last message code; saves the cut under that name.
 */
class StatusTextHandler(@JvmField val activity:Mp3CutterActivity) : Handler() {

    override fun handleMessage(response: Message) {
        val responseMessage = response.obj as CharSequence
        activity.lastMessageCode = response.arg1
        activity.saveCut(responseMessage)
    }
}
