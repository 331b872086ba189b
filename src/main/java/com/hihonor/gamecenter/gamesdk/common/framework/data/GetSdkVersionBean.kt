/*
 * Carries an SDK version code and name across process or component boundaries as a Parcelable,
 * with -1 and an empty name as defaults.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetSdkVersionBean(
    val versionCode: Int = -1,
    val versionName: String = ""
) : Parcelable
