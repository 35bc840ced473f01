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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import app.databinding.BaseProgressListBinding
import extensions.isFetchDue
import extensions.saveFetchTime
import extensions.setRefreshColors
import listeners.OnItemClickListener
import pagination.PaginationScrollListener
import pagination.YTubeComedyViewModel

class AlreRelComedyFragment : Fragment(), OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mBinding: BaseProgressListBinding
    private val adapter = ItemsAdapter(this)
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private val viewModel : YTubeComedyViewModel by viewModels()
    private val TAG = AlreRelComedyFragment::class.java.simpleName


    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun initRecyclerView(isUpdate: Boolean) {
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView?.addOnScrollListener(PaginationScrollListener(linearLayoutManager, this))
        mBinding.recyclerView.adapter = adapter
        if (isUpdate) {
            viewModel.doGetAllItems(requireContext())
        } else {
            // Reuses items already held by the view model instead of refetching; nothing is added
            // when the list is null or empty.
            val results = viewModel.itemsLiveData?.value as ArrayList<Items>?;
            if (results != null && results.size > 0) {
                adapter.addItems(results, true)
            }
        }
    }

    private fun fetchVideos(nextPageToken: String?, isLoadMore: Boolean) {
        // The token and the load-more flag are stored before the request so handleResponse can
        // read them when the result arrives.
        viewModel.nextPageToken = nextPageToken
        viewModel.isLoadMore = isLoadMore
        viewModel.getVideos(requireContext(), "snippet,statistics,contentDetails,status", "mostPopular", nextPageToken)
    }

    fun searchVideos(searchText: String, nextPageToken: String?, isLoadMore: Boolean) {
        // An empty query never reaches the view model; the user gets a toast instead.
        if (searchText.isNotEmpty()) {
            viewModel.nextPageToken = nextPageToken
            viewModel.isLoadMore = isLoadMore
            viewModel.doSearchAndGetVideos(requireContext(), "id", searchText, nextPageToken)
        } else {
            Toast.makeText(context, "please enter search data", Toast.LENGTH_LONG).show()
        }
    }

    override fun onItemClick(view: View, mItem: Items) {
        when (val parent = this.parentFragment) {
            is OnlineVideoFragment -> {
                // Builds a colon-joined list of every video id in the adapter, with no trailing
                // colon; three items a, b, c give "a:b:c". An empty list gives "".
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
        when (alreRelDataRes) {
            is NetworkResponse.Success -> {
                val youTubeResponse = alreRelDataRes.data
                if (youTubeResponse != null) {
                    mBinding.progressBar.progressView?.visibility = View.GONE
                    // The double-bang throws if the swipe layout was never set, so this must only
                    // run after onCreateView has assigned it.
                    if (swipeRefreshLayout?.isRefreshing!!) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                    // Pages from pageLiveData arrive with getMultipleVideo false; on a load-more
                    // they trigger doGetAllItems instead of being shown, so only the
                    // responseLiveData path adds items.
                    if (!getMultipleVideo && viewModel.isLoadMore) {
                        viewModel.doGetAllItems(requireContext())
                    } else {
                        // The next page token is always overwritten, even when the page has no
                        // items, so a null token from the last page is kept too.
                        viewModel.nextPageToken = youTubeResponse.nextPageToken
                        if (youTubeResponse.items.isNotEmpty()) {
                            // The cast assumes the response items list is an ArrayList; any other
                            // List type throws here.
                            adapter.addItems(youTubeResponse.items as ArrayList<Items>, viewModel.isLoadMore)
                        }
                    }
                }
            }
            is NetworkResponse.Error -> {
                AppUtils.logDebug(TAG, "error is ${alreRelDataRes.exception.message}")
                mBinding.progressBar.progressView?.visibility = View.GONE
            }
            is NetworkResponse.Loading -> {
                AppUtils.logDebug(TAG, "Loading")
                mBinding.progressBar.progressView?.visibility = View.VISIBLE
            }
        }
    }



    override fun onRefresh() {
        // Throttles pull-to-refresh on key 103: a real fetch happens only when that key's fetch is
        // due, and the fetch time is saved right after the request starts.
        if (requireContext().isFetchDue(103)) {
            // api call fetch the videos
            // save the fetch time
            fetchVideos(null, true)
            requireContext().saveFetchTime(103)
        } else {
            // When no fetch is due, the spinner is still cleared after one second so the gesture
            // gets visible feedback.
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout?.isRefreshing = false
            }, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_comedy_fragment, container,false)
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Called with true, so every onStart starts a new load through doGetAllItems. It also adds
        // another scroll listener to the recycler view each time.
        initRecyclerView(true)
        // These observers are tied to the fragment's lifecycle, so callbacks stop when the
        // fragment is destroyed.
        viewModel.pageLiveData?.observe(this, Observer<NetworkResponse<AlreRelDataResponse>> { apiResponse ->
            handleResponse(apiResponse, false)
        })
        viewModel.itemsLiveData.observe(this, createObserver())
        viewModel.responseLiveData?.observe(this, Observer<NetworkResponse<AlreRelDataResponse>> { apiResponse ->
            handleResponse(apiResponse, true)
        })
    }

    /**
     * This observer only logs the list size; items reach the adapter through handleResponse.
     */
    private fun createObserver(): Observer<List<Items>> {
        return Observer {
            AppUtils.logDebug(TAG, "listSize:: ${it.size}")
        }
    }
}
