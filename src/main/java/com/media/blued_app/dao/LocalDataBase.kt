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
         * One instance is built under the companion lock and then shared: a query's observers hear
         * only of changes made through the same instance (Room opens it on first use, so it is not
         * yet open when another caller comes).
         */
        val database: LocalDataBase get() {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    Utils.getApp(), LocalDataBase::class.java,
                    "media_database"
                ).build().also { instance = it }
            }
        }
    }
}
