/*
 * Names what a fragment update is for, such as scan, sorting or search.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class FragmentUpdateEnum {
    SCAN,
    SORTING,
    LIST_GRID,
    UPDATE,
    DELETE,
    UPDATE_WITH_SCROLL,
    SEARCH,
    PAGER_SWAP
}
