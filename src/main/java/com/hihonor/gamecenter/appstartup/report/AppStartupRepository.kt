/*
 * Collects the timings of one app launch on a dedicated background looper and sends them as
 * analytics events. Callers post timestamps and stage results as Messages. handleStartupMessage
 * handles them one at a time, in arrival order. It turns pairs of timestamps into gaps and merges
 * each stage result into a single AppStartupBean. Two bits in reportMaintenanceState gate the full
 * report: bit 0 is set by a finished content load or a failed query, and bit 4 by the end of the
 * splash. Once both are set, report() sends the combined event and the bean is replaced with a
 * fresh one. A recorded content-query result also sends a separate per-request timing event.
 */
package com.hihonor.gamecenter.appstartup.report

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.HomePageRequestUtil
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.app.GcActivityLifecycleCallbacks
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager

/**
 * The constructor is private; obtain the instance through getInstance(). Most writes to
 * startupBean happen on the handler thread. setMainSplashStage, getMainFrameQueryType,
 * hanMainContentQueryStateReport and getMainActivityCreateTime read or write the bean directly
 * from the caller's thread.
 */
class AppStartupRepository private constructor() {

    /**
     * Every message is handled on this one looper thread, so updates made through messages never
     * interleave with each other.
     */
    private val handlerThread: HandlerThread = HandlerThread("AppStartup")
    /**
     * Holds the values for a single launch. report2Maintenance replaces it after a full report,
     * which discards everything set on it, including splashStage.
     */
    private var startupBean = AppStartupBean()
    /**
     * Nullable in type, but init assigns it, so every send made after construction reaches the
     * thread.
     */
    private var handler: Handler? = null
    /**
     * report() reads this flag. When it is false and an app-create duration exists, the
     * app-create-to-splash gap is zeroed. report() also forces it to false whenever no app-create
     * duration was recorded.
     */
    var isColdStartup2Splash = false

    /**
     * The holder object is initialised on first access, so the single instance and its thread are
     * created once, lazily.
     */
    object SingleHolder {
        val instance = AppStartupRepository()
    }

    companion object {
        const val TAG = "AppStartupRepository"
        /**
         * These are the message "what" codes. Timestamp messages carry a boxed Long in obj.
         * WHAT_PAGE_STATE carries its value in arg1. WHAT_STARTUP carries an IStartup result in
         * obj.
         */
        const val WHAT_MAIN_ACTIVITY_CREATE = 1
        const val WHAT_APPLICATION_CREATE = 2
        const val WHAT_APPLICATION_CREATE_END = 3
        const val WHAT_SPLASH_ACTIVITY_START = 4
        const val WHAT_SPLASH_ACTIVITY_END = 5
        const val WHAT_MAIN_SPLASH_END = 8
        const val WHAT_PAGE_STATE = 9
        const val WHAT_STARTUP = 11

        fun getInstance(): AppStartupRepository {
            return SingleHolder.instance
        }

        /**
         * Runs on the handler thread. It always returns false, so the Handler's own handleMessage
         * also runs, and for a plain Handler that does nothing.
         */
        private fun handleStartupMessage(
            repository: AppStartupRepository,
            msg: Message
        ): Boolean {
            when (msg.what) {
                // A splash-to-main gap is computed only if WHAT_SPLASH_ACTIVITY_END was handled
                // earlier. For example, splash end 1000 and main create 1120 give 120. The temp
                // value is then cleared so the gap is counted only once. The result is queued
                // again as WHAT_STARTUP and merged on a later pass.
                WHAT_MAIN_ACTIVITY_CREATE -> {
                    repository.startupBean.mainActivityStartTime = msg.obj as Long
                    GCLog.d(TAG,"startupBean.mainActivityStartTime=${repository.startupBean.mainActivityStartTime}")
                    if (repository.startupBean.tempSplashActivityEndTime != 0L) {
                        val app2SplashDuration = App2SplashDuration()
                        app2SplashDuration.splash2MainDuration =
                            repository.startupBean.mainActivityStartTime - repository.startupBean.tempSplashActivityEndTime
                        repository.startupBean.tempSplashActivityEndTime = 0
                        repository.sendApp2SplashDuration(app2SplashDuration)
                    }
                }

                // This timestamp also counts as proof of a launch for the WHAT_STARTUP guard.
                WHAT_APPLICATION_CREATE -> {
                    repository.startupBean.applicationCreateTime = msg.obj as Long
                    GCLog.d(TAG,"startupBean.applicationCreateTime=${repository.startupBean.applicationCreateTime}")
                }

                // Kept only as the start of the next gap; WHAT_SPLASH_ACTIVITY_START consumes it
                // and resets it to 0.
                WHAT_APPLICATION_CREATE_END -> {
                    repository.startupBean.tempApplicationCreateEndTime = msg.obj as Long
                }

                // For example, an app-create end of 500 and a splash start of 530 give an
                // application-to-splash gap of 30. If no app-create end is pending, no gap is
                // produced.
                WHAT_SPLASH_ACTIVITY_START -> {
                    repository.startupBean.splashActivityStartTime = msg.obj as Long
                    if (repository.startupBean.tempApplicationCreateEndTime != 0L) {
                        val app2SplashDuration = App2SplashDuration()
                        app2SplashDuration.application2SplashADuration =
                            repository.startupBean.splashActivityStartTime - repository.startupBean.tempApplicationCreateEndTime
                        repository.startupBean.tempApplicationCreateEndTime = 0
                        repository.sendApp2SplashDuration(app2SplashDuration)
                    }
                }

                WHAT_SPLASH_ACTIVITY_END -> {
                    // Held until the main activity's create message arrives and consumes it.
                    repository.startupBean.tempSplashActivityEndTime = msg.obj as Long
                }

                // The splash duration is measured from the recorded main-activity create time, so
                // WHAT_MAIN_ACTIVITY_CREATE must be queued before this message. For example, main
                // create 1120 and splash end 2120 give 1000. The result goes back through the
                // queue.
                WHAT_MAIN_SPLASH_END -> {
                    val mainSplashDuration = MainSplashDuration()
                    mainSplashDuration.splashDuration =
                        msg.obj as Long - repository.startupBean.mainActivityStartTime
                    repository.sendStartup(mainSplashDuration)
                }

                WHAT_STARTUP -> {
                    val obj = msg.obj
                    // A fresh bean has all three timestamps at 0. Results that arrive after a
                    // reset but before any new timestamp are therefore dropped.
                    if (repository.startupBean.applicationCreateTime <= 0
                            && repository.startupBean.mainActivityStartTime <= 0
                            && repository.startupBean.splashActivityStartTime <= 0) {
                        //尚未记录任何启动时间，忽略该结果
                        GCLog.d(TAG, "not startup=" + msg.obj.javaClass.name)
                        return false
                    }
                    // Only non-zero fields overwrite stored values. Partial objects, such as one
                    // holding only splash2MainDuration, add to the stored values without clearing
                    // the others.
                    if (obj is App2SplashDuration) {
                        GCLog.d(TAG, "App2SplashDuration")
                        if (obj.applicationCreateDuration != 0L) {
                            repository.startupBean.app2SplashDuration.applicationCreateDuration = obj.applicationCreateDuration
                        }

                        if (obj.application2SplashADuration != 0L) {
                            repository.startupBean.app2SplashDuration.application2SplashADuration = obj.application2SplashADuration
                        }

                        if (obj.splashCreateDuration != 0L) {
                            repository.startupBean.app2SplashDuration.splashCreateDuration = obj.splashCreateDuration
                        }

                        if (obj.splash2MainDuration != 0L) {
                            repository.startupBean.app2SplashDuration.splash2MainDuration = obj.splash2MainDuration
                        }
                    } else if (obj is MainFrameQueryDuration) {
                        GCLog.d(TAG, "MainFrameQueryDuration")

                        //已记录非失败的结果时，忽略后续结果
                        if (repository.startupBean.mainFrameQueryDuration.stage.isNotEmpty()) {
                            if (!repository.startupBean.mainFrameQueryDuration.stage.contains(
                                    AppStartupEnum.ResultState.FAIL.result,false)) {
                                GCLog.d(TAG, "has recorded stage is=" + repository.startupBean.mainFrameQueryDuration.stage)
                                return false
                            }
                        }
                        // On failure the stage becomes "<Frame_Query>_<FAIL>", appState takes the
                        // same value, bit 0 is set and a report is attempted. The handler then
                        // returns before any duration is stored.
                        if (obj.errorCode?.isNotEmpty() == true) {
                            repository.startupBean.mainFrameQueryDuration.errorCode = obj.errorCode
                            repository.startupBean.mainFrameQueryDuration.errorMsg = obj.errorMsg
                            val resultStageString = AppStartupEnum.Stage.Frame_Query.stage + "_" + AppStartupEnum.ResultState.FAIL.result
                            repository.startupBean.mainFrameQueryDuration.stage =resultStageString
                            repository.startupBean.appState = resultStageString
                            repository.startupBean.reportMaintenanceState =repository.startupBean.reportMaintenanceState or 1
                            repository.report2Maintenance()
                            return false
                        } else {
                            // Clears any error left by an earlier failure, so the report does not
                            // carry a stale error code once a retry arrives.
                            repository.startupBean.mainFrameQueryDuration.errorCode = null
                            repository.startupBean.mainFrameQueryDuration.errorMsg = null
                        }
                        // A zero duration leaves the stage empty, so a later result can still be
                        // accepted.
                        if (obj.duration != 0L) {
                            repository.startupBean.mainFrameQueryDuration.duration = obj.duration
                            repository.startupBean.mainFrameQueryDuration.stage =AppStartupEnum.Stage.Frame_Query.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                            repository.startupBean.mainFrameQueryDuration.dataSourceType = obj.dataSourceType
                            repository.startupBean.appState = AppStartupEnum.Stage.App.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                            LoadHomePageInfoReportHelper.onFinishQueryMainFrameDuration(obj.duration, obj.dataSourceType)
                        }
                    } else if (obj is MainFrameLoadDuration) {
                        GCLog.d(TAG, "MainFrameLoadDuration")

                        // Load results are accepted only once; there is no failure state to retry
                        // from.
                        if (repository.startupBean.mainFrameLoadDuration.stage.isNotEmpty()) {
                            GCLog.d(TAG, "has recorded stage is=" + repository.startupBean.mainFrameLoadDuration.stage)
                            return false
                        }
                        if (obj.duration != 0L) {
                            repository.startupBean.mainFrameLoadDuration.duration = obj.duration
                            repository.startupBean.mainFrameLoadDuration.stage =AppStartupEnum.Stage.Frame_Load.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                        }
                    } else if (obj is MainContentQueryDuration) {
                        GCLog.d(TAG, "MainContentQueryDuration")
                        // Follows the same accept, retry and failure rules as the frame query
                        // above.
                        if (repository.startupBean.mainContentQueryDuration.stage.isNotEmpty()) {
                            if (!repository.startupBean.mainContentQueryDuration.stage.contains(
                                    AppStartupEnum.ResultState.FAIL.result,false)) {
                                GCLog.d(TAG, "has recorded stage is=" + repository.startupBean.mainContentQueryDuration.stage)
                                return false
                            }
                        }
                        // A content failure also sets bit 0 and attempts the full report. It
                        // returns early, so reportQueryDuration is skipped for a failed query.
                        if (obj.errorCode?.isNotEmpty() == true) {
                            repository.startupBean.mainContentQueryDuration.errorCode = obj.errorCode
                            repository.startupBean.mainContentQueryDuration.errorMsg = obj.errorMsg
                            val resultStageString = AppStartupEnum.Stage.Content_Query.stage + "_" + AppStartupEnum.ResultState.FAIL.result
                            repository.startupBean.mainContentQueryDuration.stage =resultStageString
                            repository.startupBean.appState = resultStageString
                            repository.startupBean.reportMaintenanceState =repository.startupBean.reportMaintenanceState or 1
                            repository.report2Maintenance()
                            return false
                        } else {
                            repository.startupBean.mainContentQueryDuration.errorCode = null
                            repository.startupBean.mainContentQueryDuration.errorMsg = null
                        }
                        // Whether or not the duration is zero, the per-request event below is sent
                        // after any successful content-query result that gets past the guards.
                        if (obj.duration != 0L) {
                            repository.startupBean.mainContentQueryDuration.duration =obj.duration
                            repository.startupBean.mainContentQueryDuration.stage =AppStartupEnum.Stage.Content_Query.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                            repository.startupBean.appState = AppStartupEnum.Stage.App.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                            repository.startupBean.mainContentQueryDuration.dataSourceType = obj.dataSourceType
                            LoadHomePageInfoReportHelper.onQueryMainContentDuration(obj.duration, obj.dataSourceType)
                        }
                        //上报单条请求时长
                        repository.reportQueryDuration()
                    } else if (obj is MainContentLoadDuration) {
                        GCLog.d(TAG, "MainContentLoadDuration")

                        // Accepted only the first time. Bit 0 is set and a report attempted even
                        // when the duration is 0, so the completion gate opens either way.
                        if (repository.startupBean.mainContentLoadDuration.stage.isNotEmpty()) {
                            GCLog.d(TAG, "has recorded stage is=" + repository.startupBean.mainContentLoadDuration.stage)
                            return false
                        }
                        if (obj.duration != 0L) {
                            repository.startupBean.mainContentLoadDuration.duration = obj.duration
                            repository.startupBean.mainContentLoadDuration.stage =AppStartupEnum.Stage.Content_Load.stage + "_" + AppStartupEnum.ResultState.SUCCESS.result
                        }
                        repository.startupBean.reportMaintenanceState =repository.startupBean.reportMaintenanceState or 1
                        repository.report2Maintenance()
                    } else if (obj is MainSplashDuration) {
                        GCLog.d(TAG, "MainSplashDuration")
                        // The splash duration is kept at 0 while the splash stage equals
                        // AGREEMENT. splash2ContentDuration is taken whenever it is non-zero.
                        if (obj.splashDuration != 0L && (AppStartupEnum.SplashState.AGREEMENT.state != repository.startupBean.splashStage)) {
                            repository.startupBean.mainSplashDuration.splashDuration = obj.splashDuration
                        }
                        if(obj.splash2ContentDuration!=0){
                            repository.startupBean.mainSplashDuration.splash2ContentDuration =obj.splash2ContentDuration
                        }
                        // Bit 4 has the value 16. Together with bit 0 it makes 17, the exact value
                        // report2Maintenance waits for.
                        repository.startupBean.reportMaintenanceState =repository.startupBean.reportMaintenanceState or (1 shl 4)
                        repository.report2Maintenance()
                    } else if (obj is BootControlDuration) {
                        GCLog.d(TAG, "BootControlDuration")
                        if (obj.duration != 0L) {
                            repository.startupBean.bootControlDuration.duration = obj.duration
                        }
                    }
                }

                WHAT_PAGE_STATE -> {
                    // Each page-state message overwrites the last, so only the latest state before
                    // the report is sent.
                    repository.startupBean.pageState = msg.arg1
                    GCLog.d(TAG, "pageState=" + repository.startupBean.pageState)
                }
            }
            return false
        }
    }

    init {
        // The thread is started before its looper is read, because an unstarted HandlerThread has
        // no looper to hand to the Handler.
        handlerThread.start()
        handler = Handler(
            handlerThread.looper
        ) { msg -> handleStartupMessage(this, msg) }
    }

    /**
     * Builds and sends the full launch event from one bean. First it zeroes parts that do not
     * apply to this launch, then it derives the totals.
     */
    private fun report(startupBean: AppStartupBean) {
        if (startupBean.app2SplashDuration.applicationCreateDuration == 0L) {
            isColdStartup2Splash = false
        }
        GCLog.d(TAG, "isColdStartup2Splash=" + isColdStartup2Splash)
        // A warm launch keeps its app-create duration but drops the create-to-splash gap.
        if(startupBean.app2SplashDuration.applicationCreateDuration>0&&!isColdStartup2Splash){
            startupBean.app2SplashDuration.application2SplashADuration =0
        }
        GCLog.d(TAG, "isSecondActivityMainAfterSplash="+GcActivityLifecycleCallbacks.Instance.isSecondActivityMainAfterSplash)
        // The splash create time and the splash-to-main gap count only when the main activity
        // followed the splash directly.
        if(!GcActivityLifecycleCallbacks.Instance.isSecondActivityMainAfterSplash){
            startupBean.app2SplashDuration.splashCreateDuration=0
            startupBean.app2SplashDuration.splash2MainDuration=0
        }
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // The home-page phases are summed. For example, frame query 100 and frame load 50 give t3
        // 150; content query 200 gives t4 350; content load 150 gives t5 500.
        var t3=startupBean.mainFrameQueryDuration.duration+
                startupBean.mainFrameLoadDuration.duration
        var t4=t3+startupBean.mainContentQueryDuration.duration
        var t5=t4+startupBean.mainContentLoadDuration.duration
        val t6:Long
        // With an advert the splash time is subtracted and floored at 0. With t5 500 and splash
        // 300, t6 is 200; with splash 600, t6 is 0.
        if(AppStartupEnum.SplashState.ADVERTISEMENT.state==startupBean.splashStage){
            //有广告
            t5-=startupBean.mainSplashDuration.splashDuration
            t5=t5.coerceAtLeast(0L)
            t6=t5
        }else{
            // Without an advert the longer of the two counts, since they overlap. t5 500 and
            // splash 600 give a t6 of 600.
            t6=if(t5>startupBean.mainSplashDuration.splashDuration){
                t5
            }else{
                startupBean.mainSplashDuration.splashDuration
            }
        }
        GCLog.d("t6=$t6")
        // For example, app create 200, gap 30 and splash create 80 give t2 310. Adding t6 600,
        // splash-to-main 120 and splash-to-content 40 gives a duration of 1070.
        var t1=startupBean.app2SplashDuration.applicationCreateDuration
        var t2=t1+startupBean.app2SplashDuration.application2SplashADuration+
                startupBean.app2SplashDuration.splashCreateDuration
        var duration=t2+t6+ startupBean.app2SplashDuration.splash2MainDuration+
                 startupBean.mainSplashDuration.splash2ContentDuration
        GCLog.d("duration=$duration")
        map["is_api"] = "1"
        map["stage_app"] = startupBean.appState
        map["duration_app_create"] = startupBean.app2SplashDuration.applicationCreateDuration.toString()
        map["duration_app_create_splash_gap"] =
            startupBean.app2SplashDuration.application2SplashADuration.toString()
        map["duration_splash_main_gap"] =
            startupBean.app2SplashDuration.splash2MainDuration.toString()
        map["duration_splash_create"] =
            startupBean.app2SplashDuration.splashCreateDuration.toString()
        map["duration_main"] = t6.toString() //主页可见时长
        map["duration_splash"] =
            startupBean.mainSplashDuration.splashDuration.toString()
        map["splash_state"] = startupBean.splashStage
        map["stage_frame_query"] = startupBean.mainFrameQueryDuration.stage
        map["duration_frame_query"] = startupBean.mainFrameQueryDuration.duration.toString()
        map["stage_frame_load"] = startupBean.mainFrameLoadDuration.stage
        map["duration_frame_load"] = startupBean.mainFrameLoadDuration.duration.toString()
        map["frame_data_cache"] = startupBean.mainFrameQueryDuration.dataSourceType
        map["stage_content_query"] = startupBean.mainContentQueryDuration.stage
        map["duration_content_query"] =
            startupBean.mainContentQueryDuration.duration.toString()
        map["stage_content_load"] = startupBean.mainContentLoadDuration.stage
        map["duration_content_load"] = startupBean.mainContentLoadDuration.duration.toString()
        map["content_data_cache"] = startupBean.mainContentQueryDuration.dataSourceType
        map["duration_main_draw"] = startupBean.mainSplashDuration.splash2ContentDuration.toString()
        map["duration_boot_control"] = startupBean.bootControlDuration.duration.toString()
        map["application_create_start"] = startupBean.applicationCreateTime.toString()
        map["splash_create_start"] = startupBean.splashActivityStartTime.toString()
        map["main_create_start"] = startupBean.mainActivityStartTime.toString()
        map["create_to_main_load_end"] = duration.toString()
        // 当存在错误码时，一并上报错误码及错误信息
        if (startupBean.mainFrameQueryDuration.errorCode?.isNotEmpty() == true) {
            map["error_code"] = startupBean.mainFrameQueryDuration.errorCode.toString()
            map["error_message"] = startupBean.mainFrameQueryDuration.errorMsg.toString()
        }
        if (startupBean.mainContentQueryDuration.errorCode?.isNotEmpty() == true) {
            map["error_code"] = startupBean.mainContentQueryDuration.errorCode.toString()
            map["error_message"] = startupBean.mainContentQueryDuration.errorMsg.toString()
        }

        map["isMaintenance"] = true.toString()//标识检测事件

        map["page_state"] = startupBean.pageState.toString()
        GCLog.d(TAG, "report: $map")
        // The same map is passed to both reporting calls.
        HiAnalyticsManager.reportEvent(
            "8810010069",
            map
        )
        XAppStartReportManager.reportHomeLoadStatisticEvent(
            "881000000015",
            6,
            map
        )
    }

    private fun report2Maintenance() {
        GCLog.d(TAG, "startupBean.reportState=" + this.startupBean.reportMaintenanceState)
        // Proceeds only when the state equals exactly 17. For example, a content load alone gives
        // 1 and returns. A later splash end makes it 17, the report is sent, and a new bean starts
        // the next cycle.
        if (this.startupBean.reportMaintenanceState != (1 or (1 shl 4))) {//代表两个标志位都已置位
            return
        }
        report(this.startupBean)
        this.startupBean = AppStartupBean()
    }

    /**
     * Sends the per-request timing event using the values stored so far.
     */
    private fun reportQueryDuration() {
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // The total covers the frame query, the frame load and the content query; the content load
        // is not included.
        val time =
            startupBean.mainFrameQueryDuration.duration + startupBean.mainFrameLoadDuration.duration + startupBean.mainContentQueryDuration.duration
        map["time"] = time.toString()
        map["mf_load"] = startupBean.mainFrameQueryDuration.duration.toString()
        map["mf_load_type"] = startupBean.mainFrameQueryDuration.dataSourceType
        map["mc_load"] = startupBean.mainContentQueryDuration.duration.toString()
        map["mc_load_type"] = startupBean.mainContentQueryDuration.dataSourceType
        map["is_api"] = "1"

        //主框透出api
        if (AppStartupEnum.LoadType.NETWORK.type ==
            startupBean.mainFrameQueryDuration.dataSourceType.toInt()
        ) {
            // The detailed request timings apply only when the data came from the network.
            // HomePageRequestUtil holds them as a shared model.
            val loadMainFrameDurationModel =
                HomePageRequestUtil.loadMainFrameDurationModel
            if (loadMainFrameDurationModel != null) {
                map["mf_result"] = loadMainFrameDurationModel.result.toString()
                map["mf_task_wait"] =
                    loadMainFrameDurationModel.taskPendingDuration.toString()
                map["mf_call_wait"] =
                    loadMainFrameDurationModel.callExecutePendingDuration.toString()
                map["mf_dns_result"] = loadMainFrameDurationModel.dnsResult.toString()
                map["mf_dns"] = loadMainFrameDurationModel.dnsDuration.toString()
                map["mf_connect"] = loadMainFrameDurationModel.connectDuration.toString()
                map["mf_ssl"] =
                    loadMainFrameDurationModel.secureConnectDuration.toString()
                map["mf_req_header"] =
                    loadMainFrameDurationModel.requestHeaderDuration.toString()
                map["mf_req_body"] = loadMainFrameDurationModel.requestBodyDuration.toString()
                map["mf_resp_header"] =
                    loadMainFrameDurationModel.responseHeaderDuration.toString()
                map["mf_resp_body"] =
                    loadMainFrameDurationModel.responseBodyDuration.toString()
                map["mf_resp_body_size"] =
                    loadMainFrameDurationModel.responseBodySize.toString()
                map["mf_call"] = loadMainFrameDurationModel.callTotalDuration.toString()
                map["mf_task"] = loadMainFrameDurationModel.taskDuration.toString()
            }
            // The model is cleared after it is read, so a later report cannot reuse the same
            // timings. This happens even when the model was null.
            HomePageRequestUtil.loadMainFrameDurationModel = null
        }

        //主内容透出api
        if (AppStartupEnum.LoadType.NETWORK.type ==
            startupBean.mainContentQueryDuration.dataSourceType.toInt()
        ) {
            // Follows the same pattern as the frame model, and additionally carries the trace id.
            val loadMainContentDurationModel =
                HomePageRequestUtil.loadMainContentDurationModel
            if (loadMainContentDurationModel != null) {
                map["mc_result"] = loadMainContentDurationModel.result.toString()
                map["mc_task_wait"] =
                    loadMainContentDurationModel.taskPendingDuration.toString()
                map["mc_call_wait"] =
                    loadMainContentDurationModel.callExecutePendingDuration.toString()
                map["mc_dns_result"] = loadMainContentDurationModel.dnsResult.toString()
                map["mc_dns"] = loadMainContentDurationModel.dnsDuration.toString()
                map["mc_connect"] =
                    loadMainContentDurationModel.connectDuration.toString()
                map["mc_ssl"] =
                    loadMainContentDurationModel.secureConnectDuration.toString()
                map["mc_req_header"] =
                    loadMainContentDurationModel.requestHeaderDuration.toString()
                map["mc_req_body"] =
                    loadMainContentDurationModel.requestBodyDuration.toString()
                map["mc_resp_header"] =
                    loadMainContentDurationModel.responseHeaderDuration.toString()
                map["mc_resp_body"] =
                    loadMainContentDurationModel.responseBodyDuration.toString()
                map["mc_resp_body_size"] =
                    loadMainContentDurationModel.responseBodySize.toString()
                map["mc_call"] =
                    loadMainContentDurationModel.callTotalDuration.toString()
                map["mc_task"] = loadMainContentDurationModel.taskDuration.toString()
                map["mc_trace_id"] = loadMainContentDurationModel.trackId
            }
            HomePageRequestUtil.loadMainContentDurationModel = null
        }
        GCLog.d("LoadHomePageInfoReportHelper", "reportQueryDuration: $map")
        // After the first event is sent, page fields are added to the same map. The second event
        // therefore carries every earlier key plus these five.
        HiAnalyticsManager.reportEvent("8810010030", map)
        map["action_id"] = "1"
        map["first_page_type"] = ReportPageCode.First.code
        map["current_page_type"] = XReportParams.PagesParams.current_page_type
        map["first_page_id"] = XReportParams.PagesParams.first_page_id
        map["current_page_id"] = XReportParams.PagesParams.current_page_id
        HiAnalyticsManager.reportEvent("881000000014", map)
    }

    /**
     * Wraps a result in a pooled Message so that merging always happens on the handler thread, in
     * order with the timestamp messages.
     */
    private fun sendStartup(startup: IStartup) {
        val message = Message.obtain()
        message.obj = startup
        message.what = WHAT_STARTUP
        handler?.sendMessage(message)
    }

    /**
     * Reads the bean directly from the caller's thread. After a reset it returns the fresh bean's
     * value.
     */
    fun getMainFrameQueryType(): String {
        return startupBean.mainFrameQueryDuration.dataSourceType
    }

    /**
     * Returns true while no content-query result has been recorded, and true again after a reset.
     */
    fun hanMainContentQueryStateReport(): Boolean {
        return startupBean.mainContentQueryDuration.stage.isEmpty()
    }

    /**
     * The state travels in arg1 and is applied on the handler thread.
     */
    fun onHomePageBackground() {
        val state = AppStartupEnum.PageState.MAIN_PAGE_ON_BACKGROUND.state
        val message = Message.obtain()
        message.what = WHAT_PAGE_STATE
        message.arg1 = state
        handler?.sendMessage(message)
    }

    /**
     * Follows the same path as onHomePageBackground, but with the foreground state.
     */
    fun onHomePageForeground() {
        val state = AppStartupEnum.PageState.MAIN_PAGE_ON_FOREGROUND.state
        val message = Message.obtain()
        message.what = WHAT_PAGE_STATE
        message.arg1 = state
        handler?.sendMessage(message)
    }

    ////////////////////////////////////////////////////////
    //////////////////////外部调用///////////////////////////
    ///////////////////////////////////////////////////////
    fun getMainActivityCreateTime(): Long {
        // Read directly from the caller's thread. It stays 0 until the queued create message has
        // been handled, and again after a reset.
        return startupBean.mainActivityStartTime
    }

    /**
     * Each of the send* wrappers below queues its object as WHAT_STARTUP and adds no processing of
     * its own.
     */
    fun sendApp2SplashDuration(app2SplashDuration: App2SplashDuration) {
        sendStartup(app2SplashDuration)
    }

    fun sendBootControlEnd(bootControlDuration: BootControlDuration) {
        sendStartup(bootControlDuration)
    }

    fun sendMainContentLoadDuration(mainContentLoadDuration: MainContentLoadDuration) {
        sendStartup(mainContentLoadDuration)
    }

    fun sendMainContentQueryDuration(mainContentDuration: MainContentQueryDuration) {
        sendStartup(mainContentDuration)
    }

    fun sendMainFrameLoadDuration(mainFrameLoadDuration: MainFrameLoadDuration) {
        sendStartup(mainFrameLoadDuration)
    }

    fun sendMainFrameQueryDuration(mainFrameDuration: MainFrameQueryDuration) {
        sendStartup(mainFrameDuration)
    }

    /**
     * The end time is queued; the handler turns it into a splash duration relative to the recorded
     * main-activity create time.
     */
    fun sendMainSplashEnd(splashEndTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_MAIN_SPLASH_END
        message.obj = splashEndTime
        handler?.sendMessage(message)
    }

    /**
     * Only this end time starts the app-to-splash gap; setSplashActivityStartTime completes it.
     */
    fun setApplicationCreateEndTime(createEndTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_APPLICATION_CREATE_END
        message.obj = createEndTime
        handler?.sendMessage(message)
    }

    fun setApplicationCreateTime(createTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_APPLICATION_CREATE
        message.obj = createTime
        handler?.sendMessage(message)
    }

    fun setMainActivityCreateTime(createTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_MAIN_ACTIVITY_CREATE
        message.obj = createTime
        handler?.sendMessage(message)
    }

    /**
     * Written directly on the caller's thread, not queued. Because the value lives in the bean, a
     * reset discards it, so it must be set again for each cycle that should use it.
     */
    fun setMainSplashStage(stage: String) {
        startupBean.splashStage = stage
    }

    /**
     * The value is held until setMainActivityCreateTime's message is handled.
     */
    fun setSplashActivityEndTime(endTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_SPLASH_ACTIVITY_END
        message.obj = endTime
        handler?.sendMessage(message)
    }

    /**
     * Also feeds the WHAT_STARTUP launch guard, like the other two create timestamps.
     */
    fun setSplashActivityStartTime(createTime: Long) {
        val message = Message.obtain()
        message.what = WHAT_SPLASH_ACTIVITY_START
        message.obj = createTime
        handler?.sendMessage(message)
    }
}
