/*
 * Same as the first store provider: each invoke returns the wrapped activity's ViewModelStore.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStoreProvider2(val componentActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
