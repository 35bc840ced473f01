/*
 * Installs MultiDex once the base context is attached. On creation it turns on AppCompat vector
 * resources, registers Remote Config defaults and starts a fetch. Fetched values are activated
 * only if the fetch succeeds; otherwise the earlier active values or these defaults stay in
 * effect.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AppApplication : Application() {

    val simpleName: String? = Application::class.simpleName

    private fun onRemoteConfigFetched(firebaseRemoteConfig: FirebaseRemoteConfig, task: Task<*>) {
        if (task.isSuccessful) {
            AppUtils.logDebug(simpleName.toString(), "remote config is fetched.")
            // Makes the fetched values visible to getters; without this call they would stay
            // pending.
            firebaseRemoteConfig.activate()
        }
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes from secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = HashMap<String, Any>()
        defaults.put("force_update_required", false)
        defaults.put("force_update_current_version", "1.0.0")
        defaults.put("force_update_store_url", "https://play.google.com")
        defaults.put("key_alrerel_data_v3_api", "")
        defaults.put("enable_alrerel_search_option", false)
        defaults.put("enable_interestials_ads_on_activity_code", 0L)
        defaults.put("interestials_ads_interwal_time_in_milliseconds", 0)
        // The defaults are set asynchronously, and the fetch below starts without waiting for
        // them.
        firebaseRemoteConfig.setDefaultsAsync(defaults)

        firebaseRemoteConfig.fetch()
            .addOnCompleteListener { task ->
                this.onRemoteConfigFetched(
                    firebaseRemoteConfig,
                    task
                )
            }

    }

}
