/*
 * Room table row holding one search string keyed by a Long id.
 */
package com.media.blued_app.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SearchRecord {
    @PrimaryKey
    var id:Long=0
    @ColumnInfo
    var record:String=""
}
