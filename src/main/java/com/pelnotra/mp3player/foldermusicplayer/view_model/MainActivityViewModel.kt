package com.pelnotra.mp3player.foldermusicplayer.view_model

import androidx.lifecycle.d0_2
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope

import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivityViewModel : d0_2() {
    var recentMusic = s_2<ArrayList<MusicItem>>()

    var firstScanDone = s_2<Boolean>()


    var refreshScanDone = s_2<Boolean>()


    /**
     * Suspends until the IO scan finishes and firstScanDone is set; a null activity skips the
     * dialog and the scan.
     */
    suspend fun doScanMediaAtFirstTime(activity: MainActivity?) {
        activity?.let {
            AppUtils.showLoadingDialog(it)
            viewModelScope.async(Dispatchers.IO) {
                MediaUtils.doSaveAudioFiles(it)
                firstScanDone.i(true)
            }.await()
        }
    }

    suspend fun doScanMediaOnRefresh(
        activity: MainActivity?,
        isFirstTime: Boolean
    ) {
        if (activity != null) {
            // On the first run no loading dialog is shown here; later refreshes show one before
            // scanning.
            if (!isFirstTime) {
                AppUtils.showLoadingDialog(activity)
            }
            viewModelScope.async(Dispatchers.IO) {
                MediaUtils.doSaveAudioFiles(activity)
                refreshScanDone.i(true)
            }.await()
        }
    }

    fun getRecentData(activity: MainActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Recently played items take precedence; recently added items are loaded only when no
            // played record exists.
            if (AppDatabase.getDataBase(activity.application)!!.musicDao().isRecentPlayedExist()) {
                var dataRes =
                    AppDatabase.getDataBase(activity.application)!!
                        .musicDao().getRecentPlayedWithoutObserver()
                if (dataRes != null) {
                    // The repeated query result is discarded, so an empty list is still posted as
                    // is.
                    if (dataRes.size == 0) {
                        AppDatabase.getDataBase(activity.application)!!.musicDao()
                            .getRecentPlayedWithoutObserver()
                    }
                    // The cast assumes the DAO returns an ArrayList; any other list type throws
                    // here.
                    recentMusic.i(dataRes as ArrayList<MusicItem>?)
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
                    recentMusic.i(dataRes as ArrayList<MusicItem>?)
                }
            }

        }
    }


}
