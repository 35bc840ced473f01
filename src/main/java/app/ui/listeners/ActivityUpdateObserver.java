package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of MainActivity's refresh scan: selector 0 expects a Boolean; no other selector is used.
 */
public final class ActivityUpdateObserver implements Observer {
    public final int selector;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0: {
                MainActivity this$0 = this.activity;
                Boolean isShowInterstrial = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null and false are ignored. Only true dismisses the loading dialog and updates
                // the fragment with SCAN.
                if (isShowInterstrial != null) {
                    if (isShowInterstrial.booleanValue()) {
                        AppUtils.INSTANCE.dismissLoadingDialog();
                        this$0.updateCurrentFragment(FragmentUpdateEnum.SCAN);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    public ActivityUpdateObserver(MainActivity mainActivity, int i) {
        this.selector = i;
        this.activity = mainActivity;
    }

}
