/*
 * Forwards a dialog button click to DialogEventCallbacks.onDialogConfirmed with the dialog type
 * fixed at construction and the data field, which the sole constructor sets to null; the switch on
 * kind reaches the same call in every branch.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum;

import app.callbacks.DialogEventCallbacks;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogEventCallbacks dialogListener;
    public final DialogTypeEnum dialogType;
    /**
     * Always null with the only constructor shown, so onDialogConfirmed receives null as its third
     * argument.
     */
    public final Object data;

    public DialogActionListener(DialogEventCallbacks dialogEventCallbacks, DialogTypeEnum dialogTypeEnum, int kind) {
        this.kind = kind;

        this.dialogListener = dialogEventCallbacks;
        this.dialogType = dialogTypeEnum;
        this.data = null;

    }

    /**
     * The button index in which is not read; the receiver tells dialogs apart only by dialogType.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                DialogEventCallbacks dialogListener = this.dialogListener;
                DialogTypeEnum dialogType = this.dialogType;
                Object data = this.data;

                dialogListener.onDialogConfirmed(dialog, dialogType, data);
                return;
            }
            default: {
                DialogEventCallbacks dialogListener2 = this.dialogListener;
                DialogTypeEnum dialogType2 = this.dialogType;
                Object data2 = this.data;

                dialogListener2.onDialogConfirmed(dialog, dialogType2, data2);
                return;
            }
        }
    }
}
