/*
 * Turns a dialog button press into one onDialogConfirmed call carrying the dialog, the dialog type
 * and the stored item. The index of the pressed button is not passed on.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum;

import app.callbacks.DialogEventCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogEventCallbacks myListener;
    public final DialogTypeEnum _dialogType;
    /**
     * Declared as Object though the constructor accepts only a MusicItem; it reaches the callback
     * unchanged.
     */
    public final Object _item;

    public DialogClickListener( DialogEventCallbacks eventCallbacks , DialogTypeEnum dialogTypeEnum, MusicItem item) {
        this.myListener = eventCallbacks;
        this._dialogType = dialogTypeEnum;
        this._item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        DialogEventCallbacks  dialogEventCallbacks = myListener;
        DialogTypeEnum dialogTypeEnum = _dialogType;
        Object obj = _item;
        // A null callbacks object fails here before any callback runs; a null type or item is
        // passed through as is.
        Intrinsics.checkNotNullParameter(dialogEventCallbacks, "$myListener");
        dialogEventCallbacks.onDialogConfirmed(dialog, dialogTypeEnum, obj);
    }
}
