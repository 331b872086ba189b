/*
 * Builds and sends analytics events for the coupon-game search pages: visits, exposures, clicks
 * and keywords, for both a recommend list and a result list. Each annotated function has an empty
 * body, so a call does nothing except what its @GCVarReportPoint event id and its arguments give
 * it. The two RecyclerView overloads read the visible positions and build one JSON object per
 * newly seen item. They pass the array as a string to the annotated exposure function with the
 * same name. Two shared position lists, one per page, stop a position from being exposed twice.
 */
package com.hihonor.gamecenter.bu_search

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import java.util.HashMap

/**
 * A singleton, so both position lists are process-wide and shared by every screen that calls these
 * helpers.
 */
object CouponGameSearchReportHelper {

    /**
     * Holds 0-based adapter positions. A position is added only after an item with app info is put
     * into a recommend exposure. Nothing in this object clears the list, so a position stays
     * skipped until a caller clears it.
     */
    val mRecommendHasReportItemPosList: ArrayList<Int> = ArrayList()//推荐页上报过埋点的item集合
    /**
     * Holds 0-based adapter positions for the result page. A position is added even when its item
     * has no app info. `contains` is a linear scan, so checking each visible position costs O(n)
     * in the list's size.
     */
    val mResultHasReportItemPosList: ArrayList<Int> = ArrayList()//结果页上报过埋点的item集合


    /**
     * Recommend-page visit event. Each parameter is passed through exactly as given, and nulls are
     * allowed everywhere.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810097000001")
    fun reportCouponGameRecommendVisit(first_page_code: String?, current_page_code: String?,
                                       first_page_id: String?, current_page_id: String?,
                                       from_page_code: String?, from_page_id: String?,
                                       from_ass_id: String?) {
    }

    /**
     * Annotated sink for the recommend exposure. `exposure` is the JSON array string built by the
     * RecyclerView overload below.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810097012002")
    fun reportCouponGameRecommendExposure(first_page_code: String?, current_page_code: String?,
                                          first_page_id: String?, current_page_id: String?,
                                          from_page_code: String?, from_page_id: String?,
                                          from_ass_id: String?, ass_id: String?,
                                          exposure: String?) {

    }

    /**
     * Recommend click event. `extendReportMap` defaults to null, so callers can leave it out.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810097012003")
    fun reportCouponGameRecommendClick(first_page_code: String?, current_page_code: String?,
                                       first_page_id: String?, current_page_id: String?,
                                       from_page_code: String?, from_page_id: String?,
                                       from_ass_id: String?, ass_id: String?, item_pos: String?,
                                       app_package: String?, app_version: String?,
                                       trackingParameter: String?, externalJson: String?,
                                       extendReportMap: HashMap<String, String>? = null) {

    }

    /**
     * Result-page visit event. It adds `in_word` to the shared page fields, and `from_page_type`
     * is optional.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810098000001")
    fun reportCouponGameResultVisit(first_page_code: String?, current_page_code: String?,
                                    first_page_id: String?, current_page_id: String?,
                                    from_page_code: String?, from_page_id: String?,
                                    from_ass_id: String?, in_word: String?,
                                    from_page_type: String? = null,) {
    }

    /**
     * Annotated sink for the result exposure. The RecyclerView overload fills `from_page_type` and
     * `request_id` positionally after `exposure`.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810098012002")
    fun reportCouponGameResultExposure(first_page_code: String?, current_page_code: String?,
                                       first_page_id: String?, current_page_id: String?,
                                       from_page_code: String?, from_page_id: String?,
                                       from_ass_id: String?, in_word: String?,
                                       ass_id: String?, exposure: String?,
                                       from_page_type: String? = null,request_id:String? = null) {

    }

    /**
     * Result click event. The three trailing parameters default to null, so they can be skipped or
     * named.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810098012003")
    fun reportCouponGameResultClick(first_page_code: String?, current_page_code: String?,
                                    first_page_id: String?, current_page_id: String?,
                                    from_page_code: String?, from_page_id: String?,
                                    from_ass_id: String?, in_word: String?,
                                    ass_id: String?, item_pos: String?,
                                    app_package: String?, app_version: String?,
                                    trackingParameter: String?, externalJson: String?,
                                    from_page_type: String? = null,
                                    request_id: String? = null,
                                    extendReportMap: HashMap<String, String>? = null) {
    }

    /**
     * Keyword event for the result page. Unlike the other result events, `request_id` has no
     * default and must be passed, even if only as null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810098000021")
    fun reportCouponGameResultKeyWord(first_page_code: String?, current_page_code: String?,
                                      first_page_id: String?, current_page_id: String?,
                                      from_page_code: String?, from_page_id: String?,
                                      from_ass_id: String?, in_word: String?,
                                      request_id:String?,from_page_type: String? = null) {
    }


    /**
     * Reports recommend items that have scrolled into view, sending at most one event per call.
     */
    fun reportCouponGameRecommendExposure(recycleView: androidx.recyclerview.widget.RecyclerView,
                                          reportFragmentParamBean: ReportPageParamBean?) {

        // Returns early when the helper returns null or no visible positions. The first element is
        // read as the lowest position, so the list is expected in ascending order.
        val visibleItemList = RecyclerViewHelper.getVisibleItem(recycleView, false)?.takeIf { it.isNotEmpty() } ?: return
        val firstPos = visibleItemList[0]
        val lastPos = visibleItemList[visibleItemList.size - 1]
        // Any adapter that is not a BaseProviderMultiAdapter ends the call silently.
        val adapter = recycleView.adapter as? BaseProviderMultiAdapter<*> ?: return
        val list: List<*> = adapter.data
        // A first visible position beyond the data, for example during a refresh, skips the whole
        // batch.
        if (firstPos < 0 || visibleItemList.isEmpty() || firstPos >= list.size) {
            return
        }

        val visibleJsonArray = JsonArray()
        for (position in visibleItemList) {
            // Skips positions past the end of the data and positions already reported. For
            // example, with visible [3,4,5] and 3 already in the list, only 4 and 5 go on.
            if (position < list.size && !mRecommendHasReportItemPosList.contains(position)) {
                // Unchecked cast: every data entry at a visible position must be an
                // AssemblyInfoBean, or this throws ClassCastException.
                val assInfoBean = list[position] as AssemblyInfoBean
                val appInfoBean = assInfoBean.appInfo
                val visibleItem = JsonObject()
                if (appInfoBean != null) {
                    // The recommend page reports the 0-based position as is, so position 4 becomes
                    // "4".
                    visibleItem.addProperty(ReportConstant.ITEM_POS, position.toString())
                    visibleItem.addProperty(ReportConstant.APP_PACKAGE, appInfoBean.packageName)
                    visibleItem.addProperty(ReportConstant.APP_VERSION, appInfoBean.versionCode)
                    visibleItem.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(appInfoBean))
                    visibleItem.addProperty(ReportConstant.TRACKING_PARAMETER, appInfoBean.channelInfo)
                    if (!appInfoBean.extraChannelInfo.isNullOrEmpty()) {
                        visibleItem.addProperty(ReportConstant.EXTERNAL_TRACKING_PARAMETER, appInfoBean.extraChannelInfo)
                    }
                    // Recorded only for items that have app info, so an item without it is checked
                    // again on every later call.
                    mRecommendHasReportItemPosList.add(position)
                    ReportHelperUtils.putExposureListCommonParams(visibleItem, appInfoBean, assInfoBean)
                    visibleJsonArray.add(visibleItem)
                }
            }
        }
        // Nothing new was found, so no event is sent.
        if (visibleJsonArray.size() == 0) {
            return
        }
        // The page fields come from the bean and become nulls if it is null. The event is sent
        // under the fixed `ass_id` "F12".
        reportCouponGameRecommendExposure(reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.from_page_code, reportFragmentParamBean?.from_page_id,
            reportFragmentParamBean?.from_ass_id,
            "F12", visibleJsonArray.toString())
    }



    /**
     * Result-page version of the exposure report. It differs in its position numbering, its
     * request id and how it treats items without app info.
     */
    fun reportCouponGameResultExposure(recycleView: androidx.recyclerview.widget.RecyclerView,
                                       reportFragmentParamBean: ReportPageParamBean?, inWord: String?) {

        val visibleItemList = RecyclerViewHelper.getVisibleItem(recycleView, false)?.takeIf { it.isNotEmpty() } ?: return
        val firstPos = visibleItemList[0]
        val lastPos = visibleItemList[visibleItemList.size - 1]
        val adapter = recycleView.adapter as? BaseProviderMultiAdapter<*> ?: return
        val list: List<*> = adapter.data
        if (firstPos < 0 || visibleItemList.isEmpty() || firstPos >= list.size) {
            return
        }

        val visibleJsonArray = JsonArray()
        // Overwritten for each new item, so the event carries the request id of the last new item,
        // or "" if that item has no app info.
        var mRequestId = ""
        for (position in visibleItemList) {
            // Same filter as the recommend path, but against the result page's own list.
            if (position < list.size && !mResultHasReportItemPosList.contains(position)) {
                val assInfoBean = list[position] as AssemblyInfoBean
                val appInfoBean = assInfoBean.appInfo
                mRequestId = appInfoBean?.reqId?:""
                val visibleItem = JsonObject()
                if (appInfoBean != null) {
                    // Result positions are sent 1-based: adapter position 4 is reported as "5".
                    visibleItem.addProperty(ReportConstant.ITEM_POS,(position + 1).toString())
                    visibleItem.addProperty(ReportConstant.APP_PACKAGE, appInfoBean.packageName)
                    visibleItem.addProperty(ReportConstant.APP_VERSION, appInfoBean.versionCode)
                    visibleItem.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(appInfoBean))
                    visibleItem.addProperty(ReportConstant.TRACKING_PARAMETER, appInfoBean.channelInfo)
                    if (!appInfoBean.extraChannelInfo.isNullOrEmpty()) {
                        visibleItem.addProperty(ReportConstant.EXTERNAL_TRACKING_PARAMETER, appInfoBean.extraChannelInfo)
                    }
                    ReportHelperUtils.putExposureListCommonParams(visibleItem, appInfoBean, assInfoBean)
                }
                // Marked reported even without app info. Such an item adds an empty JSON object to
                // the array, which is still non-empty and triggers the event.
                mResultHasReportItemPosList.add(position)
                visibleJsonArray.add(visibleItem)
            }
        }
        if (visibleJsonArray.size() == 0) {
            return
        }
        // Positional arguments: `in_word`, then `ass_id` "F12", the exposure array,
        // `from_page_type` "F97" and the request id.
        reportCouponGameResultExposure(reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.from_page_code, reportFragmentParamBean?.from_page_id,
            reportFragmentParamBean?.from_ass_id,inWord,
            "F12", visibleJsonArray.toString(),"F97",mRequestId)
    }


}
