/*
 * Carries the values returned by a successful callback, such as token, union id, timing values,
 * init flags and optional oaid, as a parcelable so it can be passed between Android components.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Most fields have defaults, but the four booleans and unionId must be given by every caller.
 */
@Keep
@Parcelize
data class CallbackSuccessBean(
    val resultMessage: String = "",
    //累计时间
    val addictionTime: Long = 0,
    //间隔
    val frequency: Int = 600,
    val token: String = "",
    val welComeHasFinished: Boolean,
    val isFirstInit: Boolean,
    val hasNotifyFinished: Boolean,
    val isGameUpdateCanceled: Boolean,
    val cloudRealNameAuthMode: Int = 0,
    val mode2IsRealName: Boolean = false,
    val unionId: String?,
    val bangcleSdkSwitch: Boolean? = false,
    val oaid: String? = null
) : Parcelable
