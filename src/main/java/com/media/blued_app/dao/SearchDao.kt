/*
 * Room access to stored search terms. An insert skips any row that clashes with an existing key or
 * unique text, getAllItems returns a Flow that emits the whole table, and deleteAll empties the
 * table.
 */
package com.media.blued_app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.media.blued_app.bean.SearchRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(word: SearchRecord)

    @Query("SELECT * from search_record")
    fun getAllItems(): Flow<List<SearchRecord>>

    @Query("DELETE from search_record")
    fun deleteAll()

}
