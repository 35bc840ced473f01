/*
 * Base binding for a screen with a recycler list, an included background image binding and a
 * relative container. Subclasses fill in the views and these fields keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageListBaseBinding extends ViewDataBinding {
  public final RecyclerView languageList;
  public final BaseImageBinding backgroundImage;
  public final RelativeLayout rootContainer;

  public LanguageListBaseBinding(Object _bindingComponent, View _root,
        RecyclerView languageList, BaseImageBinding backgroundImage, RelativeLayout rootContainer) {
    // The final argument is the local field count passed to ViewDataBinding, here one slot.
    super(_bindingComponent, _root, 1);
    this.languageList = languageList;
    this.backgroundImage = backgroundImage;
    this.rootContainer = rootContainer;
  }
}
