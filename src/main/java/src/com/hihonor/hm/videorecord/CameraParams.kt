/*
 * Holds the capture settings passed to CameraActivity as a Parcelable extra, with defaults used
 * when no extra is sent. Fields are written and read back by position, so the order in
 * writeToParcel and in the Parcel constructor must match exactly, and a new field has to go at the
 * same position in both.
 */
package com.hihonor.hm.videorecord

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class CameraParams(
    var saveDir: String? = "",
    var recordMaxTime: Int = 15,
    var recordMinTime: Int = 1,
    var type: Int = CameraActivity.TYPE_BOTH,
    var compress: Float = 0f,
    var isFacingFront: Boolean = false,
    var progressColor: Int = Color.parseColor("#16AE16")
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() == 1,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(saveDir)
        parcel.writeInt(recordMaxTime)
        parcel.writeInt(recordMinTime)
        parcel.writeInt(type)
        parcel.writeFloat(compress)
        // The Boolean is carried as an Int, 1 for true and 0 otherwise.
        parcel.writeInt(if (isFacingFront) 1 else 0)
        parcel.writeInt(progressColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraParams> {
        override fun createFromParcel(parcel: Parcel): CameraParams {
            return CameraParams(parcel)
        }

        override fun newArray(size: Int): Array<CameraParams?> {
            return arrayOfNulls(size)
        }
    }
}
