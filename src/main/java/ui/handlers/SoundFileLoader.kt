/*
 * Decodes the cutter's source file on a background thread and reports the outcome back to the
 * activity. A successful decode stores the sound file and a player built on it. A failed decode or
 * an exception dismisses the progress dialog and posts an error to the UI. Otherwise the loader
 * dismisses the dialog and continues as the activity's keepLoading and shouldFinish flags direct.
 */
package ui.handlers

import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile
import app.callbacks.ActivityCallbacks
import kotlin.text.Regex

class SoundFileLoader (@JvmField val activity:Mp3CutterActivity,progressListener:SoundFile.ProgressListener) : Thread() {

    @JvmField
    val progressListener: SoundFile.ProgressListener

    companion object{
        const val STATE_OK = 0
    }
    override fun run() {
        try {
            // Load the sound file via the SoundFile.
            val file = activity.sourceFile
            // With no source file nothing is decoded, and control drops straight to the final
            // dismiss and flag checks.
            if (file != null) {
                val soundFile = SoundFile.create(file.absolutePath, progressListener)
                activity.soundFile = soundFile
                if (soundFile == null) {
                    activity.progressDialog!!.dismiss()
                    // The error names the extension: "song.ogg" splits into song and ogg, adding
                    // ogg to the bad-extension text, while "track" yields one part and the
                    // no-extension text.
                    val name = file.name.lowercase()
                    val components: Array<String> = Regex("\\.").split(name).toTypedArray()
                    val errorMessage: String
                    errorMessage = if (components.size < 2) {
                        activity.resources.getString(
                            R.string.no_extension_error
                        )
                    } else {
                        (activity.resources.getString(
                            R.string.bad_extension_error
                        ) + " " + components[components.size - 1])
                    }
                    // The message is shown through the handler because this code runs off the UI
                    // thread.
                    activity.handler!!.post { activity.showErrorMessage(Exception(), errorMessage) }
                    return
                }
                activity.soundPlayer = SoundPlayer(soundFile, activity.player).apply { listener = ActivityCallbacks(0, activity) }
            }
        } catch (e: Exception) {
            activity.progressDialog!!.dismiss()
            e.printStackTrace()
            activity.caption = e.toString()
            activity.runOnUiThread(CutterViewTask(activity, 1))
            val runnable = Mp3CutterErrorRunnable(activity, e, 0)
            activity.handler!!.post(runnable)
            return
        }
        activity.progressDialog!!.dismiss()
        // A load that was not cancelled opens the file; a cancelled one finishes the activity.
        if (activity.keepLoading) {
            val runnable = CutterTask(activity, 2)
            activity.handler!!.post(runnable)
        } else if (activity.shouldFinish) {
            activity.activity.finish()
        }
    }

    init {
        this.progressListener = progressListener
    }
}
