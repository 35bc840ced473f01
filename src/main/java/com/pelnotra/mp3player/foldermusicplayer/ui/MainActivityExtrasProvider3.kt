/*
 * A third copy of the extras provider, returning the activity's current default CreationExtras
 * whenever it is invoked.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityExtrasProvider3(val componentActivity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = componentActivity.defaultViewModelCreationExtras
}
