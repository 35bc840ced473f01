/*
 * Turns a tap on a folder item into an open-folder request on a FolderItemListener, handing over
 * the holder's root view and the FolderItem fixed at construction.
 */
package app.folder;

import android.view.View;

import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FolderItemListener;
import kotlin.jvm.internal.Intrinsics;
import model.FolderItem;

public final class OpenFolderClickListener implements View.OnClickListener {
    public final FolderItemListener folderItemListener;
    public final RecyclerView.ViewHolder holder;
    public final FolderItem folderItem;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderItemListener folderItemListener = this.folderItemListener;
        RecyclerView.ViewHolder folderGridHolder = this.holder;
        FolderItem folderItem = this.folderItem;
        // The captured references are null-checked up front, so a missing one fails here rather
        // than inside the listener.
        Intrinsics.checkNotNullParameter(folderItemListener, "$folderItemListener");
        Intrinsics.checkNotNullParameter(folderGridHolder, "this$0");
        Intrinsics.checkNotNullParameter(folderItem, "$fItem");
        View root = folderGridHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Only the OPEN_FOLDER value differs from the delete-playlist listener; the view given to
        // onClick is unused and the holder's itemView goes out instead.
        folderItemListener.onItemClick(root, folderItem, FolderAlbumPlayLIstClickEnum.OPEN_FOLDER);
    }

    // the int argument is not used by this listener
    public OpenFolderClickListener(FolderItemListener folderItemListener, RecyclerView.ViewHolder folderGridHolder, int i, FolderItem folderItem) {
        this.folderItemListener = folderItemListener;
        this.holder = folderGridHolder;
        this.folderItem = folderItem;
    }
}
