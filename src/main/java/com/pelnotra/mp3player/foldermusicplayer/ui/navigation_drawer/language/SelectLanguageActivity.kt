package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.language

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.j_2
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import app.databinding.LanguageListBaseBinding
import app.language.LanguageItem
import app.language.LanguageViewModel
import listeners.MusicServiceListener

/**
 * Lists the available languages and saves the one the user picks.
 */
class SelectLanguageActivity : BaseActivity(), MusicServiceListener {

    private lateinit var mBinding: LanguageListBaseBinding
    private val viewModel: LanguageViewModel by viewModels()
    private lateinit var recyclerView: RecyclerView

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * back press click on navigation button on action bar
     */
    override fun onNavigateUp(): Boolean {
        // Returning true reports the up navigation as handled after the back press has already
        // closed the screen.
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_laguage)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_language)
        setupActionBar()
        loadBackgroundImage(mBinding.backgroundImage.backgroundImage)

        recyclerView = mBinding.aslLangRecView
        // Each new language list rebuilds the layout manager and adapter instead of updating the
        // existing adapter.
        viewModel.languages.observe(this, Observer(::submitList))
    }

    private fun submitList(languageItems: List<LanguageItem>) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext,
                RecyclerView.VERTICAL, false)
            adapter = LanguageItemAdapter(languageItems, this@SelectLanguageActivity)
        }
    }

    override fun onLocaleSelected(languageItem: Any?) {
        if (languageItem is LanguageItem) {
            // A null result from saving produces neither the result nor the toast, so the screen
            // stays open silently.
            viewModel.saveApplicationLanguage(this, languageItem)?.also { success ->
                if (success) {
                    // RESULT_OK is set only when the language actually changed, so the caller can
                    // tell a real change from backing out.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                } else {
                    // A false result is treated as the chosen language already being active.
                    showToast(getString(R.string.language) + " " + getString(R.string.already_selected))
                }
            }
        }
    }

    override fun onPlayerBound(
        player: j_2,
        mService: PlayerMusicService?
    ) {
        //not implemented any need
    }
}
