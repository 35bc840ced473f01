/*
 * Shows the recent-play list inside a parent OnlineVideoFragment and sends its item clicks to that
 * parent. The view model's items are observed from onCreate. Each load goes through
 * doGetRecentPlayItem, called from onStart and from a swipe refresh, with loadingComplete set just
 * before the call. The list gets its layout manager, paging scroll listener and the shared adapter
 * on the first load after each view inflation. A click on an item's menu icon opens a popup menu,
 * and any other click asks the parent to play the item.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.recent_play

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.ItemsAdapter
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.MenuClickListener
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import app.callbacks.ActivityCallbacks
import app.databinding.DualLayoutBaseBinding
import app.databinding.RecentVideosBaseBinding
import app.ui.setRefreshColors
import listeners.OnItemClickListener
import sports.paging.SportsPagingScrollListener
import sports.paging.SportsPagingViewModel

class AlreRelRecentPlayFragment : Fragment(), OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read by loadRecentPlays, so a load before the view is inflated
     * throws; onStart runs after onCreateView, which keeps that order.
     */
    lateinit var mBinding: RecentVideosBaseBinding
    val viewModel: SportsPagingViewModel by viewModels()
    /**
     * Built once per fragment with the fragment as click listener, so it outlives view recreation
     * and loadRecentPlays reattaches it to each new list.
     */
    @JvmField
    var adapter = ItemsAdapter(this)

    /**
     * Null until onCreateView; the fragment is its refresh listener, so a pull calls onRefresh.
     */
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, with the fragment as owner: the list gets the plays, the refresh
        // spinner stops.
        viewModel.items.observe(this, ActivityCallbacks(12, this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so a return from the player lists the play it recorded.
        loadRecentPlays(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_recent_play_fragment, container, false)
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    /**
     * Does the same reload as loadRecentPlays(true) but skips the list setup, which the view
     * already has because the pull comes from it.
     */
    override fun onRefresh() {
        viewModel.loadingComplete = false
        viewModel.doGetRecentPlayItem(requireContext())

    }

    /** Lists the recent plays again; the list gets its adapter and scroll listener once per view. */
    fun loadRecentPlays(visible: Boolean) {

        // Example: visible true gives loadingComplete false before the reload; visible false gives
        // true.
        viewModel.loadingComplete = !visible

        // A freshly inflated list has no adapter, so this block runs once per view; running it
        // again would add a second scroll listener.
        if (mBinding.videosList.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            mBinding.videosList.layoutManager = linearLayoutManager
            val paginationScrollListener = SportsPagingScrollListener(linearLayoutManager)
            mBinding.videosList.addOnScrollListener(paginationScrollListener)
            mBinding.videosList.adapter = adapter
        }
        viewModel.doGetRecentPlayItem(requireContext())

    }

    override fun onItemClick(view: View, mItem: Items) {

        // Clicks act only when this fragment is hosted by an OnlineVideoFragment; otherwise they
        // do nothing.
        val parent = parentFragment
        if (parent != null && parent is OnlineVideoFragment) {
            val fragment = parent

            when (view.id) {

                R.id.yvlil_menu_img -> {


                    // MAKE APP SETTINGS MENU VISIBLE
                    val binding = DualLayoutBaseBinding.inflate(fragment.layoutInflater)


                    // Tints the menu's first layout with the parent activity's theme color, which
                    // is read as a color resource id.
                    binding.firstLayout?.setBackgroundColor(
                        fragment.resources.getColor(
                            fragment.mainActivity.getThemeColor()
                        )
                    )

                    val mPopupWindow = PopupWindow(
                        binding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )

                    // A background together with outside-touchable lets a tap outside the popup
                    // close it; the constructor also makes the popup focusable.
                    mPopupWindow.setBackgroundDrawable(BitmapDrawable())
                    mPopupWindow.isOutsideTouchable = true

                    // If the icon's screen rect is null the popup is not shown, though the
                    // listener below is still set.
                    val location: Rect? = AppUtils.getViewRectOnScreen(view)

                    location?.let {

                        mPopupWindow.dismiss()

                        // Top-left gravity makes the offsets screen coordinates, so the popup's
                        // corner sits at the icon's lower-left.
                        mPopupWindow.showAtLocation(
                            view,
                            Gravity.TOP or Gravity.LEFT,
                            location.left,
                            location.bottom
                        )

                    }


                    // The second layout's click goes to MenuClickListener, which is given the
                    // popup, the item and the parent fragment.
                    binding.secondLayout?.setOnClickListener(
                        MenuClickListener(
                            mPopupWindow,
                            mItem,
                            fragment
                        )
                    )


                }

                else -> {

                    // Any other view id plays the item, handing the parent a string the view model
                    // builds from the adapter's current list.
                    var allikes = viewModel.getAllLikesAsString(adapter.currentList)
                    fragment.playVideo(mItem, allikes)
                }
            }
        }
    }


}
