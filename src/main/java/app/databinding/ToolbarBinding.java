/*
 * Abstract base for a toolbar binding. It holds the toolbar and an included header binding as
 * final fields and keeps a MusicItem whose setter the subclass supplies. getMusicItem returns the
 * last stored item, which is null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public abstract class ToolbarBinding extends ViewDataBinding {

  public ToolbarBinding(Object _bindingComponent, View _root
        ,MainContentBaseBinding layout
        ,Toolbar toolbar
        ) {
    super(_bindingComponent, _root, 1);
    this.headerLayout = layout;
    this.toolbar = toolbar;
  }

  protected MusicItem mMusicItem;
//MainContentBaseBinding
  public final MainContentBaseBinding headerLayout;
//Toolbar
  public final Toolbar toolbar;

  public abstract void setMusicItem(MusicItem musicItem);

  public MusicItem getMusicItem() {
    return mMusicItem;
  }
}
