/*
 * Builds download statistics and sends them as events through dlEventReport. convertStatMap turns
 * a folder-to-size map into a string map holding a total and a JSON array of folder entries. The
 * three report methods each fill a LinkedHashMap of string fields inside a coroutine on
 * appMarketScope with Dispatchers.IO and pass it to reportEvent. The companion flags done and
 * isReportSecond are set inside those coroutines, and later calls check them so they can return
 * early. reportAllTaskState also checks SWTICH before doing anything.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.dlEventReport
import java.math.BigInteger
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DownloadTechUtil {
    companion object {
        val TAG = "DownloadTechUtil"
        var done = false
        val SWTICH = false
        private var isReportSecond = false

        val KEY_FOLDER = "folder"
        val KEY_FOLDER_SIZE = "folder_size"
        val STAT_KEY_FOLDER_SIZE = "stat_folder_size"
        val STAT_KEY_FOLDER_DETAIL = "stat_folder_detail"

        /**
         * Sums only the nonzero sizes; a folder with size 0 is left out of both the total and the
         * detail array. Example: {"a" to 5, "b" to 0, "c" to 3} gives stat_folder_size "8" and a
         * detail array holding only a(5) and c(3), in the map's iteration order. An empty map
         * gives "0" and "[]".
         */
        fun convertStatMap(sizeMap: Map<String, Long>): Map<String, String> {
            var statSize = 0L
            val folderList = JSONArray()
            for ((key, value) in sizeMap) {
                if (value == 0L) {
                    continue
                }
                val folderBody = JSONObject().also {
                    it.put(DownloadTechUtil.KEY_FOLDER, key)
                    it.put(DownloadTechUtil.KEY_FOLDER_SIZE, value)
                }
                statSize += value
                folderList.put(folderBody)
            }
            return HashMap<String, String>().apply {
                put(DownloadTechUtil.STAT_KEY_FOLDER_SIZE, statSize.toString())
                put(DownloadTechUtil.STAT_KEY_FOLDER_DETAIL, folderList.toString())
            }
        }
        /**
         * done is checked here but set only inside the coroutine once the JSON is built, so calls
         * made before that coroutine runs can each launch a report.
         */
        fun reportAllTaskState(downloadList: List<DownloadEventInfo>, resumeCount: Int) {
            if (!SWTICH || done) {
                return
            }
            // 僵尸包上报
            appMarketScope.launch(Dispatchers.IO) {
                // Counts every task in the list, including those skipped by the state check below.
                val unResumeCount  = downloadList.size
                val jsonAllTaskObj = JSONObject()
                var totalSize     = BigInteger("0")
                // 所有暂停的包数量
                jsonAllTaskObj.putOpt("unResumeCount", unResumeCount.toString())
                jsonAllTaskObj.putOpt("resumeCount", resumeCount.toString())
                downloadList.forEach { info ->
                    // 跳过状态为 7 的任务
                    if (info.currState != 7) {
                        // Keys are "cur_<state>"; optInt falls back to 0, so the first task in a
                        // state stores 1 and each further task in that state adds 1.
                        val curState = jsonAllTaskObj.optInt("cur_" + info.currState, 0) + 1
                        jsonAllTaskObj.putOpt("cur_" + info.currState, curState)
                        totalSize = totalSize.add(BigInteger(info.totalSize.toString()))
                        // Same counting pattern per downloadFlag, under keys "flag_<flag>".
                        val curFlag = jsonAllTaskObj.optInt("flag_" + info.downloadFlag, 0) + 1
                        jsonAllTaskObj.putOpt("flag_" + info.downloadFlag, curFlag)
                    }
                }
                // Integer division of the summed size of non-skipped tasks by 1 MiB times the full
                // list size, so the result is truncated. Example: two tasks of 3 MiB and 2 MiB sum
                // to 5242880 bytes; divided by 2097152 this gives "2MB".
                jsonAllTaskObj.putOpt("aveTotalSize",
                    totalSize.divide(BigInteger((1024 * 1024L * downloadList.size).toString()))
                        .toString() + "MB")
                MarketLog.d(TAG) { "jsonObject $jsonAllTaskObj" }
                done = true
                val eventMap = LinkedHashMap<String, String>()
                eventMap["dl_data"] = jsonAllTaskObj.toString()
                eventMap["statType"] = "zombieTask"
                dlEventReport.reportEvent("88110000138", eventMap)
            }
        }
        /**
         * 上报downloadLost原因下载任务的异常信息
         *
         * @param reason
         * @param pkg
         */
        fun reportDownloadLost(reason: String, pkg: String? = null, remark: String? = null) {
            // pkg and remark are optional and are added only when non-null; isUpdate records
            // whether InstalledCaChe reports pkg as installed.
            appMarketScope.launch(Dispatchers.IO) {
                val eventMap = LinkedHashMap<String, String>()
                eventMap["statType"] = "downloadLost"
                eventMap["reason"] = reason
                if (pkg != null) {
                    eventMap["pkg"] = pkg
                    eventMap["isUpdate"] = InstalledCaChe.get().isInstalled(pkg).toString()
                }
                if (remark != null) {
                    eventMap["remark"] = remark
                }
                dlEventReport.reportEvent("88110000138", eventMap)
            }
        }
        /**
         * 首次任务   二跳
         * @param downloadList
         */
        fun reportSecondOnTask(downloadList: List<DownloadEventInfo>) {
            // isReportSecond is set only inside the coroutine for each reported task. A second
            // call made before that coroutine runs therefore reports again, and so does any call
            // after an empty list.
            if (isReportSecond) {
                return
            }
            appMarketScope.launch(Dispatchers.IO) {
                downloadList.forEach { info ->
                    val eventMap = LinkedHashMap<String, String>()
                    eventMap["app_package"] = info.pkgName
                    eventMap["app_version"] = info.versionCode.toString()
                    eventMap["pkg_channel"] = info.companyType.toString()
                    // right_Type is always the string "3" for this event.
                    eventMap["right_Type"] = "3"
                    eventMap["dl_id"] = info.dlId
                    // The flag is set before each report, so it is already true once the first
                    // task is sent.
                    isReportSecond = true
                    dlEventReport.reportEvent("88110000157", eventMap)
                }
            }
        }
    }
}
