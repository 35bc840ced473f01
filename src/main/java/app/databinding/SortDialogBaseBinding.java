/*
 * Holds the typed views of the song-list sorting dialog: a title, five sort options each made of a
 * LinearLayout row and a RadioButton, a descending-order CheckBox, and OK and Cancel buttons. A
 * subclass passes the mapped views through the constructor in parameter order. inflate returns the
 * concrete binding that DataBindingUtil creates for songlist_sorting_layout, typed as this base
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SortDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CheckBox decendingOrderCheckBox;

    @NonNull
    public final Button okButton;

    @NonNull
    public final LinearLayout sortByArtistLayout;

    @NonNull
    public final RadioButton sortByArtistRadio;

    @NonNull
    public final LinearLayout sortByDateLayout;

    @NonNull
    public final RadioButton sortByDateRadio;

    @NonNull
    public final LinearLayout sortByDurationLayout;

    @NonNull
    public final RadioButton sortByDurationRadio;

    @NonNull
    public final LinearLayout sortByNameLayout;

    @NonNull
    public final RadioButton sortByNameRadio;

    @NonNull
    public final LinearLayout sortBySizeLayout;

    @NonNull
    public final RadioButton sortBySizeRadio;

    @NonNull
    public final TextView titleText;

    /**
     * Passed as the observed-field count, so no observable fields are tracked.
     */
    public static final int defaultIndex = 0;

    /**
     * Parameters are in alphabetical order of their names, from cancelButton to titleText, so a
     * subclass must pass its slots to match this order rather than the layout order.
     */
    public SortDialogBaseBinding(Object bindingComponent, @NonNull View root, Button cancelButton, CheckBox decendingOrderCheckBox, LinearLayout decendingOrderLayout, Button okButton, LinearLayout sortByArtistLayout, RadioButton sortByArtistRadio, LinearLayout sortByDateLayout, RadioButton sortByDateRadio, LinearLayout sortByDurationLayout, RadioButton sortByDurationRadio, LinearLayout sortByNameLayout, RadioButton sortByNameRadio, LinearLayout sortBySizeLayout, RadioButton sortBySizeRadio, TextView titleText) {
        super(bindingComponent, root, defaultIndex);
        this.cancelButton = cancelButton;

        this.decendingOrderCheckBox = decendingOrderCheckBox;

        this.okButton = okButton;

        this.sortByArtistLayout = sortByArtistLayout;

        this.sortByArtistRadio = sortByArtistRadio;

        this.sortByDateLayout = sortByDateLayout;

        this.sortByDateRadio = sortByDateRadio;

        this.sortByDurationLayout = sortByDurationLayout;

        this.sortByDurationRadio = sortByDurationRadio;

        this.sortByNameLayout = sortByNameLayout;

        this.sortByNameRadio = sortByNameRadio;

        this.sortBySizeLayout = sortBySizeLayout;

        this.sortBySizeRadio = sortBySizeRadio;

        this.titleText = titleText;

    }

    public static SortDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.songlist_sorting_layout, root, attachToRoot);
    }
}
