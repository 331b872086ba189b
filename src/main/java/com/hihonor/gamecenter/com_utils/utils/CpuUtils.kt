/*
 * Estimates overall CPU load as a whole percentage from the aggregate first line of /proc/stat.
 * getCpuUsagePercent tries three readers in turn and returns the first non-null result. The first
 * compares against counters kept from the previous call. The second takes two samples 360 ms
 * apart. The third takes two samples the same way but combines different fields. The object keeps
 * lastCpu, lastIdle and initCpu between calls, so the first reader's result depends on when it
 * last ran, and any failure inside a reader is logged and becomes null.
 */
package com.hihonor.gamecenter.com_utils.utils

import com.hihonor.base_logger.GCLog
import unnamed.LogRegistryHelper
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigDecimal

object CpuUtils {
    private const val TAG = "CpuUtils"
    /**
     * Counter totals recorded by the previous getCpuUsage call; both stay 0.0 until a read
     * succeeds.
     */
    private var lastCpu = 0.0
    private var lastIdle = 0.0
    /**
     * True until the first getCpuUsage call; it is cleared before reading, so even a failed first
     * read sends later calls to the delta branch.
     */
    private var initCpu = true

    private fun getCpuUsage(): Int? {
        var cpu: Int? = null
        // The first call only records baseline counters and never sets cpu, so it returns null and
        // getCpuUsagePercent falls through to getCpuUsage0 that time.
        if (initCpu) {
            initCpu = false
            var rafBase: RandomAccessFile? = null
            try {
                rafBase = RandomAccessFile("/proc/stat", "r")
                // The line begins with "cpu" and two spaces, so split(" ") gives an empty token at
                // index 1 and the counters start at index 2; toks[5] is the fourth counter.
                val toks = rafBase.readLine().split(" ")
                val idle = toks[5].toDouble()
                lastIdle = idle
                val cpuTime = (toks[2].toDouble() + toks[3].toDouble())
                lastCpu = cpuTime
                val user = (toks[4].toDouble() + toks[6].toDouble())
                val sys = (toks[8].toDouble() + toks[7].toDouble())
            } catch (e: Throwable) {
                GCLog.e(TAG, "getCpuUsage error:" + e.message)
            } finally {
                FileUtil.closeRandomAccessFile(rafBase)
            }
        } else {
            var rafBase: RandomAccessFile? = null
            var throwable: Throwable? = null
            try {
                // The file is opened in its own try block, so an open failure skips parsing and
                // leaves the baselines unchanged.
                rafBase = RandomAccessFile("/proc/stat", "r")
            } catch (e: Throwable) {
                throwable = e
                GCLog.e(TAG, "getCpuUsage error1:" + e.message)
            }
            try {
                if (throwable == null) {
                    val toks = rafBase!!.readLine().split(" ")
                    val idle = toks[5].toDouble()
                    val cpuTime = (toks[2].toDouble() + toks[3].toDouble())
                    val user = (toks[4].toDouble() + toks[6].toDouble())
                    val sys = (toks[8].toDouble() + toks[7].toDouble())
                    // Counted ticks plus idle ticks elapsed since the last call; for example, last
                    // 1000/9000 and now 1050/9150 give 200, and 50 * 100 / 200 gives 25.
                    val cpuTimeTmp = (cpuTime + idle - (lastCpu + lastIdle))
                    if (cpuTimeTmp > 0) {
                        val cpus = DoubleUtils.div((cpuTime - lastCpu) * 100.0, cpuTimeTmp, 2)
                        // Math.toIntExact throws if the rounded value does not fit in an Int; that
                        // exception is caught below and the call returns null.
                        cpu = Math.toIntExact(Math.round(cpus))
                        if (cpu < 0) {
                            cpu = 0
                        } else if (cpu > 100) {
                            cpu = 100
                        }
                    }
                    // The baselines advance even when the elapsed total is not positive, and in
                    // that case this call returns null.
                    lastCpu = cpuTime
                    lastIdle = idle
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "getCpuUsage error1:" + e.message)
            } finally {
                FileUtil.closeRandomAccessFile(rafBase)
            }
        }
        return cpu
    }

    private fun getCpuUsage0(): Int? {
        var reader: RandomAccessFile? = null
        var cpu: Int? = null
        try {
            reader = RandomAccessFile("/proc/stat", "r")
            val load1 = reader.readLine()
            val toks = load1?.split(" ")
            val idle1 = toks!!.get(5).toDouble()
            val cpu1 = (toks.get(2).toDouble() + toks.get(3).toDouble())
            val user = (toks.get(4).toDouble() + toks.get(6).toDouble())
            val sys = (toks.get(8).toDouble() + toks.get(7).toDouble())

            try {
                // The two reads bracket this pause; if the sleep is interrupted, the code
                // continues at once with a shorter window.
                Thread.sleep(360)
            } catch (e: Throwable) {
                GCLog.e(TAG, "getCpuUsage0 error:" + e.message)
            }
            // Rewinding and reading again gives a fresh second sample of /proc/stat.
            reader.seek(0)
            val load2 = reader.readLine()
            val toks2 = load2?.split(" ")

            val idle2 = toks2!!.get(5).toDouble()
            val cpu2 = (toks2.get(2).toDouble() + toks2.get(3).toDouble())
            val user2 = (toks2.get(4).toDouble() + toks2.get(6).toDouble())
            val sys2 = (toks2.get(8).toDouble() + toks2.get(7).toDouble())
            // Computes the counted delta * 100 divided by the counted-plus-idle delta, truncated
            // to 2 places by DoubleUtils.div. A zero denominator makes div return 0.0, so the
            // result is 0.
            cpu = Math.toIntExact(Math.round(DoubleUtils.div((cpu2 - cpu1) * 100.0, (cpu2 + idle2) - (cpu1 + idle1), 2)))
        } catch (e: Throwable) {
            GCLog.e(TAG, "getCpuUsage0 error1:" + e.message)
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (e: IOException) {
                LogRegistryHelper.logError("getCpuUsage0 error2:", e.message, TAG)
            }
        }
        return cpu
    }

    private fun getCpuUsage1(): Int? {
        var reader: RandomAccessFile? = null
        var cpu: Int? = null
        try {
            reader = RandomAccessFile("/proc/stat", "r")
            val load = reader.readLine()
            // cpu  515706 106159 361456 13968591 89940 0 2048 0 0 0
            val toks = load?.split(" ")
            // Indices use the same spacing: toks[2] is the first counter after "cpu", toks[4] the
            // third, toks[5] the fourth and toks[7] the sixth.
            val idle1 = toks!!.get(2).toDouble()
            val cpu1 = (toks!!.get(4).toDouble())
            val user = (toks.get(7).toDouble())
            val sys = (toks.get(5).toDouble())
            try {
                Thread.sleep(360)
            } catch (e: Throwable) {
                GCLog.e(TAG, "getCpuUsage1 error:" + e.message)
            }
            reader.seek(0)
            val load2 = reader.readLine()
            reader.close()
            val toks2 = load2?.split(" ")
            val idle2 = toks2!!.get(2).toDouble()
            val cpu2 = toks2!!.get(4).toDouble()
            val user2 = toks2!!.get(7).toDouble()
            val sys2 = toks2.get(5).toDouble()

            // Takes the summed deltas of toks[2], toks[4] and toks[7] as a percentage of those
            // plus the toks[5] delta, rounds half-up to 2 places, then rounds to an integer, with
            // no clamp to 0..100. If all four deltas are zero, the quotient is NaN, the BigDecimal
            // constructor rejects it, and null is returned.
            cpu = Math.toIntExact(Math.round(BigDecimal((((idle2 - idle1) + (cpu2 - cpu1) + (user2 - user)) * 100
                    / ((idle2 - idle1) + (user2 - user) + (cpu2 - cpu1) + (sys2 - sys)))).setScale(2, 4).toDouble()))
        } catch (e: Throwable) {
            GCLog.e(TAG, "getCpuUsage1 error1:" + e.message)
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (e: Throwable) {
                LogRegistryHelper.logError("getCpuUsage1 error2:", e.message, TAG)
            }
        }
        return cpu
    }

    /**
     * This call can block: when the first reader gives null, each fallback sleeps about 360 ms, so
     * the worst case waits roughly 720 ms.
     */
    fun getCpuUsagePercent(): Int? {
        var cpuUsage = getCpuUsage()
        if (cpuUsage != null) {
            return cpuUsage
        }
        cpuUsage = getCpuUsage0()
        return if (cpuUsage != null) {
            cpuUsage
        } else getCpuUsage1()

    }

}
