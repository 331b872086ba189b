/*
 * Reads network-acceleration switches from a system content provider into companion fields and
 * turns them into a request parameter map. initSystemSettingForTurbo fills the three switch
 * fields. getSystemSettingMap reflects real values only after that has run; before then every
 * field holds DEFAULT. A switch counts as on only when it equals SWITCH_ON.
 */
package com.hihonor.marketcore.system.support

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.hihonor.appmarket.utils.MarketLog

class DownloadSysSettingHelper {

    companion object {
        private const val TAG = "DownloadSysSettingHelper"

        /**
         * This is the value before any successful read, and a switch keeps it when its query
         * returns no rows.
         */
        private const val DEFAULT = -1

        /**
         * The failure path sets this only for switches that were still DEFAULT when the exception
         * was thrown.
         */
        private const val INIT_FAILURE = -2

        private const val SWITCH_ON = 1

        private val CONTENT_URI: Uri = Uri.parse(
            "content://com.hihonor.systemserver.emcom.networkengine" + ".SmartNetworkProvider/total_settings"
        )
        private val APP_CONTENT_URI: Uri = Uri.parse(
            "content://com.hihonor.systemserver.emcom.networkengine" + ".SmartNetworkProvider/apps_settings"
        )

        /**
         * Comes from the total_switch row of total_settings.
         */
        var networkOptimizedSwitch = DEFAULT

        /**
         * Comes from the download_acc_switch row of total_settings.
         */
        var networkMulChanelSwitch = DEFAULT

        /**
         * Comes from this app's own row in apps_settings, which is keyed by its package name.
         */
        var marketMulChanelSwitch = DEFAULT

        /**
         * Close errors are logged and swallowed so the finally block can go on closing the
         * remaining cursors.
         */
        private fun closeCursors(cursor: Cursor?) {
            try {
                cursor?.close()
            } catch (e: Exception) {
                MarketLog.i(TAG, "closeCursors, close cursor error: " + e.message)
            }
        }

        /**
         * 获取网络引擎相关开关的方法
         */
        fun getSystemSettingMap(): Map<String, String> {
            // The map stays empty unless the global switch is on, so callers get no key at all
            // rather than "0" in that case.
            val smartNetworkParamsMap = HashMap<String, String>()
            if (networkOptimizedSwitch == SWITCH_ON) {
                // Example: switches 1, 1, 0 give "0"; switches 1, 1, 1 give "1"; a global switch
                // of -1 or -2 gives an empty map.
                val marketMulChanelAvailable = if (networkOptimizedSwitch == SWITCH_ON
                    && networkMulChanelSwitch == SWITCH_ON && marketMulChanelSwitch == SWITCH_ON
                ) {
                    "1"
                } else {
                    "0"
                }
                //是否支持并发数二开
                smartNetworkParamsMap["marketMulChanelAvailable"] = marketMulChanelAvailable
            }
            return smartNetworkParamsMap
        }

        @SuppressLint("Range")
        fun initSystemSettingForTurbo(context: Context) {
            val contentResolver: ContentResolver = context.contentResolver
            var cursorOptimized: Cursor? = null
            var cursorNetwork: Cursor? = null
            var cursorMarket: Cursor? = null
            var cursorMarketParams: Cursor? = null
            try {
                // All four queries share one try block, so an exception at any step skips the
                // queries after it.
                cursorOptimized = contentResolver.query(
                    CONTENT_URI,
                    arrayOf("value"),
                    "name=?",
                    arrayOf("total_switch"),
                    null
                )
                // If a query returns null or no rows, the field keeps its earlier value: DEFAULT
                // on the first call, or whatever an earlier call read.
                if (cursorOptimized != null && cursorOptimized.count > 0) {
                    // If several rows match, only the first is read.
                    cursorOptimized.moveToFirst()
                    networkOptimizedSwitch =
                        cursorOptimized.getInt(cursorOptimized.getColumnIndexOrThrow("value"))
                }
                // 读取开关状态，如果读到null则默认为未开启
                cursorNetwork = contentResolver.query(
                    CONTENT_URI,
                    arrayOf("value"),
                    "name=?",
                    arrayOf("download_acc_switch"),
                    null
                )
                if (cursorNetwork != null && cursorNetwork.count > 0) {
                    cursorNetwork.moveToFirst()
                    networkMulChanelSwitch =
                        cursorNetwork.getInt(cursorNetwork.getColumnIndexOrThrow("value"))
                }
                //应用市场多通道开关
                cursorMarket =
                    contentResolver.query(
                        APP_CONTENT_URI,
                        arrayOf("value"),
                        "name=?",
                        arrayOf(context.packageName),
                        null
                    )
                if (cursorMarket != null && cursorMarket.count > 0) {
                    cursorMarket.moveToFirst()
                    // The value is stored as text, so a non-numeric value throws
                    // NumberFormatException, which the catch block below handles.
                    marketMulChanelSwitch =
                        Integer.valueOf(
                            cursorMarket.getString(cursorMarket.getColumnIndexOrThrow("value"))
                        )
                }
                cursorMarketParams = contentResolver.query(
                    APP_CONTENT_URI, arrayOf<String>("multi_acc_value"),
                    "name=?", arrayOf(context.packageName), null
                )
                //应用市场多通道开关
                if (null != cursorMarketParams && cursorMarketParams.count > 0) {
                    // This second query reads the same row and overwrites marketMulChanelSwitch
                    // with multi_acc_value whenever it returns a row, so it takes precedence over
                    // the value read above.
                    cursorMarketParams.moveToFirst()
                    marketMulChanelSwitch = cursorMarketParams.getString(
                        cursorMarketParams.getColumnIndexOrThrow("multi_acc_value")
                    ).toInt()
                }
            } catch (e: Exception) {
                // Values read before the exception are kept, and only unread ones become
                // INIT_FAILURE. A missing column also ends up here, because getColumnIndexOrThrow
                // throws.
                networkOptimizedSwitch =
                    if (networkOptimizedSwitch == DEFAULT) INIT_FAILURE else networkOptimizedSwitch
                networkMulChanelSwitch =
                    if (networkMulChanelSwitch == DEFAULT) INIT_FAILURE else networkMulChanelSwitch
                marketMulChanelSwitch =
                    if (marketMulChanelSwitch == DEFAULT) INIT_FAILURE else marketMulChanelSwitch
            } finally {
                closeCursors(cursorOptimized)
                closeCursors(cursorNetwork)
                closeCursors(cursorMarket)
                closeCursors(cursorMarketParams)
            }
            // This runs after the finally block, so the values are logged on both success and
            // failure.
            printLog()
        }

        fun printLog() {
            MarketLog.i(
                TAG, "initSystemSettingForTurbo" + " networkOptimizedSwitch:"
                        + networkOptimizedSwitch + " networkMulChanelSwitch:"
                        + networkMulChanelSwitch + " marketMulChanelSwitch:"
                        + marketMulChanelSwitch
            )
        }
    }
}
