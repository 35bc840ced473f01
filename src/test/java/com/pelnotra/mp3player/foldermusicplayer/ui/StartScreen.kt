package com.pelnotra.mp3player.foldermusicplayer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric on three
 * songs put in MediaStore and prints the visible views of the screen it reaches. Surefire leaves it
 * out of the test run; run it with -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {

    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication()
        // These titles differ from the tests' titles.
        StartFixture.addSongs(app, "Morning Tune", "Evening Tune", "Night Tune")
        StartFixture.connectPlayerService(app)
        val main = StartFixture.launch()
        // This prints "null" when no page is shown.
        println("Screen: " + main.javaClass.name + " showing " + main.currentFragment?.javaClass?.simpleName)
        describe(main.window.decorView, 0)
    }

    private fun describe(view: View, depth: Int) {
        // A hidden view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Ids made in code have no resource entry, so the lookup throws and the name is left out.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }
}
