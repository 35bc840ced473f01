/*
 * Base binding exposing a header row and its title text; the subclass fills both from mapped slots
 * and binds no data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGoBackHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final TextView titleText;

    public BaseGoBackHeaderBinding(Object bindingComponent, View root, LinearLayout headerLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }
}
