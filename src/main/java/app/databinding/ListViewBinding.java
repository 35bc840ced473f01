/*
 * Abstract base that holds the list view, the included background image binding and the content
 * layout as final fields. Each field is filled once from the subclass's slot mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding extends ViewDataBinding {

  public ListViewBinding(Object _bindingComponent, View _root
        ,ListView accfsrListView
        ,BaseImageBinding backgroundImageLayout
        ,RelativeLayout contentLayout
        ) {
    // The 1 reserves one local observable field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.accfsrListView = accfsrListView;
    this.backgroundImageLayout = backgroundImageLayout;
    this.contentLayout = contentLayout;
  }
//ListView
  public final ListView accfsrListView;
//BaseImageBinding
  public final BaseImageBinding backgroundImageLayout;
//RelativeLayout
  public final RelativeLayout contentLayout;
}
