/*
 * Shows a paged list of video items in a RecyclerView backed by a fragment-scoped
 * AlreRelStylesViewModel, with pull-to-refresh, search and item taps. The observers are registered
 * in onCreate, before any view exists. The view is inflated in onCreateView and the list is filled
 * in onViewCreated. fetchVideos and searchVideos write the paging and mode state (nextPageToken,
 * isAppend, isSearch) into the view model before each request, and handleResponse reads isAppend
 * back when the response arrives. A tapped item goes to the parent OnlineVideoFragment together
 * with the ids of the whole visible list.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles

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
import app.databinding.RefreshListAltBinding
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.ListDataDispatcher
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors
import listeners.OnItemClickListener
import styles.EndlessScrollListener

class AlreRelStylesFragment : Fragment(), OnItemClickListener<Items>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Points at mBinding.swipeRefresh once onCreateView has run, and is null before that, so the
     * safe calls elsewhere do nothing until the view exists.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onCreateView; setupRecyclerView and handleResponse read it, and would throw
     * UninitializedPropertyAccessException if they ran before then.
     */
    lateinit var mBinding: RefreshListAltBinding
    private val TAG = AlreRelStylesFragment::class.java.simpleName
    /**
     * Scoped to this fragment, so the token, the flags and the cached rows outlive view
     * recreation.
     */
    val viewModel by viewModels<AlreRelStylesViewModel>()
    @JvmField
    var adapter = ItemsAdapter(this) // Adapter for the RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers only once its owner reaches STARTED, which comes after onCreateView,
        // so these observers find mBinding already set.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the default isRefresh = true, so each new view reloads through doGetAllItems
        // instead of reusing allItems.value.
        setupRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.y_tube_styles_fragment, container, false
        )
        swipeRefreshLayout = mBinding.swipeRefresh
        swipeRefreshLayout?.also { setRefreshColors(it) }
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    //INIT Recycler View Starts
    /**
     * Shows the page's category rows: read again from the cache when isRefresh is set, else the
     * rows the view model holds. The list gets its adapter and scroll listener once per view.
     */
    fun setupRecyclerView(isRefresh: Boolean = true) {
        if (mBinding.recyclerView.adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            mBinding.recyclerView.layoutManager = layoutManager
            val scrollListener = EndlessScrollListener(layoutManager, this@AlreRelStylesFragment)
            mBinding.recyclerView.addOnScrollListener(scrollListener)
            mBinding.recyclerView.adapter = adapter
        }
        viewModel.isSearch = false

        if (isRefresh)
            viewModel.doGetAllItems(requireContext())
         else
            viewModel.allItems.value?.also {
                val listItems = it
                if (listItems.size > 0) {
                    // The token is taken from the last cached row, so the next page continues
                    // after what is shown; for rows A, B and C it is C.nextPageToken.
                    viewModel.nextPageToken = listItems.last().nextPageToken
                    adapter.addItems(listItems, true)
                }
            }

    }

    //INIT Recycler View Ends
    //Observe Results
    /**
     * Registered once, with the fragment as owner: a new view gets no earlier response again. The
     * cached rows go to the list (an empty cache fetches the chart), the chart's and the search's
     * responses to handleResponse.
     */
    private fun observeLiveData() {
        viewModel.allItems.observe(this, ListDataDispatcher(7, this))
        viewModel.videosResult.observe(this, FragmentUpdateObserver(14, this))
        viewModel.searchResult.observe(this, ActivityCallbacks(14, this))
    }

    fun handleResponse(alreRelDataRes: NetworkResponse<AlreRelDataResponse>, fromSearch: Boolean) {
        if (alreRelDataRes is NetworkResponse.Success) {
            (alreRelDataRes.data)?.apply {
                mBinding.progressBarLayout.progressBar?.visibility = View.GONE
                if (swipeRefreshLayout?.isRefreshing!!) swipeRefreshLayout?.isRefreshing =
                    false
                // With isAppend set (pull-to-refresh), a successful fetch is not shown directly;
                // the list is reloaded through doGetAllItems and reaches the adapter via
                // allItems.
                if (!fromSearch && viewModel.isAppend) {
                    viewModel.also {
                        it.doGetAllItems(requireContext())
                    }
                } else {
                    // The token is stored even when the page is empty, and the later scroll
                    // requests use it.
                    viewModel.nextPageToken = nextPageToken
                    // An empty page leaves the adapter contents unchanged.
                    if (items.size > 0) {
                        adapter.addItems(items as ArrayList<Items>, viewModel.isAppend)
                    }
                }
            }

        } else if (alreRelDataRes is NetworkResponse.Error) {
            AppUtils.logDebug(TAG, "error is ${alreRelDataRes.exception.message}")
            // On error both progress indicators stop and the rows already shown stay.
            mBinding.progressBarLayout.progressBar?.visibility = View.GONE
            swipeRefreshLayout?.isRefreshing = false
        } else if (alreRelDataRes is NetworkResponse.Loading) {
            AppUtils.logDebug(TAG, "Loading")
            // Only the progress bar is shown here; the swipe spinner keeps whatever state the
            // gesture gave it.
            mBinding.progressBarLayout.progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * call api with current pageToken
     */
    fun fetchVideos(
        pageToken: String? = null, isAppend: Boolean = false
    ) {
        viewModel.also {
            // These fields must be set before the request starts, because handleResponse reads
            // isAppend when the result comes back.
            it.nextPageToken = pageToken
            it.isAppend = isAppend
            it.isSearch = false
            it.getVideos(
                requireContext(),
                "snippet,statistics,contentDetails,status",
                "mostPopular",
                pageToken
            )
        }
    }

    /**
     * search videos by using search text
     * @param searchText text to search for
     */
    fun searchVideos(
        searchText: String, pageToken: String? = null, isAppend: Boolean = false
    ) {
        // Empty text sends no request and leaves the view model unchanged. Text of only spaces,
        // such as " ", is not empty and is still searched.
        if (searchText.isNotEmpty()) {
            viewModel.also {
                it.nextPageToken = pageToken
                it.isAppend = isAppend
                it.isSearch = true
                it.searchQuery = searchText
                it.doSearchAndGetVideos(requireContext(), "id", searchText, pageToken)
            }

        } else Toast.makeText(
            context, "please enter search data", Toast.LENGTH_LONG
        ).show()
    }

    override fun onRefresh() {
        // Throttled by a stored fetch time under key 106. A refresh calls fetchVideos with a null
        // token and isAppend true, so a successful result takes the reload branch in
        // handleResponse. The time is saved as soon as the request starts, so a refresh that later
        // fails still counts.
        if(isFetchDue(requireContext(), 106)){
            fetchVideos(null,true)
            saveFetchTime(requireContext(), 106)
        }else
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout?.isRefreshing = false
            }, 1000)
    }

    override fun onItemClick(view: View, mItem: Items) {
        val parentFragment = parentFragment
        // Taps are ignored unless this fragment is hosted inside OnlineVideoFragment.
        if (parentFragment is OnlineVideoFragment) {
            val list: List<Items> = adapter.currentList
            // Passes the ids of every item in the adapter's current list along with the tapped
            // item.
            parentFragment.playVideo(mItem, viewModel.getVideosId(list))
        }

    }

    companion object {
        const val initialValue = 0
    }


}
