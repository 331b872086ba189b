/*
 * Decides after a game session whether to show a long-play notification or to hand off to the
 * exit-scene call, using frequency-control config taken from the network or from the cache. The
 * function picks one config entry per scene, then works out today's and this week's time bounds.
 * It totals this game's play time and all games' recorded show counts inside the chosen period.
 * The long-play scene is checked first and returns early once its duration threshold is met, so
 * the exit scene runs only when that threshold is absent or not reached.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean
import com.hihonor.gamecenter.bu_base.gameusetime.GameUseTimeHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.RequestIntervalHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

/**
 * 判断游戏使用时长场景及游戏退出场景是否展示通知
 *
 * @param pkgName 包名
 * @param startTime 启动时间
 */
@Suppress("LongMethod")
internal suspend fun gameUseLongTimeSceneNotify(
    allGameUseTimeList: List<GameUseTimeBean>?,
    gameUseTimeList: List<GameUseTimeBean>?,
    pkgName: String,
    iconBitmap: Bitmap?,
    startTime: Long,
    appName: String
) {
    // The cached response is the default and stays in use whenever the branch below skips the
    // network request.
    val gameFrameMenuAndConfigRespCache = GcSPHelper.getGameFrameMenuAndConfigRespCache()
    var gameFrameMenuAndConfigResp = gameFrameMenuAndConfigRespCache
    // 被动启动并且没有前台窗口时 或者 不允许请求频控接口时，从缓存获取数据
    if (ProcessHelper.isPassiveStartUpAndNoActivity() == 3 ||
        !RequestIntervalHelper.checkIsAllowRequestFrameApi()
    ) {
        GCLog.i(
            "LocalFunctionNotificationManager",
            "isGameUseLongTimeScene get frame info from cache with push trans or background passive interval condition limit"
        )
    } else {
        GCLog.i("LocalFunctionNotificationManager", "isGameUseLongTimeScene get frame info from request")
        // 获取频控配置信息
        val responseGameFrameMenuAndConfig =
            NetRequestFactory.create(IConfig::class.java).getGameFrameMenuAndConfig()
        // The network result replaces the cached value even when it is null or failed; only a
        // successful response stores the request time that the interval check reads later.
        gameFrameMenuAndConfigResp = responseGameFrameMenuAndConfig
        if (responseGameFrameMenuAndConfig?.isSuccess() == true) {
            RequestIntervalHelper.saveRequestFrameApiLastTime(System.currentTimeMillis())
        }
    }
    // 游戏使用时长场景
    var gameUseLongTimeResp = gameFrameMenuAndConfigResp?.frequencyInfos?.firstOrNull {
        it.notifyScene == "0"
    }
    // 游戏退出使用时长场景
    var gameExitUseLongTimeResp = gameFrameMenuAndConfigResp?.frequencyInfos?.firstOrNull {
        it.notifyScene == "1"
    }
    // Both scene configs are logged only for a response with errorCode 0, but they are used below
    // whatever the error code.
    if (gameFrameMenuAndConfigResp != null && gameFrameMenuAndConfigResp.errorCode == 0) {
        GCLog.d(
            "LocalFunctionNotificationManager",
            "game use long time scene : notifyScene = ${gameUseLongTimeResp?.notifyScene} " +
                ", frequencyCycle = ${gameUseLongTimeResp?.frequencyCycle} " +
                ", gameDuration = ${gameUseLongTimeResp?.gameDuration} " +
                ", udidFrequencyCnt = ${gameUseLongTimeResp?.udidFrequencyCnt}"
        )
        GCLog.d(
            "LocalFunctionNotificationManager",
            "game exit time scene : notifyScene = ${gameExitUseLongTimeResp?.notifyScene} " +
                ", frequencyCycle = ${gameExitUseLongTimeResp?.frequencyCycle} " +
                ", udidFrequencyCnt = ${gameExitUseLongTimeResp?.udidFrequencyCnt}"
        )
    }
    val dayStartTimeStamp = DateTimeUtils.getDayStartTimeStamp()
    val dayEndTimeStamp = DateTimeUtils.getDayEndTimeStamp()
    GCLog.d(
        "LocalFunctionNotificationManager",
        "dayStartTimeStamp = $dayStartTimeStamp, dayEndTimeStamp = $dayEndTimeStamp"
    )
    val firstDayOfWeekStamp = DateTimeUtils.getFirstDayOfWeekStamp()
    val lastDayOfWeekStamp = DateTimeUtils.getLastDayOfWeekStamp()
    GCLog.d(
        "LocalFunctionNotificationManager",
        "firstDayOfWeekStamp = $firstDayOfWeekStamp, lastDayOfWeekStamp = $lastDayOfWeekStamp"
    )
    // 频控周期：周
    if (gameUseLongTimeResp?.frequencyCycle == "0") {
        // Sums the long-play show counts across every game's records whose start lies strictly
        // inside the week bounds; counts of zero or less are skipped.
        var weekShowTimes = 0L
        if (!allGameUseTimeList.isNullOrEmpty()) {
            allGameUseTimeList.forEach { gameUseTimeBean ->
                val isThisWeek = gameUseTimeBean.startUseTime > firstDayOfWeekStamp &&
                    gameUseTimeBean.startUseTime < lastDayOfWeekStamp
                GCLog.d("LocalFunctionNotificationManager", "week : long all isThisWeek = $isThisWeek")
                if (isThisWeek) {
                    GCLog.d("LocalFunctionNotificationManager", "week : long all per gameUseTimeBean = $gameUseTimeBean")
                    val weekLongShowTimes = gameUseTimeBean.weekLongShowTimes
                    if (weekLongShowTimes > 0) {
                        GCLog.i("LocalFunctionNotificationManager", "week : long all per weekShowTimes = $weekLongShowTimes")
                        weekShowTimes += weekLongShowTimes
                    }
                }
            }
        }
        // Play time here comes only from this game's list: each in-week session adds end minus
        // start. For example, sessions of 30 and 50 minutes give 4,800,000 ms.
        var gameUseTotalTime = 0L
        if (!gameUseTimeList.isNullOrEmpty()) {
            gameUseTimeList.forEach { gameUseTimeBean ->
                val isThisWeek = gameUseTimeBean.startUseTime > firstDayOfWeekStamp &&
                    gameUseTimeBean.startUseTime < lastDayOfWeekStamp
                GCLog.d("LocalFunctionNotificationManager", "week : long isThisWeek = $isThisWeek")
                if (isThisWeek) {
                    GCLog.d("LocalFunctionNotificationManager", "week : long per gameUseTimeBean = $gameUseTimeBean")
                    gameUseTotalTime += gameUseTimeBean.endUseTime - gameUseTimeBean.startUseTime
                }
            }
        }
        GCLog.d("LocalFunctionNotificationManager", "week : long game use total time = $gameUseTotalTime")
        if (gameUseLongTimeResp?.gameDuration != null) {
            // Configured hours become milliseconds; "2" gives 7,200,000, so the 80-minute total
            // above would not reach it.
            val gameDuration = (gameUseLongTimeResp.gameDuration?.toInt() ?: 0) * 3600000
            GCLog.d("LocalFunctionNotificationManager", "week : long game gameDuration = $gameDuration")
            // Reaching the threshold ends the function at the return below, even when the show
            // limit blocks the notification.
            if (gameUseTotalTime >= gameDuration) {
                GCLog.d("LocalFunctionNotificationManager", "week : long weekShowTimes = $weekShowTimes")
                // A null limit becomes 0, so nothing is shown. With a limit of 2 and one show
                // already recorded this week, 1 < 2 and the notification appears.
                if (weekShowTimes < (gameUseLongTimeResp.udidFrequencyCnt ?: 0)) {
                    LocalFunctionNotificationManager.showGameUseLongTimeNotification(pkgName, iconBitmap)
                    // The key joins package and session start, so for example "a.b" started at
                    // 1000 gives "a.b_1000"; it marks this session's record as having shown the
                    // weekly long-play notice.
                    val gameUseLongTimeId = pkgName + "_" + startTime
                    GameUseTimeHelper.updateGameUseLongTimeWeekShowTimes(gameUseLongTimeId)
                }
                // Skips the exit scene for this session once long play was detected.
                return
            }
        }
    } else { // 频控周期：天
        // Same tally as the weekly branch but bounded by today's start and end timestamps; a
        // session starting exactly on a bound is excluded because both checks are strict.
        var dayShowTimes = 0L
        if (!allGameUseTimeList.isNullOrEmpty()) {
            allGameUseTimeList.forEach { gameUseTimeBean ->
                val isThisDay = gameUseTimeBean.startUseTime > dayStartTimeStamp &&
                    gameUseTimeBean.startUseTime < dayEndTimeStamp
                GCLog.d("LocalFunctionNotificationManager", "day : long all isThisDay = $isThisDay")
                if (isThisDay) {
                    val dayLongShowTimes = gameUseTimeBean.dayLongShowTimes
                    if (dayLongShowTimes > 0) {
                        GCLog.i(
                            "LocalFunctionNotificationManager",
                            "day : long all per dayLongShowTimes = $dayLongShowTimes"
                        )
                        dayShowTimes += dayLongShowTimes
                    }
                }
            }
        }
        // Only this game's sessions started today count toward the daily play time.
        var gameUseTotalTime = 0L
        if (!gameUseTimeList.isNullOrEmpty()) {
            gameUseTimeList.forEach { gameUseTimeBean ->
                val isThisDay = gameUseTimeBean.startUseTime > dayStartTimeStamp &&
                    gameUseTimeBean.startUseTime < dayEndTimeStamp
                GCLog.d("LocalFunctionNotificationManager", "day : long isThisDay = $isThisDay")
                if (isThisDay) {
                    gameUseTotalTime += gameUseTimeBean.endUseTime - gameUseTimeBean.startUseTime
                }
            }
        }
        GCLog.d("LocalFunctionNotificationManager", "day : long game use total time = $gameUseTotalTime")
        if (gameUseLongTimeResp?.gameDuration != null) {
            // Uses the same hours-to-milliseconds conversion as the weekly branch; a null value
            // inside the safe call becomes 0, so any play time meets it.
            val gameDuration = (gameUseLongTimeResp.gameDuration?.toInt() ?: 0) * 3600000
            GCLog.d("LocalFunctionNotificationManager", "day : long game gameDuration = $gameDuration")
            if (gameUseTotalTime >= gameDuration) {
                GCLog.i("LocalFunctionNotificationManager", "day : dayShowTimes = $dayShowTimes")
                // The daily show count is compared to the same configured limit; a null limit
                // blocks the notification.
                if (dayShowTimes < (gameUseLongTimeResp.udidFrequencyCnt ?: 0)) {
                    LocalFunctionNotificationManager.showGameUseLongTimeNotification(pkgName, iconBitmap)
                    val gameUseLongTimeId = pkgName + "_" + startTime
                    // Records the show against this session's daily counter rather than the weekly
                    // one.
                    GameUseTimeHelper.updateGameUseLongTimeDayShowTimes(gameUseLongTimeId)
                }
                return
            }
        }
    }
    // 频控周期：周
    if (gameExitUseLongTimeResp?.frequencyCycle == "0") {
        // Counts prior exit-scene shows across all games this week; the exit scene uses no
        // play-time threshold.
        var weekExitShowTimes = 0L
        if (!allGameUseTimeList.isNullOrEmpty()) {
            allGameUseTimeList.forEach { gameUseTimeBean ->
                val isThisWeek = gameUseTimeBean.startUseTime > firstDayOfWeekStamp &&
                    gameUseTimeBean.startUseTime < lastDayOfWeekStamp
                GCLog.d("LocalFunctionNotificationManager", "week : exit all isThisWeek = $isThisWeek")
                if (isThisWeek) {
                    val weekExitShowTime = gameUseTimeBean.weekExitShowTimes
                    if (weekExitShowTime > 0) {
                        weekExitShowTimes += weekExitShowTime
                    }
                }
            }
        }
        // Without a configured limit nothing is called; with one, the call happens only while the
        // week's count is below it.
        if (gameExitUseLongTimeResp?.udidFrequencyCnt != null &&
            weekExitShowTimes < (gameExitUseLongTimeResp.udidFrequencyCnt ?: 0)
        ) {
            // The last argument "0" is passed on the weekly path.
            LocalFunctionNotificationManager.gameHasGift(
                appName, pkgName, startTime, iconBitmap, "0"
            )
        }
    } else { // 频控周期：天
        // Daily counterpart of the exit tally, using the day bounds and each record's daily exit
        // count.
        var dayExitShowTimes = 0L
        if (!allGameUseTimeList.isNullOrEmpty()) {
            allGameUseTimeList.forEach { gameUseTimeBean ->
                val isThisDay = gameUseTimeBean.startUseTime > dayStartTimeStamp &&
                    gameUseTimeBean.startUseTime < dayEndTimeStamp
                GCLog.d("LocalFunctionNotificationManager", "day : exit all isThisDay = $isThisDay")
                if (isThisDay) {
                    val dayExitShowTime = gameUseTimeBean.dayExitShowTimes
                    if (dayExitShowTime > 0) {
                        dayExitShowTimes += dayExitShowTime
                    }
                }
            }
        }
        // The same limit rule as the weekly exit path applies, checked against today's count.
        if (gameExitUseLongTimeResp?.udidFrequencyCnt != null &&
            dayExitShowTimes < (gameExitUseLongTimeResp.udidFrequencyCnt ?: 0)
        ) {
            // The last argument "1" is passed on the daily path, matching the cycle chosen above.
            LocalFunctionNotificationManager.gameHasGift(
                appName,
                pkgName,
                startTime,
                iconBitmap,
                "1"
            )
        }
    }
}
