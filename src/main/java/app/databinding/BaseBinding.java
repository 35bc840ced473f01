/*
 * Minimal base for bindings that keep no typed views of their own; it passes zero observed fields
 * up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

}
