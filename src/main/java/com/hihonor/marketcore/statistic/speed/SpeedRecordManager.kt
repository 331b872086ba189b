/*
 * Records download speeds for each package and for all downloads combined, then passes both series
 * to the download report when a package's download ends. The public calls only post work to one
 * handler thread, so the maps and records change only on that thread. start must come first,
 * because it creates the thread and registers the package; record or end calls for a package that
 * was never registered are dropped. A one-second loop sums the latest speed of each package into
 * the shared record. The loop stops and resets once the last registered package has ended.
 */
package com.hihonor.marketcore.statistic.speed

import android.os.Handler
import android.text.TextUtils
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.core.getDlReportManage
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.EncoderFactoryHelper

object SpeedRecordManager {

    private const val TAG = "SpeedRecord"

    /**
     * Speed series for each package, keyed by package name; a key must be present for record and
     * end to act on that package.
     */
    private val mSpeedMap = HashMap<String, SpeedRecord>()

    /**
     * Holds the latest speed of each package in the current one-second window, so a package that
     * reports twice within a second counts only its last value.
     */
    var mRealSpeedMap: MutableMap<String, Float> = HashMap<String, Float>()
    var mRealSpeedRecord = SpeedRecord()

    var mSpeedRecordHandler: Handler? = null
    var mFormatter: DecimalFormat? = null

    init {
        runCatching {
            // Locale.CHINA fixes '.' as the decimal separator whatever the device locale is; if
            // construction fails, mFormatter stays null.
            mFormatter = DecimalFormat("0.0000",
                DecimalFormatSymbols(Locale.CHINA))
        }
    }

    // Samples the summed real-time speed of all active downloads once per second
    private val mSpeedRunnable = object : Runnable {
        override fun run() {
            // Removing pending copies before reposting keeps a single sampling chain.
            mSpeedRecordHandler?.removeCallbacks(this);
            var sum = 0F
            for (v in mRealSpeedMap.values) {
                sum += v
            }
            MarketLog.d(
                TAG,
                "record: mSpeedRunnable " + mFormatter?.format(sum / 1024) + " " + Thread.currentThread()
            )
            // Example: speeds of 2048 and 1024 sum to 3072, which is appended as "3.0000".
            mRealSpeedRecord.append(mFormatter?.format(sum / 1024));
            mRealSpeedMap.clear()
            mSpeedRecordHandler?.postDelayed(this, 1000)
        }
    }


    fun start(pkgName: String) {
        // The thread is created on the first start and reused afterwards.
        if (mSpeedRecordHandler == null) {
            val handlerThread = EncoderFactoryHelper.newHandlerThread(TAG)
            mSpeedRecordHandler = Handler(handlerThread.looper)
        }
        MarketLog.d(TAG, "record: start $pkgName")
        mSpeedRecordHandler?.post { startRecord(pkgName) }
    }

    fun record(eventInfo: DownloadEventInfo?) {
        MarketLog.d(TAG, "record: downloading ${eventInfo?.pkgName}")
        mSpeedRecordHandler?.post { recordDownload(eventInfo) }
    }

    fun end(eventInfo: DownloadEventInfo?, dlReportType: Int) {
        mSpeedRecordHandler?.post { reportEnd(eventInfo, dlReportType) }
    }

    private fun startRecord(pkgName: String) {
        if (TextUtils.isEmpty(pkgName)) {
            return
        }
        // Starting the same package again replaces its record with an empty one.
        mSpeedMap[pkgName] = SpeedRecord()
        MarketLog.d(TAG, "record: mSpeedMap[pkgName] $pkgName")
        mSpeedRecordHandler?.let {
            // However many packages start, this check keeps only one sampling loop running.
            if (!it.hasCallbacks(mSpeedRunnable)) {
                it.removeCallbacks(mSpeedRunnable)
                it.post(mSpeedRunnable)
            }
        }
    }

    private fun recordDownload(info: DownloadEventInfo?) {
        if (info == null) return
        val speedRecord = mSpeedMap[info.pkgName] ?: return
        mRealSpeedMap[info.pkgName] = info.downloadSpeed
        // Example: a downloadSpeed of 1536 is appended as "1.5000".
        speedRecord.append(mFormatter?.format(info.downloadSpeed / 1024))
        MarketLog.d(
            TAG,
            "record: downloadSpeed " + mFormatter?.format(info.downloadSpeed / 1024)
        );
    }

    private fun reportEnd(info: DownloadEventInfo?, dlReportType: Int) {
        if (info == null) return
        val speedRecord = mSpeedMap[info.pkgName] ?: return
        mSpeedMap.remove(info.pkgName)
        MarketLog.d(TAG, "record: " + speedRecord + " dlReportType: " + dlReportType);
        MarketLog.d(TAG, "mRealSpeedRecord: " + mRealSpeedRecord + " ");
        // The shared record holds every sample since its last reset, so it can include seconds
        // from before this package started if other downloads were active.
        getDlReportManage().reportSpeed(
            info,
            mRealSpeedRecord.toString(),
            speedRecord.toString(),
            dlReportType
        )
        // Only the end of the last registered package stops the loop and clears the shared data;
        // earlier ends leave it running.
        if (mSpeedMap.isEmpty()) {
            mSpeedRecordHandler?.removeCallbacks(mSpeedRunnable)
            mRealSpeedRecord = SpeedRecord()
            mRealSpeedMap.clear()
        }

    }
}
