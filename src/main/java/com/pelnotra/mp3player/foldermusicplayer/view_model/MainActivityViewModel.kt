/*
 * Runs media scans and loads a recent-music list for MainActivity, reporting results through three
 * LiveData fields. Both scan methods can show a loading dialog, save audio files on the IO
 * dispatcher, post true to their own done flag, and suspend until that work finishes.
 * getRecentData prefers recently played items if any exist and otherwise falls back to recently
 * added ones.
 */
package com.pelnotra.mp3player.foldermusicplayer.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivityViewModel : ViewModel() {
    /**
     * Only getRecentData fills this, using postValue, so observers receive the IO query's result
     * on the main thread.
     */
    var recentMusic = MutableLiveData<ArrayList<MusicItem>>()

    /**
     * Set to true once the first-time scan's save completes; nothing here sets it back to false.
     */
    var firstScanDone = MutableLiveData<Boolean>()


    var refreshScanDone = MutableLiveData<Boolean>()


    /**
     * A null activity makes this a no-op. The await keeps the caller suspended until the files are
     * saved and the flag is posted.
     */
    suspend fun doScanMediaAtFirstTime(activity: MainActivity?) {
        activity?.let {
            AppUtils.showLoadingDialog(it)
            viewModelScope.async(Dispatchers.IO) {
                MediaUtils.doSaveAudioFiles(it)
                firstScanDone.postValue(true)
            }.await()
        }
    }

    suspend fun doScanMediaOnRefresh(
        activity: MainActivity?,
        isNeedToScan: Boolean
    ) {
        if (activity != null) {
            // A caller that shows its own progress (isNeedToScan) gets no loading dialog here;
            // other refreshes show one before scanning.
            if (!isNeedToScan) {
                AppUtils.showLoadingDialog(activity)
            }
            viewModelScope.async(Dispatchers.IO) {
                MediaUtils.doSaveAudioFiles(activity)
                refreshScanDone.postValue(true)
            }.await()
        }
    }

    /**
     * Launches on IO without suspending the caller. Only a non-null query result is posted, so a
     * null result leaves recentMusic unchanged.
     */
    fun getRecentData(activity: MainActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (AppDatabase.getDataBase(activity.application)!!.musicDao().isRecentPlayedExist()) {
                var dataRes =
                    AppDatabase.getDataBase(activity.application)!!
                        .musicDao().getRecentPlayedWithoutObserver()
                if (dataRes != null) {
                    if (dataRes.size == 0) {
                        AppDatabase.getDataBase(activity.application)!!.musicDao()
                            .getRecentPlayedWithoutObserver()
                    }
                    recentMusic.postValue(dataRes as ArrayList<MusicItem>?)
                }
            } else {
                var dataRes =
                    AppDatabase.getDataBase(activity.application)!!
                        .musicDao()
                        .getRecentAddedWithoutObserver()
                if (dataRes != null) {
                    if (dataRes.size == 0) {
                        AppDatabase.getDataBase(activity.application)!!
                            .musicDao()
                            .getRecentAddedWithoutObserver()
                    }
                    recentMusic.postValue(dataRes as ArrayList<MusicItem>?)
                }
            }

        }
    }


}
