/*
 * Hosts an embedded YouTube player for one video, with a list of related items from the local
 * database beneath it and a switch for auto-play of the next song. onCreate reads the video and
 * display fields from the intent extras, wires up the player and list, and loads the related
 * items. Choosing an item in the list goes through doInsertRecentPlayItem, which records the play,
 * updates the shared fields (playingVideoId, title, publishedAt, viewCount), loads the video
 * through playerController and reloads the list without it. The auto-play choice is kept in
 * preferences under "is_alrerel_next_song_auto_play" and mirrored in the switch and its label.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui

import adapters.ItemsAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.databinding.PlayerBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageViewModel
import listeners.OnItemClickListener
import app.alrerel.player.YouTubeFullscreenListener
import app.alrerel.player.YouTubePlayerListener
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.ui.setViewsAndDate
import app.util.ImageUtils
import app.util.LocaleUtils
import java.util.Locale

class AlreRelPlayerActivity : AppCompatActivity(), OnItemClickListener<Items> {

    /**
     * Decides what Back does: while true, Back leaves fullscreen instead of closing the activity;
     * nothing in this class sets it, so it is public for other code to update.
     */
    var isFullscreen: Boolean = false

    private var title: String? = null
    private var publishedAt: String? = null
    private var viewCount: Long? = null
    var controlsContainer: FrameLayout? = null


    /**
     * Public index into the item list, where -1 stands for no position; this class only ever sets
     * it to -1.
     */
    var selectedIndex: Int = -1
    var itemType: Int? = null
    var playingVideoId: String? = null
    /**
     * Colon-separated video ids, read from the "videosIds" extra, that are left out of the
     * related-items query along with the playing video.
     */
    var videoIds: String? = null
    var currentMusicItem: MusicItem? = null


    var binding: PlayerBinding2? = null

    var playerView: YouTubePlayerView? = null

    var items: ArrayList<Items> = ArrayList<Items>()

    var adapter: ItemsAdapter = ItemsAdapter(this)


    /**
     * Player settings passed to initialize in onCreate: controls(1) shows the player's own
     * controls and fullscreen(1) shows its fullscreen button.
     */
    var playerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
        .controls(1)
        .fullscreen(1)
        .build()

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen) {
                playerController?.toggleFullscreen()
            } else {
                finish()
            }
        }
    }

    /**
     * Stays null until code outside this class assigns it, so loads and fullscreen toggles go
     * through ?. and are skipped until the player is ready.
     */
    var playerController: YouTubePlayer? = null

    /**
     * Does nothing unless both playingVideoId and itemType are set. The database query runs on the
     * IO dispatcher, and the adapter is only updated back on the main thread.
     */
    fun doGetAllItems() {
        playingVideoId?.let { id ->
            itemType?.let { fetchMode ->
                GlobalScope.launch(Dispatchers.IO) {
                    val apiService = ApiClient.doGetApiService(this@AlreRelPlayerActivity)
                    // For example, "a1:b2" becomes ["a1", "b2"], and these ids are excluded from
                    // the query together with the playing id.
                    val relatedIds = videoIds?.split(":") ?: emptyList()

                    val items = AlreRelAppDataBase.getInstance(this@AlreRelPlayerActivity)?.dao()
                        ?.getItemsExcluding(fetchMode, id, relatedIds)

                    // A null DAO result leaves both the list and the adapter unchanged; a non-null
                    // one replaces the items field before it is handed to the adapter.
                    items?.let { newsResponse ->
                        this@AlreRelPlayerActivity.items = newsResponse
                        withContext(Dispatchers.Main) {
                            adapter.addItems(this@AlreRelPlayerActivity.items, true)
                        }
                    }
                }
            }

        }

    }

    /**
     * Switches playback to mItem. Nothing happens without a channelId, and a missing or blank
     * video id only shows a toast. The recent-play insert is launched separately on IO, so the UI
     * update does not wait for it to finish.
     */
    fun doInsertRecentPlayItem(mItem: Items, loadAll: Boolean) {
        mItem.snippet?.channelId?.let { _ ->
            Utils.getVideoId(mItem.id)?.takeIf { it.trim().isNotEmpty() }?.let { id ->
                GlobalScope.launch(Dispatchers.IO) {
                    NewsRepository(ApiClient.doGetApiService(this@AlreRelPlayerActivity))
                        .insertRecentPlayItem(this@AlreRelPlayerActivity, mItem)
                }
                this.playingVideoId = id
                title = mItem.snippet?.title
                val channelId = mItem.snippet?.channelId
                val channelTitle = mItem.snippet?.channelTitle
                publishedAt = mItem.snippet?.publishedAt
                viewCount = mItem.statistics?.viewCount

                this.playerController?.let {
                    // The new video starts from 0 seconds; if the player is not ready yet, only
                    // the fields and the text change.
                    this.playingVideoId?.let { it1 -> it.loadVideo(it1, 0.0f) }
                }
                updateTitleAndViews()
                // onItemClick passes true so the related list is rebuilt without the new video;
                // callers passing false keep the current list.
                if (loadAll)
                    doGetAllItems()
            } ?: run {
                AppUtils.showToast(this, "Video id is blank", ToastEnum.LONG)
            }
        }
    }

    /**
     * isClick is true when the call comes from the switch listener. There the preference is
     * written only after this call, so reading it here would flip the switch back to its old
     * value; on other calls the switch is synced from the stored value.
     */
    fun updateAutoPlayState(isAutoPlay: Boolean, isClick: Boolean) {
        if (isAutoPlay) {
            binding?.nameText?.setText(R.string.autoplay_is_on)
        } else {
            binding?.nameText?.setText(R.string.autoplay_is_off)
        }
        if (!isClick) binding?.toggleSwitch?.isChecked = AppPreferences.preferences(
            this
        ).getBoolean("is_alrerel_next_song_auto_play", false)
    }

    fun updateTitleAndViews() {
        binding?.statusText?.text = title.toString()
        binding?.messageText?.apply {
            setViewsAndDate(this, viewCount, publishedAt)
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 21 to 25 the saved language is also applied to the override configuration, on top
        // of the locale context set up in attachBaseContext.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            val languageCodes = LanguageViewModel.LanguageCodes.getSavedLanguageCode(this)
            if (AppUtils.isNotBlankString(languageCodes)) {
                val locale = Locale(languageCodes)
                overrideConfiguration?.setLocale(locale)
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * When a non-blank language code is saved and base is non-null, the activity is attached to a
     * context wrapped with that locale instead of base.
     */
    override fun attachBaseContext(base: Context?) {
        val languageCodes = LanguageViewModel.LanguageCodes.getSavedLanguageCode(base)
        if (AppUtils.isNotBlankString(languageCodes)) {
            val locale = Locale(languageCodes)
            if (base != null) {
                val newContext = LocaleUtils.createLocaleContext(base, locale)
                super.attachBaseContext(newContext)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape gives the player the whole screen; portrait keeps the full width but sizes its
        // height to its content.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView?.let { playerView ->
                val layoutParams = playerView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                playerView.layoutParams = layoutParams
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerView?.let { playerView ->
                val layoutParams = playerView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                playerView.layoutParams = layoutParams
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_alrerel_player
        )

        // Missing extras fall back to defaults, for example itemType 101 and viewCount 0; without
        // any extras every field keeps its initial null or -1.
        intent.extras?.let {
            playingVideoId = it.getString("videoId", "")
            itemType = it.getInt("itemType", 101)
            videoIds = it.getString("videosIds", "")
            title = it.getString("title", "")
            it.getString("channelId", "")
            it.getString("channelTitle", "")
            publishedAt = it.getString("published_at", "")
            viewCount = it.getLong("no_of_views", 0)

            it.getString("currentMusicItem", null)?.let { json ->
                currentMusicItem = Gson().fromJson(json, MusicItem::class.java)
            }
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding?.headerLayout?.imageView?.let {
            ImageUtils.loadAlbumArt(it, this, currentMusicItem)
        }

        updateAutoPlayState(
            AppPreferences.preferences(this)
                .getBoolean("is_alrerel_next_song_auto_play", false), false
        )

        binding?.toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            updateAutoPlayState(isChecked, true)
            AppPreferences.preferences(this).edit().apply {
                putBoolean("is_alrerel_next_song_auto_play", isChecked)
                apply()
            }
        }
        updateTitleAndViews()

        playerView = binding?.youTubePlayer
        controlsContainer = binding?.playerContainer


        // Automatic initialization is turned off so the player can be started here with
        // playerOptions and the activity's listeners.
        playerView?.enableAutomaticInitialization = false
        playerView?.apply {
            addFullscreenListener(YouTubeFullscreenListener(this@AlreRelPlayerActivity))
            initialize(YouTubePlayerListener(this@AlreRelPlayerActivity), playerOptions)
        }
        // Ties the player view to the activity lifecycle; the !! throws if the layout has no
        // youTubePlayer view.
        lifecycle.addObserver(playerView!!)

        val linearLayoutManager = LinearLayoutManager(this)
        binding?.listView?.layoutManager = linearLayoutManager
        binding?.listView?.adapter = adapter


        // Runs once the adapter is attached, so results posted back on the main thread land in the
        // list that is already shown.
        doGetAllItems()

    }

    override fun onItemClick(view: View, mItem: Items) {
        // The related list is reloaded without the clicked video, so auto-play starts again at its top.
        selectedIndex = -1
        doInsertRecentPlayItem(mItem, true)
    }

}
