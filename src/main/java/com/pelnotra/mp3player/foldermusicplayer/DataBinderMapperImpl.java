/*
 * Maps the app's layout resource ids to the data binding classes that bind them, following the
 * androidx DataBinderMapper contract. The static layoutIds table turns a resource id into a dense
 * local index from 1 to 67. getDataBinder uses that index to pick a switch case, which checks the
 * root view's tag and constructs one binding class. getLayoutId goes the other way, from a root
 * tag string to a resource id, by reflecting on R.layout and keeping only ids present in the same
 * table. convertBrIdToString names variable ids from a fixed array, collectDependencies adds the
 * library's base adapters mapper, and the table is filled once in the static initializer before
 * any method reads it.
 */
package com.pelnotra.mp3player.foldermusicplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccfsrListBindingImpl;
import app.databinding.AddToPlaylistLayoutBinding;
import app.databinding.AppInfoBinding;
import app.databinding.AudioCutterBinding;
import app.databinding.BackgroundImageBinding;
import app.databinding.BackgroundImageItemBinding;
import app.databinding.CommonRecycleViewBinding;
import app.databinding.ContextMenuBinding;
import app.databinding.CountdownDialogBinding;
import app.databinding.EqualizerLayoutBinding;
import app.databinding.FavoriteFragmentBinding;
import app.databinding.FolderGridRowBinding;
import app.databinding.FolderListRowBinding2;
import app.databinding.GoBackHeaderBinding;
import app.databinding.GoBackRecyclerBindingImpl;
import app.databinding.GoBackRecyclerV2Binding;
import app.databinding.IncludeRecycleBindingImpl;
import app.databinding.LanguageItemBinding;
import app.databinding.LanguageListBinding;
import app.databinding.LanguageListBinding2;
import app.databinding.LoadingImageBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.MainContentBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.MusicItemBindingImpl;
import app.databinding.MusicItemBindingImpl2;
import app.databinding.MusicItemRowBinding;
import app.databinding.MusicRowBinding;
import app.databinding.NowPlayingBinding;
import app.databinding.OfflinePagerBinding;
import app.databinding.PagerLayoutBinding;
import app.databinding.PlayInBackgroundBinding;
import app.databinding.PlayerBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlayerMainBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.PlaylistFragmentBinding;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.RecentVideosBinding;
import app.databinding.RecycleIncludeBinding;
import app.databinding.RecycleLayoutBinding;
import app.databinding.RecyclerPagerBinding;
import app.databinding.RefreshListBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.SlideImageBinding;
import app.databinding.ShuffleSortBindingImpl;
import app.databinding.SongItemRowBinding;
import app.databinding.SortDialogBinding;
import app.databinding.SwipeVideoListBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.ThemeColorBinding;
import app.databinding.TitleItemBinding;
import app.databinding.VideoControlsBindingImpl;
import app.databinding.VideoFolderItemListRowBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoListBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.ViewPagerTabsBinding;
import app.databinding.YoutubeVideoItemBinding;
import app.databinding.YoutubeVideosBinding;
import app.databinding.YoutubeVideosBinding2;
import app.databinding.YtetfVideosBinding;
import app.databinding.YtmfVideosBinding;
import app.databinding.DualLayoutBinding;

/**
 * Every method reads the shared static layoutIds table and none writes it, so after class
 * initialization it acts as a fixed lookup. Adding a layout takes three matching edits: a put with
 * the next free index in the static block, a case with that index in the switch for its group of
 * 50, and a tag string of the form layout/<name>_0 inside that case. If any of the three disagree,
 * the layout either returns null or throws on a valid view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local indices 1..67
    public static final SparseIntArray layoutIds = new SparseIntArray(67);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the
        // dispatch code treats 0 as not this module's layout. Each index is used once here. If two
        // puts shared an index, both layouts would reach the same case, and the tag check there
        // would throw for one of them. A repeated resource id key would instead overwrite the
        // earlier index.
        layoutIds.put(R.layout.activity_background, 1);
        layoutIds.put(R.layout.activity_choose_contact_for_set_ringtone, 2);
        layoutIds.put(R.layout.activity_equalizer, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_mp3_cutter, 5);
        layoutIds.put(R.layout.activity_mp3_cutter_songs, 6);
        layoutIds.put(R.layout.activity_player, 7);
        layoutIds.put(R.layout.activity_select_language, 8);
        layoutIds.put(R.layout.activity_select_theme, 9);
        layoutIds.put(R.layout.activity_video_player, 10);
        layoutIds.put(R.layout.activity_videos, 11);
        layoutIds.put(R.layout.activity_alrerel_player, 12);
        layoutIds.put(R.layout.activity_alrerel_player_motion, 13);
        layoutIds.put(R.layout.add_to_playlist_layout, 14);
        layoutIds.put(R.layout.album_fragment, 15);
        layoutIds.put(R.layout.app_bar_main, 16);
        layoutIds.put(R.layout.background_fragment, 17);
        layoutIds.put(R.layout.background_image_layout, 18);
        layoutIds.put(R.layout.background_pager_item_layout, 19);
        layoutIds.put(R.layout.common_recycle_view, 20);
        layoutIds.put(R.layout.content_main, 21);
        layoutIds.put(R.layout.custom_dialog_timer, 22);
        layoutIds.put(R.layout.custom_exoplayer_player_view, 23);
        layoutIds.put(R.layout.custom_loading_anim_view, 24);
        layoutIds.put(R.layout.custom_alrerel_player_ui, 25);
        layoutIds.put(R.layout.drawer_item_layout, 26);
        layoutIds.put(R.layout.favorite_fragment, 27);
        layoutIds.put(R.layout.folder_fragment, 28);
        layoutIds.put(R.layout.folder_item_grid_row, 29);
        layoutIds.put(R.layout.folder_item_list_row, 30);
        layoutIds.put(R.layout.go_back_layout, 31);
        layoutIds.put(R.layout.grid_adapter_list_row, 32);
        layoutIds.put(R.layout.language_adapter_list_row, 33);
        layoutIds.put(R.layout.local_music_fragment, 34);
        layoutIds.put(R.layout.local_video_fragment, 35);
        layoutIds.put(R.layout.nav_header_main, 36);
        layoutIds.put(R.layout.offline_music_fragment, 37);
        layoutIds.put(R.layout.online_video_fragment, 38);
        layoutIds.put(R.layout.play_row, 39);
        layoutIds.put(R.layout.playlist_adapter_list_row, 40);
        layoutIds.put(R.layout.playlist_fragment, 41);
        layoutIds.put(R.layout.progress_bar_layout, 42);
        layoutIds.put(R.layout.recent_added_fragment, 43);
        layoutIds.put(R.layout.recent_played_fragment, 44);
        layoutIds.put(R.layout.reels_fragment, 45);
        layoutIds.put(R.layout.reels_video_fragment, 46);
        layoutIds.put(R.layout.setting_menu, 47);
        layoutIds.put(R.layout.song_item_grid_row, 48);
        layoutIds.put(R.layout.song_item_list_row, 49);
        layoutIds.put(R.layout.songlist_sorting_layout, 50);
        layoutIds.put(R.layout.songs_fragment, 51);
        layoutIds.put(R.layout.sort_setting_menu_popup_layout, 52);
        layoutIds.put(R.layout.video_folder_item_grid_row, 53);
        layoutIds.put(R.layout.video_folder_item_list_row, 54);
        layoutIds.put(R.layout.video_item_grid_row, 55);
        layoutIds.put(R.layout.video_item_list_row, 56);
        layoutIds.put(R.layout.video_player_setting_menu_layout, 57);
        layoutIds.put(R.layout.y_tube_comedy_fragment, 58);
        layoutIds.put(R.layout.y_tube_education_fragment, 59);
        layoutIds.put(R.layout.y_tube_entertainment_fragment, 60);
        layoutIds.put(R.layout.y_tube_music_fragment, 61);
        layoutIds.put(R.layout.y_tube_news_fragment, 62);
        layoutIds.put(R.layout.y_tube_recent_play_fragment, 63);
        layoutIds.put(R.layout.y_tube_sports_fragment, 64);
        layoutIds.put(R.layout.y_tube_styles_fragment, 65);
        layoutIds.put(R.layout.alrerel_setting_menu, 66);
        // 67 is both the highest index and the number of puts, matching the capacity given to the
        // SparseIntArray. More entries would still work, since the array grows, but each new index
        // also needs a case in the dispatch below.
        layoutIds.put(R.layout.alrerel_videos_list_item_lay, 67);
    }

    /**
     * Builds a fresh list on every call rather than caching one. The list always holds exactly one
     * new instance of the library's base adapters mapper, which this mapper declares as the one it
     * depends on.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view. The resource id becomes a local index, and the
     * view's tag must be non-null. The index then selects one case, which compares the tag with
     * the expected layout/<name>_0 string. A match constructs the binding from the given component
     * and view. A mismatch throws IllegalArgumentException naming the layout and the received tag.
     * Resource ids absent from the table return null without touching the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids yield 0 from SparseIntArray.get, which the next check filters out. For
        // example, R.layout.play_row gives 39, while any id missing from the static block gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this table. Views of other
            // layouts are therefore never required by this method to carry a tag.
            final Object tag = view.getTag();
            // A null tag throws RuntimeException before any case runs, so an untagged view of a
            // known layout fails instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Integer division puts indices 1 to 50 in group 0 and 51 to 100 in group 1. Index 50
            // gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, and index 67 gives 66 / 50 = 1. The
            // table stops at 67, so only these two groups are reached.
            if(group == 0) {
                // Every case in this switch has the same shape: an equals check on the tag, a
                // constructor call on a match, and a throw otherwise. No case falls through to the
                // next.
                switch(localizedLayoutId) {
                    case 1: {
                        // equals is called on the literal, not on the tag, so a tag of a
                        // non-String type just fails the match and reaches the throw. Only the _0
                        // suffix is accepted, so a root tag ending in _1 for this layout also
                        // throws.
                        if ("layout/activity_background_0".equals(tag)) {
                            // The binding class is chosen by the case number, not by the layout
                            // name. Index 1, activity_background, builds RecyclerPagerBinding, so
                            // a class name need not resemble the layout it binds.
                            return new RecyclerPagerBinding(bindingComponent, view);
                        }
                        // The message appends the received tag through string concatenation. A
                        // view whose tag names another layout, for example layout/activity_main_0
                        // arriving with this id, shows that tag in the error.
                        throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/activity_choose_contact_for_set_ringtone_0".equals(tag)) {
                            return new AccfsrListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_choose_contact_for_set_ringtone is invalid. Received: " + tag);
                    }
                    case 3: {
                        if ("layout/activity_equalizer_0".equals(tag)) {
                            return new EqualizerLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_equalizer is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/activity_main_0".equals(tag)) {
                            // Index 4 is activity_main, yet the class built is MainDrawerBinding.
                            // Throughout this switch, the tag string and case number identify the
                            // layout, never the class name.
                            return new MainDrawerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/activity_mp3_cutter_0".equals(tag)) {
                            return new AudioCutterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mp3_cutter is invalid. Received: " + tag);
                    }
                    case 6: {
                        // activity_mp3_cutter_songs at index 6 is bound by MainContentBinding,
                        // while activity_mp3_cutter at index 5 uses AudioCutterBinding. The two
                        // related layouts get unrelated binding classes.
                        if ("layout/activity_mp3_cutter_songs_0".equals(tag)) {
                            return new MainContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mp3_cutter_songs is invalid. Received: " + tag);
                    }
                    case 7: {
                        if ("layout/activity_player_0".equals(tag)) {
                            return new NowPlayingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/activity_select_language_0".equals(tag)) {
                            return new LanguageListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/activity_select_theme_0".equals(tag)) {
                            // activity_select_theme builds LanguageListBinding2, a different class
                            // from the LanguageListBinding built for activity_select_language at
                            // index 8. Keep the two apart when editing either case.
                            return new LanguageListBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_select_theme is invalid. Received: " + tag);
                    }
                    case 10: {
                        if ("layout/activity_video_player_0".equals(tag)) {
                            return new PlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                    }
                    case 11: {
                        if ("layout/activity_videos_0".equals(tag)) {
                            return new MainLayoutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_videos is invalid. Received: " + tag);
                    }
                    case 12: {
                        if ("layout/activity_alrerel_player_0".equals(tag)) {
                            return new PlayerScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_alrerel_player is invalid. Received: " + tag);
                    }
                    case 13: {
                        if ("layout/activity_alrerel_player_motion_0".equals(tag)) {
                            return new PlayerMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_alrerel_player_motion is invalid. Received: " + tag);
                    }
                    case 14: {
                        if ("layout/add_to_playlist_layout_0".equals(tag)) {
                            return new AddToPlaylistLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for add_to_playlist_layout is invalid. Received: " + tag);
                    }
                    case 15: {
                        if ("layout/album_fragment_0".equals(tag)) {
                            // album_fragment uses GoBackRecyclerBindingImpl, while folder_fragment
                            // at index 28 uses GoBackRecyclerV2Binding. The similar names do not
                            // make the cases share a class.
                            return new GoBackRecyclerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for album_fragment is invalid. Received: " + tag);
                    }
                    case 16: {
                        if ("layout/app_bar_main_0".equals(tag)) {
                            return new MainActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                    }
                    case 17: {
                        if ("layout/background_fragment_0".equals(tag)) {
                            return new PagerLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for background_fragment is invalid. Received: " + tag);
                    }
                    case 18: {
                        if ("layout/background_image_layout_0".equals(tag)) {
                            return new BackgroundImageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for background_image_layout is invalid. Received: " + tag);
                    }
                    case 19: {
                        if ("layout/background_pager_item_layout_0".equals(tag)) {
                            return new SlideImageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for background_pager_item_layout is invalid. Received: " + tag);
                    }
                    case 20: {
                        if ("layout/common_recycle_view_0".equals(tag)) {
                            return new CommonRecycleViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for common_recycle_view is invalid. Received: " + tag);
                    }
                    case 21: {
                        if ("layout/content_main_0".equals(tag)) {
                            // content_main builds MainActivityBinding2, distinct from the
                            // MainActivityBinding built for app_bar_main at index 16.
                            return new MainActivityBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                    }
                    case 22: {
                        if ("layout/custom_dialog_timer_0".equals(tag)) {
                            return new CountdownDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_dialog_timer is invalid. Received: " + tag);
                    }
                    case 23: {
                        if ("layout/custom_exoplayer_player_view_0".equals(tag)) {
                            return new PlayerControlsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_exoplayer_player_view is invalid. Received: " + tag);
                    }
                    case 24: {
                        if ("layout/custom_loading_anim_view_0".equals(tag)) {
                            return new LoadingImageBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_loading_anim_view is invalid. Received: " + tag);
                    }
                    case 25: {
                        if ("layout/custom_alrerel_player_ui_0".equals(tag)) {
                            return new VideoControlsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_alrerel_player_ui is invalid. Received: " + tag);
                    }
                    case 26: {
                        if ("layout/drawer_item_layout_0".equals(tag)) {
                            return new BackgroundImageItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for drawer_item_layout is invalid. Received: " + tag);
                    }
                    case 27: {
                        if ("layout/favorite_fragment_0".equals(tag)) {
                            return new FavoriteFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
                    }
                    case 28: {
                        if ("layout/folder_fragment_0".equals(tag)) {
                            return new GoBackRecyclerV2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for folder_fragment is invalid. Received: " + tag);
                    }
                    case 29: {
                        if ("layout/folder_item_grid_row_0".equals(tag)) {
                            return new FolderGridRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for folder_item_grid_row is invalid. Received: " + tag);
                    }
                    case 30: {
                        if ("layout/folder_item_list_row_0".equals(tag)) {
                            return new FolderListRowBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for folder_item_list_row is invalid. Received: " + tag);
                    }
                    case 31: {
                        if ("layout/go_back_layout_0".equals(tag)) {
                            return new GoBackHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for go_back_layout is invalid. Received: " + tag);
                    }
                    case 32: {
                        if ("layout/grid_adapter_list_row_0".equals(tag)) {
                            return new ThemeColorBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for grid_adapter_list_row is invalid. Received: " + tag);
                    }
                    case 33: {
                        if ("layout/language_adapter_list_row_0".equals(tag)) {
                            return new LanguageItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for language_adapter_list_row is invalid. Received: " + tag);
                    }
                    case 34: {
                        if ("layout/local_music_fragment_0".equals(tag)) {
                            return new ViewPagerTabsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for local_music_fragment is invalid. Received: " + tag);
                    }
                    case 35: {
                        if ("layout/local_video_fragment_0".equals(tag)) {
                            // local_video_fragment builds RefreshListBinding.
                            // y_tube_sports_fragment at index 64 builds RefreshListBindingImpl, a
                            // separately imported class.
                            return new RefreshListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for local_video_fragment is invalid. Received: " + tag);
                    }
                    case 36: {
                        if ("layout/nav_header_main_0".equals(tag)) {
                            return new AppInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                    }
                    case 37: {
                        if ("layout/offline_music_fragment_0".equals(tag)) {
                            return new OfflinePagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for offline_music_fragment is invalid. Received: " + tag);
                    }
                    case 38: {
                        if ("layout/online_video_fragment_0".equals(tag)) {
                            // online_video_fragment builds TabPagerBindingImpl, whereas
                            // reels_fragment at index 45 builds TabPagerBinding. Each case
                            // constructs only its own class.
                            return new TabPagerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for online_video_fragment is invalid. Received: " + tag);
                    }
                    case 39: {
                        if ("layout/play_row_0".equals(tag)) {
                            // play_row builds MusicItemBindingImpl2, while video_item_grid_row at
                            // index 55 builds MusicItemBindingImpl.
                            return new MusicItemBindingImpl2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for play_row is invalid. Received: " + tag);
                    }
                    case 40: {
                        if ("layout/playlist_adapter_list_row_0".equals(tag)) {
                            return new TitleItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for playlist_adapter_list_row is invalid. Received: " + tag);
                    }
                    case 41: {
                        if ("layout/playlist_fragment_0".equals(tag)) {
                            return new PlaylistFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for playlist_fragment is invalid. Received: " + tag);
                    }
                    case 42: {
                        if ("layout/progress_bar_layout_0".equals(tag)) {
                            return new ProgressBarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for progress_bar_layout is invalid. Received: " + tag);
                    }
                    case 43: {
                        if ("layout/recent_added_fragment_0".equals(tag)) {
                            return new RecycleLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for recent_added_fragment is invalid. Received: " + tag);
                    }
                    case 44: {
                        if ("layout/recent_played_fragment_0".equals(tag)) {
                            return new RecycleIncludeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for recent_played_fragment is invalid. Received: " + tag);
                    }
                    case 45: {
                        if ("layout/reels_fragment_0".equals(tag)) {
                            return new TabPagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for reels_fragment is invalid. Received: " + tag);
                    }
                    case 46: {
                        if ("layout/reels_video_fragment_0".equals(tag)) {
                            return new VideoPlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for reels_video_fragment is invalid. Received: " + tag);
                    }
                    case 47: {
                        if ("layout/setting_menu_0".equals(tag)) {
                            return new ContextMenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for setting_menu is invalid. Received: " + tag);
                    }
                    case 48: {
                        if ("layout/song_item_grid_row_0".equals(tag)) {
                            return new MusicRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for song_item_grid_row is invalid. Received: " + tag);
                    }
                    case 49: {
                        if ("layout/song_item_list_row_0".equals(tag)) {
                            return new SongItemRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for song_item_list_row is invalid. Received: " + tag);
                    }
                    // Index 50 is the last case this switch can hold. A layout given index 51 or
                    // above must be added to the group 1 switch, because this switch is never
                    // entered for it.
                    case 50: {
                        if ("layout/songlist_sorting_layout_0".equals(tag)) {
                            return new SortDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for songlist_sorting_layout is invalid. Received: " + tag);
                    }
                }
                // Reached only if an index from 1 to 50 had no case. Currently each of those
                // indices has a case that either returns or throws, so this line runs only if the
                // table and the switch drift apart.
                return null;
            }
            // Group 1 holds indices 51 to 67 here, with the same tag check and throw in each case
            // as in group 0.
            if(group == 1) {
                switch(localizedLayoutId) {
                    // songs_fragment is index 51, the first layout past the 50-case boundary. It
                    // is dispatched here even though its put directly follows
                    // songlist_sorting_layout in the static block.
                    case 51: {
                        if ("layout/songs_fragment_0".equals(tag)) {
                            return new IncludeRecycleBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for songs_fragment is invalid. Received: " + tag);
                    }
                    case 52: {
                        if ("layout/sort_setting_menu_popup_layout_0".equals(tag)) {
                            return new ShuffleSortBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for sort_setting_menu_popup_layout is invalid. Received: " + tag);
                    }
                    case 53: {
                        if ("layout/video_folder_item_grid_row_0".equals(tag)) {
                            return new VideoItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for video_folder_item_grid_row is invalid. Received: " + tag);
                    }
                    case 54: {
                        if ("layout/video_folder_item_list_row_0".equals(tag)) {
                            return new VideoFolderItemListRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for video_folder_item_list_row is invalid. Received: " + tag);
                    }
                    case 55: {
                        if ("layout/video_item_grid_row_0".equals(tag)) {
                            return new MusicItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for video_item_grid_row is invalid. Received: " + tag);
                    }
                    case 56: {
                        if ("layout/video_item_list_row_0".equals(tag)) {
                            return new MusicItemRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for video_item_list_row is invalid. Received: " + tag);
                    }
                    case 57: {
                        if ("layout/video_player_setting_menu_layout_0".equals(tag)) {
                            return new PlayInBackgroundBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for video_player_setting_menu_layout is invalid. Received: " + tag);
                    }
                    case 58: {
                        if ("layout/y_tube_comedy_fragment_0".equals(tag)) {
                            return new VideoListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_comedy_fragment is invalid. Received: " + tag);
                    }
                    case 59: {
                        if ("layout/y_tube_education_fragment_0".equals(tag)) {
                            return new YoutubeVideosBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_education_fragment is invalid. Received: " + tag);
                    }
                    case 60: {
                        if ("layout/y_tube_entertainment_fragment_0".equals(tag)) {
                            return new YtetfVideosBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_entertainment_fragment is invalid. Received: " + tag);
                    }
                    case 61: {
                        if ("layout/y_tube_music_fragment_0".equals(tag)) {
                            return new YtmfVideosBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_music_fragment is invalid. Received: " + tag);
                    }
                    case 62: {
                        if ("layout/y_tube_news_fragment_0".equals(tag)) {
                            // y_tube_news_fragment builds YoutubeVideosBinding2, a different class
                            // from the YoutubeVideosBinding built for y_tube_education_fragment at
                            // index 59.
                            return new YoutubeVideosBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_news_fragment is invalid. Received: " + tag);
                    }
                    case 63: {
                        if ("layout/y_tube_recent_play_fragment_0".equals(tag)) {
                            return new RecentVideosBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_recent_play_fragment is invalid. Received: " + tag);
                    }
                    case 64: {
                        if ("layout/y_tube_sports_fragment_0".equals(tag)) {
                            return new RefreshListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_sports_fragment is invalid. Received: " + tag);
                    }
                    case 65: {
                        if ("layout/y_tube_styles_fragment_0".equals(tag)) {
                            return new SwipeVideoListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for y_tube_styles_fragment is invalid. Received: " + tag);
                    }
                    case 66: {
                        if ("layout/alrerel_setting_menu_0".equals(tag)) {
                            // alrerel_setting_menu is bound by DualLayoutBinding, whose name does
                            // not follow the layout name.
                            return new DualLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for alrerel_setting_menu is invalid. Received: " + tag);
                    }
                    // Index 67 is the highest in the table. A next layout would take 68, which
                    // still falls in group 1 by (68 - 1) / 50 = 1, so its case belongs in this
                    // switch.
                    case 67: {
                        if ("layout/alrerel_videos_list_item_lay_0".equals(tag)) {
                            return new YoutubeVideoItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for alrerel_videos_list_item_lay is invalid. Received: " + tag);
                    }
                }
                // Like the group 0 fallback, this runs only for an index from 51 to 100 that has
                // no case.
                return null;
            }
        }
        // Returned for any resource id absent from layoutIds, where the index was 0, and for an
        // index in a group that has no switch.
        return null;
    }

    /**
     * Handles layouts whose root consists of several top-level views passed as an array. An empty
     * array returns null before any lookup. For an id in the table, it reads the first view's tag
     * and throws RuntimeException if that tag is null. In every other case it returns null, since
     * no index is dispatched to a constructor here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is examined; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned both for ids outside the table and for ids inside it whose first view has a
        // non-null tag.
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0" of one of this module's layouts, else 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one missing the layout/ prefix or the _0 suffix, returns 0 with no
        // reflection. Tags of other variants, such as one ending in _1, are therefore not resolved
        // here.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // The substring drops the 7 characters of layout/ and the 2 of _0, so
            // layout/play_row_0 becomes play_row. getField then finds the static int
            // R.layout.play_row, and getInt(null) reads it without an instance.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field can exist in R.layout without being in the table, so the id is returned only
            // when layoutIds maps it to a positive index. For play_row that index is 39, so its id
            // comes back, while a layout left out of the static block gives 0.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no matching field raises NoSuchFieldException, which is a
            // ReflectiveOperationException and becomes 0. That is the same result a malformed tag
            // gets.
            return 0;
        }
    }

    /**
     * Position in this array is the variable id: 0 is _all, then clickListener, color, item, model
     * and musicItem at 1 through 5. Inserting or reordering names changes which name every later
     * id returns.
     */
    private static final String[] brNames = {"_all", "clickListener", "color", "item", "model", "musicItem"};

    /** The name of a BR variable id, or null for an id this module does not use. */
    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check turns a negative id, or any id of 6 or more, into null instead of an
        // ArrayIndexOutOfBoundsException. For example, 3 returns item and 6 returns null.
        return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
    }
}
