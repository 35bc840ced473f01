/*
 * Sets up the player screen and applies the language saved in preferences to its base context and,
 * on API 21 to 25, to its override configuration as well. In onCreate the intent extras become the
 * arguments of a new AlreRelPlayerMotionFragment, which is placed in the player frame layout. The
 * same extras supply the video id, ids and item type, and a vertical list is wired to the adapter.
 * VideosLoader is then launched with the item type and video id. List clicks are passed to the
 * fragment's playItem, and back presses are sent to the player while the fragment reports full
 * screen.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.dragging_player;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.e.a.b;
import c.d.a.e.a.g.l;
import c.d.a.e.a.g.p_2;

import com.pelnotra.mp3player.foldermusicplayer.KotlinUtils;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.data.local.prefs.AppPrefs;
import com.pelnotra.mp3player.foldermusicplayer.databinding.ActivityAlrerelPlayerMotionBinding;
import com.pelnotra.mp3player.foldermusicplayer.utils.StringUtils;
import com.pelnotra.mp3player.foldermusicplayer.utils.ViewUtils;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.adapter.AlreRelVideosAdapter;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.listener.OnItemClickListener;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.player.VideosLoader;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.player.AlreRelPlayerMotionFragment;

import java.util.ArrayList;
import java.util.Locale;

import o.n.b.g;

import p.a.h0;
import p.a.r0;

public final class AlreRelPlayerMotionActivity extends b implements OnItemClickListener {

    /**
     * Data-bound root layout, set in onCreate; every later access goes through a null check.
     */
    public ActivityAlrerelPlayerMotionBinding binding;

    /**
     * Read from the "videoId" extra, or "" when the key is absent; it stays null when the intent
     * has no extras, and then the loader is never started.
     */
    public String videoId;

    /**
     * Read from the "itemType" extra, or 101 when the key is absent; it stays null when the intent
     * has no extras.
     */
    public Integer itemType;

    public String videosIds;

    /**
     * Created in the constructor and attached to the RecyclerView in onCreate; the activity is
     * also its click listener.
     */
    public AlreRelVideosAdapter adapter;

    /**
     * Null when the intent carries no extras, since the fragment is only built from them.
     */
    public AlreRelPlayerMotionFragment playerFragment;
    public ArrayList<Items> items;

    public AlreRelPlayerMotionActivity() {
        this.adapter = new AlreRelVideosAdapter(this);
        this.items = new ArrayList<>();
    }

    /**
     * Wraps the base context so resources resolve in the language saved in preferences; without a
     * valid saved language the given context is attached as it is.
     */
    @Override
    public void attachBaseContext(Context context) {
        String language = AppPrefs.getLanguage(context);
        if (StringUtils.Companion.isValid(language)) {
            Locale locale = new Locale(language);
            if (context != null) {
                g.e(context, "context");
                g.e(locale, "newLocale");
                Resources resources = context.getResources();
                Context contextWrapper = null;
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    // On API 24 and above the locale is also made the process-wide default
                    // LocaleList, and resources come from a new configuration context.
                    if (Build.VERSION.SDK_INT >= 24) {
                        configuration.setLocale(locale);
                        LocaleList localeList = new LocaleList(locale);
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                        contextWrapper = context.createConfigurationContext(configuration);
                    } else {
                        // createConfigurationContext exists only from API 17, so older versions
                        // update the existing resources in place instead.
                        if (Build.VERSION.SDK_INT < 17) {
                            configuration.locale = locale;
                            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                        } else {
                            configuration.setLocale(locale);
                            contextWrapper = context.createConfigurationContext(configuration);
                        }
                    }
                }
                super.attachBaseContext(new ContextWrapper(contextWrapper));
            }
        } else {
            super.attachBaseContext(context);
        }
    }

    @Override
    public void onItemClick(Object obj, View view) {
        // The clicked item is a cast of the adapter's object; nothing plays if no fragment was
        // created.
        Items items = (Items) obj;
        g.e(items, "mItem");
        g.e(view, "view");
        AlreRelPlayerMotionFragment playerFragment = this.playerFragment;
        if (playerFragment != null) {
            playerFragment.playItem(items, true);
        }
    }

    @Override
    public void onBackPressed() {
        AlreRelPlayerMotionFragment playerFragment = this.playerFragment;
        g.c(playerFragment);
        // While the fragment reports full screen, the back press is consumed and never reaches
        // super, even when the player is null.
        if (playerFragment.isFullScreen) {
            c.d.a.e.a.d player = playerFragment.youTubePlayer;
            if (player != null) {
                try {
                    ((p_2) player).b.C(false);
                } catch (RemoteException e) {
                    // A RemoteException from the player call is rethrown wrapped in l.
                    throw new l(e);
                }
                return;
            }
            return;
        }
        // Only outside full screen does back get its default behaviour.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ImageView view;
        super.onCreate(bundle);
        Intent intent = getIntent();
        g.d(intent, "intent");
        Bundle extras = intent.getExtras();
        AlreRelPlayerMotionFragment fragment = null;
        // The whole extras bundle becomes the fragment's arguments, so the fragment reads the same
        // keys as this activity.
        if (extras != null) {
            g.d(extras, "it");
            g.e(extras, "args");
            AlreRelPlayerMotionFragment newFragment = new AlreRelPlayerMotionFragment();
            newFragment.setArguments(extras);
            fragment = newFragment;
        }
        this.playerFragment = fragment;
        this.binding = (ActivityAlrerelPlayerMotionBinding) n.k.d.e(this, R.layout.activity_alrerel_player_motion);
        ActivityAlrerelPlayerMotionBinding rootBinding = this.binding;
        RecyclerView recyclerView = null;
        setContentView(rootBinding != null ? rootBinding.g_3 : null);
        ActivityAlrerelPlayerMotionBinding imageBinding = this.binding;
        if (imageBinding != null) {
            view = imageBinding.imageView;
        } else {
            view = null;
        }
        if (view != null) {
            ViewUtils.bindImageView(view, this, false, null);
        }
        AlreRelPlayerMotionFragment currentFragment = this.playerFragment;
        if (currentFragment != null) {
            // commitAllowingStateLoss lets the commit run even after state was saved, which avoids
            // an IllegalStateException but may lose the transaction on restore.
            getFragmentManager().beginTransaction().replace(R.id.alrerel_player_frame_layout, currentFragment, "AlrerelPlayerMotionFragment").commitAllowingStateLoss();
        }
        Bundle extras2 = intent.getExtras();
        this.videoId = extras2 != null ? extras2.getString("videoId", "") : null;
        this.videosIds = extras2 != null ? extras2.getString("videosIds", "") : null;
        // Example: an intent with extras but no "itemType" key gives 101; an intent with no extras
        // gives null.
        this.itemType = extras2 != null ? Integer.valueOf(extras2.getInt("itemType", 101)) : null;
        // Orientation 1 is vertical, and items are not laid out in reverse.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        ActivityAlrerelPlayerMotionBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            recyclerView = layoutBinding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        ActivityAlrerelPlayerMotionBinding adapterBinding = this.binding;
        RecyclerView listView = adapterBinding != null ? adapterBinding.recyclerView : null;
        if (listView != null) {
            listView.setAdapter(this.adapter);
        }
        String currentVideoId = this.videoId;
        if (currentVideoId != null) {
            Number number = this.itemType;
            if (number != null) {
                int intValue = number.intValue();
                g.e(this, "mContext");
                g.e(currentVideoId, "vId");
                // Loading starts only when both the video id and the item type came from extras;
                // the activity is passed both as the context and as the next argument.
                KotlinUtils.launch(r0.a, h0.c, null, new VideosLoader(this, this, intValue, currentVideoId, null), 2, null);
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // Only API 21 to 25 get the saved locale pushed into the override configuration; other
        // versions, and a null configuration, pass through unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            String language = AppPrefs.getLanguage(this);
            if (StringUtils.Companion.isValid(language)) {
                Locale locale = new Locale(language);
                if (configuration != null) {
                    configuration.setLocale(locale);
                }
            }
        }
        super.applyOverrideConfiguration(configuration);
    }
}
