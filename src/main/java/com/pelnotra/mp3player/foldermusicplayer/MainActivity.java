/*
 * Hosts the app's main screen: a tab pager over seven list fragments (indices 0 to 6: songs,
 * folders, albums, artists, genres, favorites, playlists), a navigation drawer, a search box, a
 * now-playing bar and a banner ad. onCreate builds the views, tabs, pager adapter and drawer
 * header. Songs are then scanned in LoadSongsTask once storage permission holds, and the result is
 * handed to ForegroundService as its queue, which drives the now-playing bar. Integer request
 * codes link each launch to its callback: 1 camera, 2 gallery, 3 crop, 4 theme, 6 language, 7
 * add-to-playlist, 8 list reset, 9 player screen, and 101 to 103 for write, storage and record
 * permissions. Several fields hold state that one call sets and a later callback reads:
 * pickingBackground for image results, and mp3CutterMode, launchCutterSongs and pendingSong for
 * launchSelectedAction.
 */
package com.pelnotra.mp3player.foldermusicplayer;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mopub.common.MoPub;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.pelnotra.mp3player.foldermusicplayer.fragments.GenresFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.SongsFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.FoldersFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.AlbumsFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.ArtistsFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.FavoritesFragment;
import com.pelnotra.mp3player.foldermusicplayer.fragments.PlaylistFragment;
import com.pelnotra.mp3player.foldermusicplayer.adapters.MainPagerAdapter;
import com.pelnotra.mp3player.foldermusicplayer.adapters.SongListAdapter;
import com.pelnotra.mp3player.foldermusicplayer.models.Song;
import com.pelnotra.mp3player.foldermusicplayer.database.SongRepository;
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogType;
import com.pelnotra.mp3player.foldermusicplayer.enums.AppConstants;
import com.pelnotra.mp3player.foldermusicplayer.enums.SongAction;
import com.pelnotra.mp3player.foldermusicplayer.listeners.PlaybackStateListener;
import com.pelnotra.mp3player.foldermusicplayer.listeners.PlayerEventListener;
import com.pelnotra.mp3player.foldermusicplayer.listeners.SongActionListener;
import com.pelnotra.mp3player.foldermusicplayer.listeners.QueueListener;
import com.pelnotra.mp3player.foldermusicplayer.mp3_cutter.Mp3CutterSongsActivity;
import com.pelnotra.mp3player.foldermusicplayer.mp3_cutter.CutterMode;
import com.pelnotra.mp3player.foldermusicplayer.utils.ForegroundService;
import com.pelnotra.mp3player.foldermusicplayer.utils.PermissionUtils;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppSettings;
import com.pelnotra.mp3player.foldermusicplayer.utils.ActivityLauncher;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppHelper;
import com.pelnotra.mp3player.foldermusicplayer.utils.StoragePathHelper;
import com.pelnotra.mp3player.foldermusicplayer.utils.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the drawer, playback, song-action, search, queue, player-event, click and banner
 * callbacks so the activity itself can be passed as the listener wherever one is needed.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        PlaybackStateListener, SongActionListener,
        View.OnFocusChangeListener, SearchView.OnQueryTextListener, QueueListener,
        PlayerEventListener, View.OnClickListener, MoPubView.BannerAdListener {

    /**
     * Set to this at the start of onCreate; the many null checks on it in later callbacks guard
     * against use before that assignment.
     */
    public MainActivity activity;

    //image from gallery or camera dialog
    private Intent intent;
    /**
     * cameraImageUri is the content URI the camera writes to, pickedImageUri is the URI a gallery
     * app returns, and profileImageUri is the file the crop step writes into and that request 3
     * later saves as the profile image.
     */
    private Uri profileImageUri, cameraImageUri, pickedImageUri;
    /**
     * Set true by the drawer's background item and back to false once a background has been saved
     * in setBackgroundFromPath; handleImageResult reads it to decide whether an image becomes the
     * background or goes to the profile crop, and pickImageFromGallery reads it to choose the
     * chooser title.
     */
    boolean pickingBackground;
    /**
     * Filled from R.array.titles in onCreate; one tab is added per entry, so the array's order
     * must match the tab indices used throughout the switches below.
     */
    private String[] tabTitles = null;

    //menu nav header components
    private View navHeaderView;
    private ImageView headerBgImg;
    private ImageView profileImg;
    private ImageView timerImg;
    private TextView headerNameTxt;

    //play row components
    private RelativeLayout playRowLayout;
    private ImageView playRowAlbumImg;
    private ImageView playRowPlayImg;
    private ImageView playRowNextImg;
    private ImageView playRowPrevImg;
    private TextView playRowTitleTxt;
    private TextView playRowArtistTxt;

    //other components
    private int queryLength;
    /**
     * Set only by the drawer's refresh item; LoadSongsTask consumes it and, when set, rebuilds
     * every tab instead of attaching the adapter and loading the service queue.
     */
    private boolean refreshPending = false;
    /**
     * Recomputed by updateSortingVisibility right before the settings popup is built, and decides
     * whether that popup shows its sorting row.
     */
    private boolean sortingVisible = true;
    /**
     * Both flags are set by the caller before setPendingSongAndLaunch; launchSelectedAction reads
     * the pair: launchCutterSongs true opens the song picker, in MP3 cutter mode when
     * mp3CutterMode is true and ringtone mode otherwise.
     */
    private boolean mp3CutterMode = false;
    private boolean launchCutterSongs = false;
    private boolean startedFromSplash = false;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * The song the cutter action applies to; it is null when launchCutterSongs is true, and must
     * be non-null when that flag is false because launchSelectedAction then reads its path.
     */
    private Song pendingSong;
    private NavigationView navigationView;
    /**
     * Public per-list flags; markAllTabsDirty, reloadFavoritesTab and reloadPlaylistsTab set them
     * to true, and nothing in this class sets them back to false.
     */
    public boolean songsDirty, foldersDirty, albumsDirty, artistsDirty,
            favoritesDirty, playlistsDirty;
    /**
     * The adapter last passed to playSongList; onDestroy releases it if one was stored.
     */
    private SongListAdapter songListAdapter;
    private Toolbar toolbar;
    /**
     * Absolute path of the file behind cameraImageUri, recorded by createImageUri only when a URI
     * was created; handleImageResult uses it when a camera photo becomes the background.
     */
    private String cameraFilePath;
    /**
     * Created once in onCreate; updateHeader and refreshNowPlayingBar skip image loading when it
     * does not pass isValid.
     */
    private b.b.a.n imageLoader;

    //ad component
    private MoPubView mopubBanner;

    //Pager
    ViewPager viewPager;
    private ImageView backgroundImg;
    public TabLayout tabLayout;
    private MainPagerAdapter pagerAdapter;

    //initialize components
    private void setupViews() {
        //initialization of view
        this.backgroundImg = findViewById(R.id.bil_main_img);
        // These lookups need the layout already inflated, so setupViews must run after
        // setContentView in onCreate.
        this.viewPager = findViewById(R.id.view_pager);
        this.tabLayout = findViewById(R.id.tab_layout);
        AppHelper.getInstance().applyTabLayoutTheme(activity, tabLayout);

        // play row
        this.playRowLayout = findViewById(R.id.abm_play_row_lay);
        this.playRowAlbumImg = findViewById(R.id.pr_album_img);
        this.playRowPlayImg = findViewById(R.id.pr_play_img);
        this.playRowPrevImg = findViewById(R.id.pr_prev_img);
        this.playRowNextImg = findViewById(R.id.pr_next_img);
        this.playRowTitleTxt = findViewById(R.id.pr_title_txt);
        this.playRowArtistTxt = findViewById(R.id.pr_artist_txt);
        // The whole bar and its three buttons share this activity as listener; onClick tells them
        // apart by view id.
        this.playRowLayout.setOnClickListener(this);
        this.playRowPlayImg.setOnClickListener(this);
        this.playRowPrevImg.setOnClickListener(this);
        this.playRowNextImg.setOnClickListener(this);
    }

    //refresh the list of the current fragment
    private void resetCurrentFragment() {
        // Calls the light refresh (refreshList or refreshSongList with false) on the visible tab
        // only; getTabFragment returns null for a page the pager has not created yet, which the
        // isValid check skips. onActivityResult calls this for request code 8.
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                SongsFragment songsFragment = (SongsFragment) getTabFragment(0);
                if (AppHelper.getInstance().isValid(songsFragment)) {
                    songsFragment.refreshList(false);
                }
                break;

            case 1:
                FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
                if (AppHelper.getInstance().isValid(foldersFragment)) {
                    foldersFragment.refreshSongList(false);
                }
                break;

            case 2:
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment)) {
                    albumsFragment.refreshSongList(false);
                }
                break;

            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) getTabFragment(3);
                if (AppHelper.getInstance().isValid(artistsFragment)) {
                    artistsFragment.refreshList(false);
                }
                break;

            case 4:
                GenresFragment genresFragment = (GenresFragment) getTabFragment(4);
                if (AppHelper.getInstance().isValid(genresFragment)) {
                    genresFragment.refreshList(false);
                }
                break;

            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) getTabFragment(5);
                if (AppHelper.getInstance().isValid(favoritesFragment)) {
                    favoritesFragment.refreshList(false);
                }
                break;

            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                if (AppHelper.getInstance().isValid(playlistFragment)) {
                    playlistFragment.refreshSongList(false);
                }
                break;
        }
    }

    //refresh current list
    private void refreshCurrentFragment() {
        // Same tab mapping as resetCurrentFragment but calls reloadData; onResume runs it when a
        // saved background exists.
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                SongsFragment songsFragment = (SongsFragment) getTabFragment(0);
                if (AppHelper.getInstance().isValid(songsFragment)) {
                    songsFragment.reloadData();
                }
                break;

            case 1:
                FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
                if (AppHelper.getInstance().isValid(foldersFragment)) {
                    foldersFragment.reloadData();
                }
                break;

            case 2:
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment)) {
                    albumsFragment.reloadData();
                }
                break;

            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) getTabFragment(3);
                if (AppHelper.getInstance().isValid(artistsFragment)) {
                    artistsFragment.reloadData();
                }
                break;

            case 4:
                GenresFragment genresFragment = (GenresFragment) getTabFragment(4);
                if (AppHelper.getInstance().isValid(genresFragment)) {
                    genresFragment.reloadData();
                }
                break;

            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) getTabFragment(5);
                if (AppHelper.getInstance().isValid(favoritesFragment)) {
                    favoritesFragment.reloadData();
                }
                break;

            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                if (AppHelper.getInstance().isValid(playlistFragment)) {
                    playlistFragment.reloadData();
                }
                break;
        }
    }

    //reload favorite list
    private void reloadFavoritesTab() {
        // Marks favorites dirty and, for any current index from 0 to 6, rebuilds the whole pager
        // adapter; if the index were outside that range only the flag would change.
        int currentItem = this.viewPager.getCurrentItem();
        this.favoritesDirty = true;
        switch (currentItem) {
            case 0:
                reloadPagerAdapter();
                break;

            case 1:
                reloadPagerAdapter();
                break;

            case 2:
                reloadPagerAdapter();
                break;

            case 3:
                reloadPagerAdapter();
                break;

            case 4:
                reloadPagerAdapter();
                break;

            case 5:
                reloadPagerAdapter();
                break;

            case 6:
                reloadPagerAdapter();
                break;
        }
    }

    //reload pager data
    final void reloadPagerAdapter() {
        // Creating a new adapter makes the pager build its fragments again; the current index is
        // read first and restored afterwards, otherwise the pager would show its first page after
        // setAdapter.
        int currentItem = this.viewPager.getCurrentItem();
        this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(currentItem);
    }

    //reload playlist item
    private void reloadPlaylistsTab() {
        // Sets playlistsDirty in every case, but rebuilds the pager only when the user is on tab
        // 4, 5 or 6; from tabs 0 to 3 the flag alone is changed.
        int currentItem = this.viewPager.getCurrentItem();
        this.playlistsDirty = true;
        switch (currentItem) {
            case 4:
                reloadPagerAdapter();
                break;

            case 5:
                reloadPagerAdapter();
                break;

            case 6:
                reloadPagerAdapter();
                break;
        }
    }

    //set all tabs dirty
    private void markAllTabsDirty() {
        // Used by refreshAllTabs before the pager is rebuilt, so the flags are already set when
        // the new adapter is attached.
        this.songsDirty = true;
        this.foldersDirty = true;
        this.albumsDirty = true;
        this.artistsDirty = true;
        this.favoritesDirty = true;
        this.playlistsDirty = true;
    }

    //update sorting visibility
    private void updateSortingVisibility() {
        // Example: on the Folders tab (1) sorting shows only while that fragment is in selection
        // mode, and updateSorting runs first; Artists and Genres (3, 4) never show it; Songs and
        // Favorites (0, 5) always do. When the fragment is not valid the previous value is kept.
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                this.sortingVisible = true;
                break;

            case 1:
                FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
                if (AppHelper.getInstance().isValid(foldersFragment)) {
                    foldersFragment.updateSorting();
                    this.sortingVisible = foldersFragment.isSelectionMode();
                }
                break;

            case 2:
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment)) {
                    this.sortingVisible = albumsFragment.isSelectionMode();
                }
                break;

            case 3:
                this.sortingVisible = false;
                break;

            case 4:
                this.sortingVisible = false;
                break;

            case 5:
                this.sortingVisible = true;
                break;

            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                if (AppHelper.getInstance().isValid(playlistFragment)) {
                    this.sortingVisible = playlistFragment.isSelectionMode();
                }
                break;
        }
    }

    //refresh all tabs
    private void refreshAllTabs() {
        // Used after a rescan or a song edit, when every list may have changed; the flags are set
        // before the rebuild.
        markAllTabsDirty();
        reloadPagerAdapter();
    }

    //update current fragment
    final void updateCurrentFragment() {
        // Runs on each playback change through onPlaybackChanged so the visible list can reflect
        // the new current song: songs, artists, genres and favorites call refreshSelection, while
        // folders, albums and playlist call updateSorting.
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                SongsFragment songsFragment = (SongsFragment) getTabFragment(0);
                if (AppHelper.getInstance().isValid(songsFragment)) {
                    songsFragment.refreshSelection();
                }
                break;

            case 1:
                FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
                if (AppHelper.getInstance().isValid(foldersFragment)) {
                    foldersFragment.updateSorting();
                }
                break;

            case 2:
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment)) {
                    albumsFragment.updateSorting();
                }
                break;

            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) getTabFragment(3);
                if (AppHelper.getInstance().isValid(artistsFragment)) {
                    artistsFragment.refreshSelection();
                }
                break;

            case 4:
                GenresFragment genresFragment = (GenresFragment) getTabFragment(4);
                if (AppHelper.getInstance().isValid(genresFragment)) {
                    genresFragment.refreshSelection();
                }
                break;

            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) getTabFragment(5);
                if (AppHelper.getInstance().isValid(favoritesFragment)) {
                    favoritesFragment.refreshSelection();
                }
                break;

            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                if (AppHelper.getInstance().isValid(playlistFragment)) {
                    playlistFragment.updateSorting();
                }
                break;
        }
    }

    //load song if permitted
    private void loadSongsIfPermitted() {
        //load songs if storage permission is granted
        if (PermissionUtils.checkStoragePermission(activity, 102)) {
            // The empty-string argument is not read by doInBackground.
            new LoadSongsTask().execute("");
        }
    }

    //start audio recorder if permitted
    private void startRecorderIfPermitted() {
        //start audio recorder
        if (PermissionUtils.checkRecordPermission(activity, 103)) {
            startMp3CutterActivity();
        }
    }

    //load songs in background
    class LoadSongsTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object... objects) {
            // Every lookup afterwards (SongRepository.getAllSongs in loadSongsIntoService) depends
            // on this scan having finished, which onPostExecute guarantees by running after it.
            AppHelper.getInstance().scanSongs(activity);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            AppHelper.getInstance().onLoadComplete();

            // Two outcomes: after the drawer's refresh the flag is cleared and all tabs are
            // rebuilt; on a normal first load the adapter created in onCreate is attached and the
            // songs are pushed to the player service.
            if (MainActivity.this.refreshPending) {
                MainActivity.this.refreshPending = false;
                refreshAllTabs();
            } else {
                MainActivity.this.viewPager.setAdapter(MainActivity.this.pagerAdapter);
                loadSongsIntoService();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppHelper.getInstance().setLoadingState(activity, false);
        }
    }

    //pass loaded songs to the player service
    private void loadSongsIntoService() {
        // Reads all songs from the repository, stores and sorts the list, then only when it is
        // non-empty and the service is running sets it as the queue starting at index 0 and
        // registers this activity for queue and player events. canShow is true so the bar appears
        // even though nothing is playing yet.
        if (activity != null) {
            SongRepository songRepository = SongRepository.getInstance(activity);
            ArrayList<Song> songList = songRepository.getAllSongs();
            AppHelper.getInstance().storeSongList(activity, songList);
            AppHelper.getInstance().sortSongList(activity, songList);

            if (AppHelper.getInstance().isValid(songList) && songList.size() > 0) {
                if (ForegroundService.getInstance() != null && ForegroundService.isRunning) {
                    ForegroundService.getInstance().setQueueAndShowNotification(songList, 0);
                    ForegroundService.getInstance().setQueueListener(this);
                    ForegroundService.getInstance().setPlayerEventListener(this);
                    refreshNowPlayingBar(true);
                }
            }
        }
    }

    //initialise mopub
    private void initMoPub() {
        // Called first in onCreate, before the layout is set; the listener object returned by
        // createSdkListener receives the initialisation result.
        MoPub.initializeSdk(this,
                AppHelper.getInstance().buildSdkConfiguration(),
                createSdkListener());
    }

    //sdk listener for mopub
    private SdkInitializationListener createSdkListener() {
        return new AdSdkInitListener(this);
    }

    //leave the opened item list of the current fragment on back press
    private boolean handleBackInFragment() {
        // Returns true when the back press was used to leave selection mode on the Folders (1),
        // Albums (2) or Playlist (6) tab, after refreshing that list; on any other tab, or when
        // not in selection mode, returns false so onBackPressed continues.
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem != 1) {
            if (currentItem != 2) {
                if (currentItem == 6) {
                    PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                    if (AppHelper.getInstance().isValid(playlistFragment) && playlistFragment.isSelectionMode()) {
                        playlistFragment.setSelectionMode(false);
                        playlistFragment.refreshList(false);
                        return true;
                    }
                }
            } else {
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment) && albumsFragment.isSelectionMode()) {
                    albumsFragment.setSelectionMode(false);
                    albumsFragment.refreshList(false);
                    return true;
                }
            }
        } else {
            FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
            if (AppHelper.getInstance().isValid(foldersFragment) && foldersFragment.isSelectionMode()) {
                foldersFragment.setSelectionMode(false);
                foldersFragment.refreshList(false);
                return true;
            }
        }
        return false;
    }

    //mopub ad loading
    final void loadMoPubBanner() {
        // The listener is attached after loadAd is called; when it fires, the banner is shown on
        // success and hidden on failure.
        this.mopubBanner = findViewById(R.id.mopub_view);
        this.mopubBanner.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
        this.mopubBanner.loadAd();
        this.mopubBanner.setBannerAdListener(this);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // The banner only becomes visible after an ad has loaded, and onBannerFailed hides it
        // again.
        this.mopubBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        this.mopubBanner.setVisibility(View.GONE);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    //play row controls
    @Override
    public void onClick(View view) {
        // Clicks on the bar itself open PlayerActivity with request code 9, whose returned extras
        // onActivityResult uses to reload favorites or playlists; the three buttons act on the
        // service and do nothing when it has no instance.
        int id = view.getId();
        if (id != R.id.abm_play_row_lay) {
            switch (id) {
                case R.id.pr_next_img:
                    if (ForegroundService.getInstance() != null) {
                        ForegroundService.getInstance().playNext();
                    }
                    break;
                case R.id.pr_play_img:
                    togglePlayback();
                    break;
                case R.id.pr_prev_img:
                    if (ForegroundService.getInstance() != null) {
                        ForegroundService.getInstance().playPrevious();
                    }
                    break;
                default:
                    break;
            }
        } else {
            MainActivity mainActivity = this.activity;
            if (mainActivity != null) {
                ActivityLauncher.startActivityForResult(mainActivity, PlayerActivity.class, 9);
            }
        }
    }

    //update headers on nav menu
    private void updateHeader() {
        // The name is reset to the app name each time. When a profile image is saved, its URI is
        // loaded into the header, with the file's last-modified time turned into a string and
        // passed to the request options along with default_user; the container colour is set from
        // the theme whether or not an image exists.
        this.headerNameTxt.setText(getString(R.string.app_name));
        String profileImage = AppSettings.getInstance().getProfileImage(activity);
        if (profileImage != null && profileImage.length() > 0) {
            Uri uri = Uri.parse(profileImage);
            if (uri != null && !activity.isFinishing() && AppHelper.getInstance().isValid(imageLoader)) {
                b.b.a.k<Drawable> glideRequest = imageLoader.a(uri);
                glideRequest.a(b.b.a.f.e_2.e().a(new b.b.a.g.c_2("" + AppHelper.getInstance().toFile(uri).lastModified())).b(R.drawable.default_user).a(R.drawable.default_user));
                glideRequest.a(this.profileImg);
            }
        }
        this.navHeaderView.findViewById(R.id.view_container).setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(activity)));
    }

    //start recorder implicitly
    private void startMp3CutterActivity() {
        try {
            // Builds an EDIT intent with a fixed class name and the "record" URI, and marks it as
            // a cutter launch that is not a get-content call; any failure to start is logged and
            // swallowed.
            Intent intent = new Intent("android.intent.action.EDIT", Uri.parse("record"));
            intent.putExtra("was_get_content_intent", false);
            intent.putExtra("isMp3Cutter", true);
            intent.setClassName("com.pelnotra.mp3player.foldermusicplayer", "com.pelnotra.mp3player.foldermusicplayer.mp3_cutter.Mp3CutterActivity");
            ActivityLauncher.startActivity(activity, intent);
        } catch (Exception e) {
            Log.e("MP3Cutter", "Couldn't start activity_mp3_cutter");
        }
    }

    //play or pause song
    private void togglePlayback() {
        // Three states: playing pauses, paused resumes, and anything else starts the song at the
        // service's current index. The button icon is set right away instead of waiting for a
        // playback callback.
        if (ForegroundService.getInstance() != null) {
            if (ForegroundService.getInstance().isPlaying()) {
                ForegroundService.getInstance().pause();
                this.playRowPlayImg.setImageResource(R.drawable.ic_play_arrow);
            } else if (ForegroundService.getInstance().isPaused()) {
                ForegroundService.getInstance().resume();
                this.playRowPlayImg.setImageResource(R.drawable.ic_pause);
            } else {
                ForegroundService.getInstance().playSongAt(ForegroundService.getInstance().getCurrentIndex());
                this.playRowPlayImg.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    //launch default camera intent
    private void captureImageFromCamera() {
        // Runs only when some app handles the capture action. createImageUri also records
        // cameraFilePath; the "output" extra tells the camera where to write. Up to Lollipop the
        // URI is attached as ClipData with read and write grants added; above it setFlags replaces
        // the flags with a read grant. The result arrives under request code 1.
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (AppHelper.getInstance().isValid(captureIntent) && captureIntent.resolveActivity(getPackageManager()) != null) {
            this.cameraImageUri = createImageUri(this.activity);
            if (AppHelper.getInstance().isValid(this.cameraImageUri)) {
                captureIntent.putExtra("output", this.cameraImageUri);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    captureIntent.setClipData(ClipData.newRawUri("", this.cameraImageUri));
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(captureIntent, 1);
            }
        }
    }

    // launch default gallery intent
    private void pickImageFromGallery() {
        try {
            // Prefers a PICK intent on the media store; when nothing handles it, falls back to a
            // GET_CONTENT chooser for any image, titled by whether a background or profile picture
            // is being picked. Both paths return under request code 2, and exceptions are only
            // printed.
            this.intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (AppHelper.getInstance().isValid(this.intent) && this.intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(this.intent, 2);
            } else {
                Intent acquireIntent = new Intent();
                acquireIntent.setType("image/*");
                acquireIntent.setAction("android.intent.action.GET_CONTENT");
                if (this.pickingBackground) {
                    startActivityForResult(Intent.createChooser(acquireIntent, getString(R.string.background_picture_msg)), 2);
                } else {
                    startActivityForResult(Intent.createChooser(acquireIntent, getString(R.string.profile_picture_msg)), 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //show cutter ringtone and mp3 activity
    private void launchSelectedAction() {
        // Example: the drawer's MP3 cutter item sets mp3CutterMode true and launchCutterSongs
        // true, so the songs screen opens in MP3_CUTTER mode. The song menu's RING_CUTTER sets
        // launchCutterSongs false, so applyEditedSongList receives pendingSong's path with
        // mp3CutterMode false.
        if (this.launchCutterSongs) {
            if (this.mp3CutterMode) {
                this.intent = new Intent(this.activity, Mp3CutterSongsActivity.class);
                CutterMode.MP3_CUTTER.applyTo(this.intent);
                ActivityLauncher.startActivity(this.activity, this.intent);
                return;
            }
            this.intent = new Intent(this.activity, Mp3CutterSongsActivity.class);
            CutterMode.RINGTONE_MAKER.applyTo(this.intent);
            ActivityLauncher.startActivity(this.activity, this.intent);
            return;
        }
        AppHelper.getInstance().applyEditedSongList(this.activity, this.pendingSong.getPath(), this.mp3CutterMode);
    }

    //set default profile image
    private void resetProfileImage() {
        // Clears the header background with resource 0, then updateHeader reapplies the name and
        // theme colour; because the caller has cleared the saved profile image, updateHeader loads
        // no image.
        this.profileImg.setImageResource(R.drawable.default_user);
        this.headerBgImg.setImageResource(0);
        this.headerBgImg.clearAnimation();
        updateHeader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the ad SDK and image loader are set up, the splash flag is read, and only
        // then is the layout inflated, because everything after setContentView looks views up in
        // it.
        super.onCreate(savedInstanceState);
        this.activity = this;
        initMoPub();

        //image loader
        this.imageLoader = b.b.a.c_2.a(this);
        // True only when the launching intent carries fromSplash; it decides below whether songs
        // are scanned now or the pager adapter is simply attached.
        this.startedFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        setContentView(R.layout.activity_main);

        //add tab
        this.tabTitles = getResources().getStringArray(R.array.titles);
        this.toolbar = findViewById(R.id.ct_toolbar);
        setSupportActionBar(this.toolbar);
        AppHelper.getInstance().applyToolbarTheme(this.activity, this.toolbar);
        b.b.a.c_2.a((Context) this.activity).a(b.b.a.f_2.HIGH);
        setupViews();
        // false loads the saved background, or the default bg drawable, without refreshing the
        // theme.
        applyBackground(false);

        //add floating button
        FloatingActionButton settingOperation = findViewById(R.id.fab);
        settingOperation.setOnClickListener(new FabClickListener(this));
        AppHelper.getInstance().applyFabTheme(this.activity, settingOperation);

        //navigation drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        this.navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        updateNavColors();

        //add tabs and set view pager
        int index = 0;
        // Adds one tab per title, in array order, so tab i lines up with pager page i.
        while (index < this.tabTitles.length) {
            TabLayout tabLayout = this.tabLayout;
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(this.tabTitles[index]);
            tabLayout.addTab(newTab);
            index++;
        }
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is created here but attached only later: by LoadSongsTask after a scan, or
        // at the end of onCreate when storage permission already holds.
        this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Pager swipes move the tab indicator, while tab taps go to TabSelectedListener.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

        //navigation header views
        this.navHeaderView = this.navigationView.getHeaderView(0);
        this.headerNameTxt = this.navHeaderView.findViewById(R.id.name);
        this.headerBgImg = this.navHeaderView.findViewById(R.id.img_header_bg);
        this.profileImg = this.navHeaderView.findViewById(R.id.img_profile);
        this.timerImg = this.navHeaderView.findViewById(R.id.img_timer);
        this.profileImg.setOnClickListener(new ProfileImageClickListener(this));
        this.timerImg.setOnClickListener(new TimerImageClickListener(this));

        //initialise player
        AppHelper.getInstance().playSongs(this.activity, this, null, null, 0);
        updateHeader();
        // When started from the splash screen songs are scanned (or permission is requested
        // first); otherwise the adapter is attached only if storage permission is already granted,
        // leaving the pager empty until then.
        if (this.startedFromSplash) {
            loadSongsIfPermitted();
        } else if (PermissionUtils.checkStoragePermission(this.activity, 102)) {
            this.viewPager.setAdapter(this.pagerAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The search widget's focus and text listeners are this activity; losing focus collapses
        // it, and text changes filter the visible tab.
        this.searchView = (SearchView) menu.findItem(R.id.action_search_view).getActionView();
        this.searchMenuItem = menu.findItem(R.id.action_search_view);
        this.searchView.setQueryHint(getResources().getString(R.string.search_song_here));
        this.searchView.setOnQueryTextFocusChangeListener(this);
        this.searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onDestroy() {
        // The stored list adapter and the banner are released before super.onDestroy; either may
        // be null if playSongList or loadMoPubBanner never ran.
        SongListAdapter adapter = this.songListAdapter;
        if (adapter != null) {
            adapter.release();
        }
        MoPubView moPubView = this.mopubBanner;
        if (moPubView != null) {
            moPubView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Clearing the query with submit false still changes the text, which reaches
        // onQueryTextChange with an empty string and so resets the visible tab's filter.
        if (!hasFocus) {
            this.searchMenuItem.collapseActionView();
            this.searchView.setQuery("", false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings popup is anchored under the toolbar's settings item view and returns true;
        // the timer item opens the options dialog and then also falls through to super.
        if (item.getItemId() == R.id.action_setting) {
            View view = findViewById(R.id.action_setting);
            if (!(this.activity == null || view == null)) {
                showSettingsPopup(view);
            }
            return true;
        } else if (item.getItemId() == R.id.action_timer) {
            showOptionsDialog(getString(R.string.ok), getString(R.string.cancel), getString(R.string.delete), false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Stores the query length and forwards the text only to the fragment of the visible tab;
        // returning false lets the search widget keep its default handling.
        this.queryLength = newText.length();
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                SongsFragment songsFragment = (SongsFragment) getTabFragment(0);
                if (AppHelper.getInstance().isValid(songsFragment)) {
                    songsFragment.setSearchQuery(newText);
                }
                break;

            case 1:
                FoldersFragment foldersFragment = (FoldersFragment) getTabFragment(1);
                if (AppHelper.getInstance().isValid(foldersFragment)) {
                    foldersFragment.setSearchQuery(newText);
                }
                break;

            case 2:
                AlbumsFragment albumsFragment = (AlbumsFragment) getTabFragment(2);
                if (AppHelper.getInstance().isValid(albumsFragment)) {
                    albumsFragment.setSearchQuery(newText);
                }
                break;

            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) getTabFragment(3);
                if (AppHelper.getInstance().isValid(artistsFragment)) {
                    artistsFragment.setSearchQuery(newText);
                }
                break;

            case 4:
                GenresFragment genresFragment = (GenresFragment) getTabFragment(4);
                if (AppHelper.getInstance().isValid(genresFragment)) {
                    genresFragment.setSearchQuery(newText);
                }
                break;

            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) getTabFragment(5);
                if (AppHelper.getInstance().isValid(favoritesFragment)) {
                    favoritesFragment.setSearchQuery(newText);
                }
                break;

            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                if (AppHelper.getInstance().isValid(playlistFragment)) {
                    playlistFragment.setSearchQuery(newText);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read; each branch checks again with hasPermissions. Code 1 (camera)
        // and 2 (gallery) both check storage permissions, then run the action that
        // launchImageSource could not run; 101 runs the pending cutter action, 102 starts the song
        // scan and 103 opens the recorder.
        if (requestCode != 1) {
            if (requestCode != 2) {
                switch (requestCode) {
                    case 101:
                        if (PermissionUtils.hasPermissions(this, PermissionUtils.WRITE_PERMISSIONS)) {
                            launchSelectedAction();
                            return;
                        }
                        return;
                    case 102:
                        if (PermissionUtils.hasPermissions(this, PermissionUtils.STORAGE_PERMISSIONS)) {
                            new LoadSongsTask().execute(new String[]{""});
                            return;
                        }
                        return;
                    case 103:
                        if (PermissionUtils.hasPermissions(this, PermissionUtils.RECORD_PERMISSIONS)) {
                            startMp3CutterActivity();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } else if (PermissionUtils.hasPermissions(this, PermissionUtils.STORAGE_PERMISSIONS)) {
                pickImageFromGallery();
            }
        } else if (PermissionUtils.hasPermissions(this, PermissionUtils.STORAGE_PERMISSIONS)) {
            captureImageFromCamera();
        }
    }

    @Override
    public void onResume() {
        // Ad lifecycle calls are paired with onPause and onStop; the now-playing bar is refreshed
        // with canShow false, so it is shown only while a song is playing or paused.
        super.onResume();
        MoPub.onResume(this);
        if (this.activity != null) {
            refreshNowPlayingBar(false);
            // After returning with a background set, the saved background is shown again here,
            // and the current tab reloads its data.
            if (AppHelper.getInstance().hasBackground(this.activity)) {
                applyBackground(false);
                refreshCurrentFragment();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    /**
     * playRowLayout can still be null if this runs before setupViews, hence the check; the drawer
     * item text and icons both use the theme text colour.
     */
    public void updateNavColors() {
        RelativeLayout relativeLayout = this.playRowLayout;
        if (relativeLayout != null) {
            relativeLayout.setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(this.activity)));
        }
        this.navigationView.setItemTextColor(ColorStateList.valueOf(AppHelper.getInstance().getThemeTextColor(this.activity)));
        this.navigationView.setItemIconTintList(ColorStateList.valueOf(AppHelper.getInstance().getThemeTextColor(this.activity)));
    }

    @Override
    public void onSongUpdated(Song song) {
        // The song is applied only when it is valid and the activity has been set up in onCreate.
        if (AppHelper.getInstance().isValid(song) && this.activity != null) {
            applyEditedSong(song);
        }
    }

    //open camera or gallery if permitted
    private void launchImageSource(int id) {
        // id is both the permission request code and the source selector: 1 opens the camera and 2
        // the gallery; when the check fails, onRequestPermissionsResult retries with the same
        // code.
        if (PermissionUtils.checkStoragePermission(this, id)) {
            if (id == 1) {
                captureImageFromCamera();
            } else if (id == 2) {
                pickImageFromGallery();
            }
        }
    }

    //handle dialog image for background or profile
    @Override
    public void onImageSourceGallery(DialogInterface dialog, DialogType type) {
        // Profile and background follow the same path here; the dialog type is not passed on, and
        // the image's destination is decided later by pickingBackground.
        switch (type) {
            case PROFILE_TYPE:
                dialog.dismiss();
                launchImageSource(2);
                return;
            case BACKGROUND_TYPE:
                dialog.dismiss();
                launchImageSource(2);
                return;
            default:
                return;
        }
    }

    //handle dialog image for background or profile
    @Override
    public void onImageSourceCamera(DialogInterface dialog, DialogType type) {
        // Same as the gallery handler, but with code 1 so the camera is used once storage
        // permission holds.
        switch (type) {
            case PROFILE_TYPE:
                dialog.dismiss();
                launchImageSource(1);
                return;
            case BACKGROUND_TYPE:
                dialog.dismiss();
                launchImageSource(1);
                return;
            default:
                return;
        }
    }

    //handle cancel button to dialog image for background or profile
    @Override
    public void onImageDialogCancel(DialogInterface dialog, DialogType type) {
        dialog.dismiss();
    }

    //handle remove button to dialog image for background or profile
    @Override
    public void onImageRemove(DialogInterface dialog, DialogType type) {
        // For the profile, the saved image is cleared and the header reset. For the background,
        // the setting is cleared only when its saved path names an existing file, and
        // applyBackground(true) then loads the default image and refreshes the theme.
        switch (type) {
            case PROFILE_TYPE:
                dialog.dismiss();
                AppSettings.getInstance().clearProfileImage(this.activity);
                this.profileImg.setImageResource(R.drawable.default_user);
                resetProfileImage();
                return;
            case BACKGROUND_TYPE:
                dialog.dismiss();
                String backgroundImage = AppSettings.getInstance().getBackgroundImage(this.activity);
                if (AppHelper.getInstance().fileExists(backgroundImage)) {
                    AppSettings.getInstance().clearBackgroundImage(this.activity);
                    applyBackground(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    //show image dialog
    private void showImageDialog(String title, String message, DialogType type) {
        // The camera, gallery and remove buttons lead back to onImageSourceCamera,
        // onImageSourceGallery and onImageRemove with the same DialogType.
        showImageSourceDialog(title, message, getString(R.string.camera), getString(R.string.gallery), getString(R.string.remove), true, this, type);
    }

    @Override
    public void onDeleteConfirmed(DialogInterface dialog, DialogType type, Song trg_song) {
        // Only the DELETE_SONG_FRAGMENT_TYPE dialog is handled; its song goes through
        // applyEditedSong, which updates the service, saves the song and rebuilds every tab.
        switch (type) {
            case DELETE_SONG_FRAGMENT_TYPE:
                dialog.dismiss();
                if (AppHelper.getInstance().isValid(trg_song)) {
                    applyEditedSong(trg_song);
                    return;
                }
                return;
            default:
                return;
        }
    }

    //show confirmation dialog
    public void showConfirmDialog(String title, String infoText, boolean positiveChecked, DialogType type, Song selectedSong) {
        // The dialog answers through onDeleteConfirmed with the same type and song.
        showSongConfirmDialog(title, infoText, getString(R.string.yes), getString(R.string.no), positiveChecked, this, type, selectedSong);
    }

    //catch all result of layout permission, gallery, camera
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled in the switch: 1 and 2 pass to handleImageResult as 0
        // for camera and 1 for gallery, 3 saves the cropped profile image, 4 and 6 refresh the
        // theme, 7 reports and reloads playlists, 8 refreshes the visible list, and 9 reads the
        // player screen's extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    handleImageResult(0, data);
                    break;
                case 2:
                    handleImageResult(1, data);
                    break;
                case 3:
                    if (this.profileImageUri != null) {
                        AppSettings.getInstance().saveProfileImage(this.activity, this.profileImageUri.toString());
                        if (this.profileImageUri != null) {
                            updateHeader();
                            break;
                        }
                    }
                    break;
                case 4:
                    AppHelper.getInstance().refreshTheme(this.activity, false);
                    break;
                case 6:
                    AppHelper.getInstance().refreshTheme(this.activity, false);
                    break;
                case 7:
                    AppHelper.getInstance().showToast(this.activity, getString(R.string.added_to_playlist_successfully));
                    reloadPlaylistsTab();
                    break;
                case 8:
                    resetCurrentFragment();
                    break;
                case 9:
                    if (AppHelper.getInstance().isValid(data)) {
                        // When both extras are true, favorites are reloaded and the playlist
                        // update is not handled.
                        boolean isFavListUpdate = data.getBooleanExtra("fav_list_update", false);
                        boolean isAddToPlayListUpdate = data.getBooleanExtra("add_to_play_list_update", false);
                        if (isFavListUpdate) {
                            reloadFavoritesTab();
                            break;
                        } else if (isAddToPlayListUpdate) {
                            reloadPlaylistsTab();
                            break;
                        }
                    }
                    break;
            }
        }
        // Checked outside the RESULT_OK block because the answer comes from
        // Settings.System.canWrite rather than from the result code; this completes a cutter
        // action that was waiting on write-settings permission.
        if (requestCode == 101 && Settings.System.canWrite(this)) {
            launchSelectedAction();
        }
    }

    //close the drawer or go to the home screen
    @Override
    public void onBackPressed() {
        // Order: leaving a fragment's selection mode first, then closing an open drawer, and
        // otherwise sending the user to the home screen with an intent instead of finishing, so
        // the activity is kept.
        if (!handleBackInFragment()) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(8388611)) {
                drawer.closeDrawer(8388611);
                return;
            }
            Intent startMain = new Intent("android.intent.action.MAIN");
            startMain.addCategory("android.intent.category.HOME");
            startMain.setFlags(268435456);
            startActivity(startMain);
        }
    }

    //play song list and open player
    public void playSongList(int clickIndex, ArrayList<Song> playList, SongListAdapter adapter) {
        // Stores the adapter first, even when nothing plays. Requires storage permission, a valid
        // list, clickIndex below its size and a live service. Example: list of 5, clickIndex 3,
        // and the service's current path equals item 3's path, so playback is not restarted and
        // only the player screen opens.
        this.songListAdapter = adapter;
        if (PermissionUtils.checkStoragePermission(this.activity, 102) && AppHelper.getInstance().isValid(playList) && clickIndex < playList.size() && AppHelper.getInstance().isValid(ForegroundService.getInstance())) {
            if (ForegroundService.getInstance().getCurrentPath() == null) {
                AppHelper.getInstance().playSongs(this.activity, this, this, playList, clickIndex);
            } else if (AppHelper.getInstance().isValid(ForegroundService.getInstance().getCurrentPath()) && !ForegroundService.getInstance().getCurrentPath().equals(playList.get(clickIndex).getPath())) {
                AppHelper.getInstance().playSongs(this.activity, this, this, playList, clickIndex);
            }
            // Runs whether or not playback was restarted, before the player screen opens with
            // request code 9.
            ForegroundService.getInstance().resetErrorCount();
            if (this.activity != null) {
                ActivityLauncher.startActivityForResult(this.activity, PlayerActivity.class, 9);
            }
        }
    }

    //update playing song
    @Override
    public void onPlaybackChanged() {
        // Called from playback events: the visible list's selection is refreshed, and the bar is
        // refreshed without forcing it visible.
        updateCurrentFragment();
        refreshNowPlayingBar(false);
    }

    //handle navigation drawer items
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (this.activity != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_removeAds) {
                try {
                    // Opens the store page of the package name with ".pro" appended, falling back
                    // to a web link when no app handles the market scheme.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName() + ".pro")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + ".pro")));
                }
            } else if (itemId == R.id.nav_background) {
                // Set before the dialog so the later image result is saved as the background
                // rather than cropped as a profile picture.
                this.pickingBackground = true;
                showImageDialog(getString(R.string.background_picture), getString(R.string.background_picture_msg), DialogType.BACKGROUND_TYPE);
            } else if (itemId == R.id.nav_theme) {
                ActivityLauncher.startActivityForResult(this.activity, SelectThemeActivity.class, 4);
            } else if (itemId == R.id.nav_language) {
                ActivityLauncher.startActivityForResult(this.activity, SelectLanguageActivity.class, 6);
            } else if (itemId == R.id.nav_refresh) {
                // Set before the scan so LoadSongsTask rebuilds every tab when it finishes; if
                // permission is missing the flag waits for the scan started from
                // onRequestPermissionsResult.
                this.refreshPending = true;
                loadSongsIfPermitted();
            } else if (itemId == R.id.nav_equalizer) {
                // The equalizer screen opens only when the service exists and has an equalizer
                // object; otherwise a toast asks the user to play a song first.
                if (AppHelper.getInstance().isValid(ForegroundService.getInstance()) && AppHelper.getInstance().isValid(ForegroundService.getInstance().getEqualizer())) {
                    ActivityLauncher.launchActivity(this.activity, EquizerActivity.class);
                } else {
                    AppHelper.getInstance().showToast(this.activity, getString(R.string.please_play_song_for_enable_equalizer));
                }
            } else if (itemId == R.id.nav_ringtone_maker) {
                // The drawer's cutter items set launchCutterSongs so launchSelectedAction opens
                // the song picker; no song is pending.
                this.mp3CutterMode = false;
                this.launchCutterSongs = true;
                setPendingSongAndLaunch(null);
            } else if (itemId == R.id.nav_mp3_cutter) {
                this.mp3CutterMode = true;
                this.launchCutterSongs = true;
                setPendingSongAndLaunch(null);
            } else if (itemId == R.id.nav_record) {
                startRecorderIfPermitted();
            } else if (itemId == R.id.nav_reset) {
                // Clears the saved settings and then refreshes the theme with true.
                AppSettings.getInstance().reset(this.activity);
                AppHelper.getInstance().refreshTheme(this.activity, true);
            } else if (itemId == R.id.nav_share) {
                AppHelper.getInstance().shareApp(this.activity);
            } else if (itemId == R.id.nav_new_update) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e2) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppHelper.getInstance().getUpdateUrl(this.activity))));
                }
            }
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(8388611);
        return true;
    }

    /**
     * MP3 cutter mode launches at once; ringtone mode first needs write permission under code 101,
     * and when that is missing the action resumes from onRequestPermissionsResult or
     * onActivityResult.
     */
    public void setPendingSongAndLaunch(Song song) {
        this.pendingSong = song;
        if (this.mp3CutterMode) {
            launchSelectedAction();
        } else if (PermissionUtils.checkWritePermission(this.activity, 101)) {
            launchSelectedAction();
        }
    }

    public Fragment getTabFragment(int id) {
        // Rebuilds the tag a fragment pager adapter gives its pages, "android:switcher:" plus the
        // pager id and item id; the result is null for a page not yet created, and pagerAdapter
        // must already exist.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + this.viewPager.getId() + ":" + this.pagerAdapter.getItemId(id));
    }

    //handle song option menu actions
    public void onSongAction(Song song, SongAction songAction) {
        // Dispatches a song's menu action: favorites toggle and reload, playlist and queue
        // actions, share, delete confirmation, and the two cutter modes, which set the flags read
        // by launchSelectedAction. Nothing runs before onCreate has set activity.
        if (this.activity != null) {
            String path = song.getPath();
            switch (songAction) {
                case FAVORITE:
                    if (AppHelper.getInstance().isValid(song)) {
                        AppHelper.getInstance().updateFavorite(this.activity, song.getId(), song);
                        // updateFavorite toggles the song, so checking isFavorite afterwards tells
                        // which toast to show; the favorites tab is reloaded in either case.
                        if (AppHelper.getInstance().isFavorite(this.activity, song)) {
                            reloadFavoritesTab();
                            AppHelper.getInstance().showToast(this.activity, getString(R.string.added_this_song_in_favorite_list_successfully));
                            return;
                        }
                        reloadFavoritesTab();
                        AppHelper.getInstance().showToast(this.activity, getString(R.string.remove_this_song_from_favorite_list_successfully));
                        return;
                    }
                    return;
                case ADD_TO_PLAYLIST:
                    Intent addIntent = new Intent(this.activity, AddToPlayListActivity.class);
                    addIntent.putExtra("musicItem", song);
                    ActivityLauncher.startIntentForResult(this.activity, addIntent, 7);
                    return;
                case PLAY_NEXT:
                    AppHelper.getInstance().addToPlayNext(this.activity, song);
                    return;
                case ADD_TO_QUEUE:
                    AppHelper.getInstance().addToQueue(this.activity, song);
                    return;
                case REMOVE_FROM_PLAYLIST:
                    if (AppHelper.getInstance().isValid(song)) {
                        // The playlist id is read before it is cleared so the open playlist
                        // fragment can be pointed back at it; it is assigned back only when
                        // fileExists accepts it, and the fragment refreshes only when the playlist
                        // tab is visible.
                        String playlist_id = song.getPlaylistId();
                        song.setPlaylistId("");
                        SongRepository.getInstance(this.activity).removeFromPlaylist(song);
                        if (this.viewPager.getCurrentItem() == 6) {
                            PlaylistFragment playlistFragment = (PlaylistFragment) getTabFragment(6);
                            if (AppHelper.getInstance().isValid(playlistFragment)) {
                                if (AppHelper.getInstance().fileExists(playlist_id)) {
                                    playlistFragment.playlistId = playlist_id;
                                }
                                playlistFragment.refreshList(true);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case SHARE:
                    AppHelper.getInstance().shareSong(this.activity, path, song.getTitle());
                    return;
                case DELETE:
                    showConfirmDialog(getString(R.string.are_you_sure), getString(R.string.delete_this_song), true, DialogType.DELETE_SONG_FRAGMENT_TYPE, song);
                    return;
                case RING_CUTTER:
                    this.mp3CutterMode = false;
                    this.launchCutterSongs = false;
                    setPendingSongAndLaunch(song);
                    return;
                case MP3_CUTTER:
                    this.mp3CutterMode = true;
                    this.launchCutterSongs = false;
                    setPendingSongAndLaunch(song);
                    return;
                default:
                    return;
            }
        }
    }

    //show playing song
    private void refreshNowPlayingBar(boolean canShow) {
        // Hides the bar when there is no service, the queue is empty or the current song is
        // invalid. Otherwise it shows the bar when playing, paused or canShow is true, and leaves
        // its visibility unchanged in other cases. It sets album art or a default image, title,
        // artist and the play icon; any exception is printed and skipped.
        try {
            if (this.playRowLayout != null && AppHelper.getInstance().isValid(this.imageLoader)) {
                if (AppHelper.getInstance().isValid(ForegroundService.getInstance()) && ForegroundService.getInstance().getQueue().size() > 0) {
                    Song currentMusic = ForegroundService.getInstance().getCurrentSong();
                    if (AppHelper.getInstance().isValid(currentMusic)) {
                        if (ForegroundService.getInstance().isPlaying() || ForegroundService.getInstance().isPaused() || canShow) {
                            this.playRowLayout.setVisibility(View.VISIBLE);
                        }
                        if (AppHelper.getInstance().isValid((Object) this.activity) && !this.activity.isFinishing()) {
                            // Album art is looked up by the song's album id; when no path comes
                            // back, the default melody drawable is loaded instead.
                            String imagePath = AppHelper.getInstance().getAlbumArtPath(this.activity, currentMusic.getAlbumId());
                            if (AppHelper.getInstance().isValid((Object) imagePath)) {
                                int imageSize = AppHelper.getInstance().getImageSize(this.activity, AppConstants.GLIDE_IMAGE_SIZE_LIST);
                                b.b.a.k<Drawable> glideRequest = this.imageLoader.a(imagePath);
                                glideRequest.a(new b.b.a.f.e_2().a(imageSize, imageSize).c().b(R.drawable.melody_tune_white).a(R.drawable.melody_tune_white));
                                glideRequest.a(this.playRowAlbumImg);
                            } else {
                                b.b.a.k<Drawable> default_image = this.imageLoader.a(Integer.valueOf(R.drawable.melody_tune_white));
                                default_image.a(this.playRowAlbumImg);
                            }

                        }
                        // Concatenating with "" turns a null title or artist into the text "null"
                        // instead of passing null to setText.
                        this.playRowTitleTxt.setText("" + currentMusic.getTitle());
                        this.playRowArtistTxt.setText("" + currentMusic.getArtist());
                        //update play button state
                        if (ForegroundService.getInstance().isPlaying()) {
                            this.playRowPlayImg.setImageResource(R.drawable.ic_pause);
                            return;
                        } else {
                            this.playRowPlayImg.setImageResource(R.drawable.ic_play_arrow);
                            return;
                        }
                    }
                }
                this.playRowLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //show background image available
    private void applyBackground(boolean shouldClearCache) {
        // true also refreshes the theme after loading, used when a background was just saved or
        // removed; false only loads it, falling back to the bg drawable.
        AppHelper.getInstance().loadBackgroundImage(this, this.backgroundImg, null, getResources(), R.drawable.bg);
        if (shouldClearCache) {
            AppHelper.getInstance().refreshTheme(this.activity, false);
        }
    }

    //apply edited song info after performing
    private void applyEditedSong(Song editedSong) {
        // updateSongInfo returns the stored version of the edited song; only when that is valid is
        // the service told about the edit, the song saved and every tab rebuilt.
        if (AppHelper.getInstance().isValid(editedSong)) {
            Song updatedSong = AppHelper.getInstance().updateSongInfo(this.activity, editedSong.getPath(), editedSong);
            if (AppHelper.getInstance().isValid(updatedSong)) {
                if (AppHelper.getInstance().isValid(ForegroundService.getInstance())) {
                    ForegroundService.getInstance().updateCurrentSong(editedSong);
                }
                AppHelper.getInstance().saveSong(this.activity, updatedSong);
                refreshAllTabs();
            }
        }
    }

    //show setting popup
    private void showSettingsPopup(View view) {
        // The popup tints itself with the theme colour, shows sorting only when
        // updateSortingVisibility allows, labels the current view mode, and labels shuffle with
        // the action a tap performs: when shuffle is enabled the text reads shuffle off.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");

        View popupView = layoutInflater.inflate(R.layout.custom_setting_menu_popup_layout, null);
        ((LinearLayout) popupView.findViewById(R.id.csmpl_main_lay)).setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(this.activity)));
        LinearLayout gridListLayout = popupView.findViewById(R.id.csmpl_grid_list_lay);
        LinearLayout sortingLayout = popupView.findViewById(R.id.csmpl_sorting_lay);
        LinearLayout shuffleLayout = popupView.findViewById(R.id.csmpl_shuffle_lay);

        ImageView gridListImg = popupView.findViewById(R.id.csmpl_grid_list_img);


        TextView gridListTxt = popupView.findViewById(R.id.csmpl_grid_list_txt);
        TextView shuffleTxt = popupView.findViewById(R.id.csmpl_shuffle_text);
        updateSortingVisibility();

        if (this.sortingVisible) {
            sortingLayout.setVisibility(View.VISIBLE);
        } else {
            sortingLayout.setVisibility(View.GONE);
        }

        if (AppHelper.getInstance().isGridView(this.activity)) {
            gridListTxt.setText(getString(R.string.grid_view));
            gridListImg.setImageResource(R.drawable.ic_grid);
        } else {
            gridListTxt.setText(R.string.list_view);
            gridListImg.setImageResource(R.drawable.ic_list);
        }

        boolean isShufflEnable = AppSettings.getInstance().isShuffleEnabled(this.activity);
        if (isShufflEnable) {
            shuffleTxt.setText(R.string.shuffle_off);
        } else {
            shuffleTxt.setText(R.string.shuffle_on);
        }

        // Focusable, with a background drawable and outside touch enabled, so a touch outside the
        // popup dismisses it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.update();

        // Each row listener receives the popup so it can dismiss it; the shuffle listener also
        // receives the shuffle state read above.
        gridListLayout.setOnClickListener(new GridListClickListener(this, popupWindow));
        sortingLayout.setOnClickListener(new SortingClickListener(this, popupWindow));
        shuffleLayout.setOnClickListener(new ShuffleClickListener(this, popupWindow, isShufflEnable));
    }

    //save the picked image as background
    private void setBackgroundFromPath(String path) {
        // The path is resolved to an absolute one and must name an existing file; it is then
        // stored as a file URI, pickingBackground is cleared, and the background is applied with a
        // theme refresh.
        if (AppHelper.getInstance().isValid((Object) path)) {
            String absPath = new StoragePathHelper(this.activity).resolvePath(path);
            if (AppHelper.getInstance().fileExists(absPath)) {
                File loadedImageFile = new File(absPath);
                if (AppHelper.getInstance().isValid((Object) loadedImageFile)) {
                    Uri imageUri = Uri.fromFile(loadedImageFile);
                    if (AppHelper.getInstance().isValid((Object) imageUri)) {
                        AppSettings.getInstance().saveBackgroundImage(this.activity, imageUri.toString());
                        this.pickingBackground = false;
                        applyBackground(true);
                    }
                }
            }
        }
    }

    //handle image taken by camera (0) or picked from gallery (1)
    private void handleImageResult(int requestCode, Intent data) {
        // requestCode here is 0 for camera and 1 for gallery, not the activity codes 1 and 2. A
        // gallery background is saved from the URI's file path; a profile picture is cropped into
        // a new file with request code 3, so onActivityResult case 3 saves it.
        if (requestCode != 0) {
            if (requestCode == 1 && data != null) {
                this.pickedImageUri = data.getData();
                if (this.pickedImageUri != null) {
                    if (this.pickingBackground) {
                        setBackgroundFromPath(AppHelper.getInstance().getPathFromUri(this.activity, this.pickedImageUri));
                        return;
                    }
                    File imageFile = AppHelper.getInstance().createImageFile(this.activity, true);
                    this.profileImageUri = AppHelper.getInstance().toUri(imageFile);
                    if (this.profileImageUri != null) {
                        AppHelper.getInstance().cropImage(this, this.pickedImageUri, this.profileImageUri, 3, AppHelper.getInstance().getImageSize(this.activity, AppConstants.PROFILE_IMG_SIZE));
                        return;
                    }
                    return;
                }
                AppHelper.getInstance().showToast(this.activity, getString(R.string.image_loading_failed));
            }
        } else if (this.cameraImageUri != null) {
            // A camera background is read from cameraFilePath, which createImageUri stored;
            // otherwise the photo at cameraImageUri is cropped into a new profile file.
            if (this.pickingBackground && AppHelper.getInstance().fileExists(this.cameraFilePath)) {
                setBackgroundFromPath(this.cameraFilePath);
                return;
            }
            File imageFile2 = AppHelper.getInstance().createImageFile(this.activity, true);
            this.profileImageUri = AppHelper.getInstance().toUri(imageFile2);
            if (this.profileImageUri != null) {
                AppHelper.getInstance().cropImage(this, this.cameraImageUri, this.profileImageUri, 3, AppHelper.getInstance().getImageSize(this.activity, AppConstants.PROFILE_IMG_SIZE));
            }
        } else {
            AppHelper.getInstance().showToast(this.activity, getString(R.string.image_loading_failed));
        }
    }

    /**
     * Creates the camera's output file and returns its FileProvider content URI; the authority
     * must match the provider declared for this app, or getUriForFile throws. cameraFilePath is
     * set only on success, and null is returned when no file is created or an IOException occurs.
     */
    public Uri createImageUri(Context context) {
        try {
            File imageFile = AppHelper.getInstance().createCameraImageFile(context);
            if (imageFile != null) {
                Uri uri = FileProvider.getUriForFile(context, "com.pelnotra.mp3player.foldermusicplayer.fileprovider", imageFile);
                this.cameraFilePath = imageFile.getAbsolutePath();
                return uri;
            }
        } catch (IOException ex1) {
            ex1.printStackTrace();
        }
        return null;
    }
}
