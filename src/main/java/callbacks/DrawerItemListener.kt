package callbacks

/**
 * Receives a tap on a drawer row: 0 is the header, 1 to 13 the items in their order.
 */
interface DrawerItemListener {
    /**
     * menuAction is the tapped row's position, counted from the header.
     */
    fun onItemClick(menuAction: Int)
}
