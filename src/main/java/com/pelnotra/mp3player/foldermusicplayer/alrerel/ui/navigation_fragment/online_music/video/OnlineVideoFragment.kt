/*
 * Hosts a tabbed pager of online video category pages and routes toolbar search, voice input and
 * video playback to them. onCreateView builds the pager and tabs, and onCreateOptionsMenu wires
 * the SearchView to this fragment's listener callbacks. Those callbacks funnel into search, which
 * finds the visible page by its pager tag and calls that page's own search or reload method. Voice
 * results return through onActivityResult with request code 100 and are submitted as a query, so
 * they follow the same path as typed text. playVideo packs an item's fields into extras, records
 * it as a recent play and opens the player activity.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.databinding.TabPagerBinding3
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.AlreRelPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.recent_play.AlreRelRecentPlayFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment

class OnlineVideoFragment : Fragment(), View.OnFocusChangeListener,
    SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    companion object {
        /**
         * Minimum query length for a search: a query of length 0 is ignored, while "abc" (length
         * 3) is searched.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Fragment-scoped view model, used here only to record recent plays.
     */
    private val viewModel by viewModels<OnlineVideoViewModel>()

    /**
     * Assigned in onAttach by casting the host context, so the host must be MainActivity or the
     * cast throws ClassCastException; onCreateView and onActivityCreated rely on it being set.
     */
    lateinit var mainActivity: MainActivity
    private lateinit var mBinding: TabPagerBinding3
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every use goes through ?. calls.
     */
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    private lateinit var mViewPager: ViewPager
    private lateinit var mTabLayout: TabLayout
    /**
     * Scoped to the activity, so it is shared with the activity's other fragments; its
     * selectedItem is serialized into the player extras.
     */
    private val shareViewModel by activityViewModels<ShareViewModel>()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the activity's main views each time this fragment's activity creation callback
        // runs.
        mainActivity.showMainViews()
    }

    // The ViewPager's adapter tags each page fragment as "android:switcher:<pagerId>:<position>"
    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentByTag("android:switcher:" + mViewPager.id + ":" + mViewPager.currentItem)

    /**
     * Dispatches a search to whichever tab page is visible. A non-empty keyword starts a fresh
     * search on the page, whose results replace its rows; null or empty restores the page's
     * category rows from its view model. The recent-play page ignores the keyword and always
     * lists the plays again.
     */
    fun search(k: String?) {
        val f = currentFragment
        if (f != null) {
            if (f is AlreRelMusicFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.loadItems(false)
            } else if (f is AlreRelEntertainmentFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.setupList(false)
            } else if (f is AlreRelComedyFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.initRecyclerView(false)
            } else if (f is AlreRelNewsFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.setupList(false)
            } else if (f is AlreRelSportsFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchItems(k, null, true)
                } else f.loadItems(false)
            } else if (f is AlreRelStylesFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.setupRecyclerView(false)
            } else if (f is AlreRelEducationFragment) {
                if (!k.isNullOrEmpty()) {
                    f.searchVideos(k, null, true)
                } else f.loadItems(false)
            } else if (f is AlreRelRecentPlayFragment) {
                f.loadRecentPlays(true)
            }
        }
    }

    fun playVideo(mItem: Items, videosIds: String?) {
        // The id is converted by Utils.getVideoId; a null or whitespace-only result shows a toast
        // instead of opening the player.
        val videoId = Utils.getVideoId(mItem.id)
        if (videoId != null && videoId.trim().isNotEmpty()) {
            val intent = Intent(requireContext(), AlreRelPlayerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("videoId", videoId)
            bundle.putInt("itemType", mItem.itemType)
            bundle.putString("title", mItem.snippet?.title)
            bundle.putString("channelId", mItem.snippet?.channelId)
            bundle.putString("channelTitle", mItem.snippet?.channelTitle)
            bundle.putString("published_at", mItem.snippet?.publishedAt)
            // A missing statistics block or view count is stored as 0L, so the player always
            // receives a long value.
            bundle.putLong(
                "no_of_views",
                if (mItem.statistics?.viewCount == null) 0L else mItem.statistics?.viewCount!!
            )
            // Passed through unchanged, so the extra may be null.
            bundle.putString("videosIds", videosIds)
            val gson = Gson()
            // Gson turns the shared selected item into a JSON string, which the player receives
            // under "currentMusicItem".
            val currentItem = gson.toJson(shareViewModel.selectedItem)
            bundle.putString("currentMusicItem", currentItem)
            intent.putExtras(bundle)
            val context = requireContext()
            // The item is recorded as a recent play before the player activity starts.
            viewModel.doInsertRecentPlayItem(context, mItem)
            startActivity(intent)
            // The interstitial ad is requested after the player launch has been issued.
            mainActivity.showInterstitialAd()
        } else {
            AppUtils.showToast(requireContext(), "Video id is blank", ToastEnum.LONG)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // 100 is the request code used when the voice recognizer is launched from
        // onOptionsItemSelected.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                var results: ArrayList<String>? = null
                data?.let { results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) }
                if (results != null && !results!!.isEmpty() && results!!.size > 0) {
                    // Only the first recognition result is used; submitting it with true fires
                    // onQueryTextSubmit, which runs search.
                    searchView?.setQuery(results!![0], true)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items contributed by the activity so only the alrerel menu shows while this
        // fragment is active.
        menu.clear()
        // The menu is inflated with the activity's menuInflater rather than the inflater passed
        // in.
        mainActivity.menuInflater?.inflate(R.menu.alrerel_menu, menu)
        searchMenuItem = menu.findItem(R.id.alrerel_action_search_view)
        // The cast is non-nullable, so a menu item without a SearchView action view would throw
        // here.
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.queryHint = getString(R.string.search_song_here)
        searchView?.setOnQueryTextFocusChangeListener(this)
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)
        searchView?.setIconifiedByDefault(true)
        val voiceItem = menu.findItem(R.id.alrerel_action_voice)
        // Both items are hidden first and shown again only when the flag is on and the visible
        // page is not the recent-play page.
        voiceItem.isVisible = false
        val searchItem = menu.findItem(R.id.alrerel_action_search_view)
        searchItem.isVisible = false
        // Defaults to false, so search stays hidden until the remote value turns it on (written to
        // the settings store by RemoteConfigSync).
        val enableAlreRelSearchOption =
            AppPreferences.getBoolean(requireContext(), "enable_alrerel_data_search_option")
        if (enableAlreRelSearchOption) {
            // The recent-play page gets no search or voice items, since search ignores keywords
            // there anyway.
            if (currentFragment !is AlreRelRecentPlayFragment) {
                menu.findItem(R.id.alrerel_action_voice).isVisible = true
                menu.findItem(R.id.alrerel_action_search_view).isVisible = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.online_video_fragment, container, false
        )
        setHasOptionsMenu(true)
        // Uses the first pager title; if the title list is null, the title becomes null.
        mainActivity.title = Utils.getPagerAlreRelPagerTitles(requireContext())?.get(0)
        mViewPager = mBinding.viewPager
        val adapter =
            OnlineVideoPagerAdapter(requireContext(), childFragmentManager)
        mViewPager.adapter = adapter
        mTabLayout = mBinding.tabLayout
        mTabLayout.setupWithViewPager(mViewPager)
        // The indicator and both text colours are white, so selected and unselected tabs share one
        // text colour.
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"))
        mTabLayout.setTabTextColors(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF")
        )
        mTabLayout.bringToFront()
        // The listener is handed this fragment so that it can reach it when the page changes.
        mViewPager.addOnPageChangeListener(
            OnlineVideoPageChangeListener(this)
        )
        return mBinding.root
    }

    override fun onClose(): Boolean {
        // Closing the search view restores the visible page's list; returning false keeps
        // SearchView's default close behaviour.
        search(null)
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // When focus leaves the search field, it collapses and the query is cleared without
        // submitting, and then the page's list is restored.
        if (!hasFocus) {
            searchMenuItem?.collapseActionView()
            searchView?.setQuery("", false)
            search(null)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Searches only when the query is longer than DEFAULT_VALUE; returning false lets
        // SearchView carry out its default submit action.
        if (query?.length!! > DEFAULT_VALUE) search(query)
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Starts the system speech recognizer; if no activity can handle the intent, a toast is
        // shown instead.
        if (item.itemId == R.id.alrerel_action_voice) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "en-US")
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "speak up")
            try {
                startActivityForResult(intent, 100)
            } catch (e: ActivityNotFoundException) {
                AppUtils.showToast(requireContext(), getString(R.string.record_error), ToastEnum.LONG)
            }
        }
        // Always returns false, so the selection is never reported as consumed here, voice item
        // included.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing alone never triggers a search; only a submitted query does.
        return false
    }
}
