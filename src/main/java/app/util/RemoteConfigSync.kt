/*
 * Copies Firebase Remote Config values into app preferences and raises a force-update callback
 * when one is required. RemoteConfigFetcher holds the context and an optional UpdateListener;
 * fetchRemoteConfig reads the values the Remote Config instance currently holds, with no fetch or
 * activate call here, so the listener must be set before calling it.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class RemoteConfigSync {

    interface UpdateListener {
        fun onForceUpdate(storeUrl: String?)
    }

    class RemoteConfigFetcher(val context: Context) {
        var listener: UpdateListener? = null

        fun fetchRemoteConfig() {
            val TAG = RemoteConfigSync::class.java.simpleName
            FirebaseRemoteConfig.getInstance().let {
                AppPreferences.putString(context, "alrerel_data_v3_api_key", it.getString("key_alrerel_data_v3_api"))
                AppPreferences.putBoolean(context, "enable_alrerel_data_search_option", it.getBoolean("enable_alrerel_search_option"))
                AppPreferences.putString(context, "alrerel_banned_country_locale", it.getString("alrerel_banned_country_locale"))
                // This code is what ContextUtils.isInterstitialAdsEnabled later reads under the
                // same preference key.
                AppPreferences.putLong(
                    context, "enable_interestials_ads_on_activity_code",
                    it.getLong("enable_interestials_ads_on_activity_code")
                )
                AppPreferences.putLong(
                    context, "interestials_ads_interwal",
                    it.getLong("interestials_ads_interwal_time_in_milliseconds")
                )

                val enableForceUpate = it.getBoolean(
                    "force_update_required"
                )

                if (enableForceUpate) {
                    var enableVersion = it.getString(
                        "force_update_current_version"
                    )
                    var currentVersion = ""
                    try {
                        currentVersion =
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                0
                            ).versionName ?: ""
                        // Letters and hyphens are stripped, so an installed name of 2.3.1-beta
                        // becomes 2.3.1 for the comparison.
                        currentVersion = currentVersion
                            .replace("[a-zA-Z]|-".toRegex(), "")
                    } catch (e: PackageManager.NameNotFoundException) {

                        // If the lookup fails the installed version stays empty, so any non-empty
                        // remote version counts as different.
                        AppUtils.logDebug(TAG, e.message.toString())
                    }
                    val updateStoreUrl = it.getString(
                        "force_update_store_url"
                    )

                    // Any difference triggers the callback, not only an older install: remote
                    // 2.3.0 against installed 2.3.1 still fires it. A null listener means nothing
                    // happens.
                    if (!TextUtils.equals(enableVersion, currentVersion)) {
                        listener?.onForceUpdate(updateStoreUrl)
                    }
                }
            }

        }
    }
}
