/*
 * A third copy of the factory provider, returning the activity's current default
 * ViewModelProvider.Factory whenever it is invoked.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityFactoryProvider3(val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = componentActivity.defaultViewModelProviderFactory
}
