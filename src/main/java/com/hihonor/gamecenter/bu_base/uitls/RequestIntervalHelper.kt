/*
 * Throttles background frame and splash requests using hour intervals and last-request times
 * stored in GcSPHelper. While ActivityManagerHelper reports any activity, both checks allow the
 * request. With none, they allow it only when the interval is 0 or the stored last time is at
 * least that many hours old. The save methods store a time only when the activity count is exactly
 * zero.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

/**
 * 请求间隔帮助类
 */
object RequestIntervalHelper {
    private val TAG = javaClass.simpleName

    /**
     * 检查是否允许请求框架Api
     * @return Boolean
     */
    fun checkIsAllowRequestFrameApi(): Boolean {
        if (ActivityManagerHelper.activityNumber() <= 0) {
            val intervalCondition = GcSPHelper.bgPassiveFrameReqInterval

            MiscHelperUtils.logInfoInteger("checkIsAllowRequestFrameApi intervalCondition=", intervalCondition, TAG)
            if (intervalCondition == 0) return true
            // 最后一次请求帧时间
            val lastUpdateTime = GcSPHelper.bgPassiveFrameReqLastTime
            // 判断请求帧时间是否大于设定的间隔时间，大于等于则允许请求帧
            return (System.currentTimeMillis() - lastUpdateTime) >= (intervalCondition.toLong() * 60 * 60 * 1000)
        }
        return true

    }

    /**
     * 检查是否允许请求闪屏Biz Api
     * @return Boolean
     */
    fun checkIsAllowRequestSplashBizApi(): Boolean {
        if (ActivityManagerHelper.activityNumber() <= 0) {
            val intervalCondition = GcSPHelper.bgPassiveSplashBizReqInterval

            MiscHelperUtils.logInfoInteger("checkIsAllowRequestSplashBizApi intervalCondition=",
                intervalCondition,
                TAG)
            if (intervalCondition == 0) return true
            // 最后一次请求闪屏时间
            val lastUpdateTime = GcSPHelper.bgPassiveSplashBizReqLastTime
            // 判断请求闪屏时间是否大于设定的间隔时间，大于等于则允许请求
            return (System.currentTimeMillis() - lastUpdateTime) >= (intervalCondition.toLong() * 60 * 60 * 1000)
        }
        return true
    }

    /**
     * 保存请求框架API最后时间
     * @param requestTime Long
     */
    fun saveRequestFrameApiLastTime(requestTime: Long) {
        if (ActivityManagerHelper.activityNumber() == 0) {
            GcSPHelper.bgPassiveFrameReqLastTime = requestTime
        }
    }

    /**
     * 保存请求闪屏Biz Api最后时间
     * @param requestTime Long
     */
    fun saveRequestSlashBizApiLastTime(requestTime: Long) {
        if (ActivityManagerHelper.activityNumber() == 0) {
            GcSPHelper.bgPassiveSplashBizReqLastTime = requestTime
        }
    }
}
