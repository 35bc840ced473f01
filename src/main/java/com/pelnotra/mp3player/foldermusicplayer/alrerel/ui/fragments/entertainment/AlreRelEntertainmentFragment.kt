/*
 * Shows a scrollable list of video items, taken from a chart request or a search, and hands
 * clicked items to the parent fragment for playback. onCreate registers observers on the view
 * model. onCreateView inflates the binding and wires swipe refresh. onViewCreated then calls
 * setupList, which attaches the adapter and scroll listener and asks for cached rows. loadVideos
 * and searchVideos set paging flags on the view model before each request, and handleResponse
 * reads those same flags when the answer arrives to decide whether to reload the cache or append
 * rows.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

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

import app.alrerel.AlreRelEntertainmentViewModel
import app.alrerel.EndlessScrollListener
import app.databinding.BaseVideosBinding
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.ListDataDispatcher
import app.ui.listeners.LiveDataDispatcher
import adapters.ItemsAdapter
import listeners.OnItemClickListener
import app.ui.isFetchDue
import app.ui.saveFetchTime
import app.ui.setRefreshColors

class AlreRelEntertainmentFragment : Fragment(), OnItemClickListener<Items>,
    SwipeRefreshLayout.OnRefreshListener {

    private val TAG = AlreRelEntertainmentFragment::class.java.simpleName
    lateinit var binding: BaseVideosBinding
    /**
     * Scoped to this fragment, so the view model and its flags survive view recreation but not the
     * fragment itself.
     */
    val viewModel by viewModels<AlreRelEntertainmentViewModel>()
    @JvmField
    val adapter = ItemsAdapter(this)
    /**
     * Null until onCreateView assigns it from the binding.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null


    companion object {
        const val NO_OFFSET = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: a new view gets no earlier response again.
        // The chart's responses, the cached rows (an empty cache fetches the chart) and the
        // search's responses, which are shown as they come.
        viewModel.dataResponse.observe(this, LiveDataDispatcher(11, this))
        viewModel.itemsLiveData.observe(this, FragmentUpdateObserver(10, this))
        viewModel.detailResponse.observe(this, ListDataDispatcher(5, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList(true)
    }


    /**
     * The flags must be stored before the request, because handleResponse reads isRefresh and the
     * next token from the view model rather than from the response; a null pageToken asks for the
     * first page.
     */
    fun loadVideos(pageToken: String?, isRefresh: Boolean) {
        viewModel.nextPageToken = pageToken
        viewModel.isRefresh = isRefresh
        viewModel.isSearch = false

        viewModel.getVideos(
            requireContext(),
            part = "snippet,statistics,contentDetails,status",
            chart = "mostPopular",
            pageToken

        )

    }

    /**
     * Null data on success is ignored; Error hides the progress bar and stops the refresh spinner,
     * and Loading shows the bar.
     */
    fun handleResponse(alreRelDataRes: NetworkResponse<AlreRelDataResponse>, isFiltered: Boolean) {
        when (alreRelDataRes) {
            is NetworkResponse.Success -> {
                alreRelDataRes.data?.let {
                    binding.progressBarLayout.progressBar.visibility = View.GONE
                    if (swipeRefreshLayout?.isRefreshing!!) {
                        swipeRefreshLayout?.isRefreshing = false
                    }

                    // For example, a pull-to-refresh sets isRefresh to true, so an unfiltered
                    // chart response triggers doGetAllItems and the rows arrive through the
                    // itemsLiveData observer instead of being appended here.
                    if (!isFiltered && viewModel.isRefresh) {
                        viewModel.doGetAllItems(requireContext())
                    } else {
                        // The token is kept even when the page has no items, so the next scroll
                        // request continues from it.
                        viewModel.nextPageToken = it.nextPageToken
                        if (it.items.size > 0) {
                            val items = it.items as ArrayList<Items>
                            // isRefresh is passed on so a refreshing page tells the adapter to
                            // replace rather than extend its rows.
                            adapter.addItems(items, viewModel.isRefresh)
                        }
                    }

                }
            }

            is NetworkResponse.Error -> {
                AppUtils.logDebug(TAG, "error is " + alreRelDataRes.exception.message)
                binding.progressBarLayout.progressBar.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false
            }

            is NetworkResponse.Loading -> {
                AppUtils.logDebug(TAG, "Loading")
                binding.progressBarLayout.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Blank text only shows a toast and leaves the view model's paging and search state untouched.
     */
    fun searchVideos(searchText: String, pageToken: String?, isRefreshPage: Boolean) {
        if (searchText.isNotEmpty()) {
            viewModel.nextPageToken = pageToken
            viewModel.isRefresh = isRefreshPage
            viewModel.isSearch = true
            viewModel.query = searchText
            viewModel.doSearchAndGetVideos(requireContext(), "id", searchText, pageToken)
        } else {
            Toast.makeText(context, "please enter search data", Toast.LENGTH_LONG).show()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment returns the root and the
        // framework adds it.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.y_tube_entertainment_fragment, container, false)
        swipeRefreshLayout = binding.swipeRefresh
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
        return binding.root
    }

    /**
     * Shows the page's category rows: read again from the cache when isReload is set, else the
     * rows the view model holds. This must run after onCreateView, because it reads binding; the
     * list gets its adapter and scroll listener once per view.
     */
    fun setupList(isReload: Boolean) {
        // The null check keeps a second call on the same view from stacking another scroll
        // listener on the list.
        if (binding.videosList.adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            binding.videosList.layoutManager = layoutManager
            val listener = EndlessScrollListener(layoutManager, this)
            binding.videosList.addOnScrollListener(listener)
            binding.videosList.adapter = adapter
        }
        // Cleared so later responses are treated as chart results, not search results.
        viewModel.isSearch = false

        if (isReload) {
            viewModel.doGetAllItems(requireContext())
        } else {
            // Reuse the items already loaded instead of fetching again
            val allItems = viewModel.itemsLiveData.value
            allItems?.let {
                if (it.size > 0) {
                    // Paging resumes from the last held item; with three cached rows, the third
                    // row's nextPageToken is used for the next scroll load.
                    viewModel.nextPageToken = it.last().nextPageToken
                    adapter.addItems(allItems, true)
                }
            }
        }
    }

    override fun onRefresh() {
        // Only reload from the network when the last fetch for this key is old enough
        if (requireContext().isFetchDue(102)) {
            loadVideos(null, true)
            requireContext().saveFetchTime(102)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefreshLayout?.isRefreshing = false
            }, 1000)
        }

    }


    /**
     * Does nothing unless the parent is an OnlineVideoFragment.
     */
    override fun onItemClick(view: View, item: Items) {
        if (parentFragment != null && parentFragment is OnlineVideoFragment) {
            val fragment = parentFragment as OnlineVideoFragment
            val currentList = adapter.currentList
            // Colon-separated ids of all listed videos, used as the play queue
            val queues = StringBuilder()
            currentList?.let {
                // For listed ids a, b and c the queue becomes "a:b:c", with no colon after the
                // last id; an empty or null list gives an empty queue.
                it.forEachIndexed { i, it ->
                    if (i != currentList.size - 1) {
                        queues.append("${it.videoId}:")

                    } else {
                        queues.append("${it.videoId}")
                    }
                }
            }

            fragment.playVideo(item, queues.toString())
        }
    }


}
