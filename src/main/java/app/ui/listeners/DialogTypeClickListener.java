/*
 * Forwards any button click to DialogEventCallbacks.onSecondaryDialogAction with the dialog type
 * fixed at construction, ignoring which button fired.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum;

import app.callbacks.DialogEventCallbacks;

public final class DialogTypeClickListener implements DialogInterface.OnClickListener {
    public final DialogEventCallbacks dialogListener;
    public final DialogTypeEnum dialogType;

    public DialogTypeClickListener(DialogEventCallbacks dialogEventCallbacks, DialogTypeEnum dialogTypeEnum) {

        this.dialogListener = dialogEventCallbacks;
        this.dialogType = dialogTypeEnum;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogEventCallbacks dialogListener = this.dialogListener;
        DialogTypeEnum dialogType = this.dialogType;

        dialogListener.onSecondaryDialogAction(dialog, dialogType);
    }
}
