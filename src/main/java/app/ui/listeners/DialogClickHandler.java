/*
 * Kind 0 treats target as a URL string and extra as a MainActivity, opening the URL with an
 * ACTION_VIEW intent or dismissing the dialog when the URL check fails. Any other kind treats
 * target as DialogEventCallbacks and extra as DialogTypeEnum and forwards the click to
 * onSecondaryDialogAction.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

import app.callbacks.DialogEventCallbacks;

// Dialog click listener whose action is chosen by kind.
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class serves both branches; the creator must pair kind with matching
     * target and extra types, or onClick throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public DialogClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                String url = (String) this.target;
                MainActivity activity = (MainActivity) this.extra;
                // When this check fails, nothing is started and the click only closes the dialog.
                if (AppUtils.INSTANCE.isNotBlankString(url)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((BaseActivity) activity).startActivity(intent);
                    // On this path the dialog is not dismissed here.
                    return;
                } else {
                    dialog.dismiss();
                    return;
                }
            }
            // Every kind other than 0 lands here, including negative values.
            default: {
                DialogEventCallbacks myListener = (DialogEventCallbacks) this.target;
                DialogTypeEnum btnFor = (DialogTypeEnum) this.extra;
                myListener.onSecondaryDialogAction(dialog, btnFor);
                return;
            }
        }
    }
}
