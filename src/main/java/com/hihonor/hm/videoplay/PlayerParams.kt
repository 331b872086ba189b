/*
 * Holds the settings of one video playback session so they can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order; CREATOR calls that constructor to rebuild an
 * instance. Adding, removing or reordering a field means changing both places the same way.
 * equals, hashCode and toString are written out by hand, and they cover the same thirteen
 * properties. speed, volume, brightness, startTime and startIndex are var, so an instance can
 * change after it is built, and its hash code changes with it.
 */
package com.hihonor.hm.videoplay

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import unnamed.ShaderHelper

data class PlayerParams(
    val paths: ArrayList<String>,
    val recycle: Boolean,
    var speed: PlayerSpeed,
    var volume: Float,
    var brightness: Float,
    var startTime: Int,
    var startIndex: Int,
    val bgColor: Int,
    val closeController: Boolean,
    val backIncrementMs: Long,
    val forwardIncrementMs: Long,
    val screenDirection: Int,
    val resizeMode: Int
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Booleans are stored as
     * one byte, and any non-zero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as ArrayList<String>,
        parcel.readByte() != 0.toByte(),
        // API 33 and above read the speed through the typed reader
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // If the speed slot reads back as null, the !! throws a NullPointerException and the
            // whole read fails.
            parcel.readParcelable<PlayerSpeed>(PlayerSpeed::class.java.classLoader)!!
        } else {
            ShaderHelper.readPlayerSpeed(
                parcel,
                PlayerSpeed::class.java.classLoader
            )!! as PlayerSpeed
        },
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(paths)
        // Writes 1 for true and 0 for false, which matches the readByte() != 0 check on the read
        // side.
        parcel.writeByte(if (recycle) 1 else 0)
        // PlayerSpeed writes only its float value. The read side turns that float back into an
        // enum constant through PlayerSpeed.CREATOR.
        parcel.writeParcelable(speed, flags)
        parcel.writeFloat(volume)
        parcel.writeFloat(brightness)
        parcel.writeInt(startTime)
        parcel.writeInt(startIndex)
        parcel.writeInt(bgColor)
        parcel.writeByte(if (closeController) 1 else 0)
        parcel.writeLong(backIncrementMs)
        parcel.writeLong(forwardIncrementMs)
        parcel.writeInt(screenDirection)
        parcel.writeInt(resizeMode)
    }

    /**
     * Returning 0 reports that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the properties in declaration order and returns false at the first one that
     * differs. paths is compared by the contents of the list, not by reference.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PlayerParams) {
            false
        } else if (paths != other.paths) {
            false
        } else if (recycle != other.recycle) {
            false
        } else if (speed != other.speed) {
            false
        } else if (volume != other.volume) {
            false
        } else if (brightness != other.brightness) {
            false
        } else if (startTime != other.startTime) {
            false
        } else if (startIndex != other.startIndex) {
            false
        } else if (bgColor != other.bgColor) {
            false
        } else if (closeController != other.closeController) {
            false
        } else if (backIncrementMs != other.backIncrementMs) {
            false
        } else if (forwardIncrementMs != other.forwardIncrementMs) {
            false
        } else if (screenDirection != other.screenDirection) {
            false
        } else if (resizeMode != other.resizeMode) {
            false
        } else {
            true
        }
    }

    /**
     * Combines the property hashes with the usual multiplier of 31, with booleans counted as 1 or
     * 0. For example, with a paths hash of h and recycle set to true, result is 31*h + 1 after the
     * second step.
     */
    override fun hashCode(): Int {
        var result = paths.hashCode()
        result = 31 * result + (if (recycle) 1 else 0)
        result = 31 * result + speed.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + brightness.hashCode()
        result = 31 * result + startTime
        result = 31 * result + startIndex
        result = 31 * result + bgColor
        result = 31 * result + if (closeController) 1 else 0
        result = 31 * result + backIncrementMs.hashCode()
        result = 31 * result + forwardIncrementMs.hashCode()
        result = 31 * result + screenDirection
        result = 31 * result + resizeMode
        return result
    }

    override fun toString(): String {
        return "PlayerParams(paths=$paths, recycle=$recycle, speed=$speed, volume=$volume, brightness=$brightness, startTime=$startTime, startIndex=$startIndex, bgColor=$bgColor, closeController=$closeController, backIncrementMs=$backIncrementMs, forwardIncrementMs=$forwardIncrementMs, screenDirection=$screenDirection, resizeMode=$resizeMode)"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable classes must
     * provide. newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<PlayerParams> {
        override fun createFromParcel(parcel: Parcel): PlayerParams {
            return PlayerParams(parcel)
        }

        override fun newArray(size: Int): Array<PlayerParams?> {
            return arrayOfNulls(size)
        }
    }
}
