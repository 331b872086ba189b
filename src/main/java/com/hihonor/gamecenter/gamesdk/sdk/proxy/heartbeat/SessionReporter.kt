/*
 * Tracks a game play session and sends heartbeat and duration reports through ApiManager. Every
 * public entry point hops to the main thread, so the state flags are only touched there. Login
 * records a start time and starts a repeating timer that sends heartbeat type 1. Going to
 * background stops the timer and, for types 1 and 3, reports the elapsed seconds and heartbeat
 * type 2. A later foreground call restarts reporting only while still logged in.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.heartbeat

import android.os.SystemClock
import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder

/**
 * 会话上报触发
 * 上报时长次数等
 */
class SessionReporter(private val apiManager: ApiManager) {
    private var loggedIn = false
    private var visible = false // 游戏是否前台显示
    private var sessionStartTime = 0L // 会话开始时间，进入游戏时开始计时
    private var sessionEndTime = 0L // 会话结束时间，退出游戏时结束计时
    private var heartbeatTimer: CountDownTimerBuilder? = null
    private var timerRunning = false
    private var firstReport = true
    private var reportInterval = 600 // 心跳间隔时间,单位：s

    fun scheduleForegroundCheck() = ThreadUtils.runOnMainThread { handleForeground() }


    fun startHeartbeat(frequency: Int) = ThreadUtils.runOnMainThread { handleLogin(frequency) }

    fun onAppStateChanged(type: Int) =  ThreadUtils.runOnMainThread { handleBackground(type) }
    private fun scheduleHeartbeat(frequency: Int) {
        // Only stopHeartbeat resets timerRunning, so a foreground call after login cannot start a
        // second timer.
        if (timerRunning) return
        timerRunning = true
        heartbeatTimer?.cancel()
        // The tick interval is frequency seconds in milliseconds. For example, 600 gives 600000.
        heartbeatTimer = CountDownTimerBuilder().setTotalTime(36000000000L).setCountDownInterval(frequency * 1000L).setTickCallback(object : CountDownTimerBuilder.OnTickListener{
            override fun onTick(time: Long) {
                // Ticks are skipped while apiManager is not complete, but the timer keeps running.
                if (checkSessionInvalid()) return
                apiManager.toGetHeartbeat(AppContextHolder.appContext, 1)
            }

        }).start()

    }


    private fun handleForeground() {
        if (checkSessionInvalid()) return
        GcpLogger.logInfo("DC", "foreground ${apiManager.clientPackageName}")
        visible = true
        // Foreground before login only marks the game visible, and reporting waits for
        // startHeartbeat.
        if (!loggedIn) return
        if (timerRunning) return
        reportStart("foreground")
        scheduleHeartbeat(reportInterval)
    }

    private fun handleLogin(frequency: Int) {
        GcpLogger.logInfo("DC", "login ${apiManager.clientPackageName}")
        reportInterval = frequency
        visible = true
        loggedIn = true
        reportStart("login")
        scheduleHeartbeat(frequency)
    }

    private fun reportStart(reportFrom: String) {
        // Both callers set loggedIn and visible first, so the start time is refreshed on each
        // call.
        if (loggedIn && visible) {
            sessionStartTime = SystemClock.elapsedRealtime()
            GcpLogger.logInfo("DC", "start")
        }
        apiManager.reportManager.reportPlayGameUpTime(reportFrom, sessionStartTime)
    }

    private fun stopHeartbeat() {
        GcpLogger.logDebug("DC", "close")
        timerRunning = false
        heartbeatTimer?.cancel()
        heartbeatTimer = null
    }

    private fun handleBackground(type: Int) {
        GcpLogger.logInfo("DC", """background:$type ,${apiManager.clientPackageName}""")
        visible = false
        stopHeartbeat()
        if (!loggedIn) {
            GcpLogger.logDebug("DC", "is not login")
            return
        }
        // Type 1 ends the session but keeps the login, so a later foreground resumes heartbeats.
        // Type 3 reports and then logs out. Any other type logs out without reporting.
        when (type) {
            1 -> {
                scheduleReport()
                reportSession()
            }

            3 -> {
                scheduleReport()
                reportSession()
                loggedIn = false
            }

            else -> loggedIn = false
        }
    }

    /**
     * handleBackground already runs on the main thread, so reportSessionEnd runs inline before
     * reportSession.
     */
    private fun scheduleReport() = ThreadUtils.runOnMainThread { reportSessionEnd() }

    private fun getReportFlag(): String {
        // Only the first duration report from this instance is flagged "1", and every later one is
        // "2".
        if (firstReport) {
            firstReport = false
            return "1"
        }
        return "2"
    }
    private fun reportSessionEnd() {
        // A zero start time means no session is open, so repeated end calls send nothing until
        // reportStart sets a new start.
        if (sessionStartTime == 0L) return
        sessionEndTime = SystemClock.elapsedRealtime()
        GcpLogger.logInfo("DC", "end")
        // The value is in seconds, and integer division truncates: 125400 ms
        // elapsed gives 125.
        val seconds = (sessionEndTime - sessionStartTime) / 1000
        GcpLogger.logDebug("DC", "duration:$seconds")
        apiManager.reportManager.reportTypeAndTime(getReportFlag(), seconds.toString())
        sessionStartTime = 0L
    }

    private fun checkSessionInvalid(): Boolean {
        if (!apiManager.complete) {
            GcpLogger.logDebug("DC", "invalid state")
            return true
        }
        return false
    }
    private fun reportSession() {
        if (checkSessionInvalid()) return
        apiManager.toGetHeartbeat(AppContextHolder.appContext, 2)
    }

    companion object
}
