/*
 * Base binding for the settings screen, with a recycler list, an included background image binding
 * and a relative container kept as fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsListBaseBinding extends ViewDataBinding {
  public final RecyclerView settingsList;
  public final BaseImageBinding backgroundImage;
  public final RelativeLayout rootContainer;

  public SettingsListBaseBinding(Object _bindingComponent, View _root,
        RecyclerView settingsList, BaseImageBinding backgroundImage, RelativeLayout rootContainer) {
    // One local field slot is reserved, passed as the ViewDataBinding field count.
    super(_bindingComponent, _root, 1);
    this.settingsList = settingsList;
    this.backgroundImage = backgroundImage;
    this.rootContainer = rootContainer;
  }
}
