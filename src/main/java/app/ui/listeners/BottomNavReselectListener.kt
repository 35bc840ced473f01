package app.ui.listeners

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Tapping the page already shown does nothing, so the page is not built again.
 */
class BottomNavReselectListener : BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * The empty body is the behaviour: with this listener set, a reselect does not reach the
     * selected-item listener.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
