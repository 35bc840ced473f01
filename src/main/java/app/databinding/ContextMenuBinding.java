/*
 * Builds the concrete context menu binding by mapping a ConstraintLayout root and thirteen
 * id-tagged views into fourteen slots, then handing them to the base class. It has no variables:
 * invalidateAll sets a single dirty bit, executeBindings clears it and binds nothing, and
 * setVariable accepts any id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class ContextMenuBinding extends BaseContextMenuBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here are positions in the array that mapBindings returns. The constructor
        // below reads them back by the same numbers, so renumbering one side means renumbering the
        // other.
        sparseIntArray.put(R.id.cp_main_lay, 1);
        sViewsWithIds.put(R.id.cp_favorite_lay, 2);
        sViewsWithIds.put(R.id.cp_favorite_img, 3);
        sViewsWithIds.put(R.id.cp_favorite_txt, 4);
        sViewsWithIds.put(R.id.cp_add_to_playlist_lay, 5);
        sViewsWithIds.put(R.id.cp_plylist_img, 6);
        sViewsWithIds.put(R.id.cp_plylist_txt, 7);
        sViewsWithIds.put(R.id.cp_add_to_play_next_lay, 8);
        sViewsWithIds.put(R.id.cp_add_to_queue_lay, 9);
        sViewsWithIds.put(R.id.cp_share_lay, 10);
        sViewsWithIds.put(R.id.cp_delete_lay, 11);
        sViewsWithIds.put(R.id.cp_ringtone_maker_lay, 12);
        sViewsWithIds.put(R.id.cp_mp3_cutter_lay, 13);
    }


    public ContextMenuBinding(DataBindingComponent component, View root) {
        // 14 is slot 0 for the root plus the thirteen id slots, 1 to 13.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds));
    }

    private ContextMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 8
        // (cp_add_to_play_next_lay) becomes playNextLayout, and slot 1 (cp_main_lay) becomes
        // mainLayout.
        super(component, root,
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[11],
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[13],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[10]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
