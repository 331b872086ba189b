/*
 * Parcelable record of a package name, activity name and integer task queue key; @Parcelize
 * generates its parcel code.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DialogActivityBean (
        val packageName: String,
        val activityName: String,
        val taskQueueKey: Int
        ): Parcelable
