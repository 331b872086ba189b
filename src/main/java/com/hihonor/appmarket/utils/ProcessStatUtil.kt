/*
 * Estimates the wall-clock time, in milliseconds, at which the current process started. It reads
 * the process's own /proc stat line and takes the start time in clock ticks since boot. It
 * converts that to milliseconds with the system tick rate, then adds the wall-clock boot time. A
 * missing pid, unreadable file or short line gives 0 ticks, so the result falls back to the boot
 * time.
 */
package com.hihonor.appmarket.utils

import android.os.Process
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import android.util.Log
import java.io.IOException
import java.io.RandomAccessFile

object ProcessStatUtil {
    private const val TAG = "ProcessStatUtil"

    private fun getProcessStartTimeJiffies(): Long {
        val pid = Process.myPid().toLong()
        if (pid == 0L) {
            MarketLog.e(TAG, "pid == 0.")
            return 0
        }
        val processStats = readProcessFile("/proc/$pid/stat")
        if (processStats == null) {
            MarketLog.e(TAG, "processStats is null.")
            return 0
        }
        // Field 22 of the stat line, the start time in ticks since boot, sits at zero-based index
        // 21.
        if (processStats.size > 21) {
            return processStats[21].toLong()
        }
        MarketLog.e(TAG, "processStats.size = " + processStats.size)
        return 0
    }

    private fun readProcessFile(file: String): Array<String>? {
        var ret: Array<String>? = null
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(file, "r")
            // The stat file is one line, and splitting on single spaces yields its fields as
            // strings.
            ret = raf.readLine().split(" ").toTypedArray()
        } catch (e: IOException) {
            MarketLog.e(TAG, e)
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                MarketLog.e(TAG, e)
            }
        }
        return ret
    }

    fun getProcessStartTimeMS(): Long {
        val jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK)
        Log.d(TAG, "jiffyHz = $jiffyHz")
        // A non-positive tick rate falls back to 100 Hz.
        val hz = if (jiffyHz > 0) jiffyHz else 100L
        // Integer division: 100 Hz gives 10 ms per tick, and 300 Hz truncates to 3.
        val safeFactor = (1000 / hz)
        val processStartTimeJiffies = getProcessStartTimeJiffies()
        Log.d(TAG, "processStartTimeJiffies = $processStartTimeJiffies")
        val processStartTimeMillis = processStartTimeJiffies * safeFactor
        Log.d(TAG, "processStartTimeMillis = $processStartTimeMillis")
        // Current time minus elapsedRealtime is the wall-clock boot time, so adding the start
        // offset gives the start stamp. For example, boot at 1,000,000 ms plus 2,500 ticks × 10
        // gives 1,025,000.
        val processStartTimeStampMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime() + processStartTimeMillis
        Log.d(TAG, "processStartTimeStampMillis = $processStartTimeStampMillis")
        return processStartTimeStampMillis
    }
}
