/*
 * Shows a paged video list in a pull-to-refresh RecyclerView, backed by a fragment-scoped view
 * model. onCreate observes three view-model LiveData streams. Each new view then calls
 * loadItems(true) to wire the list and reload the cached rows. fetchVideos and searchVideos store
 * the page token and the isLoadMore and isSearching flags on the view model before sending a
 * request. handleResponse reads those flags later to choose between appending the returned page
 * and reloading everything. So the flags must be set before each request, and they stay shared
 * until the next one replaces them.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education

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
import app.databinding.BaseRefreshListBinding
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.LiveDataDispatcher
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors
import education.PaginationScrollListener
import listeners.OnItemClickListener

class AlreRelEducationFragment : Fragment(),
    OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * viewModels() ties the view model to this fragment, so its flags and LiveData outlive view
     * recreation.
     */
    val viewModel: YTubeEducationViewModel by viewModels()
    lateinit var mBinding: BaseRefreshListBinding
    private val TAG = AlreRelEducationFragment::class.java.simpleName
    private var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField
    val adapter = ItemsAdapter(this)

    companion object {
        const val REQUEST_NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_education_fragment, container, false)
        swipeRefresh = mBinding.refreshLayout
        swipeRefresh?.setRefreshColors()
        swipeRefresh?.setOnRefreshListener(this)
        return mBinding.root
    }

    // OnRefresh Listener
    override fun onRefresh() {
        // Refresh only fetches when isFetchDue allows it for key 107, and the time is saved
        // afterwards; otherwise the spinner is cleared after one second and no request is made.
        if (requireContext().isFetchDue(107)) {
            // A null token starts from the first page, and true makes handleResponse reload all
            // rows through doGetAllItems instead of appending.
            fetchVideos(null, true)
            requireContext().saveFetchTime(107)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefresh?.isRefreshing = false
            }, 1000)
        }

    }

    // OnItem Click
    override fun onItemClick(view: View, mItem: Items) {
        // Taps only act when the fragment is hosted inside OnlineVideoFragment; under any other
        // parent they are ignored.
        val parent = parentFragment
        if (parent is OnlineVideoFragment) {
            // Video ids of the whole list, joined with ':'
            val items2 = adapter.currentList
            // For ids a, b, c this builds "a:b:c"; one item gives "a"; an empty list leaves "".
            var s = ""
            items2.forEachIndexed { index, items ->
                s += if (index != items2.size - 1) {
                    items.videoId + ":"
                } else {
                    items.videoId.toString()
                }
            }
            parent.playVideo(mItem, s)
        }
    }

    // API CALL
    fun fetchVideos(pageToken: String?, isRefresh: Boolean) {
        // Set before getVideos because handleResponse reads these view-model fields when the
        // response arrives.
        viewModel.nextPageToken = pageToken
        viewModel.isLoadMore = isRefresh
        viewModel.isSearching = false
        viewModel.getVideos(
            requireContext(),
            "snippet,statistics,contentDetails,status",
            "mostPopular",
            pageToken
        )
    }

    /**
     * Shows the page's category rows: read again from the cache when isRefresh is set, else the
     * rows the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun loadItems(isRefresh: Boolean) {
        // The null-adapter check wires the layout manager and scroll listener only once per view;
        // without it every call would stack another listener.
        if (mBinding.recyclerView.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            val paginationScrollListener =
                PaginationScrollListener(linearLayoutManager, this@AlreRelEducationFragment)
            mBinding.recyclerView.addOnScrollListener(paginationScrollListener)
            mBinding.recyclerView.adapter = adapter
        }
        viewModel.isSearching = false
        if (isRefresh) {
            viewModel.doGetAllItems(requireContext())
        } else {
            val mItems = viewModel.allItems.value
            if (mItems != null && mItems.isNotEmpty()) {
                // The last row's token becomes the next page token, so pagination continues after
                // the rows already shown.
                viewModel.nextPageToken = mItems.last().nextPageToken
                adapter.addItems(mItems, true)
            }
        }
    }

    // Search API Call
    fun searchVideos(searchText: String, pageToken: String?, isLoadMore: Boolean) {
        // Empty text only shows a toast and leaves the view model's flags and token untouched.
        if (searchText.isNotEmpty()) {
            viewModel.nextPageToken = pageToken
            viewModel.isLoadMore = isLoadMore
            viewModel.isSearching = true
            viewModel.searchQuery = searchText
            viewModel.doSearchAndGetVideos(requireContext(), "id", searchText, pageToken)
        } else {
            Toast.makeText(context, "please enter search data", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Registered once, with the fragment as owner: a new view gets no earlier response again. The
     * cached rows go to the list (an empty cache fetches the chart), the responses to
     * handleResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OBSERVE VIDEOS RESPONSE
        viewModel.videosResponse.observe(this, ActivityCallbacks(9, this))
        // OBSERVE VIDEOS LIVE DATA CONTAINER
        viewModel.allItems.observe(this, LiveDataDispatcher(10, this))
        // OBSERVE SEARCH VIDEOS
        viewModel.searchResponse.observe(this, FragmentUpdateObserver(9, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view reloads from the cache instead of reusing rows from a previous view.
        loadItems(true)
    }

    // Handle Data Response
    fun handleResponse(alreRelDataRes: NetworkResponse<AlreRelDataResponse>, isLoadMore: Boolean) {
        when (alreRelDataRes) {
            is NetworkResponse.Success -> {

                // A Success without data changes nothing, so the progress bar and spinner keep
                // their state.
                alreRelDataRes.data?.let { responseData ->
                    mBinding.progressBar.progressBar.visibility = View.GONE

                    if (swipeRefresh?.isRefreshing!!) {
                        swipeRefresh?.isRefreshing = false
                    }
                    // Search results (isLoadMore true) and non-refresh fetches take the page from
                    // the response directly; a refresh instead reloads everything through
                    // doGetAllItems, whose result reaches the adapter via allItems.
                    if (isLoadMore || !viewModel.isLoadMore) {
                        // Example: after fetchVideos(token, false), viewModel.isLoadMore is false,
                        // so the new token is saved and the items go to addItems with false.
                        viewModel.nextPageToken = responseData.nextPageToken
                        if (responseData.items.isNotEmpty()) {
                            val arrayList = responseData.items as ArrayList<Items>
                            adapter.addItems(arrayList, viewModel.isLoadMore)
                        }
                    } else {
                        // After a refresh, reload the whole list from the view model
                        viewModel.doGetAllItems(requireContext())
                    }
                }
            }

            is NetworkResponse.Error -> {
                AppUtils.logDebug(
                    TAG,
                    "error is ${alreRelDataRes.exception.message}"
                )
                // On error the progress bar and spinner are both cleared, and rows already in the
                // adapter stay as they were.
                mBinding.progressBar.progressBar.visibility = View.GONE
                swipeRefresh?.isRefreshing = false
            }

            is NetworkResponse.Loading -> {
                AppUtils.logDebug(TAG, "Loading")
                // The bar stays visible until a Success with data or an Error hides it.
                mBinding.progressBar.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
