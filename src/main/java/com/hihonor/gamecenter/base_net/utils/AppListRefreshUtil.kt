/*
 * Decides whether to block an app-list upload request. It blocks only when the previous request
 * has finished and fewer than DELAY_TIME milliseconds have passed since lastUploadTime.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.base_logger.GCLog
import java.util.UUID

/**
 * 上报应用列表请求的拦截逻辑：上次上报后的时间间隔内且请求已完成时拦截
 */
object AppListRefreshUtil {

  /**
   * 580000 ms is about 9.7 minutes.
   */
  private const val DELAY_TIME = 580000L
  private const val TAG = "AppListRefreshUtil"

  /**
   * Volatile, so a flag set on one thread is seen by the thread that checks interception.
   */
  @Volatile
  private var hasReqFinish = false

  // temp unique ID
  val tempUniqueID: String = UUID.randomUUID().toString()

  // 请求上报应用列表的时间
  var lastUploadTime = System.currentTimeMillis()

  // 设置请求应用列表接口是否已完成的标志位
  // 拦截条件为： hasReqFinish && lastUploadTime + DELAY_TIME > currentTime
  fun setRefreshAppListFlag(isReqDone: Boolean) {
    hasReqFinish = isReqDone
  }

  // 返回是否拦截应用列表接口请求，true -> 拦截,
  // false -> 不拦截
  fun interceptRequestAppList(): Boolean {
    val currentTime = System.currentTimeMillis()
    GCLog.i(TAG, "lastUploadTime = $lastUploadTime  now = $currentTime")
    return hasReqFinish && lastUploadTime + DELAY_TIME > currentTime
  }
}
