package drawer

import android.view.View

/**
 * Hands a tap on the drawer's header to the drawer listener as the row it stands at.
 */
class DrawerHeaderClickListener(private val position: Int, private val adapter: DrawerAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Reports the position fixed at creation, not the view's current row.
        adapter.listener.onItemClick(position)
    }
}
