/*
 * Lists items for a paged online feed, either a chart of popular videos or a text search, and
 * hands a tapped row to the parent video fragment. Each request first writes its paging state into
 * the view model: the next page token, the isSearching flag and hasNextPage. The view model's
 * replies come back through handleResponse, which shows or hides the progress bar, stops the
 * refresh spinner and appends rows. mBinding is set in onCreateView before onViewCreated calls
 * setupList, so binding work must come after inflation. Swipe refresh only refetches when the
 * stored fetch time says a fetch is due.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news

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
import app.databinding.YtetfVideosSecondBaseBinding
import app.quarotro.AlreRelNewsViewModel
import app.quarotro.NewsScrollListener
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.LiveDataDispatcher
import listeners.OnItemClickListener
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors

class AlreRelNewsFragment : androidx.fragment.app.Fragment(), OnItemClickListener<Items>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment, so the view model and its cached items outlive view recreation.
     */
    private val newsViewModel: AlreRelNewsViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: YtetfVideosSecondBaseBinding

    private var swipeRefresh: SwipeRefreshLayout? = null

    private val TAG = AlreRelNewsFragment::class.java.simpleName

    /**
     * Made once per fragment and kept across views, so setupList attaches the same instance to
     * each new list.
     */
    @JvmField
    var adapter: ItemsAdapter = ItemsAdapter(this)

    fun getViewModel(): AlreRelNewsViewModel = newsViewModel

    /**
     * Shows the page's category rows: read again from the cache when isTapped is set, else the
     * rows the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun setupList(isTapped: Boolean) {

        // A freshly inflated list has no adapter, so this block runs once per view and never
        // stacks duplicate scroll listeners.
        if (mBinding.videoList.adapter == null) {
            val mLayoutManager1 = LinearLayoutManager(context)

            mBinding.videoList.setLayoutManager(mLayoutManager1)

            val scrollListener1 = NewsScrollListener(mLayoutManager1, this)
            mBinding.videoList.addOnScrollListener(scrollListener1)

            mBinding.videoList.setAdapter(adapter)
        }
        getViewModel().hasNextPage = false

        // With isTapped true, items are reloaded through the view model; otherwise the cached
        // `items` value is shown only if it holds at least one item.
        if (isTapped == true) {
            getViewModel().doGetAllItems(requireContext())
        } else {
            val allItems: ArrayList<Items>? = getViewModel().items.value
            if (allItems != null && allItems.size > 0) {
                // The last cached row holds the token, so paging resumes after the rows already
                // shown.
                getViewModel().nextPageToken = allItems.last().nextPageToken
                adapter.addItems(allItems, true)
            }
        }
    }

    /**
     * Passing null asks for the first page of the chart, as onRefresh does; showProgress is kept
     * as isSearching and later passed to addItems.
     */
    fun fetchVideos(nextPage: String?, showProgress: Boolean) {
        getViewModel().nextPageToken = nextPage
        getViewModel().isSearching = showProgress
        getViewModel().hasNextPage = false
        getViewModel().getVideos(requireContext(),
            "snippet,statistics,contentDetails,status",
            "mostPopular",
            nextPage
        )
    }

    /**
     * A Success with null data changes nothing, so the progress bar and spinner keep their state.
     */
    fun handleResponse(
        alreRelDataRes: NetworkResponse<AlreRelDataResponse>,
        isTapped: Boolean
    ) {
        if (alreRelDataRes is NetworkResponse.Success) {
            val youTubeDataResponse: AlreRelDataResponse? = alreRelDataRes.data
            if (youTubeDataResponse != null) {
                mBinding.progressBar.progressBar.visibility = View.GONE
                if (swipeRefresh?.isRefreshing!!) {
                    swipeRefresh?.isRefreshing = false
                }
                // After a swipe refresh, fetchVideos(null, true) leaves isSearching true, so a
                // chart reply with the flag false reloads the items through the view model instead
                // of appending the reply's rows.
                if (isTapped == false && getViewModel().isSearching) {
                    getViewModel().doGetAllItems(this.requireContext())
                } else {
                    // The token is stored even when the page is empty, so the next scroll asks for
                    // the page after it.
                    getViewModel().nextPageToken = youTubeDataResponse.nextPageToken
                    if (youTubeDataResponse.items.size > 0) {
                        adapter.addItems(
                            youTubeDataResponse.items as ArrayList<Items>,
                            getViewModel().isSearching
                        )
                    }
                }
            }
        } else if (alreRelDataRes is NetworkResponse.Error) {
            // An error only hides both indicators; no retry is made.
            AppUtils.logDebug(TAG, "error is " + alreRelDataRes.exception.message)
            mBinding.progressBar.progressBar.visibility = View.GONE
            swipeRefresh?.isRefreshing = false
        } else if (alreRelDataRes is NetworkResponse.Loading) {
            AppUtils.logDebug(TAG, "Loading")
            mBinding.progressBar.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Empty text shows a toast and sends no request; unlike fetchVideos, hasNextPage is set true
     * and the query is kept in the view model.
     */
    fun searchVideos(searchText: String, nextPage: String?, showProgress: Boolean) {
        if (searchText.length > 0) {
            getViewModel().nextPageToken = nextPage
            getViewModel().isSearching = showProgress
            getViewModel().hasNextPage = true
            getViewModel().searchQuery = searchText
            getViewModel().doSearchAndGetVideos(requireContext(),
                "id", searchText, nextPage)
        } else {
            Toast.makeText(
                context,
                "please enter search data",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: a new view gets no earlier response again.
        // Search and chart responses both go through handleResponse; the flag tells them apart:
        // true for the search's, false for the chart's. The cached rows go to the list (an empty
        // cache fetches the chart).
        getViewModel().moreNewsResponse.observe(this, FragmentUpdateObserver(12, this))
        getViewModel().items.observe(this, LiveDataDispatcher(13, this))
        getViewModel().newsResponse.observe(this, ActivityCallbacks(11, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true makes each new view reload through the view model rather than reuse the
        // cached value.
        setupList(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.y_tube_news_fragment,
            container,
            false
        )

        swipeRefresh = mBinding.refreshLayout

        swipeRefresh?.let { setRefreshColors(it) }

        swipeRefresh?.setOnRefreshListener(this)

        return mBinding.root
    }

    companion object {

        const val defaultCode = 0

    }

    override fun onRefresh() {
        // When a fetch is due, the first page is requested and the time is saved under the same
        // key; otherwise no request is made and the spinner is dismissed after 1000 ms, so a pull
        // made before the fetch is due just spins for a second.
        if (isFetchDue(requireContext(), 104)) {
            fetchVideos(null, true)
            saveFetchTime(requireContext(), 104)
        } else {
            Handler(Looper.getMainLooper())
                .postDelayed({ swipeRefresh?.isRefreshing = false }, 1000)
        }
    }

    override fun onItemClick(view: View, mItem: Items) {
        val ytParent: Fragment? = getParentFragment()
        // Clicks are ignored unless the parent is an OnlineVideoFragment; the clicked item goes
        // with the ids of every row the adapter currently holds.
        if (ytParent != null && ytParent is OnlineVideoFragment) {
            (getParentFragment() as OnlineVideoFragment).playVideo(
                mItem,
                getViewModel().getVideosId(adapter?.currentList)
            )
        }
    }

}
