/*
 * Carries one package's power usage figures across processes: a name, foreground and background
 * run time, and foreground and background power. writeToParcel writes the fields in their declared
 * order, and the Parcel constructor reads them back in that same order. Any added field must
 * therefore sit at the same position in both.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.os.Parcel
import android.os.Parcelable

data class PowerUsageStateWrapper(

    var mName: String?,

    /**
     * 前台运行时长
     */
    var mFgTime: Long,

    /**
     * 后台运行时长
     */
    var mBgTime: Long,

    /**
     * 前台耗电量
     */
    var mFgTotalPower: Long,

    /**
     * 后台耗电量
     */
    var mBgTotalPower: Long): Parcelable {

    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mName)
        parcel.writeLong(mFgTime)
        parcel.writeLong(mBgTime)
        parcel.writeLong(mFgTotalPower)
        parcel.writeLong(mBgTotalPower)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which Android looks up when unparcelling this type; newArray
     * returns nulls for the caller to fill.
     */
    companion object CREATOR :  Parcelable.Creator<PowerUsageStateWrapper> {
        override fun createFromParcel(parcel: Parcel): PowerUsageStateWrapper {
            return PowerUsageStateWrapper(parcel)
        }

        override fun newArray(size: Int): Array<PowerUsageStateWrapper?> {
            return arrayOfNulls(size)
        }

    }
}
