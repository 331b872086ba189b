/*
 * Starts gameUseLongTimeSceneNotify in a new coroutine of the receiver scope and returns its Job,
 * so the caller can cancel or join it.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap
import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 显示提醒退出使用游戏
 */
fun CoroutineScope.launchGameUseLongTimeScene(
    allGameUseTimeList: List<GameUseTimeBean>,
    gameUseTimeList: List<GameUseTimeBean>,
    pkgName: String,
    iconBitmap: Bitmap?,
    startTime: Long,
    appName: String): Job = launch {
    // All six arguments are passed on unchanged and in the same order.
    gameUseLongTimeSceneNotify(allGameUseTimeList,gameUseTimeList,pkgName,iconBitmap,startTime,appName)
}
