/*
 * Wraps a ComponentActivity as a function value returning its ViewModelStore on each invoke.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStoreProvider1(val componentActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
