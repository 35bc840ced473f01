/*
 * Abstract base for the main content binding. It keeps the container, bottom navigation, floating
 * button, included play row binding and banner views. It also holds the current MusicItem, which
 * only a subclass's setMusicItem sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.MovableFloatingActionButton;

public abstract class MainContentBaseBinding extends ViewDataBinding {
  public final RelativeLayout contentLayout;
  public final BottomNavigationView bottomNavigation;
  public final MovableFloatingActionButton floatingButton;
  public final MusicItemBinding2 playRowBinding;
  public final LinearLayout bannerContainer;
  /**
   * Written by subclass setMusicItem implementations and read back through getMusicItem. It is
   * null until the first set.
   */
  protected MusicItem mMusicItem;

  public MainContentBaseBinding(Object _bindingComponent, View _root, RelativeLayout contentLayout,
        BottomNavigationView bottomNavigation, MovableFloatingActionButton floatingButton,
        MusicItemBinding2 playRowBinding, LinearLayout bannerContainer) {
    // One local field slot is reserved in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.contentLayout = contentLayout;
    this.bottomNavigation = bottomNavigation;
    this.floatingButton = floatingButton;
    this.playRowBinding = playRowBinding;
    this.bannerContainer = bannerContainer;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind.
   */
  public abstract void setMusicItem(MusicItem musicItem);

  public MusicItem getMusicItem() {
    return mMusicItem;
  }
}
