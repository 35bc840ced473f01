/*
 * Holds the list of theme swatches and maps a saved theme name to color resources. The init block
 * builds the swatch list once from two resource arrays and publishes it through themes. The two
 * companion functions need no instance: each reads the custom_theme preference on every call and
 * turns the stored name into a color resource id, one from the opaque set and one from the
 * Transparent_50_ set. Both fall back to the New theme when nothing matches.
 */
package app.theme

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/**
 * Built through the AndroidViewModel route, so the Application is available to read resources in
 * init.
 */
class ThemeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Filled once by init, and nothing in this class sets it again; new observers receive the full
     * swatch list as soon as they subscribe.
     */
    val themes: MutableLiveData<ArrayList<ThemeColor>> = MutableLiveData()

    /**
     * Both lookups live in the companion and need only a Context, never a view model instance.
     */
    companion object {
        // Exposed to Java as a static method; returns a color resource id (an R.color value), not
        // a resolved color, so callers must still resolve it against resources.
        @JvmStatic
        fun getThemeColor(context: Context?): Int {
            // Stays null when no Context is given, which leads straight to the default below.
            var theme: String? = null
            // A null Context is allowed; it skips the preference read rather than failing.
            if (context != null) {
                // Reread on every call with no caching, so a newly saved theme applies the next
                // time this runs.
                theme = AppPreferences.getString(context, "custom_theme")
            }
            // Default result for a null context, a value AppUtils.isNotBlankString rejects, or a
            // name no branch matches.
            var themeColor = R.color.Theme_New
            // Only a value this check accepts is looked up; otherwise the default stays.
            if (AppUtils.isNotBlankString(theme)) {
                // Unwraps theme for the when; a null theme keeps the default.
                theme?.let {
                    // Names match exactly and case-sensitively, underscores included; for example
                    // a stored SeaGreen gives R.color.Theme_SeaGreen, while seagreen matches
                    // nothing and returns R.color.Theme_New.
                    when (it) {

                        "Teal" -> {
                            // Each branch only overwrites themeColor; there is no early return and
                            // the when has no else, so unmatched names keep the default.
                            themeColor = R.color.Theme_Teal
                        }

                        "Black" -> {
                            themeColor = R.color.Theme_Black
                        }

                        "Green" -> {
                            themeColor = R.color.Theme_Green
                        }

                        "MediumBlue" -> {
                            themeColor = R.color.Theme_MediumBlue
                        }

                        "OliveDrab" -> {
                            themeColor = R.color.Theme_OliveDrab
                        }

                        "MediumSeaGreen" -> {
                            themeColor = R.color.Theme_MediumSeaGreen
                        }

                        "MidnightBlue" -> {
                            themeColor = R.color.Theme_MidnightBlue
                        }

                        "ForestGreen" -> {
                            themeColor = R.color.Theme_ForestGreen
                        }

                        "RoyalBlue" -> {
                            themeColor = R.color.Theme_RoyalBlue
                        }

                        "SeaGreen" -> {
                            themeColor = R.color.Theme_SeaGreen
                        }

                        "SpringGreen" -> {
                            themeColor = R.color.Theme_SpringGreen
                        }

                        "MediumSlateBlue" -> {
                            themeColor = R.color.Theme_MediumSlateBlue
                        }

                        "DarkSlateBlue" -> {
                            themeColor = R.color.Theme_DarkSlateBlue
                        }

                        "DarkCyan" -> {
                            themeColor = R.color.Theme_DarkCyan
                        }

                        "DarkTurquoise" -> {
                            themeColor = R.color.Theme_DarkTurquoise
                        }

                        "Casal" -> {
                            themeColor = R.color.Theme_Casal
                        }

                        "MediumAquamarine" -> {
                            themeColor = R.color.Theme_MediumAquamarine
                        }

                        "Navy" -> {
                            themeColor = R.color.Theme_Navy
                        }

                        "Aqua" -> {
                            themeColor = R.color.Theme_Aqua
                        }

                        "New" -> {
                            // Same value as the default, so storing New and storing an unknown
                            // name give the same result.
                            themeColor = R.color.Theme_New
                        }

                        "Elm" -> {
                            themeColor = R.color.Theme_Elm
                        }

                        "LightSlateGray" -> {
                            themeColor = R.color.Theme_LightSlateGray
                        }

                        "LimeGreen" -> {
                            themeColor = R.color.Theme_LimeGreen
                        }

                        "Breaker_Bay" -> {
                            // Keys with underscores, such as Breaker_Bay, must be stored with the
                            // underscore for this branch to match.
                            themeColor = R.color.Theme_Breaker_Bay
                        }

                        "Alizarin_Crimson" -> {
                            themeColor = R.color.Theme_Alizarin_Crimson
                        }

                        "DimGray" -> {
                            themeColor = R.color.Theme_DimGray
                        }

                        "Bottle_Green" -> {
                            themeColor = R.color.Theme_Bottle_Green
                        }

                        "DeepSkyBlue" -> {
                            themeColor = R.color.Theme_DeepSkyBlue
                        }

                        "DodgerBlue" -> {
                            themeColor = R.color.Theme_DodgerBlue
                        }

                        "SlateGray" -> {
                            themeColor = R.color.Theme_SlateGray
                        }

                        "SlateBlue" -> {
                            themeColor = R.color.Theme_SlateBlue
                        }

                        "SteelBlue" -> {
                            themeColor = R.color.Theme_SteelBlue
                        }

                        "DarkOliveGreen" -> {
                            themeColor = R.color.Theme_DarkOliveGreen
                        }

                        "Viking" -> {
                            themeColor = R.color.Theme_Viking
                        }

                        "Maroon" -> {
                            themeColor = R.color.Theme_Maroon
                        }

                        "CadetBlue" -> {
                            themeColor = R.color.Theme_CadetBlue
                        }

                        "Purple" -> {
                            themeColor = R.color.Theme_Purple
                        }

                        "Indigo" -> {
                            themeColor = R.color.Theme_Indigo
                        }

                        "LightSeaGreen" -> {
                            themeColor = R.color.Theme_LightSeaGreen
                        }

                        "Amaranth" -> {
                            themeColor = R.color.Theme_Amaranth
                        }

                        "Allports" -> {
                            themeColor = R.color.Theme_Allports
                        }

                        "Turquoise" -> {
                            themeColor = R.color.Theme_Turquoise
                        }

                        "Danube" -> {
                            themeColor = R.color.Theme_Danube
                        }

                        "MediumSpringGreen" -> {
                            themeColor = R.color.Theme_MediumSpringGreen
                        }

                        "CornflowerBlue" -> {
                            themeColor = R.color.Theme_CornflowerBlue
                        }

                        "Gray" -> {
                            themeColor = R.color.Theme_Gray
                        }

                        "DarkGreen" -> {
                            themeColor = R.color.Theme_DarkGreen
                        }

                        "DarkSlateGray" -> {
                            themeColor = R.color.Theme_DarkSlateGray
                        }

                        "St_Tropaz" -> {
                            // The transparent lookup below holds the same set of names; a name
                            // added or renamed here needs the same change there, or the two
                            // functions disagree for it.
                            themeColor = R.color.Theme_St_Tropaz
                        }
                    }
                }
            }
            // Always one of the R.color.Theme_ ids assigned above.
            return themeColor
        }

        // Java-static twin of getThemeColor: same preference, same name matching and same null and
        // unmatched handling, but it returns ids from the Transparent_50_ set.
        @JvmStatic
        fun getTransparentThemeColor(context: Context?): Int {
            // Null without a Context, which keeps the default below.
            var theme: String? = null
            if (context != null) {
                // Read afresh per call, just as in getThemeColor.
                theme = AppPreferences.getString(context, "custom_theme")
            }
            // Fallback for every case where no branch below assigns a value.
            var themeColor = R.color.Transparent_50_Theme_New
            // Same acceptance check as in getThemeColor; a rejected value keeps the transparent
            // default.
            if (AppUtils.isNotBlankString(theme)) {
                theme?.let {
                    // Example: a stored SeaGreen yields R.color.Transparent_50_Theme_SeaGreen here
                    // and R.color.Theme_SeaGreen from getThemeColor; a null context yields
                    // R.color.Transparent_50_Theme_New.
                    when (it) {

                        "Teal" -> {
                            themeColor = R.color.Transparent_50_Theme_Teal
                        }

                        "Black" -> {
                            themeColor = R.color.Transparent_50_Theme_Black
                        }

                        "Green" -> {
                            themeColor = R.color.Transparent_50_Theme_Green
                        }

                        "MediumBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_MediumBlue
                        }

                        "OliveDrab" -> {
                            themeColor = R.color.Transparent_50_Theme_OliveDrab
                        }

                        "MediumSeaGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_MediumSeaGreen
                        }

                        "MidnightBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_MidnightBlue
                        }

                        "ForestGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_ForestGreen
                        }

                        "RoyalBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_RoyalBlue
                        }

                        "SeaGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_SeaGreen
                        }

                        "SpringGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_SpringGreen
                        }

                        "MediumSlateBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_MediumSlateBlue
                        }

                        "DarkSlateBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkSlateBlue
                        }

                        "DarkCyan" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkCyan
                        }

                        "DarkTurquoise" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkTurquoise
                        }

                        "Casal" -> {
                            themeColor = R.color.Transparent_50_Theme_Casal
                        }

                        "MediumAquamarine" -> {
                            themeColor = R.color.Transparent_50_Theme_MediumAquamarine
                        }

                        "Navy" -> {
                            themeColor = R.color.Transparent_50_Theme_Navy
                        }

                        "Aqua" -> {
                            themeColor = R.color.Transparent_50_Theme_Aqua
                        }

                        "New" -> {
                            // Matches the default, so New behaves the same as an unmatched name.
                            themeColor = R.color.Transparent_50_Theme_New
                        }

                        "Elm" -> {
                            themeColor = R.color.Transparent_50_Theme_Elm
                        }

                        "LightSlateGray" -> {
                            themeColor = R.color.Transparent_50_Theme_LightSlateGray
                        }

                        "LimeGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_LimeGreen
                        }

                        "Breaker_Bay" -> {
                            themeColor = R.color.Transparent_50_Theme_Breaker_Bay
                        }

                        "Alizarin_Crimson" -> {
                            themeColor = R.color.Transparent_50_Theme_Alizarin_Crimson
                        }

                        "DimGray" -> {
                            themeColor = R.color.Transparent_50_Theme_DimGray
                        }

                        "Bottle_Green" -> {
                            themeColor = R.color.Transparent_50_Theme_Bottle_Green
                        }

                        "DeepSkyBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_DeepSkyBlue
                        }

                        "DodgerBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_DodgerBlue
                        }

                        "SlateGray" -> {
                            themeColor = R.color.Transparent_50_Theme_SlateGray
                        }

                        "SlateBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_SlateBlue
                        }

                        "SteelBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_SteelBlue
                        }

                        "DarkOliveGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkOliveGreen
                        }

                        "Viking" -> {
                            themeColor = R.color.Transparent_50_Theme_Viking
                        }

                        "Maroon" -> {
                            themeColor = R.color.Transparent_50_Theme_Maroon
                        }

                        "CadetBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_CadetBlue
                        }

                        "Purple" -> {
                            themeColor = R.color.Transparent_50_Theme_Purple
                        }

                        "Indigo" -> {
                            themeColor = R.color.Transparent_50_Theme_Indigo
                        }

                        "LightSeaGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_LightSeaGreen
                        }

                        "Amaranth" -> {
                            themeColor = R.color.Transparent_50_Theme_Amaranth
                        }

                        "Allports" -> {
                            themeColor = R.color.Transparent_50_Theme_Allports
                        }

                        "Turquoise" -> {
                            themeColor = R.color.Transparent_50_Theme_Turquoise
                        }

                        "Danube" -> {
                            themeColor = R.color.Transparent_50_Theme_Danube
                        }

                        "MediumSpringGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_MediumSpringGreen
                        }

                        "CornflowerBlue" -> {
                            themeColor = R.color.Transparent_50_Theme_CornflowerBlue
                        }

                        "Gray" -> {
                            themeColor = R.color.Transparent_50_Theme_Gray
                        }

                        "DarkGreen" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkGreen
                        }

                        "DarkSlateGray" -> {
                            themeColor = R.color.Transparent_50_Theme_DarkSlateGray
                        }

                        "St_Tropaz" -> {
                            // Last branch; any name not listed above falls out of the when
                            // unchanged.
                            themeColor = R.color.Transparent_50_Theme_St_Tropaz
                        }
                    }
                }
            }
            // Always one of the Transparent_50_ ids assigned above.
            return themeColor
        }
    }

    /**
     * Runs once per view model instance, so the resource arrays are read only when the model is
     * first created, not for each observer.
     */
    init {
        // Supplies the swatch names; its length alone decides how many swatches are built.
        val colorNames = application.resources.getStringArray(R.array.colorNames)
        // Colors are paired with names by index, so this array must hold at least as many entries
        // as colorNames; extra trailing colors are never used.
        val colors = application.resources.getIntArray(R.array.colors)
        // Built fully before being published, so observers never see a partly filled list.
        val list1: ArrayList<ThemeColor> = ArrayList()
        // Example: names [A, B] with colors [x, y, z] give two swatches, A with x and B with y; if
        // colors had only one entry, reading index 1 would throw.
        for (i in colorNames.indices) {
            // Each ThemeColor carries the raw int from the colors array, not a resource id, unlike
            // the companion functions.
            list1.add(ThemeColor(colorNames[i], colors[i]))
        }
        // Uses setValue, which LiveData requires on the main thread, so the model must be created
        // there.
        themes.value = list1
    }
}
