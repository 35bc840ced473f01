/*
 * Abstract base that exposes a single progress bar view, set once from the subclass constructor,
 * with no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

  public ProgressBarBinding(Object _bindingComponent, View _root
        ,ProgressBar progressBar
        ) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }
//ProgressBar
  public final ProgressBar progressBar;
}
