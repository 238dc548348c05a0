package com.media.blued_app.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.media.blued_app.bean.SearchRecord

//数据库声明类
@Database(entities = [SearchRecord::class], version = 1)
abstract class LocalDataBase : RoomDatabase() {
    abstract fun searchDao():SearchDao


    companion object{
        /**
         * Volatile, so an instance cached by one thread is seen by threads that read it outside
         * the lock.
         */
        @Volatile
        private var instance: LocalDataBase? = null
        /**
         * The cached instance is returned only while it is open. Otherwise a new one is built
         * under the companion lock and cached.
         */
        val database: LocalDataBase get() {
            return if (instance != null && (instance?.isOpen == true)) {
                instance!!
            } else synchronized(this) {
                Room.databaseBuilder(
                    Utils.getApp(), LocalDataBase::class.java,
                    "media_database"
                ).build().also { instance = it }
            }
        }
    }
}
