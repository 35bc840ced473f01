package listeners

import android.view.View

/**
 * Told when a row of a list is clicked, with the row's item.
 */
interface OnItemClickListener<T> {
    /**
     * Gets the clicked view as well as the item.
     */
    fun onItemClick(view: View, mItem: T)
}
