/*
 * Lists the fixed playback rates, each holding its speed multiplier, and makes them Parcelable by
 * writing only that float. CREATOR reads the float back and maps it to the constant with the same
 * value through parseFromFloat. Any float that matches no constant comes back as NORMAL.
 */
package com.hihonor.hm.videoplay

import android.os.Parcel
import android.os.Parcelable

/**
 * 播放速度的枚举
 */
enum class PlayerSpeed(var value: Float) : Parcelable {
    SLOWEST(0.25F), SLOWER(0.5f), SLOW(0.75F), NORMAL(1F), FAST(1.25f), FASTER(
        1.5F
    ),
    FASTEST(2F);

    constructor(parcel: Parcel) : this(parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerSpeed> {
        override fun createFromParcel(parcel: Parcel): PlayerSpeed {
            // Only the float is read, so the parcel holds no enum name or ordinal.
            return parseFromFloat(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<PlayerSpeed?> {
            return arrayOfNulls(size)
        }

        /**
         * Matches by exact float equality. For example, 1.25F gives FAST, while 1.3F matches
         * nothing and gives NORMAL.
         */
        internal fun parseFromFloat(value: Float): PlayerSpeed {
            return when (value) {
                0.25F -> SLOWEST
                0.5F -> SLOWER
                0.75F -> SLOW
                1F -> NORMAL
                1.25F -> FAST
                1.5F -> FASTER
                2F -> FASTEST
                else -> NORMAL
            }
        }
    }
}
