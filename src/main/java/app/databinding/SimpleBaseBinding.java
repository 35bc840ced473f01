/*
 * Base for bindings with no named view fields and no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    public SimpleBaseBinding(Object dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
    }
}
