/*
 * Abstract binding for the timer dialog layout. It keeps the divider, container, time and title
 * text views and the seek bar as fields. The static inflate method builds that layout through
 * DataBindingUtil with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
  /**
   * Passed to ViewDataBinding as the local field count, so no observed field slots are reserved.
   */
  public static final int ROOT_INDEX = 0;
  public final View topDivider;
  public final LinearLayout controlsContainer;
  public final TextView elapsedTimeView;
  public final TextView remainingTimeView;
  public final TextView titleView;
  public final TextView artistView;
  public final View bottomDivider;
  public final SeekBar progressSeekBar;

  public PlayerControlsBaseBinding(Object _bindingComponent, View _root, View topDivider,
        LinearLayout controlsContainer, TextView elapsedTimeView, TextView remainingTimeView,
        TextView titleView, TextView artistView, View bottomDivider, SeekBar progressSeekBar) {
    // ROOT_INDEX, which is 0, is the local field count, not a view index.
    super(_bindingComponent, _root, ROOT_INDEX);
    this.topDivider = topDivider;
    this.controlsContainer = controlsContainer;
    this.elapsedTimeView = elapsedTimeView;
    this.remainingTimeView = remainingTimeView;
    this.titleView = titleView;
    this.artistView = artistView;
    this.bottomDivider = bottomDivider;
    this.progressSeekBar = progressSeekBar;
  }

  public static PlayerControlsBaseBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached, so the caller must place
    // binding.getRoot(), for example as a dialog's view.
    return DataBindingUtil.inflate(inflater, R.layout.custom_dialog_timer, null, false);
  }
}
