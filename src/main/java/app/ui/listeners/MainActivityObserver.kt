/*
 * Reacts to a loading flag from a LiveData-style source and, once it is true, builds the main
 * screen's bottom navigation. It first starts a remote config fetch that reports back to the
 * activity. It then picks one of two menus and attaches the bottom navigation graph to the nav
 * host. Finally it tints the bar and closes the loading dialog.
 */
package app.ui.listeners

import android.content.Context
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppApplication
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import app.util.RemoteConfigSync
import app.ui.isCountryBanned

/**
 * Mode 0 builds the bottom navigation once data has loaded; no other mode is used.
 */
class MainActivityObserver(private val activity: MainActivity, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        val baseActivity = activity
        // A null or false value means loading is not finished, and nothing happens in that case.
        val dataLoaded = value as Boolean?
        when (mode) {

            0 -> {
                if (dataLoaded == true) {
                    AppUtils.dismissLoadingDialog()
                    // The activity itself is the fetch listener, so remote config results arrive
                    // on the activity rather than on this observer.
                    val remoteConfigFetcher = RemoteConfigSync.RemoteConfigFetcher(activity)
                    remoteConfigFetcher.listener = activity
                    remoteConfigFetcher.fetchRemoteConfig()
                    baseActivity.bottomNav = baseActivity.binding.appBar.headerLayout.bottomNavigation
                    AppApplication()
                    var showYoutube = false
                    if (!activity.isCountryBanned()) {
                        showYoutube = true
                    }
                    AppApplication()
                    val sharedPreferences = baseActivity.getSharedPreferences(
                        baseActivity.getString(R.string.app_name), Context.MODE_PRIVATE
                    )
                    // The menu with the YouTube tab needs both an allowed country and a stored key
                    // that is longer than 10 characters after trimming. For example, a missing key
                    // becomes an empty string of length 0, and a key of "  abc  " trims to length
                    // 3. Both give the menu without YouTube.
                    val apiKey = sharedPreferences.getString("alrerel_data_v3_api_key", null)
                    val condition = showYoutube and ((apiKey ?: "").trim().length > 10)

                    if (condition) {
                        // inflateMenu adds items to whatever the menu already holds, so the menu
                        // is cleared first to avoid duplicate tabs if this runs again.
                        baseActivity.bottomNav?.menu?.clear()
                        baseActivity.bottomNav?.inflateMenu(com.pelnotra.mp3player.foldermusicplayer.R.menu.bottom_nav_menu)
                    } else {
                        baseActivity.bottomNav?.menu?.clear()
                        baseActivity.bottomNav?.inflateMenu(com.pelnotra.mp3player.foldermusicplayer.R.menu.bottom_nav_menu_without_youtube)
                    }
                    baseActivity.bottomNav?.setOnNavigationItemReselectedListener(
                        BottomNavReselectListener()
                    )

                    // If the container fragment is not found, no graph is set and the bar is not
                    // linked to navigation. It is still tinted.
                    val navHost = baseActivity.supportFragmentManager
                        .findFragmentById(com.pelnotra.mp3player.foldermusicplayer.R.id.cm_fragment_container_view)
                    navHost?.let {
                        val navController = NavHostFragment.findNavController(it)
                        val inf = navController.navInflater
                        val graph = inf.inflate(com.pelnotra.mp3player.foldermusicplayer.R.navigation.bottom_navigation)
                        // The graph is set here at runtime from the bottom navigation resource.
                        // setupWithNavController then maps menu item ids to its destinations.
                        navController.setGraph(graph, null)
                        val bottomNavigation = baseActivity.bottomNav
                        bottomNavigation?.let { view ->
                            NavigationUI.setupWithNavController(view, navController)
                        }
                    }

                    baseActivity.tintBottomNavigation(baseActivity.bottomNav)
                    // The loading dialog is dismissed a second time, after the navigation work, as
                    // well as at the start of this branch.
                    AppUtils.dismissLoadingDialog()
                }
            }

            else -> {
            }
        }
    }
}
