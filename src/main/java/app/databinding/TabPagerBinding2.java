/*
 * Base binding for a screen with a TabLayout, a ViewPager and a swipe-to-refresh wrapper. The
 * concrete subclass maps the views and passes them in, and no observable local fields are
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final SwipeRefreshLayout swipeRefresh;

    public TabPagerBinding2(Object obj, View view,
                            TabLayout tabLayout, ViewPager viewPager, SwipeRefreshLayout swipeRefresh) {
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.swipeRefresh = swipeRefresh;
    }
}
