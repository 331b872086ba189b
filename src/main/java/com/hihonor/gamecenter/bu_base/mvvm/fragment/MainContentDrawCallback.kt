/*
 * Reports how long the main content took to draw, measured from startDrawTime to the moment
 * onDrawEnd runs, and logs the result under the fragment's tag. For search with draw action 5 it
 * also reports a whole-flow record under action 7 that combines the request, load, draw and total
 * durations.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.report.GCReportManager

import java.util.HashMap

class MainContentDrawCallback(
    private val startDrawTime: Long,
    private val bizType: String,
    private val drawActionId: Int,
    private val pageId: String?,
    private val fragment: BaseAssembliesDownloadFragment<*, *, *>,
    private val overAllStartTime: Long?,
    private val requestDuration: Long?,
    private val loadDuration: Long?,
    private val extendReportMap: HashMap<String, String>?
) : AssListRecyclerView.DrawCallback {
    override fun onDrawEnd() {
        val endDrawTime = System.currentTimeMillis()
        val onDrawEndTaskDuration = endDrawTime - startDrawTime
        GCReportManager.reportDetailApiReqLoadTime(
            biz_type = bizType,
            action_id = drawActionId,
            page_id = pageId.toString(),
            is_load_more = "0",
            duration = onDrawEndTaskDuration.toString(),
            is_cache = null,
            isMaintenance = "0",
            reportPageParamBean = fragment.reportFragmentParams()
        )
        var logMsg =
            "registerMainContentDrawCallback. biz_type=$bizType, action_id=$drawActionId, page_id=$pageId, onDrawEnd task duration = $onDrawEndTaskDuration, endDrawTime=$endDrawTime"
        // Total is endDrawTime minus overAllStartTime, e.g. start 1000 and end 1800 give "800"; a
        // start that is null, not positive or not earlier than the end leaves it null, which is
        // sent as the text "null" and keeps it out of the log.
        if (bizType == "search" && drawActionId == 5) {
            val totalTime =
                (if (overAllStartTime != null && overAllStartTime > 0 && endDrawTime > overAllStartTime)
                    endDrawTime - overAllStartTime
                else null)?.toString()
            // Null request or load durations, and a null pageId, are sent as the text "null" by
            // toString.
            GCReportManager.reportDetailApiWholeFlowDuration(
                biz_type = "search",
                action_id = 7,
                page_id = pageId.toString(),
                is_load_more = "0",
                req_duration = requestDuration.toString(),
                load_duration = loadDuration.toString(),
                draw_duration = onDrawEndTaskDuration.toString(),
                duration = totalTime.toString(),
                extendReportMap = extendReportMap,
                is_cache = null,
                isMaintenance = "0"
            )
            totalTime?.let {
                logMsg += ", total duration=$it"
            }
        }
        GCLog.i(fragment.TAG, logMsg)
    }
}
