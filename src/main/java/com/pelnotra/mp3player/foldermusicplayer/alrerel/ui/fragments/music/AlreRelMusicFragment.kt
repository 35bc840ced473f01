/*
 * Shows a list of video items, filled from the view model's cached rows or from chart and search
 * fetches, and hands a tapped item to the parent OnlineVideoFragment. Observers are registered in
 * onCreate, onCreateView builds the binding and swipe refresh, and onViewCreated calls
 * loadItems(true). fetchVideos and searchVideos write the view model's paging state
 * (nextPageToken, isFirstPage, isSearching) before each request. handleVideosResponse later reads
 * that state to choose between reloading rows and adding a page. mBinding must exist before
 * loadItems or handleVideosResponse runs.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.ActivityCallbacks
import app.databinding.YtmfVideosBaseBinding
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.LiveDataDispatcher
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import adapters.ItemsAdapter
import listeners.OnItemClickListener
import music.EndlessScrollListener

class AlreRelMusicFragment : Fragment(), OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for the debug logs in handleVideosResponse.
     */
    val TAG: String = AlreRelMusicFragment::class.java.simpleName

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: YtmfVideosBaseBinding
    val viewModel : AlreRelMusicViewModel by viewModels()
    @JvmField
    var adapter : ItemsAdapter = ItemsAdapter(onItemClickListener = this)
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    companion object{
        /**
         * Key passed to isFetchDue and saveFetchTime to space out pull-to-refresh fetches.
         */
        const val TYPE = 101
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: a new view gets no earlier response again.
        // The cached rows go to the list (an empty cache fetches the chart), the responses to
        // handleVideosResponse.
        viewModel.allItems.observe(this, LiveDataDispatcher(12, this))
        viewModel.videos.observe(this, ActivityCallbacks(10, this))
        viewModel.searchVideos.observe(this, FragmentUpdateObserver(11, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view rereads the cached rows instead of reusing the rows the view model
        // already holds.
        loadItems(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.y_tube_music_fragment, container, false)
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.let { setRefreshColors(it) }
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    override fun onItemClick(view: View, mItem: Items) {
        val parentFragment = parentFragment
        // Clicks are ignored unless the parent is OnlineVideoFragment.
        if (parentFragment is OnlineVideoFragment){
            // Joins every listed id with ":" and no trailing separator, so ids a, b, c give
            // "a:b:c", one item gives "a", and an empty list gives "".
            val items = adapter.currentList
            val videosId = StringBuilder()
            items?.let {
                it.forEachIndexed { index, item ->
                    if (index != it.size - 1) {
                        videosId.append(item.videoId + ":")
                    } else {
                        videosId.append(item.videoId.toString())
                    }
                }
            }
            parentFragment.playVideo(mItem, videosId.toString())
        }
    }

    override fun onRefresh() {
        // Only a due refresh fetches, always the first chart page with no token. The fetch time is
        // saved once the request is sent, not when it succeeds.
        if (isFetchDue(requireContext(), TYPE)) {
            fetchVideos(null, true)
            saveFetchTime(requireContext(), TYPE)
        } else {
            // When no fetch is due, the spinner is just hidden after 1000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout!!.isRefreshing = false
            }, 1000)
        }
    }

    fun handleVideosResponse(
        alreRelDataRes: NetworkResponse<AlreRelDataResponse>,
        isSearch: Boolean
    ) {
        when (alreRelDataRes) {

            is NetworkResponse.Success -> {
                //Success
                alreRelDataRes.data?.let { p ->
                    mBinding.progressBar.progressBar.visibility = View.GONE
                    if (swipeRefreshLayout?.isRefreshing!!) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                    // A first chart page is not added from the response. The rows are read again
                    // through doGetAllItems and reach the list via the allItems observer.
                    if (!isSearch && viewModel.isFirstPage) {
                        viewModel.doGetAllItems(requireContext())
                    } else {
                        // Searches and later pages keep the new token for the next request. Their
                        // items go to addItems with isFirstPage, and an empty page adds nothing.
                        viewModel.nextPageToken = p.nextPageToken
                        if (p.items.size > 0) {
                            adapter.addItems(p.items as ArrayList<Items>, viewModel.isFirstPage)
                        }
                    }
                }
            }
            is NetworkResponse.Error -> { //Failure
                AppUtils.logDebug(TAG, "error is ${alreRelDataRes.exception.message}")
                // Errors only hide the progress bar and refresh spinner and are logged; the list
                // keeps whatever it already shows.
                mBinding.progressBar.progressBar.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false
            }
            is NetworkResponse.Loading -> { //Loading
                // Loading only shows the progress bar; searchVideos posts one itself before
                // searching.
                AppUtils.logDebug(TAG, "Loading")
                mBinding.progressBar.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the page's category rows: read again from the cache when loadInitial is set, else the
     * rows the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun loadItems(loadInitial: Boolean) {
        // The null-adapter check sets up the layout manager and scroll listener once per view, so
        // calling loadItems again does not stack scroll listeners.
        if (mBinding.videoList.adapter == null) {
            val mLayoutManager = LinearLayoutManager(activity)
            mBinding.videoList.layoutManager = mLayoutManager
            val endlessScrollListener = EndlessScrollListener(mLayoutManager, this)
            mBinding.videoList.addOnScrollListener(endlessScrollListener)
            mBinding.videoList.adapter = adapter
        }
        // Showing the list leaves search mode.
        viewModel.isSearching = false

        if (loadInitial) {
            val appContext = requireContext()
            viewModel.doGetAllItems(appContext)
        } else {
            // Uses the rows already held, taking the next token from the last row. If that row
            // holds token "X", the next page is requested with "X".
            val items = viewModel.allItems.value
            if (items != null) {
                if (items.size > 0) {
                    viewModel.nextPageToken = items.last().nextPageToken
                    adapter.addItems(
                        items,
                        true
                    )
                }
            }
        }
    }

    fun fetchVideos(pageToken: String?, isFirstPage: Boolean) {
        // Request parts and chart for the popular-videos fetch.
        val part = "snippet,statistics,contentDetails,status"
        val chart = "mostPopular"
        // Set before the request so that handleVideosResponse and paging read this call's state.
        viewModel.nextPageToken = pageToken
        viewModel.isFirstPage = isFirstPage
        val appContext = requireContext()
        viewModel.isSearching = false
        viewModel.getVideos(appContext, part, chart, pageToken)
    }
    fun searchVideos(query: String, pageToken: String?, isFirstPage: Boolean) {
        // An empty query only shows a toast and leaves the paging state unchanged.
        if (query.isNotEmpty()) {
            val part = "id"
            viewModel.nextPageToken = pageToken
            viewModel.isFirstPage = isFirstPage
            val appContext = requireContext()
            viewModel.isSearching = true
            viewModel.searchQuery = query
            // Posting Loading straight to videos shows the progress bar before the search result
            // arrives.
            viewModel.videos.value = NetworkResponse.Loading(null)
            viewModel.doSearchAndGetVideos(
                appContext,
                part,
                query,
                pageToken
            )
        } else {
            Toast.makeText(activity, "please enter search data", Toast.LENGTH_LONG)
                .show()
        }
    }
}
