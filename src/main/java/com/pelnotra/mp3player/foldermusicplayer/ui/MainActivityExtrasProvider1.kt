/*
 * Wraps a ComponentActivity as a function value that returns its default CreationExtras, read
 * again on every invoke.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityExtrasProvider1(val componentActivity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = componentActivity.defaultViewModelCreationExtras
}
