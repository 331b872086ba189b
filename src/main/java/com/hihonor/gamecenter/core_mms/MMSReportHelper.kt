/*
 * Queues channel-info reports and hands them to a bound remote service, retrying failed attempts a
 * limited number of times. enqueue records a report in MMSReportQueueManager and pushes it into an
 * unlimited channel, and a consumer started at construction tries to bind for each item. Once a
 * binding is live, writeMMSQueue walks the shared map and writes each entry, removing finished
 * ones and unbinding when the map is empty. Binding failures and write failures raise the same
 * per-report try count, and the callback receives either success or a failure code.
 */
package com.hihonor.gamecenter.core_mms

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.android.mms.ppskit.IPPSChannelInfoService
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import unnamed.LogRegistryHelper

class MMSReportHelper(val appContext: Context, val mmsReportCallBack: IMMSReportCallBack) {
    private val TAG = "MMSReportHelper"
    private var mService: IPPSChannelInfoService? = null
    private val WRITE_TIME_OUT = 3000L
    private val DELAY_SEND = 1000L
    private val MMS_WRITE_LENGTH_MAX = 512

    /**
     * Unbounded, so send in enqueue never suspends and reports wait here until the consumer in
     * init takes them.
     */
    private val mMMSReportChannel: Channel<MMSReportBean> = Channel(Channel.UNLIMITED)

    private val mConn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            GCLog.i(TAG, "onServiceConnected")
            mService = IPPSChannelInfoService.Stub.asInterface(binder)
            // Writing runs on IO because writeMMSQueue blocks on each remote call.
            CoroutineScope(Dispatchers.IO).launch {
                writeMMSQueue()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            GCLog.i(TAG, "onServiceDisconnected")
            mService = null
        }
    }

    init {
        // Reports that cannot be handed to an unbound service are retried until the try limit is reached.
        CoroutineScope(Dispatchers.IO).launch {
            mMMSReportChannel.consumeEach {
                if (!bindService()) {
                    if (MMSReportQueueManager.isCanReport(it)) {
                        MMSReportQueueManager.update(it)
                        enqueue(it)
                    } else {
                        mmsReportCallBack.reportMMSWriteFail(it.pkgName, "0", "0-1")
                    }
                }
            }
        }
    }

    private fun bindService():Boolean{
        return Intent().apply {
            action = "com.hihonor.android.mms.CHANNEL_SERVICE"
            runCatching {
                setPackage("com.hihonor.id")
            }.onFailure {
                GCLog.e(TAG, "bindService setPackage exception message:${it.message}")
            }
        }.run {
            appContext.bindService(this, mConn, Context.BIND_AUTO_CREATE).also {
                GCLog.i(TAG, "isBindSuccess-->$it")
                // With a connection already live the queue is written here directly; otherwise
                // writing waits for onServiceConnected.
                if(it&&mService!=null){
                    writeMMSQueue()
                }
            }
        }
    }
    /**
     * The returned flag means the entry is finished and may leave the queue, so a final failure or
     * an exception also returns true, while false leaves it queued for a retry.
     */
    private fun writeMMS(eventInfo: MMSReportBean): Boolean {
        if (mService == null) return false
        var isSuccess = false
        val channelInfo = ChannelInfoCheckUtils.updateChannelInfo(eventInfo.channelInfo)
        val extraJson = eventInfo.extraJson
        val pkgName = eventInfo.pkgName
        runCatching {
            var res = "0-2"
            runBlocking {
                withTimeout(WRITE_TIME_OUT) {
                    // Channel info longer than 512 characters is cut to its first 512 before the
                    // call.
                    val writeInfo = if (channelInfo.length > MMS_WRITE_LENGTH_MAX) {
                        channelInfo.substring(
                            0,
                            MMS_WRITE_LENGTH_MAX
                        )
                    } else {
                        channelInfo
                    }
                    res = (mService?.setChannelInfo(pkgName, writeInfo, extraJson)).toString()
                }
            }
            if ("200" == res) {
                GCLog.i(
                    TAG,
                    "setChannelInfo success,pkgName = $pkgName, channelInfo = $channelInfo, extraJson = $extraJson"
                )
                isSuccess = true
                mmsReportCallBack.reportMMSWriteSuccess(pkgName, "1")
            } else {
                GCLog.e(TAG, "setChannelInfo fail:$res")
                isSuccess = false
                if (MMSReportQueueManager.isCanReport(eventInfo)) {
                    MMSReportQueueManager.update(eventInfo)
                    enqueue(eventInfo)
                } else {
                    // On the fourth failed attempt the count has reached 4 (1 at insert, plus 3
                    // updates), isCanReport is false, and the entry is dropped with the result
                    // code reported.
                    isSuccess = true
                    mmsReportCallBack.reportMMSWriteFail(pkgName, "0", res)
                }
            }
        }.onFailure {
            isSuccess = true
            LogRegistryHelper.logErrorThrowable("writeMMS Exception:", it, TAG)
            mmsReportCallBack.reportMMSWriteFail(pkgName, "0", "0-3")
        }
        return isSuccess
    }

    /**
     * Synchronized because the coroutine from onServiceConnected and the bindService path can both
     * start a pass over the shared map.
     */
    @Synchronized
    private fun writeMMSQueue() {
        val iterator = MMSReportQueueManager.MMSMap.entries.iterator()
        while (iterator.hasNext()) {
            val maps = iterator.next()
            // A disconnect mid-pass nulls mService, so the remaining entries are skipped and stay
            // queued.
            val success = mService != null && writeMMS(maps.key)
            if (success) {
                GCLog.i(TAG, "writeMMSQueue write end")
                iterator.remove()
                if (MMSReportQueueManager.isEmpty()) {
                    GCLog.i(TAG, "writeMMS no data to upload ,unbindService")
                    // unbindService throws if the connection is not registered, and runCatching
                    // absorbs that; clearing mService makes a later bind wait for
                    // onServiceConnected before writing.
                    runCatching {
                        appContext.unbindService(mConn)
                        mService = null
                    }
                } else {
                    GCLog.i(TAG, "writeMMS have data to upload")
                }
            }
        }
    }

    fun enqueue(eventInfo: MMSReportBean) {
        CoroutineScope(Dispatchers.IO).launch {
            // A key already present means this is a retry, so it is resent after DELAY_SEND (1 s),
            // and insert keeps the existing try count.
            if (MMSReportQueueManager.containsKey(eventInfo)) {
                delay(DELAY_SEND)
            }
            MMSReportQueueManager.insert(eventInfo)
            mMMSReportChannel.send(eventInfo)
        }
    }
}
