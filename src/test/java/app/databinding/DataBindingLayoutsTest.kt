/*
 * Inflates the app's data-binding layouts under Robolectric and checks the generated bindings.
 * Every layout the mapper knows must inflate to a binding registered on its root, with each public
 * view or nested-binding field set. The song row must format its item, and the main screen must
 * reach the mini player through its app bar header binding. All tests share one set-up activity,
 * its inflater and a detached FrameLayout parent. The inflate helper runs pending bindings at
 * once, so fields reflect the variables before any assertion.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelnotra.mp3player.foldermusicplayer.DataBinderMapperImpl
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    /**
     * An activity rather than the application supplies the inflater, so the layouts are inflated
     * with the activity's theme.
     */
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = context.layoutInflater
    /**
     * Passed as parent with attachToRoot false, so layout params can be generated for each root
     * but no view is ever added to it.
     */
    private val parent = FrameLayout(context)

    /**
     * Generic over the binding type so callers get the concrete class without a cast;
     * executePendingBindings evaluates the bound expressions now instead of on the next frame.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(inflater, layout, parent, false).also { it.executePendingBindings() }

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        val layouts = DataBinderMapperImpl.layoutIds
        // Pins the mapper's table at 67 layouts, so adding or removing a data-binding layout fails
        // here until this number changes.
        assertEquals(67, layouts.size())
        for (i in 0 until layouts.size()) {
            // The entry name labels each assertion, so a failure names the layout.
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = inflate<ViewDataBinding>(layouts.keyAt(i))
            // getBinding looks the binding up from the root view, so this proves inflation
            // registered it there.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks up from the concrete generated class to ViewDataBinding, so fields declared on
            // every generated superclass are checked too.
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // Only public fields typed as a View or as a nested binding count; private
                    // fields are skipped, whatever their type.
                    val bound = View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)
                    if (bound && Modifier.isPublic(field.modifiers)) assertNotNull("$name ${field.name}", field.get(binding))
                }
                type = type.superclass
            }
        }
    }

    @Test
    fun songRowShowsTheTitleOfItsItem() {
        val row = SigrItemBaseBinding.inflate(inflater, parent, false)
        // Duration is in milliseconds: 65,000 ms is 65 s, shown as 1:05.
        row.musicItem = MusicItem(title = "Song title", duration = 65_000L, songUri = "", songRealPath = "/music/1.mp3")
        row.executePendingBindings()
        assertEquals("Song title", row.titleView.text.toString())
        assertEquals("1:05", row.durationView.text.toString())
    }

    @Test
    fun miniPlayerInContentMainIsReachableAndBoundFromTheMainScreen() {
        val main = inflate<MainDrawerBinding>(R.layout.activity_main)
        // The mini player sits two levels down: the appBar include's headerLayout, cast to
        // MainActivityBinding2, holds playRowBinding.
        val miniPlayer = (main.appBar.headerLayout as MainActivityBinding2).playRowBinding
        // Being the same object as the view found by id in the main tree shows the nested binding
        // wraps the inflated view itself.
        assertSame(miniPlayer.playImage, main.root.findViewById(R.id.pr_play_img))
        // The item is set only on the outer binding, so the title appearing in the mini player
        // shows the variable is passed down through the includes.
        main.item = MusicItem(title = "Now playing", artist = "Band", songUri = "", songRealPath = "")
        main.executePendingBindings()
        assertEquals("Now playing", miniPlayer.titleText.text.toString())
    }
}
