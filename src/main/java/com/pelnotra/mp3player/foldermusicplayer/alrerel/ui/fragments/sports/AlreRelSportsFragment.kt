/*
 * Shows a swipe-to-refresh list of video items backed by SportsViewModel, which keeps the paging
 * state (nextPageToken, clearList, isSearching) that each request sets before it starts. onCreate
 * registers the observers once, and every new view calls loadItems(true), which wires up the list
 * and reads the rows again from the cache. Pull-to-refresh, the scroll listener and searchItems
 * all start requests, and their results come back through handleResponse, which updates the
 * adapter and saves the next page token. Clicks pass the item and the ids of the whole list to a
 * parent OnlineVideoFragment.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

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
import app.databinding.RefreshListBinding2
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.ListDataDispatcher
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors
import listeners.OnItemClickListener
import sports.SportsLoadMoreListener
import sports.SportsViewModel

class AlreRelSportsFragment : Fragment(), OnItemClickListener<Items>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and used only through safe calls, so before a view exists those calls do
     * nothing.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Belongs to the fragment, not the view, so it survives view recreation; loadItems attaches it
     * again to a new RecyclerView.
     */
    @JvmField
    var adapter = ItemsAdapter(this)

    /**
     * Assigned in onCreateView; loadItems and handleResponse read it, so they must not run before
     * a view exists.
     */
    lateinit var mBinding: RefreshListBinding2

    private val TAG = AlreRelSportsFragment::class.java.simpleName
    val viewModel: SportsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_sports_fragment, container, false)

        swipeRefreshLayout = mBinding.swipeRefresh
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)

        return mBinding.root
    }

    override fun onRefresh() {
        // isFetchDue and saveFetchTime share key 105, so the time saved here gates the next pull.
        // It is saved as soon as the request starts, whatever its outcome.
        if (requireContext().isFetchDue(105)) {
            loadMostPopular(null, true)
            requireContext().saveFetchTime(105)
        } else {
            // When no fetch is due, no request is made; the spinner stays for one second and is
            // then hidden, so the pull still shows feedback.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    swipeRefreshLayout?.isRefreshing = false
                },
                1000
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: a new view gets no earlier response again.
        // The cached rows go to the list (an empty cache fetches the chart), the responses to
        // handleResponse.
        viewModel.mostPopularResponse.observe(this, FragmentUpdateObserver(13, this))
        viewModel.items.observe(this, ListDataDispatcher(6, this))
        viewModel.searchResponse.observe(this, ActivityCallbacks(13, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItems(true)
    }

    /**
     * Shows the page's category rows: read again from the cache when first is set, else the rows
     * the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun loadItems(first: Boolean) {
        // A null adapter marks a fresh RecyclerView, so the layout manager and the load-more
        // scroll listener are added once per view and do not stack up.
        if (mBinding.recyclerView.adapter == null) {
            val layoutManager = LinearLayoutManager(activity)
            mBinding.recyclerView.layoutManager = layoutManager
            val scrollListener = SportsLoadMoreListener(layoutManager, this)
            mBinding.recyclerView.addOnScrollListener(scrollListener)
            mBinding.recyclerView.adapter = adapter
        }
        viewModel.isSearching = false
        if (first) {
            viewModel.doGetAllItems(requireContext())
        } else {
            // Reuses the rows the view model already holds. A null or empty value leaves the list
            // untouched, and the last row's token lets paging carry on from there.
            val data = viewModel.items.value
            if (data != null && data.size > 0) {
                viewModel.nextPageToken = data.last().nextPageToken
                adapter.addItems(data, true)
            }
        }
    }

    fun loadMostPopular(nextPage: String?, clearAll: Boolean) {
        // These fields are set before the request so that handleResponse and later pages see them.
        // A null nextPage asks for the first page.
        viewModel.nextPageToken = nextPage
        viewModel.clearList = clearAll
        viewModel.isSearching = false
        viewModel.getVideos(
            requireContext(),
            "snippet,statistics,contentDetails,status",
            "mostPopular",
            nextPage
        )
    }

    fun handleResponse(alreRelDataRes: NetworkResponse<AlreRelDataResponse>, isFirst: Boolean) {
        when (alreRelDataRes) {
            is NetworkResponse.Success -> {
                alreRelDataRes.data?.let { data ->
                    mBinding.progressBarLayout.progressBar.visibility = View.GONE
                    if (swipeRefreshLayout?.isRefreshing!!) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                    // On a cleared non-search load the list is rebuilt through doGetAllItems and
                    // the items observer, so the response page itself is not submitted here.
                    if (!isFirst && viewModel.clearList) {
                        // doGetAllItems is also the path loadItems(true) takes, so a refresh
                        // rebuilds the list the same way a new view does.
                        viewModel.doGetAllItems(requireContext())
                    } else {
                        // The token is saved even when the page has no items, so the next
                        // load-more call still moves forward.
                        viewModel.nextPageToken = data.nextPageToken
                        if (data.items.size > 0) {
                            adapter.addItems(data.items as ArrayList<Items>, viewModel.clearList)
                        }
                    }
                }

            }

            is NetworkResponse.Error -> {

                // Hides both progress indicators and leaves the current rows as they are.
                AppUtils.logDebug(TAG, "error is ${alreRelDataRes.exception.message}")
                mBinding.progressBarLayout.progressBar.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false

            }

            is NetworkResponse.Loading -> {
                AppUtils.logDebug(TAG, "Loading")
                // Only the progress bar is shown; the pull spinner keeps its own state until
                // Success or Error.
                mBinding.progressBarLayout.progressBar.visibility = View.VISIBLE

            }
        }
    }

    companion object {
        const val startPage = 0
    }

    fun searchItems(searchText: String, nextPage: String?, clearAll: Boolean) {

        // An empty query shows a toast and leaves all paging state unchanged.
        if (searchText.isNotEmpty()) {
            viewModel.nextPageToken = nextPage
            viewModel.clearList = clearAll
            viewModel.isSearching = true
            viewModel.searchQuery = searchText
            // Only the "id" part is requested here, unlike the fuller part list in
            // loadMostPopular.
            viewModel.doSearchAndGetVideos(
                requireContext(),
                "id",
                searchText,
                nextPage
            )
        } else Toast.makeText(activity, "please enter search data", Toast.LENGTH_LONG).show()

    }


    override fun onItemClick(view: View, mItem: Items) {
        val fragment: Fragment? = parentFragment
        // Clicks are ignored unless the parent is an OnlineVideoFragment. Ids come from
        // adapter.currentList, so the player gets every row shown, not only the clicked one.
        if (fragment != null && fragment is OnlineVideoFragment) {
            val videosId = viewModel.getVideosId(adapter.currentList)
            fragment.playVideo(mItem, videosId)
        }

    }

}
