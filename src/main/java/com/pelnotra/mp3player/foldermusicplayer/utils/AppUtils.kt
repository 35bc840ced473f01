/*
 * Collects helpers used across the player: preference storage for visited screen names and
 * equalizer presets, custom toasts, keyboard, dialog and activity helpers, and share and editor
 * intents. Equalizer presets are kept as one JSON array string under the key equalizer_presets.
 * saveEqualizerPresets writes that array from an Equalizer, findEqualizerPresetWithBand reads one
 * entry from it, and updateEqualizerPreset rewrites an entry in it. The only mutable state is
 * progressDialog. showLoadingDialog sets it after calling dismissLoadingDialog, so it holds at
 * most one loading dialog at a time.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBaseBinding
import com.google.gson.Gson
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.ImageSizeEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    private val TAG = AppUtils::class.java.simpleName

    /**
     * Records screenName in a JSON-serialized set under flow_of_screens, and adding a name already
     * stored leaves the set unchanged, so each name is kept once. The read uses the preferences
     * file named by the app_name string, while the write goes through AppPreferences.editor.
     */
    fun saveScreenFlow(mContext: Context, screenName: String) {
        val sp = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var keyValue: HashSet<String>? = null
        val actHash = sp.getString("flow_of_screens", null)
        if (!actHash.isNullOrEmpty()) {
            // The TypeToken subclass keeps the HashSet<String> generic type at runtime, so Gson
            // builds the right collection instead of a raw one.
            val type =HashSetStringTypeToken().getType()
            keyValue = Gson().fromJson<HashSet<String>>(actHash, type)
        }
        // Covers a missing or empty stored value and also a stored JSON null, for which Gson
        // returns null.
        if (keyValue == null) {
            keyValue = HashSet<String>()
        }
        keyValue!!.add(screenName)
        val actHashStr = Gson().toJson(keyValue)
        AppPreferences.editor(mContext).putString("flow_of_screens", actHashStr).apply()
    }

    /**
     * The Toast itself is built on the application context while its TextView uses the given
     * context; duration is passed straight through, so callers use Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    fun showCustomToast(duration: Int, context: Context, text: String) {
        val t = Toast(context.applicationContext)
        t.setGravity(Gravity.CENTER, 0, 0)

        val toastText = TextView(context)
        toastText.setGravity(Gravity.CENTER)
        toastText.setTextColor(android.graphics.Color.BLACK)
        toastText.setPadding(20, 30, 20, 30)
        toastText.text = text

        val background = GradientDrawable()
        background.setColor(android.graphics.Color.WHITE) // Set the desired background color
        background.cornerRadius = 20f // Set the desired corner radius
        background.setStroke(1, android.graphics.Color.BLACK) // Set the desired border color and width

        toastText.background = background


        t.setDuration(duration)
        t.setView(toastText)
        t.show()
    }

    /**
     * A null view is ignored; otherwise the pool's cached view holders are dropped, so later binds
     * create fresh ones.
     */
    fun clearRecyclerViewPool(rcView: RecyclerView?) {
      rcView?.setHasFixedSize(true)
        if (rcView != null)
            rcView.recycledViewPool?.clear()
    }

    /**
     * Precondition: context must be an Activity because it is cast directly; when no view has
     * focus, nothing is hidden.
     */
    fun hideKeyboard(context: Context) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        (context as Activity).currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Finishes the activity and starts a new instance of the same class with fromSplash as an
     * extra, replacing the default animation with a fade in and out.
     */
    fun restartActivity(activity: Activity, fromSplash: Boolean) {
        activity.finish()
        val intent = Intent(activity, activity.javaClass)
        intent.putExtra("fromSplash", fromSplash)
        activity.startActivity(
            intent
        )
        activity.overridePendingTransition(
            android.R.anim.fade_in, android.R.anim.fade_out
        )
    }

    /**
     * Picks the NoTitleDialog style on Lollipop and later, otherwise AppCompatAlertDialogStyle.
     */
    fun createAlertDialogBuilder(activity: Activity): AlertDialog.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AlertDialog.Builder(
            activity,
            R.style.NoTitleDialog
        ) else AlertDialog.Builder(
            activity, R.style.AppCompatAlertDialogStyle
        )
    }



    /**
     * Returns the first object in the stored equalizer_presets array that has presetName as a key,
     * e.g. {"Rock":[...]} for "Rock". A null context, a blank stored string, unparsable JSON or no
     * match all give null.
     */
    fun findEqualizerPresetWithBand(context: Context?, presetName: String?): JSONObject? {
        val presetsJsonString =
            if (context != null) AppPreferences.preferences(context)
                .getString("equalizer_presets", null) else null
        if (AppUtils.isNotBlankString(presetsJsonString))
             {  try {
                val array = JSONArray(presetsJsonString)
                for (i in 0 until array.length()) {
                    val preset = array.getJSONObject(i)
                    if (preset.has(presetName)) {
                        return preset
                    }
                }
            } catch (
                e: JSONException) {
                e.printStackTrace()
            }
        }

        return null
    }

    fun getGlideImageSize(context: Context): Int {
        // The branch is chosen by the entry at index 4 of ImageSizeEnum, not by a parameter. Each
        // branch turns a dimension resource from pixels back into dp by dividing by density, e.g.
        // 240 px at density 3.0 gives 80, and the profile branch adds 50.
        return when (ImageSizeEnum.entries[4]) {
            ImageSizeEnum.GLIDE_IMAGE_SIZE_LIST -> (context.resources.getDimension(R.dimen.GLIDE_IMAGE_SIZE_LIST) / context.resources.displayMetrics.density).toInt()
            ImageSizeEnum.GLIDE_IMAGE_SIZE_GRID -> (context.resources.getDimension(R.dimen.GLIDE_IMAGE_SIZE_GRID) / context.resources.displayMetrics.density).toInt()
            ImageSizeEnum.GLIDE_IMAGE_SIZE_CD -> (context.resources.getDimension(R.dimen.GLIDE_IMAGE_SIZE_CD) / context.resources.displayMetrics.density).toInt()
            ImageSizeEnum.GLIDE_IMAGE_SIZE_BLUR_BG -> (context.resources.getDimension(R.dimen.GLIDE_IMAGE_SIZE_BLUR_BG) / context.resources.displayMetrics.density).toInt()
            ImageSizeEnum.PROFILE_IMG_SIZE -> ((context.resources.getDimension(R.dimen.profile_img) / context.resources.displayMetrics.density).toInt() + 50)
            else -> 80
        }
    }



    /**
     * Maps file to a content URI through the FileProvider registered under this authority, which
     * has to match the provider the app declares; an IOException leaves the result null.
     */
    fun getFileUri(context: Context, file: File): Uri? {
        var fileUri: Uri? = null
        try {
            fileUri =
                FileProvider.getUriForFile(
                context, "com.pelnotra.mp3player.foldermusicplayer.fileProvider", file
            )
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return fileUri
    }

   /**
    * True only when something remains after trim, so null, empty and whitespace-only strings give
    * false.
    */
   fun isNotBlankString(str: String?): Boolean {
        return if (str != null && str.trim().length > 0) {
            logDebug(TAG, "String object is  $str")
            true
        } else {
            false
        }
    }

    fun logDebug(tag: String, msg: String) {
        // Logging is disabled
    }

    /** Logs a failure, such as a request that did not reach the server. */
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }


    /**
     * Returns the view's bounds in screen coordinates, or null for a null view or when
     * getLocationOnScreen throws NullPointerException. Example: location (100, 200) with size
     * 50x30 gives left 100, top 200, right 150, bottom 230.
     */
    fun getViewRectOnScreen(view: View?): Rect? {
        val location = IntArray(2)

        if (view == null) {
            return null
        }

        try {
            view.getLocationOnScreen(location)
        } catch (e: NullPointerException) {
            return null
        }

        val viewRect = Rect()

        viewRect.left = location[0]
        viewRect.right = viewRect.left + view.width
        viewRect.top = location[1]
        viewRect.bottom = viewRect.top + view.height

        return viewRect
    }

    /**
     * Serializes every preset of the equalizer into a JSON array of single-key objects, mapping
     * preset name to band levels, and stores it under equalizer_presets. Each preset is applied
     * with usePreset so its levels can be read, which leaves the equalizer on the last preset.
     */
    fun saveEqualizerPresets(context: Context?, equalizer: Equalizer) {
        val presets = JSONArray() // Create a JSONArray to hold the presets
        val numberOfPresets = equalizer.numberOfPresets // Get the number of presets

        for (i in 0 until numberOfPresets) {
            val presetIndex = i.toShort()
            equalizer.usePreset(presetIndex) // Set the preset

            val preset = JSONObject() // Create a JSONObject for each preset
            val presetName = equalizer.getPresetName(presetIndex) // Get the preset name

            // Get the band levels
            val bands = JSONArray() // Create a JSONArray to hold the band levels
            val numberOfBands = equalizer.numberOfBands
            // Levels are stored relative to the minimum of the band range so they start at zero;
            // e.g. with a range of [-1500, 1500] millibels, a level of 300 is stored as 1800.
            val lowerEqualizerCloseEnough = equalizer.bandLevelRange[0]
            // Get each band's level relative to the lowest level and add it to the JSONArray
            // of bands
            for (j in 0 until numberOfBands) {
                val band = j.toShort()
                val level = equalizer.getBandLevel(band)
                bands.put(level - lowerEqualizerCloseEnough)
            }

            try {
                // Add the band levels to the preset
                preset.put(presetName, bands)
            } catch (e: JSONException) {
                logDebug(TAG, "error in set Equalizer band at first time in local")
                e.printStackTrace()
            }

            // Add the JSONObject for the preset to the JSONArray
            presets.put(preset)
        }

        // Nothing is written when the equalizer reports no presets or the context is null.
        if (presets.length() > 0) {
            logDebug(TAG, "set Equalizer band at first time in local is $presets")
            // Save the JSONArray as a string in your SharedPreferences
            val presetsJsonString = presets.toString()
            if (context != null) {
                AppPreferences.editor(context)
                    .putString("equalizer_presets", presetsJsonString).apply()
            }
        }
    }

    /**
     * A null path does nothing; the path is parsed as a URI as it stands, so a plain file path is
     * not converted into a content URI here.
     */
    fun shareAudio(context: Context, path: String?, title: String?, type: String = "audio/*") {
        path?.run {
            val fileUri = Uri.parse(path)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = type
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            context.startActivity(
                Intent.createChooser(
                    intent,
                    context.getString(R.string.share) + " '" + title + "' " + context.getString(R.string.with_friends_and_family)
                )
            )
        }
    }

    /**
     * Calls dismissLoadingDialog first so a dialog that is still showing is closed before
     * progressDialog is replaced. The content view is set after show, the rotation animation runs
     * on the binding's imageView, and any exception is only passed to logDebug.
     */
    fun showLoadingDialog(context: Context) {
        val progressAnimation: Animation
        dismissLoadingDialog()
        try {
            val layoutInflaterAndroid = LayoutInflater.from(context)
            val binding: ImageBaseBinding
                binding = ImageBaseBinding.inflate(layoutInflaterAndroid)
            val mView = binding.root
            val progress = binding.imageView
            progressAnimation = AnimationUtils.loadAnimation(context, R.anim.rotat_anim)
            progressDialog = ProgressDialog(context, R.style.CustomProgressBarTheme)
            progressDialog?.show()
            progress?.startAnimation(progressAnimation)
            progressDialog?.setContentView(mView)
        } catch (e: Exception) {
            logDebug(TAG, e.message.toString())
        }
    }
    /**
     * Switches to the main dispatcher, so it can be called from background threads; a null context
     * shows nothing.
     */
    fun showToast(context:Context?,msg:String,te:ToastEnum){
        context?.let {co->
            GlobalScope.launch {
                withContext(Dispatchers.Main){
                    when(te){
                        ToastEnum.SHORT-> AppUtils.showCustomToast(Toast.LENGTH_SHORT, co,msg)
                        ToastEnum.LONG->AppUtils.showCustomToast(Toast.LENGTH_LONG, co,msg)
                    }

                }

            }
        }
    }

    /**
     * The loading dialog shared by showLoadingDialog and dismissLoadingDialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Opens the cutter activity by explicit class name with ACTION_EDIT. fromRecording takes
     * priority and uses the URI "record"; otherwise audioUrl is used. The keyboard is hidden
     * first, and any exception from starting the activity is only logged.
     */
    fun openMp3Cutter(activity: Activity?, audioUrl: String?, ringtone: Int, fromRecording: Boolean) {
        try{
        activity?.let {
            hideKeyboard(it)
            var intent: Intent? = null
            if (fromRecording) {
                intent = Intent(Intent.ACTION_EDIT, Uri.parse("record"))
            } else if (audioUrl != null) {
                intent = Intent(Intent.ACTION_EDIT, Uri.parse(audioUrl))
            }
            intent?.putExtra("arg_mp3_cutter_ringtone", ringtone)
            intent?.setClassName("com.pelnotra.mp3player.foldermusicplayer", "com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity")
            it.startActivity(intent)
        }}catch (e:Exception){
            Log.e("MP3Cutter","Couldn't start activity_mp3_cutter")
        }
    }

    /**
     * Dismisses and forgets progressDialog only while it is showing; exceptions are printed, not
     * rethrown.
     */
    fun dismissLoadingDialog() {
        try {


            progressDialog.also {

                if (it != null&&it.isShowing) {
                    it.dismiss()
                    progressDialog = null
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Rebuilds the stored preset array, putting seekbarPostions in place of each entry that has
     * presetName as a key and copying the other entries. It then writes the array back when it is
     * not empty. seekbarPostions replaces the whole entry, so the name finds it again only if it
     * also has presetName as a key.
     */
    fun updateEqualizerPreset(context: Context?, presetName: String, seekbarPostions: JSONObject) {
        val presetsJsonString =
             if (context != null) {
                AppPreferences.preferences(context)
                    .getString("equalizer_presets", null)
            } else {
                null
            }

        var updatedPresets: JSONArray? = null

        if (AppUtils.isNotBlankString(presetsJsonString)) {
          try{
            val presetsArray = JSONArray(presetsJsonString)
             updatedPresets = JSONArray()
            for (i in 0 until presetsArray.length()) {
                val preset = presetsArray.getJSONObject(i)
                if (preset.has(presetName)) {
                    updatedPresets.put(seekbarPostions);
                }
                else {
                    updatedPresets.put(presetsArray.getJSONObject(i))
                }
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
            // Still null when the stored string was blank, in which case nothing is written.
            updatedPresets?.run {
                if(length() > 0){
                    val updatedPresetsJsonString = updatedPresets.toString()
                    if (context != null) {
                        AppPreferences.editor(context)
                            .putString("equalizer_presets", updatedPresetsJsonString).apply()
                    }
                } }

        }
    }
}
