/*
 * Builds a context whose resources use a chosen locale, and reports whether a country has been
 * stored in preferences.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import java.util.Locale

object LocaleUtils {
    /** Whether the user's country has been stored (MainActivity stores it once). */
    fun isCountrySaved(context: Context): Boolean =
        AppPreferences.preferences(context).contains("country_locale")

     fun createLocaleContext(context: Context, locale: Locale?): ContextWrapper {
        val resources = context.resources
        return ContextWrapper(
            if (resources != null) {
                val configuration = resources.configuration
                when {
                    // From Android N the locale is also set as a one-entry locale list, both on
                    // the configuration and as the process-wide default list, so the change
                    // reaches beyond the returned context; older versions only set the primary
                    // locale.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        configuration.setLocale(locale)
                        val localeList = LocaleList(locale)
                        LocaleList.setDefault(localeList)
                        configuration.setLocales(localeList)
                        context.createConfigurationContext(configuration)
                    }
                    else -> {
                        configuration.setLocale(locale)
                        context.createConfigurationContext(configuration)
                    }
                }
            } else null
        )
    }
}
