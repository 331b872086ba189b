/*
 * Builds and judges download task data: it checks whether storage can hold a task, sums the bytes
 * still left to download, picks a numeric priority for a task and orders tasks by that priority.
 * calculatePriority reads the dispatch config. For SDK-silent ad apps it also reads the shared,
 * mutable priorityPlan through getPriority8ABvalue. getDownloadInfoCompareResult sorts by each
 * task's stored downloadPriority, larger values first, with a tie rule that depends on the
 * priority, and both comparators reuse it. The nested objects hold the install-type, network and
 * condition constants that these helpers compare against or OR together.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.appmarket.utils.SDCardUtils
import com.hihonor.marketcore.bean.CheckSdcardBean
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.dispatcher.WorkerWrapper
import java.util.Comparator

/**
 * 下载任务信息工具, 提供构建或者判断能力
 */
class DownloadInfoUtil {
    companion object {
        const val TAG = "DownloadInfoUtil"
        /**
         * Process-wide selector read by getPriority8ABvalue; 0, or any value not handled there,
         * keeps the caller's default priority.
         */
        var priorityPlan = 0

        /**
         * Passes the task's computed total size and its apex flag, so the check targets the same
         * download directory the task will use.
         */
        fun checkSdcardNotAvailable(eventInfo: DownloadEventInfo): CheckSdcardBean {
            return checkSdcardNotAvailable(
                eventInfo.caculateTotalSize(),
                eventInfo.isApex
            )
        }

        /**
         * Null input logs and returns 0; otherwise the single task is wrapped in a list so the
         * same skip rules apply as for batches.
         */
        fun getTotalToDownloadSize(eventInfo: DownloadEventInfo?): Long {
            if (eventInfo == null) {
                MarketLog.e(TAG, "getTotalToDownloadSize, eventInfo is null. ")
                return 0
            }
            val infoList: MutableList<DownloadEventInfo> = mutableListOf()
            infoList.add(eventInfo)
            return getTotalToDownloadSize(infoList)
        }

        /**
         * The space checked is appSize times the strategy multiplier for that path, e.g. 100 MB
         * with a multiplier of 2 checks for 200 MB. Only STATE_INSUFFICIENT sets the flag, so
         * every other SD card state counts as enough space.
         */
        fun checkSdcardNotAvailable(appSize: Long, isApex: Boolean = false): CheckSdcardBean {
            val downloadPath =
                DownloadFileUtil.getDownloadPath(BaseApplication.mApplicationContext, "", isApex)
            val downloadSpaceTimes = DownloadStrategyController.getDownloadSpaceTimes(downloadPath)
            val checkSdcardNotAvailable =
                SDCardUtils.checkSdcardIsAvailable(
                    appSize * downloadSpaceTimes,
                    downloadPath
                )
            return CheckSdcardBean(
                downloadSpaceTimes,
                checkSdcardNotAvailable == SDCardUtils.SdcardState.STATE_INSUFFICIENT,
            )
        }

        /**
         * Sums totalDiffSize minus currDownloadSize over non-null tasks, e.g. 50 MB total with 20
         * MB already fetched adds 30 MB; an empty list gives 0.
         */
        fun getTotalToDownloadSize(eventInfoList: List<DownloadEventInfo?>): Long {
            var targetSize = 0L
            for (item: DownloadEventInfo? in eventInfoList) {
                if (item == null) {
                    continue
                }
                // 状态为 6、7、10、5 的任务不计入待下载大小
                if (item.currState == 6 ||
                    item.currState == 7 ||
                    item.currState == 10 ||
                    item.currState == 5
                ) {
                    continue
                }
                targetSize += item.getTotalDiffSize() - item.currDownloadSize
            }
            return targetSize
        }

        /**
         * Reserve-type flags win before any other rule; because && binds tighter than ||,
         * isSecondOn only counts when the task is not an update.
         */
        fun calculatePriority(eventInfo: DownloadEventInfo): Int {
            val dlPriorityConfig = DownloadStrategyController.downloadDispatchConfig.dlPriorityConfig
            if ("Push_reserve" == eventInfo.downloadFlag ||
                "Reserve_loop" == eventInfo.downloadFlag ||
                "Push_wish" == eventInfo.downloadFlag ||
                eventInfo.isSecondOn && !eventInfo.isUpdate
            ) {
                return dlPriorityConfig.reserveAppPriority
            }
            // Branch order sets precedence: a wash-marked task that is not a silent update gets
            // washAppPriority even if it is also a clone or ad app, and the clone rule is checked
            // before the ad rule.
            val priorityBit = when {
                eventInfo.isWashPackageMark && !eventInfo.isSilentUpdate -> {
                    // 锁包应用
                    dlPriorityConfig.washAppPriority
                }

                // A task counts as a clone either by its launcher install type or by app_source
                // "1" in its report map.
                eventInfo.launcherInstallType == LauncherInstallType.TYPE_CLONE ||
                        "1" == eventInfo.extReportMap["app_source"] -> {
                    // 多开应用
                    dlPriorityConfig.cloneAppPriority
                }

                // Ad tasks that are updates fall through to the else branch; SDK-silent ads get
                // their value from getPriority8ABvalue, with sdkAdAppPriority as the fallback.
                eventInfo.isAdRecommend && !eventInfo.isUpdate -> {
                    //广告应用
                    if ("SdkSilent" != eventInfo.downloadFlag) dlPriorityConfig.innerAdAppPriority else getPriority8ABvalue(
                        eventInfo,
                        dlPriorityConfig.sdkAdAppPriority
                    )
                }

                else -> if (!eventInfo.isUpdate) {
                    // For non-update tasks, only the SdkSilent flag chooses between the inner and
                    // SDK normal priority; all updates share updateAppPriority.
                    if ("SdkSilent" != eventInfo.downloadFlag) dlPriorityConfig.innerNormalAppPriority else dlPriorityConfig.sdkNormalAppPriority
                } else {
                    dlPriorityConfig.updateAppPriority
                }
            }
            return priorityBit
        }

        /**
         * Returns "0" while a network is available; otherwise it returns the binary form of 1 ORed
         * with withBit, e.g. the default 0 gives "1" and TYPE_WIFI_DIALOG_WAIT (0x20) gives
         * "100001".
         */
        fun getDownloadCondition(withBit: Int = DownloadConditionType.TYPE_DEFAULT): String {
            var downloadCondition = "0"
            val context = BaseApplication.mApplicationContext.applicationContext
            if (!NetworkUtil.isNetworkAvailable(context)) {
                downloadCondition = Integer.toBinaryString(1 or withBit)
            }
            MarketLog.i(TAG, "getDownloadCondition, downloadCondition: $downloadCondition")
            return downloadCondition
        }

        /**
         * 比较两个下载事件信息的优先级。
         *
         * @param downloadInfo1 第一个下载事件信息
         * @param downloadInfo2 第二个下载事件信息
         * @param tag 日志标签，用于区分不同的调用场景
         * @return 如果 downloadInfo2 的优先级高于 downloadInfo1，返回正数；
         * 如果 downloadInfo1 的优先级高于 downloadInfo2，返回负数；
         * 如果优先级相同，按该优先级对应的规则继续比较
         */
        fun getDownloadInfoCompareResult(
            downloadInfo1: DownloadEventInfo?,
            downloadInfo2: DownloadEventInfo?,
            tag: String
        ): Int {
            // 1. 参数有效性检查
            if (downloadInfo1 == null || downloadInfo2 == null) {
                DlInstLog.e(
                    TAG,
                    "getDownloadInfoCompareResult, downloadInfo1 is null " +
                            "or downloadInfo2 is null, tag:$tag"
                )
                // Returning 0 makes a null entry tie with anything instead of failing the sort.
                return 0
            }
            val downloadPriority1 = downloadInfo1.downloadPriority
            val downloadPriority2 = downloadInfo2.downloadPriority
            val totalDiffSize1 = downloadInfo1.totalDiffSize
            val totalDiffSize2 = downloadInfo2.totalDiffSize
            val remainSize1 = downloadInfo1.remainSize
            val remainSize2 = downloadInfo2.remainSize
            val sortTime1 = downloadInfo1.getSortTime()
            val sortTime2 = downloadInfo2.getSortTime()

            // 2. 首先比较优先级类别
            val categoryCompare = downloadPriority2.compareTo(downloadPriority1)
            // The arguments are reversed, so a larger downloadPriority sorts earlier: priorities
            // 100 and 5 give 5.compareTo(100) < 0, which places downloadInfo1 first.
            if (categoryCompare != 0) {
                return categoryCompare
            }

            // 3. 优先级类别相同时，根据具体类别选择比较逻辑
            return when (downloadPriority1) {
                // 按排序时间先后
                0 -> {
                    // Earlier sort time goes first.
                    sortTime1.compareTo(sortTime2)
                }

                // 优先剩余下载量少的
                3,
                5 -> {
                    // Smaller remaining size goes first, e.g. a task with 10 MB left goes ahead of
                    // one with 40 MB left.
                    remainSize1.compareTo(remainSize2)
                }

                // 按排序时间先后
                10,
                90 -> {
                    sortTime1.compareTo(sortTime2)
                }

                // 优先总大小小的
                100 -> {
                    // Smaller total diff size goes first.
                    totalDiffSize1.compareTo(totalDiffSize2)
                }

                // 优先剩余下载量少的
                7,
                8 -> {
                    remainSize1.compareTo(remainSize2)
                }

                // 其他情况：视为相同
                else -> {
                    MarketLog.i(
                        TAG,
                        "getDownloadInfoCompareResult," +
                                "downloadPriority：$downloadPriority1. "
                    )
                    // categoryCompare is 0 at this point, so priorities not listed above keep
                    // equal rank.
                    categoryCompare
                }
            }
        }

        /**
         * 下载任务信息项比较器。
         */
        class DownloadInfoComparator : Comparator<DownloadEventInfo?> {
            /**
             * Used in an ascending sort of DownloadEventInfo items, it puts the highest priority
             * first.
             */
            override fun compare(
                downloadEventInfo1: DownloadEventInfo?,
                downloadEventInfo2: DownloadEventInfo?
            ): Int {
                return getDownloadInfoCompareResult(
                    downloadEventInfo1,
                    downloadEventInfo2,
                    "DownloadInfoComparator"
                )
            }
        }

        /**
         * 下载任务信息项比较器。
         */
        class WorkerWrapperComparator : Comparator<WorkerWrapper?> {
            /**
             * Orders workers by the DownloadEventInfo in each event's context, so worker queues
             * follow the same rules as task lists; a null worker ties with anything.
             */
            override fun compare(workerWrapper1: WorkerWrapper?, workerWrapper2: WorkerWrapper?): Int {
                if (workerWrapper1 == null || workerWrapper2 == null) {
                    DlInstLog.e(TAG, "workerWrapper1 is null or workerWrapper2 is null. ")
                    return 0
                }
                val downloadEventInfo1 =
                    workerWrapper1.event.getContext().getDownloadEventInfo()
                val downloadEventInfo2 =
                    workerWrapper2.event.getContext().getDownloadEventInfo()
                return getDownloadInfoCompareResult(
                    downloadEventInfo1,
                    downloadEventInfo2,
                    "WorkerWrapperComparator"
                )
            }
        }

        /**
         * 根据灰度参数确认下载优先级
         */
        fun getPriority8ABvalue(
            eventInfo: DownloadEventInfo,
            defaultPri: Int
        ): Int {
            // From calculatePriority this is reached only with the SdkSilent flag, so there each
            // conditional takes its first value, e.g. plan 4 yields 4; plan 3 returns 5 whatever
            // the flag.
            val isSdkSilent4Active = "SdkSilent" == eventInfo.downloadFlag
            return when (priorityPlan) {
                0 -> {
                    defaultPri
                }

                2 -> {
                    if (isSdkSilent4Active) 7 else 8
                }

                3 -> {
                    5
                }

                4 -> {
                    if (isSdkSilent4Active) 4 else 8
                }

                5 -> {
                    if (isSdkSilent4Active) 8 else 5
                }

                6 -> {
                    if (isSdkSilent4Active) 8 else 7
                }

                else -> {
                    defaultPri
                }
            }
        }
    }

    object LauncherInstallType {
        const val TYPE_DEFAULT = 0
        const val TYPE_HOT_RECOMMEND = 1
        const val TYPE_CLONE = 2
    }

    /**
     * 标记本地下载网络
     */
    object DownloadTaskNetworkType {
        const val NET_WORK_DEFAULT = -1
        const val NET_WORK_MOBILE = 0
        const val NET_WORK_WIFI = 1
    }

    /**
     * 标记下载条件类型
     */
    object DownloadConditionType {
        const val TYPE_DEFAULT = 0
        /**
         * Has the same value as the bit getDownloadCondition sets when no network is available, so
         * callers can OR further bits such as TYPE_WIFI_DIALOG_WAIT onto it.
         */
        const val TYPE_NOT_NETWORK = 0x01
        const val TYPE_WIFI_DIALOG_WAIT = 0x20
    }
}
