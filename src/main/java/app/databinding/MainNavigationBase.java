/*
 * Abstract binding for a navigation screen that holds a DrawerLayout, a NavigationView, a
 * RecyclerView, menu and back icons, and appBar, the ToolbarBinding of an included toolbar layout,
 * together with a MusicItem. setItem is left to a subclass, and getItem returns the stored mItem,
 * which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

@SuppressWarnings("all")
public abstract class MainNavigationBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView menuIcon;
    /**
     * A nested binding for the included layout rather than a view.
     */
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navigationView;
    protected MusicItem mItem;
    public MainNavigationBase(Object _bindingComponent, View _root, android.widget.ImageView menuIcon, ToolbarBinding appBar, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.ImageView backIcon, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.navigation.NavigationView navigationView
        ) {
        // Passes 1 as the count of observable local fields.
        super(_bindingComponent, _root, 1);
        this.menuIcon = menuIcon;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.navigationView = navigationView;
    }
    public abstract void setItem(@Nullable MusicItem Item);

    public MusicItem getItem() {
        return mItem;
    }
}
