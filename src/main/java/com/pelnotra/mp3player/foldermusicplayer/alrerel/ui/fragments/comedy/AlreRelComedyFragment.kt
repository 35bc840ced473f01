/*
 * Shows a refreshable, paged list of video rows and passes a clicked row to the parent video
 * screen. Requests go through the view model, which keeps the page token and the load-more and
 * search flags. Responses come back through the observers registered in onCreate and reach
 * handleResponse or the list. mBinding and the refresh layout are set in onCreateView, so
 * initRecyclerView and handleResponse must not run before the view exists.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy

import adapters.ItemsAdapter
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
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import app.callbacks.ActivityCallbacks
import app.databinding.BaseProgressListBinding
import app.ui.isFetchDue
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.LiveDataDispatcher
import app.ui.saveFetchTime
import app.ui.setRefreshColors
import listeners.OnItemClickListener
import pagination.PaginationScrollListener

class AlreRelComedyFragment : Fragment(), OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView; every method that touches the list or the progress bar reads it,
     * so calls before the view is created would fail.
     */
    lateinit var mBinding: BaseProgressListBinding
    @JvmField
    val adapter = ItemsAdapter(this)
    /**
     * Set in onCreateView; handleResponse asserts non-null on its refreshing state when a page
     * succeeds.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    val viewModel : AlreRelComedyViewModel by viewModels()
    private val TAG = AlreRelComedyFragment::class.java.simpleName


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shows the page's category rows: read again from the cache when isUpdate is set, else the
     * rows the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun initRecyclerView(isUpdate: Boolean) {
        if (mBinding.recyclerView.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView?.addOnScrollListener(PaginationScrollListener(linearLayoutManager, this))
            mBinding.recyclerView.adapter = adapter
        }
        // Marks the shown rows as chart rows rather than search results.
        viewModel.isSearching = false
        if (isUpdate) {
            viewModel.doGetAllItems(requireContext())
        } else {
            val results = viewModel.allItems.value
            if (results != null && results.size > 0) {
                // The token comes from the last cached row, so the next page continues after the
                // newest cached page.
                viewModel.nextPageToken = results.last().nextPageToken
                adapter.addItems(results, true)
            }
        }
    }

    fun fetchVideos(nextPageToken: String?, isLoadMore: Boolean) {
        // The token and the load-more flag are stored before the request because handleResponse
        // reads viewModel.isLoadMore when the answer arrives, not the arguments given here.
        viewModel.nextPageToken = nextPageToken
        viewModel.isLoadMore = isLoadMore
        viewModel.isSearching = false
        viewModel.getVideos(requireContext(), "snippet,statistics,contentDetails,status", "mostPopular", nextPageToken)
    }

    fun searchVideos(searchText: String, nextPageToken: String?, isLoadMore: Boolean) {
        // Empty text only shows a toast and leaves the view model state as it was.
        if (searchText.isNotEmpty()) {
            viewModel.nextPageToken = nextPageToken
            viewModel.isLoadMore = isLoadMore
            viewModel.isSearching = true
            viewModel.searchQuery = searchText
            viewModel.doSearchAndGetVideos(requireContext(), "id", searchText, nextPageToken)
        } else {
            Toast.makeText(context, "please enter search data", Toast.LENGTH_LONG).show()
        }
    }

    override fun onItemClick(view: View, mItem: Items) {
        // Only an OnlineVideoFragment parent handles clicks; under any other parent the click is
        // ignored.
        when (val parent = this.parentFragment) {
            is OnlineVideoFragment -> {
                // Joins the ids of all rows in list order with colons, so rows with ids a, b and c
                // give "a:b:c"; an empty list gives an empty string.
                val videoIds = with(StringBuilder()){
                    val results = adapter?.currentList
                    if (results != null) {
                        results.forEachIndexed { index, video ->
                            if (index != results.size - 1) {
                                append(video.videoId + ":")
                            } else {
                                append(video.videoId.toString())
                            }
                        }
                    }
                    toString()
                }
                parent.playVideo(mItem, videoIds)
                return
            }
            else -> return
        }
    }

    fun handleResponse(alreRelDataRes: NetworkResponse<AlreRelDataResponse>, getMultipleVideo: Boolean) {
        // Loading shows the progress bar and Error hides it and stops the refresh spinner. A
        // Success with null data changes nothing, so the progress bar stays visible.
        when (alreRelDataRes) {
            is NetworkResponse.Success -> {
                val youTubeResponse = alreRelDataRes.data
                if (youTubeResponse != null) {
                    mBinding.progressBar.progressBar.visibility = View.GONE
                    if (swipeRefreshLayout?.isRefreshing!!) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                    // Chart pages arrive with getMultipleVideo false; on a refresh (isLoadMore) the
                    // rows are read again from the cache, where the page is stored by now.
                    if (!getMultipleVideo && viewModel.isLoadMore) {
                        viewModel.doGetAllItems(requireContext())
                    } else {
                        // The token is taken from the response even when it carries no items, so
                        // an empty page still moves paging on while the adapter stays unchanged.
                        viewModel.nextPageToken = youTubeResponse.nextPageToken
                        if (youTubeResponse.items.isNotEmpty()) {
                            // viewModel.isLoadMore is passed on as the adapter's second argument,
                            // the same flag fetchVideos or searchVideos stored for this request.
                            adapter.addItems(youTubeResponse.items as ArrayList<Items>, viewModel.isLoadMore)
                        }
                    }
                }
            }
            is NetworkResponse.Error -> {
                AppUtils.logDebug(TAG, "error is ${alreRelDataRes.exception.message}")
                mBinding.progressBar.progressBar.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false
            }
            is NetworkResponse.Loading -> {
                AppUtils.logDebug(TAG, "Loading")
                mBinding.progressBar.progressBar.visibility = View.VISIBLE
            }
        }
    }



    override fun onRefresh() {
        // When the check passes, the chart is requested again from its first page with a null
        // token and the fetch time is saved.
        if (requireContext().isFetchDue(103)) {
            // api call fetch the videos
            // save the fetch time
            fetchVideos(null, true)
            requireContext().saveFetchTime(103)
        } else {
            // When no fetch is due, the spinner simply stops after one second and no request is
            // made.
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout?.isRefreshing = false
            }, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the shared list layout; the fragment itself is the refresh listener, so a pull
        // reaches onRefresh.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_comedy_fragment, container,false)
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: a new view gets no earlier response again.
        // The cached rows go to the list (an empty cache fetches the chart), the responses to
        // handleResponse.
        viewModel.videosResponse.observe(this, ActivityCallbacks(8, this))
        viewModel.allItems.observe(this, LiveDataDispatcher(9, this))
        viewModel.searchResponse.observe(this, FragmentUpdateObserver(8, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view asks the view model for the cached rows again instead of reusing the rows
        // held in allItems.
        initRecyclerView(true)
    }
}
