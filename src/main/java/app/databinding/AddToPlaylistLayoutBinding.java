/*
 * Holds the nine views of the add-to-playlist layout, which has no binding expressions. The public
 * constructor lets mapBindings fill a ten-slot array by tag and id, and the private one casts each
 * slot into its field. After that, the dirty flag only records whether a rebind has been requested
 * since executeBindings last ran.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binding for the add-to-playlist dialog: the playlists to pick from, or a name for a new one.
 */
public final class AddToPlaylistLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which mapBindings
     * finds by its tag, so the ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.createHeader, 2);
        sViewsWithIds.put(R.id.playlistView, 3);
        sViewsWithIds.put(R.id.playlistListView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.createPlaylistView, 6);
        sViewsWithIds.put(R.id.playlistNameInput, 7);
        sViewsWithIds.put(R.id.cancelPlaylist, 8);
        sViewsWithIds.put(R.id.okPlaylist, 9);
    }

    public final TextView titleText;
    public final TextView createHeader;
    public final LinearLayout playlistView;
    public final ListView playlistListView;
    public final TextView emptyView;
    public final LinearLayout createPlaylistView;
    public final EditText playlistNameInput;
    public final TextView cancelPlaylist;
    public final TextView okPlaylist;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to the single bit, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AddToPlaylistLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AddToPlaylistLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing in this layout is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        createHeader = (TextView) bindings[2];
        playlistView = (LinearLayout) bindings[3];
        playlistListView = (ListView) bindings[4];
        emptyView = (TextView) bindings[5];
        createPlaylistView = (LinearLayout) bindings[6];
        playlistNameInput = (EditText) bindings[7];
        cancelPlaylist = (TextView) bindings[8];
        okPlaylist = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AddToPlaylistLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.add_to_playlist_layout, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for the next frame, or it runs sooner through
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
