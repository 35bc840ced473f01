/*
 * Shows theme colors in a four-column grid and saves the picked color's name under the
 * "custom_theme" key of the app's preferences. onCreate inflates the layout, draws the background,
 * sets up the grid and observes the view model's themes through a LiveDataDispatcher.
 * onThemeSelected handles a picked item: when its name differs from the stored one, it stores the
 * name, reports RESULT_OK and closes the screen.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import app.databinding.SettingsListBaseBinding
import app.listener.MusicServiceListener
import app.ui.listeners.LiveDataDispatcher
import app.theme.ThemeColor
import app.theme.ThemeViewModel

class SelectThemeActivity : BaseActivity(), MusicServiceListener {

    lateinit var mBinding: SettingsListBaseBinding

    lateinit var recyclerView: RecyclerView

    private val viewModel: ThemeViewModel by viewModels()

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * The Up arrow acts like Back: onBackPressed runs first, then the default result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setTitle(R.string.select_theme_color)

        // The binding class is SettingsListBaseBinding, but it inflates activity_select_theme, so
        // that layout must provide backgroundImage and settingsList.
        mBinding = DataBindingUtil.setContentView<SettingsListBaseBinding>(this,
            R.layout.activity_select_theme
        )
        setupActionBar()
        // The safe call passes null to loadBackgroundImage when the layout has no backgroundImage
        // include.
        loadBackgroundImage(mBinding.backgroundImage?.imageView,null,false,null)
        mBinding.apply {
            //Save the UI
            recyclerView = settingsList
            //Initialize other controls
            recyclerView.layoutManager =
                GridLayoutManager(this@SelectThemeActivity, 4)
        }
        // themes is nullable, and when it is null no observer is registered.
        viewModel.themes?.observe(
            this,
            LiveDataDispatcher(3, this)
        )

        AppUtils.saveScreenFlow(this, "SelectThemeActivity")
    }

    /**
     * Only ThemeColor items act, and a blank name or a name equal to the stored one (ignoring
     * case) keeps the screen open and writes nothing; for example, with "Blue" stored, picking
     * "blue" does nothing, while picking "Red" stores "Red" and finishes with RESULT_OK.
     */
    override fun onThemeSelected(selectedItem: Any?) {
        var shouldFinish = true

        if (selectedItem is ThemeColor) {
            val themeColor = selectedItem

            if (AppUtils.isNotBlankString(themeColor.name)) {
                val themeName = themeColor.name

                // The preferences file is named after the app_name string, the same file written
                // below, so readers of "custom_theme" must use that name too.
                val value: String? = getSharedPreferences(
                    getString(R.string.app_name),
                    MODE_PRIVATE).getString("custom_theme", null)

                if (AppUtils.isNotBlankString(value) && value.equals(themeName, ignoreCase = true)) {
                    shouldFinish = false
                }
            } else
                shouldFinish = false

            if (shouldFinish) {
                val themeName = themeColor.name

                getSharedPreferences(
                    getString(R.string.app_name),
                    MODE_PRIVATE
                ).edit().putString("custom_theme", themeName).apply()

                // The result is set before leaving so the caller sees RESULT_OK once the activity
                // finishes.
                setResult(RESULT_OK)
                onBackPressed()
            }
        }
    }

    /**
     * This screen takes no action when the player is bound.
     */
    override fun onPlayerBound(player: ExoPlayer, playerMusicService: PlayerMusicService?) {
    }
}
