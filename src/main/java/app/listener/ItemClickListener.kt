package app.listener

import android.view.View

/**
 * Receives a tap on a background page; the view's id tells the page itself from its add-picture
 * button.
 */
interface ItemClickListener {
    /**
     * v is the tapped view, and position is the page's index.
     */
    fun onItemClick(position: Int, v: View)
}
