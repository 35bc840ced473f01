/*
 * Has mainViewModel rescan media for this activity, with flag false.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

suspend fun MainActivity.refreshMainScan() {
    // Captured first, because inside with() `this` means mainViewModel.
    val activity = this
    with(mainViewModel) {
        doScanMediaOnRefresh(activity, false)
    }
}
