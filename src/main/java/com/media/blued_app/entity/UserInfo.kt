/*
 * Holds one user's profile as parsed by Gson from the JSON keys named in @SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the same fields in the same order with matching read and
 * write calls, because the parcel stores no field names. As a BaseObservable it lets data-bound
 * views refresh when toggleFocus or toggleFocus2 changes a follow flag. Identity comes from id,
 * which falls back from user_id to id, and equals and hashCode both use only that value.
 */
package com.media.blued_app.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class UserInfo(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("id") val userId2: String? = null,
    @SerializedName("img") var headico: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("sign") var sign: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("sex") var sex: String? = null,
    @SerializedName("is_vip") var isVip: Boolean = false,
    @SerializedName("is_im_vip") var isImVip: Boolean = false,
    @SerializedName("is_up") val isUp: Boolean = false,
    @SerializedName("is_cy_vip") val isCyVip: Boolean = false,

    @SerializedName("level") val level: String? = null,
    @SerializedName("group_style") val groupStyle: String? = null,
    @SerializedName("parent_name") var parentName: String? = null,
    @SerializedName("income") val income: String? = null,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("vip_buy_tips") val buyTips: String? = null,
    @SerializedName("group_end_time") val groupEndTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("register_time") val registerTime: String? = null,
    @SerializedName("account_slat") val accountSlat: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("subscribe_status") var subscribeStatus: Boolean = false,
    @SerializedName("subscribe_price") val subscribePrice: String? = null,
    @SerializedName("subscribe_tips") val subscribeTips: List<String>? = null,
    @SerializedName("menus") val menus: List<TopTabItem>? = null,
    @SerializedName("level_name") val levelName: String? = null,
    @SerializedName("integral") val integral: Int = 0,
    @SerializedName("fans") val fans: Int = 0,
    @SerializedName("fans_text") val fansText: String? = null,
    @SerializedName("total_click_text") val totalClickText: String? = null,
    @SerializedName("total_love_text") val totalLoveText: String? = null,
    @SerializedName("product") val product: Int = 0,
    @SerializedName("hotspot_count") val hotspotCount: Int = 0,
    @SerializedName("follow") val follow: Int = 0,
    @SerializedName("love") val love: Int = 0,
    @SerializedName("movie_count") val movie: Int = 0,
    @SerializedName("balance") var balance: String? = null,
    @SerializedName("is_follow") var isFollow: Boolean = false,
    @SerializedName("has_follow") var hasFollow : Boolean = false,
    @SerializedName("im_user_id") val imUserId: String? = null,
    @SerializedName("im_base_info") val imBaseInfo: ImBaseInfo? = null,
    @SerializedName("items") var videos: List<MediaItem>? = null,
    var isChecked: Boolean = false,
) : BaseObservable(), Parcelable {

    // Prefers user_id and uses id only when user_id is null; for example, userId null and userId2
    // "42" gives "42". An empty-string userId still wins, since only null triggers the fallback.
    val id: String?
        get() = userId ?: userId2

    // Parses level as a whole number and returns true at 3 or above; a null level counts as 0, so
    // "3" gives true and null gives false.
    fun isDarVip():Boolean{
       return (level?.toInt() ?: 0)>=3
    }

    // Trims imUserId, drops it when blank and parses the rest as a Long, so " 123 " gives 123
    // while "", "  " or "abc" give null.
    fun resolvedImUserId(): Long? =
        imUserId?.trim()?.takeIf { it.isNotEmpty() }?.toLongOrNull()

    // Two instances are equal when their resolved id matches, whatever their other fields hold;
    // two users whose id is null also compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        return id == other.id
    }

    // Hashes the same id that equals compares, which keeps the two consistent for sets and map
    // keys; a null id hashes to 0.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    // imBaseInfo is not parcelled and comes back as null
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; booleans come back from
         * ints, and any nonzero value counts as true.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
            userId = parcel.readString(),
            userId2 = parcel.readString(),
            headico = parcel.readString(),
            username = parcel.readString(),
            nickname = parcel.readString(),
            sign = parcel.readString(),
            phone = parcel.readString(),
            sex = parcel.readString(),
            isVip = parcel.readInt() != 0,
            isImVip = parcel.readInt() != 0,
            isUp = parcel.readInt() != 0,
            isCyVip = parcel.readInt() != 0,
            level = parcel.readString(),
            groupStyle = parcel.readString(),
            parentName = parcel.readString(),
            income = parcel.readString(),
            groupName = parcel.readString(),
            buyTips = parcel.readString(),
            groupEndTime = parcel.readString(),
            endTime = parcel.readString(),
            registerTime = parcel.readString(),
            accountSlat = parcel.readString(),
            accountName = parcel.readString(),
            subscribeStatus = parcel.readInt() != 0,
            subscribePrice = parcel.readString(),
            subscribeTips = parcel.createStringArrayList(),
            menus = if (parcel.readInt() != 0) {
                // Reached only when the presence flag was nonzero; this size both presizes the
                // list and sets the loop count.
                val size = parcel.readInt()
                ArrayList<TopTabItem>(size).apply {
                    // Each TopTabItem is rebuilt by the creator that parcelableCreator finds for
                    // that type, and it consumes exactly the bytes its writeToParcel produced.
                    repeat(size) { add(parcelableCreator<TopTabItem>().createFromParcel(parcel)) }
                }
            } else null,
            levelName = parcel.readString(),
            integral = parcel.readInt(),
            fans = parcel.readInt(),
            fansText = parcel.readString(),
            totalClickText = parcel.readString(),
            totalLoveText = parcel.readString(),
            product = parcel.readInt(),
            hotspotCount = parcel.readInt(),
            follow = parcel.readInt(),
            love = parcel.readInt(),
            movie = parcel.readInt(),
            balance = parcel.readString(),
            isFollow = parcel.readInt() != 0,
            hasFollow = parcel.readInt() != 0,
            imUserId = parcel.readString(),
            videos = if (parcel.readInt() != 0) {
                // Uses the same flag, size and items layout as menus, here for the MediaItem list.
                val size = parcel.readInt()
                ArrayList<MediaItem>(size).apply {
                    repeat(size) { add(parcelableCreator<MediaItem>().createFromParcel(parcel)) }
                }
            } else null,
            isChecked = parcel.readInt() != 0
        )

        /**
         * Returns an empty array of the requested length, as the Parcelable framework expects.
         */
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    // Sets isFollow and then calls notifyChange, which tells data binding that every bindable
    // property may have changed, so bound views re-read all of them.
    fun toggleFocus(isFollow: Boolean){
        this.isFollow = isFollow
        notifyChange()
    }

    // Works like toggleFocus but for hasFollow; the two flags are separate fields, so updating one
    // leaves the other unchanged.
    fun toggleFocus2(hasFollow: Boolean){
        this.hasFollow = hasFollow
        notifyChange()
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int = 0

    // Writes each field in declaration order, leaving out imBaseInfo, and stores booleans as the
    // ints 1 or 0. Adding, removing or reordering a field here needs the same change in
    // createFromParcel, or every later read shifts.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userId2)
        dest.writeString(headico)
        dest.writeString(username)
        dest.writeString(nickname)
        dest.writeString(sign)
        dest.writeString(phone)
        dest.writeString(sex)
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeInt(if (isImVip) 1 else 0)
        dest.writeInt(if (isUp) 1 else 0)
        dest.writeInt(if (isCyVip) 1 else 0)
        dest.writeString(level)
        dest.writeString(groupStyle)
        dest.writeString(parentName)
        dest.writeString(income)
        dest.writeString(groupName)
        dest.writeString(buyTips)
        dest.writeString(groupEndTime)
        dest.writeString(endTime)
        dest.writeString(registerTime)
        dest.writeString(accountSlat)
        dest.writeString(accountName)
        dest.writeInt(if (subscribeStatus) 1 else 0)
        dest.writeString(subscribePrice)
        // writeStringList writes a marker for null that createStringArrayList reads back as null,
        // and a non-null list comes back as an ArrayList.
        dest.writeStringList(subscribeTips)
        // lists are written as a presence flag, the size, then each item
        val menus = this.menus
        if (menus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two menus write 1, then 2, then the bytes of the first item followed by
            // those of the second.
            dest.writeInt(menus.size)
            for (item in menus) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(levelName)
        dest.writeInt(integral)
        dest.writeInt(fans)
        dest.writeString(fansText)
        dest.writeString(totalClickText)
        dest.writeString(totalLoveText)
        dest.writeInt(product)
        dest.writeInt(hotspotCount)
        dest.writeInt(follow)
        dest.writeInt(love)
        dest.writeInt(movie)
        dest.writeString(balance)
        dest.writeInt(if (isFollow) 1 else 0)
        dest.writeInt(if (hasFollow) 1 else 0)
        // imUserId is written as the raw string, and resolvedImUserId parses it again on each call
        // rather than here.
        dest.writeString(imUserId)
        val videos = this.videos
        if (videos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videos.size)
            for (item in videos) {
                item.writeToParcel(dest, flags)
            }
        }
        // isChecked is the last value written, so it must stay the last value read in
        // createFromParcel.
        dest.writeInt(if (isChecked) 1 else 0)
    }

}
