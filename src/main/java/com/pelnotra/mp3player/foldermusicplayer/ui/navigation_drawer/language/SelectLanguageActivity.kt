/*
 * Shows the language choices from LanguageViewModel in a vertical list, and saves the one the user
 * picks through the same view model. The languages list is observed in onCreate, and each emission
 * rebuilds the list's layout manager and adapter in submitList. The activity is passed to
 * LanguageAdapter. A pick reaches onLocaleSelected, which closes the screen with RESULT_OK on a
 * successful save and otherwise shows a toast.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.language

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import app.databinding.LanguageListBaseBinding
import app.language.LanguageAdapter
import app.language.Languages
import app.language.LanguageViewModel
import app.listener.MusicServiceListener

class SelectLanguageActivity : BaseActivity(), MusicServiceListener {

    private lateinit var mBinding: LanguageListBaseBinding
    /**
     * Activity-scoped through viewModels(), so the same instance and its languages data outlive
     * configuration changes.
     */
    private val viewModel: LanguageViewModel by viewModels()
    lateinit var mRecyclerView: RecyclerView

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * back press click on navigation button on action bar
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks up navigation as handled, so the superclass handling is not run.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_laguage)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_language)
        setupActionBar()
        loadBackgroundImage(mBinding.backgroundImage.imageView)

        // Assigned before observing, because submitList reads this field.
        mRecyclerView = mBinding.languageList
        // Tied to this activity's lifecycle, so emissions arrive only while it is started and the
        // observer is dropped on destroy.
        viewModel.languages.observe(this, Observer(::submitList))
    }

    private fun submitList(languageItems: ArrayList<Languages>) {
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext,
                RecyclerView.VERTICAL, false)
            // A new adapter replaces the old one on every emission, so the list always shows the
            // latest data.
            adapter = LanguageAdapter(this@SelectLanguageActivity, languageItems, this@SelectLanguageActivity)
        }
    }

    override fun onLocaleSelected(languageItem: Any?) {
        // Arguments of any other type are ignored without feedback.
        if (languageItem is Languages) {
            // A false result means no save happened, and the toast reports that language as
            // already selected.
            viewModel.saveApplicationLanguage(this, languageItem).also { success ->
                if (success) {
                    // Set before onBackPressed, so the result is in place when the activity
                    // finishes.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                } else {
                    showToast(getString(R.string.language) + " " + getString(R.string.already_selected))
                }
            }
        }
    }

    override fun onPlayerBound(
        player: ExoPlayer,
        mService: PlayerMusicService?
    ) {
        //not implemented any need
    }
}
