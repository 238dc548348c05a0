package com.media.blued_app.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of content a list, search or tag page shows. position is the "position" filter its
 * list requests send (the same values as PostType's and the items' position); null for kinds
 * whose endpoint needs none (comics, novels).
 */
@Parcelize
enum class SearchType(val position: String?) : Parcelable {
    Video("movie"),
    Cartoon("cartoon"),
    Short("short"),
    Douyin("douyin"),
    Dark("dark"),
    Comics(null),
    Novel(null),
    Posts("normal"),
    Bt("file"),
    Image("image"),
    Game("game"),
}
