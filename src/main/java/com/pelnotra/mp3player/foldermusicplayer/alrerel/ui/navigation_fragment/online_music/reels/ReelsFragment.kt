/*
 * Shows a full-screen pager of reels. onAttach keeps the host as a MainActivity, and onCreateView
 * and onResume both depend on that reference. onCreateView inflates the data-binding layout, hooks
 * a ReelsPagerAdapter to the ViewPager2 and then fills the adapter's videos list from videoList.
 * onResume hides the host's app-bar parts and clears any menu items.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.reels

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.BaseTabPagerBinding
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import viewmodel.ReelsViewModel
import adapters.ReelsPagerAdapter

class ReelsFragment : Fragment() {
    private val viewModel: ReelsViewModel by viewModels()
    /**
     * Set in onAttach, which runs before onCreateView and onResume, so both can read it.
     */
    lateinit var mainActivity: MainActivity
    lateinit var mBinding: BaseTabPagerBinding
    lateinit var mViewPager: ViewPager2
    lateinit var mViewPagerAdapter: ReelsPagerAdapter

    /**
     * Names copied into the adapter's videos list in this order by onCreateView.
     */
    var videoList = arrayListOf("1.mp4","2.mp4","3.mp4","4.mp4","5.mp4","6.mp4","7.mp4","8.mp4","9.mp4","10.mp4","11.mp4","12.mp4","13.mp4","14.mp4","15.mp4","16.mp4","17.mp4","18.mp4","19.mp4","20.mp4","21.mp4")


    override fun onResume() {
        super.onResume()
        // Hides the activity's app bar, mini player and floating button each time this screen resumes;
        // nothing here restores them.
        with(mainActivity) {
            binding.appBar.toolbar.visibility = View.GONE
            binding.appBar.headerLayout.bannerContainer.visibility = View.GONE
            binding.appBar.headerLayout.floatingButton.visibility = View.GONE
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is attached to any other activity.
        mainActivity = context as MainActivity
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing removes items already added to the menu passed in, so this screen shows no
        // options.
        menu.clear()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.reels_fragment, container, false)
        // setHasOptionsMenu runs after mBinding is set, so it may use the binding but not mViewPager or its
        // adapter.
        setHasOptionsMenu(true)
        mainActivity.title = getString(R.string.videos)
        mViewPager = mBinding.pager
        mViewPagerAdapter = ReelsPagerAdapter(this@ReelsFragment)
        // The adapter is set before the loop below, so each insertion notice reaches a pager that
        // is already observing it.
        mViewPager.adapter = mViewPagerAdapter

        for (ii in videoList){
            mViewPagerAdapter.videos.add(ii)
            // Each name is announced as one insertion at the new last index: the first name goes
            // to position 0 and the twenty-first to position 20.
            val position= mViewPagerAdapter.videos.size-1
            mViewPagerAdapter.notifyItemRangeInserted(position,1)
        }

        return mBinding.root
    }
}
