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
import app.databinding.DualLayoutBaseBinding
import app.databinding.RecentVideosBaseBinding
import extensions.setRefreshColors
import listeners.OnItemClickListener

class AlreRelRecentPlayFragment : Fragment(), OnItemClickListener<Items>, SwipeRefreshLayout.OnRefreshListener {

    lateinit var mBinding: RecentVideosBaseBinding
    private val viewModel: AlreRelRecentPlayViewModel by viewModels()
    var adapter = ItemsAdapter(this)

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to the screen reloads the list and re-applies the
        // layout manager, scroll listener and adapter.
        loadRecentPlays(true)
        // Observing with the fragment as owner keeps the observer until the fragment is destroyed;
        // the safe call skips observing entirely while recentPlays is null.
        viewModel.recentPlays?.observe(this) {
            adapter.submitList(it)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.y_tube_recent_play_fragment, container, false)
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.setRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
        return mBinding.root
    }

    override fun onRefresh() {
        // A pull-to-refresh only re-requests the items; the list and its listeners are already set
        // up by loadRecentPlays.
        viewModel.isLoading = true
        viewModel.doGetRecentPlayItem(requireContext())

    }

    private fun loadRecentPlays(visible: Boolean) {

        viewModel.isLoading = visible

        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.videosList.layoutManager = linearLayoutManager
        val paginationScrollListener = PaginationScrollListener(linearLayoutManager)
        // Each call adds another PaginationScrollListener; addOnScrollListener keeps earlier ones,
        // so repeated starts stack listeners on the same list.
        mBinding.videosList.addOnScrollListener(paginationScrollListener)
        mBinding.videosList.adapter = adapter
        viewModel.doGetRecentPlayItem(requireContext())

    }

    override fun onItemClick(view: View, mItem: Items) {

        val parent = parentFragment
        // Taps are handled only when hosted inside OnlineVideoFragment; under any other parent a
        // click does nothing.
        if (parent != null && parent is OnlineVideoFragment) {
            val fragment = parent

            when (view.id) {

                R.id.yvlil_menu_img -> {


                    // MAKE APP SETTINGS MENU VISIBLE
                    val binding = DualLayoutBaseBinding.inflate(fragment.layoutInflater)


                    binding.firstLayout?.setBackgroundColor(
                        fragment.resources.getColor(
                            fragment.mainActivity.getThemeColorRes()
                        )
                    )

                    val mPopupWindow = PopupWindow(
                        binding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )

                    // A background drawable is set so the outside-touch flag below takes effect
                    // and a tap outside closes the popup.
                    mPopupWindow.setBackgroundDrawable(BitmapDrawable())
                    mPopupWindow.isOutsideTouchable = true

                    val location: Rect? = AppUtils.getViewRectOnScreen(view)

                    // If the view's screen rect can't be found, the popup is never shown, though
                    // the menu click listener is still attached.
                    location?.let {

                        mPopupWindow.dismiss()

                        // Anchored at the tapped icon's left edge, just below its bottom.
                        mPopupWindow.showAtLocation(
                            view,
                            Gravity.TOP or Gravity.LEFT,
                            location.left,
                            location.bottom
                        )

                    }


                    binding.secondLayout?.setOnClickListener(
                        MenuClickListener(
                            mPopupWindow,
                            mItem,
                            fragment
                        )
                    )


                }

                else -> {

                    // Sends the whole current list along with the chosen item, so playback knows
                    // the rest of the recent items.
                    var allikes = viewModel.getAllLikesAsString(adapter.currentList)
                    fragment.playVideo(mItem, allikes)
                }
            }
        }
    }


}
