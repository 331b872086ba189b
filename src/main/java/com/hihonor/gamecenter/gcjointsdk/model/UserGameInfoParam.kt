/*
 * Carries a game role's identity, level, realm, chapter and extra key-value data, and can travel
 * either as a Parcelable or as Serializable. The Parcel constructor and writeToParcel must keep
 * the same field order, and CREATOR builds each instance through that constructor.
 */
package com.hihonor.gamecenter.gcjointsdk.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.gamecenter.gcjointsdk.annotation.Keep
import java.io.Serializable

@Keep
data class UserGameInfoParam(
    val roleId: String,
    val roleName: String,
    val roleLevel: Int,
    val realmId: String,
    val realmName: String,
    val chapter: String,
    val ext: Map<String, String> = emptyMap()
) : Parcelable, Serializable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and turns a null string
     * from the parcel into an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        mutableMapOf<String, String>().also {
            // Fills a new mutable map, so ext is never null after unparcelling.
            parcel.readMap(it, UserGameInfoParam::class.java.classLoader)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roleId)
        dest.writeString(roleName)
        dest.writeInt(roleLevel)
        dest.writeString(realmId)
        dest.writeString(realmName)
        dest.writeString(chapter)
        dest.writeMap(ext)
    }

    companion object CREATOR : Parcelable.Creator<UserGameInfoParam> {
        override fun createFromParcel(parcel: Parcel): UserGameInfoParam = UserGameInfoParam(parcel)

        override fun newArray(size: Int): Array<UserGameInfoParam?> = arrayOfNulls(size)
    }
}
