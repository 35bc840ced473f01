package com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database

import alrerel.db.ItemDao2
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The online videos' cache, a Room database of its own beside the music library's AppDatabase,
 * with the one table alrerel_table_items. AlreRelAppDataBase_Impl is written by hand, as the build
 * runs no Room annotation processor.
 */
abstract class AlreRelAppDataBase : RoomDatabase() {

    abstract fun dao(): ItemDao2

    companion object {
        /**
         * Shared instance; set back to null after close() to open the database again.
         */
        @Volatile
        var INSTANCE: AlreRelAppDataBase? = null
        const val DATABASE_NAME: String = "alrerel_db"

        /**
         * A double check around the lock: the volatile read skips locking once an instance exists.
         */
        fun getInstance(context: Context): AlreRelAppDataBase? {
            if (INSTANCE == null) {
                synchronized(AlreRelAppDataBase::class.java) {
                    if (INSTANCE == null) {
                        // The application context keeps the shared instance from holding an
                        // activity or its views.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AlreRelAppDataBase::class.java, DATABASE_NAME
                        ).build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
