/*
 * Lists the songs from SongRepository in a vertical RecyclerView and opens the cutter for the
 * chosen one. onCreate must call loadSongs before setupRecyclerView, because the adapter exists
 * only when there is at least one song and setup is skipped without it. An empty library therefore
 * leaves the list with no adapter or layout manager. Search text goes to the adapter's Filter.
 * onSongClicked reads the mode from the starting intent and passes the song path to
 * AppHelper.openCutter.
 */
package com.pelnotra.mp3player.foldermusicplayer.mp3_cutter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.model.Song;
import com.pelnotra.mp3player.foldermusicplayer.data.SongRepository;
import com.pelnotra.mp3player.foldermusicplayer.utils.ActivityLauncher;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppHelper;
import com.pelnotra.mp3player.foldermusicplayer.utils.BaseActivity;

import java.util.ArrayList;

public class Mp3CutterSongsActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnFocusChangeListener {

    // Activity
    private Mp3CutterSongsActivity activity;

    //Songs
    private ArrayList<Song> songs;

    // SearchView
    private SearchView searchView;
    private MenuItem searchMenuItem;
    private int queryLength;

    // RecyclerView
    private RecyclerView songRecyclerView;
    private SongListAdapter songAdapter;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.ct_toolbar);
        a(toolbar);
        AppHelper.getInstance().applyToolbarTheme(activity, toolbar);

        s().d(true);
        s().e(true);

    }

    private void initRecyclerView() {
        songRecyclerView = findViewById(R.id.crv_r_view);
    }

    /**
     * The adapter, a vertical LinearLayoutManager and the default item animator are attached only
     * when loadSongs has created an adapter.
     */
    private void setupRecyclerView() {
        if (AppHelper.getInstance().isNotNull(songAdapter)) {

            songRecyclerView.setHasFixedSize(true);
            songRecyclerView.setAdapter(songAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            songRecyclerView.setLayoutManager(layoutManager);
            songRecyclerView.setItemAnimator(new DefaultItemAnimator());

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_mp3_cutter_songs);

        setupToolbar();
        initRecyclerView();
        loadSongs();
        setupRecyclerView();

        // This runs after setupRecyclerView and is given the same RecyclerView that
        // initRecyclerView looked up.
        AppHelper.getInstance().setBackgroundImage(this, (ImageView) findViewById(R.id.bil_main_img), songRecyclerView, getResources(), R.drawable.bg);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mp3_cutter_song_menu, menu);

        searchView = (SearchView) menu.findItem(R.id.mcsm_action_search_song_view).getActionView();
        searchMenuItem = menu.findItem(R.id.mcsm_action_search_song_view);

        searchView.setQueryHint(getResources().getString(R.string.search_song_here));
        searchView.setOnQueryTextFocusChangeListener(this);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    /**
     * Losing focus collapses the search item and clears its text without submitting.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            searchMenuItem.collapseActionView();
            searchView.setQuery("", false);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filtering runs only when an adapter exists, so with no songs typing has no effect; returning
     * false leaves SearchView to its default handling.
     */
    public boolean onQueryTextChange(String newText) {
        queryLength = newText.length();
        if (AppHelper.getInstance().isNotNull(songAdapter) && AppHelper.getInstance().isNotNull(songAdapter.getFilter()) && AppHelper.getInstance().isNotNull(songAdapter.getFilter())) {
            songAdapter.getFilter().filter(newText);
        }
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Goes through onBackPressed, so this path also ends in ActivityLauncher.finishActivity, and
     * returns true as handled.
     */
    @Override
    public boolean u() {
        onBackPressed();
        return true;
    }

    /**
     * A null or empty list leaves songAdapter null, and setupRecyclerView and onQueryTextChange
     * both check for that.
     */
    public void loadSongs() {
        songs = SongRepository.getInstance(activity).getSongs();
        if (AppHelper.getInstance().isNotNull(songs) && songs.size() > 0) {
            songAdapter = new SongListAdapter(b.b.a.c_2.a(this), activity, songs);
        }
    }

    public void onBackPressed() {
        ActivityLauncher.finishActivity(activity);
    }

    /**
     * A song that fails the null or empty-path check is ignored. MP3_CUTTER passes true and
     * RINGTONE_MAKER passes false as openCutter's third argument. Any other mode from
     * CutterMode.fromIntent matches no case, so nothing opens.
     */
    public void onSongClicked(Song song) {
        if(AppHelper.getInstance().isNotNull(song) && AppHelper.getInstance().isNotEmpty(song.getPath())){
            Intent intent = getIntent();
            switch (CutterMode.fromIntent(intent)) {
                case MP3_CUTTER:
                    AppHelper.getInstance().openCutter(activity, song.getPath(), true);
                    break;
                case RINGTONE_MAKER:
                    AppHelper.getInstance().openCutter(activity, song.getPath(), false);
                    break;
            }
        }
    }
}
