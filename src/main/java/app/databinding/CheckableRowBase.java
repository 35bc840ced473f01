/*
 * Abstract data binding that exposes a row's LinearLayout and CheckBox as final fields set once in
 * the constructor; it declares no variables and passes 0 to ViewDataBinding because it tracks no
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class CheckableRowBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckableRowBase(Object _bindingComponent, View _root, android.widget.LinearLayout itemLayout, android.widget.CheckBox checkBox
        ) {
        super(_bindingComponent, _root, 0);
        this.itemLayout = itemLayout;
        this.checkBox = checkBox;
    }

}
