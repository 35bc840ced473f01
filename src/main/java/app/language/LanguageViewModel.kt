/*
 * Builds the list of languages offered for selection, keeping only those whose native-script
 * sample text the device can draw, and publishes it through LiveData once, at construction.
 * saveApplicationLanguage stores a chosen entry's name under the "custom_language" preference, and
 * LanguageCodes later turns that stored name back into a locale code. Three things must line up by
 * position or spelling: the languages string array, the languages_flag typed array, and the
 * literal names used in both when blocks. The font check draws up to fourteen small bitmaps on
 * whatever thread constructs the ViewModel.
 */
package app.language

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

import java.util.Locale

class LanguageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set once in init and not updated elsewhere in this class; observers receive only the
     * filtered list.
     */
    val languages: MutableLiveData<ArrayList<Languages>> = MutableLiveData()

    init {
        val languagesArray = application.resources.getStringArray(R.array.languages)
        // Flags are read by the same index as names, so both arrays must list the languages in the
        // same order.
        val languagesFlag = application.resources.obtainTypedArray(R.array.languages_flag)
        val languageList = ArrayList<Languages>()
        // Indices above 13 match no branch and are dropped, as is any language whose sample fails
        // canRenderText. A list position can therefore differ from the resource index: if Hindi
        // cannot be drawn, Gujarati (index 2) becomes list item 1.
        for (i in languagesArray.indices) {
            if (Locale.getDefault() != null && Locale.getDefault().language != null) {
                // Each branch tests a fixed sample string tied to the index rather than
                // languagesArray[i], so R.array.languages must follow this order for each check to
                // test the right script.
                when (i) {
                    0 -> if (canRenderText(application, "English"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    1 -> if (canRenderText(application, "हिंदी"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    2 -> if (canRenderText(application, "ગુજરાતી"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    3 -> if (canRenderText(application, "বাংলা"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    4 -> if (canRenderText(application, "汉语"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    5 -> if (canRenderText(application, "日本語 (にほんご)"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    6 -> if (canRenderText(application, "Deutsch"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    7 -> if (canRenderText(application, "한국어"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    8 -> if (canRenderText(application, "français, langue française"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    9 -> if (canRenderText(application, "Italiano"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    10 -> if (canRenderText(application, "Español"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    11 -> if (canRenderText(application, "Português"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    12 -> if (canRenderText(application, "Русский"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                    13 -> if (canRenderText(application, "اردو"))
                        languageList.add(Languages(languagesArray[i], languagesFlag.getDrawable(i)))
                }
            }
        }
        // An empty list is published when the array is empty or no sample renders.
        languages.value = languageList
    }

    /**
     * Saves the chosen language as "custom_language"; false when it is the one already saved.
     */
    fun saveApplicationLanguage(context: Context, item: Languages): Boolean {
        // The stored value is the display string from R.array.languages, which
        // getSavedLanguageCode later compares against its literal names.
        if (item.language == AppPreferences.getString(context, "custom_language")) return false
        AppPreferences.putString(context, "custom_language", item.language)
        return true
    }

    companion object {
        // Draws the text onto a blank bitmap and reports whether any pixel changed,
        // i.e. whether the device has a font able to render it.
        fun canRenderText(context: Context, text: String): Boolean {
            val density = context.resources.displayMetrics.density
            val image1 = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)
            // The copy is taken before any drawing, so image2 stays the blank reference that the
            // drawn bitmap is compared against.
            val image2 = image1.copy(Bitmap.Config.ARGB_8888, false)
            val canvas1 = Canvas(image1)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.rgb(0, 0, 0)
            // Text size scales with screen density; for example, 14 × 2.0 gives 28 pixels on a
            // density-2 screen.
            paint.textSize = 14 * density
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // Centres the text: with bounds of 120 × 20, x = (200 − 120) / 2 = 40 and the baseline
            // y = (80 + 20) / 2 = 50. Integer division drops any half pixel.
            val x = (image1.width - bounds.width()) / 2
            val y = (image1.height + bounds.height()) / 2
            canvas1.drawText(text, x.toFloat(), y.toFloat(), paint)

            // True when the drawn bitmap differs from the blank copy, meaning the drawing produced
            // at least one pixel; if nothing is drawn for these characters, the result is false.
            val equal = !image2.sameAs(image1)
            // Both bitmaps are recycled only after the comparison, because sameAs needs their
            // pixels.
            image2.recycle()
            image1.recycle()
            return equal
        }
    }

    object LanguageCodes{
        // Maps the saved language name to its locale code, defaulting to English.
        fun getSavedLanguageCode(context: Context?): String {
            var savedLanguage : String? = null
            context?.let {
                savedLanguage = AppPreferences.getString(it, "custom_language")
            }
            // A null context, a missing preference or a blank string all yield "en". Otherwise the
            // name must match a literal exactly, so a resource string spelled differently also
            // falls back to "en".
            return if (savedLanguage != null && AppUtils.isNotBlankString(savedLanguage)) {
                    when (savedLanguage) {
                        "English" -> return "en"
                        "हिंदी" -> return "hi"
                        "ગુજરાતી" -> return "gu"
                        "বাংলা" -> return "bn"
                        "汉语" -> return "zh"
                        "日本語 (にほんご)" -> return "ja"
                        "Deutsch" -> return "de"
                        "한국어" -> return "ko"
                        "français, langue française" -> return "fr"
                        "Italiano" -> return "it"
                        "Español" -> return "es"
                        "Português" -> return "pt"
                        "Русский" -> return "ru"
                        "اردو" -> return "ur"
                        else -> return "en"
                    }
                } else {
                "en"
            }
        }
    }

}
