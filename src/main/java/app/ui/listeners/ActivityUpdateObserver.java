/*
 * Forwards LiveData changes to MainActivity, and the selector decides how each value is read. 0
 * treats it as a Boolean flag; any other number treats it as a SongUpdateEvent. A value of the
 * other type throws ClassCastException inside onChanged.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

import app.databinding.MainNavigationBase;
import app.model.SongUpdateEvent;
import kotlin.jvm.internal.Intrinsics;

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
                if (isShowInterstrial != null) {
                    // Only TRUE acts: it closes the loading dialog and refreshes the current
                    // fragment with SCAN. Null and FALSE are ignored.
                    if (isShowInterstrial.booleanValue()) {
                        AppUtils.INSTANCE.dismissLoadingDialog();
                        this$0.updateCurrentFragment(FragmentUpdateEnum.SCAN);
                    }
                }
                return;
            }
            default: {
                MainActivity this$0 = this.activity;
                SongUpdateEvent songUpdateEvent = (SongUpdateEvent) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (songUpdateEvent != null) {
                    MusicItem song = songUpdateEvent.song;
                    // A null event or a null song is skipped. Otherwise the song is bound to the
                    // layout first, then the fragment refreshes, then the background image loads
                    // using the menu and back icons.
                    if (song != null) {
                        MainNavigationBase binding = this$0.binding;
                        binding.setItem(song);
                        this$0.updateCurrentFragment(FragmentUpdateEnum.UPDATE_WITH_SCROLL);
                        this$0.loadBackgroundImage(binding.menuIcon, binding.backIcon, false, song);
                    }
                }
                return;
            }
        }
    }

    public ActivityUpdateObserver(MainActivity mainActivity, int i) {
        this.selector = i;
        this.activity = mainActivity;
    }

}
