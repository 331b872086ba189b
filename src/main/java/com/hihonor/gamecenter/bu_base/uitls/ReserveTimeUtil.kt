/*
 * Picks the text shown for a reservable app's launch time. A non-empty backend description always
 * wins. Otherwise publishTime is formatted, falling back to the stay-tuned string when it is
 * empty, already past for a reserve app, or formatted to an empty string. getFullReserveTime wraps
 * the date in the reserve_online_time_tips template and turns any thrown error into the stay-tuned
 * string, while getReserveTime returns the bare date and lets errors propagate.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * 预约时间
 *
 * ● 有预约时间（且预约未结束），则显示预约上线时间
 *
 * ● 有预约时间（但预约已结束，或没有预约时间），则提示敬请期待
 *
 */
object ReserveTimeUtil {
    private val TAG = "ReserveTimeUtil"

    fun getFullReserveTime(onlineDesc: String?, publishTime: String?, isFullDate: Boolean = true, isFullYear: Boolean = true,isReserveApp:Boolean = true): String {
        return try {
            // Expiry is checked only for reserve apps; with isReserveApp false, a past publishTime
            // is still formatted and shown.
            if (onlineDesc.isNullOrEmpty()) {
                //如果存储上线时间描述为空，则使用根据预估上线时间展示
                if (!publishTime.isNullOrEmpty()) {
                    // 是否是预约app，预约游戏 未到的时间戳
                    if (isReserveApp && !(DateTimeUtils.timeIsNotExpired(publishTime))){
                        // 过期了
                        AppContext.appContext.getString(R.string.stay_tuned)
                    }else{
                        // 没过期，直接返回预估时间
                        val timeString = if (isFullDate)
                            // A true isFullDate picks getSimpleDateByTime; otherwise getDateByTime
                            // is used, with isFullYear passed through.
                            DateTimeUtils.getSimpleDateByTime(publishTime)
                        else DateTimeUtils.getDateByTime(publishTime, isFullYear)
                        if (timeString.isEmpty()) {
                            AppContext.appContext.getString(R.string.stay_tuned)
                        } else {
                            // The formatted date fills the resource template's placeholder.
                            String.format(AppContext.appContext.getString(R.string.reserve_online_time_tips),
                                timeString)
                        }
                    }

                } else {
                    //如果时间为空，提示敬请期待
                    AppContext.appContext.getString(R.string.stay_tuned)
                }
            } else {
                //使用存储后台下发的描述
                onlineDesc
            }
        } catch (throwable: Throwable) {
            // The catch logs the unwrapped error when there is one and always evaluates to the
            // stay-tuned text.
            MiscHelperUtils.unwrapResultException(throwable)?.let {
                LogRegistryHelper.logError("getFullReserveTime ", it.message, TAG)
                AppContext.appContext.getString(R.string.stay_tuned)
            }
            AppContext.appContext.getString(R.string.stay_tuned)
        }

    }

    /**
     * Makes the same decisions as getFullReserveTime, but returns the date without the template,
     * and nothing here catches a failure from DateTimeUtils.
     */
    fun getReserveTime(onlineDesc: String?, publishTime: String?, isFullDate: Boolean = true, isFullYear: Boolean = true,isReserveApp:Boolean = true):String{
        return if (onlineDesc.isNullOrEmpty()) {
            //如果存储上线时间描述为空，则使用根据预估上线时间展示
            if (!publishTime.isNullOrEmpty()) {
                // 是否是预约app，预约游戏 未到的时间戳
                if (isReserveApp && !(DateTimeUtils.timeIsNotExpired(publishTime))){
                    // 过期了
                    AppContext.appContext.getString(R.string.stay_tuned)
                }else{
                    // 没过期，直接返回预估时间
                    val timeString = if (isFullDate)
                        DateTimeUtils.getSimpleDateByTime(publishTime)
                    else DateTimeUtils.getDateByTime(publishTime, isFullYear)
                    if (timeString.isEmpty()) {
                        AppContext.appContext.getString(R.string.stay_tuned)
                    } else {
                        timeString
                    }
                }

            } else {
                //如果时间为空，提示敬请期待
                AppContext.appContext.getString(R.string.stay_tuned)
            }
        } else {
            //使用存储后台下发的描述
            onlineDesc
        }
    }

}
