/*
 * Tracks which items of the horizontally scrolled welfare-gift and screenshot lists on the app
 * detail page have become visible, and reports them. It also declares empty report points for
 * posting a comment. reportScrollAssemblyExposure passes each child list to reportExposureList.
 * That method reads the visible positions and hands them to reportExposureListInner, which filters
 * them and sends one report per call. The shared exposureMap remembers reported positions per page
 * and component, so a position is reported once until clearExposureMap empties it.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.report

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.iap.framework.utils.JsonUtil
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import unnamed.MiscHelpers

object AppDetailReportHelper {


    const val TAG = "AppDetailReportHelper"
    /**
     * Separator placed between the parts of the exposureMap key built in reportExposureListInner.
     */
    private const val DIV = "_"

    //已上报的位置，按页面与组件区分
    private var exposureMap = hashMapOf<String, MutableList<Int>>()

    /**
     * Entry point for exposure of nested horizontal lists. RecyclerViewReportUtils finds each
     * child list of the outer list and calls back with the child and its component position.
     */
    fun reportScrollAssemblyExposure(
        recycleView: RecyclerView?,
        mAppDetailInfo: AppDetailInfoBean?,
        isImmersive: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Without an outer list there is nothing to scan, so the call does nothing.
        recycleView ?: return
        RecyclerViewReportUtils.reportChildRvExposure(recycleView,object : RecyclerViewReportUtils.RvChildReportListener{
            override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                // For every outer item whose view type is 10006 or 10002, the same child list is
                // reported again. Repeats send nothing new, because positions already stored in
                // exposureMap are skipped.
                val data = (recycleView.adapter as AppDetailAdapter).data
                data.forEach {
                    if (it.itemViewType == 10006 || it.itemViewType ==  10002){
                        reportExposureList(rvChild, assPos, mAppDetailInfo, isImmersive, reportPageParamBean)
                    }
                }
            }
        })
    }



    /**
     * 福利 列表 横向滚动曝光  获取当前可见页面
     */
    fun reportExposureList(
        rvChild: RecyclerView,
        position: Int = MainAssReportHelper.ass_pos,
        mAppDetailInfo: AppDetailInfoBean?,
        isImmersive: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        try {
            // A null result means no visible positions could be read, so nothing is reported.
            // Otherwise the first element is used as the first visible position.
            val visibleItem = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
            GCLog.d(
                TAG,
                "reportExposureList:" + "ass_pos=" + (position + 1) + ",:" + visibleItem[0] + " -> " + visibleItem[visibleItem.size - 1]
            )

            reportExposureListInner(
                rvChild,
                position,
                visibleItem[0],
                visibleItem,
                mAppDetailInfo,
                isImmersive,
                reportPageParamBean
            )
        } catch (e: Exception) {
            // Any exception is only logged and not rethrown, so a reporting failure ends here
            // instead of reaching the caller.
            MiscHelpers.logErrorConcat("reportExposureList: ", e.message)
        }
    }

    /**
     * 列表 横向滚动曝光  获取当前可见页面
     * @param itemPosition 组件在列表中的索引位置
     */
    private fun reportExposureListInner(
        rvChild: RecyclerView,
        itemPosition: Int,
        firstVisiblePos: Int,
        childPositions: IntArray,
        mAppDetailInfo: AppDetailInfoBean?,
        isImmersive: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Both lists start empty. The adapter type below fills one of them and sets the matching
        // flag, which decides the JSON fields and the report call.
        var giftList: List<GiftInfoBean> = ArrayList()
        var screenShotList: List<AppDetailShotInfoBean> = ArrayList()

        var needReportGift = false
        var needReportScreenShots = false

        //遍历到的index，可见的view
        var iterateIndex = -1
        var visibleView: View? = null




        // Only welfare and screenshot adapters are reported. A child list with any other adapter
        // returns before anything is recorded.
        val adapter = rvChild.adapter
        when (adapter) {
            is AppWelfareListAdapter -> {
                giftList = adapter.data
                needReportGift = true
            }

            is AppDetailHorizontalScroll1Adapter -> {
                screenShotList = adapter.items
                needReportScreenShots = true
            }

            else -> return
        }

        // A negative first position means nothing is laid out to report.
        if (firstVisiblePos < 0) return

        if (childPositions.isEmpty()) return

        /**
         * 福利、截图等
         * 校验位置
         *
         * 如果不合理，直接return
         * */
        if (needReportGift && firstVisiblePos >= giftList.size) return
        // Rejects a stale first position, e.g. 5 screenshots with first visible position 5 returns
        // here.
        if (needReportScreenShots && firstVisiblePos >= screenShotList.size) return

        // One-based component index, used only in log messages.
        val assIndex = itemPosition + 1
        GCLog.d(
            TAG,
            "ass_pos = ${assIndex} -----> positions = ${JsonUtil.toJson(childPositions)} ---> type = $"
        )


        // The key joins the current page id, the component position and a fixed 10006. Gift and
        // screenshot lists at the same position on the same page therefore share one record.
        val listKey =
            "${ReportArgsHelper.current_page_id}+$DIV+$itemPosition+${DIV}+10006"
        //初始化 这个级别的列表
        if (!exposureMap.containsKey(listKey)) {
            // The record for a key is created empty on first use, so its list below is never null
            // after this.
            exposureMap[listKey] = arrayListOf()
        }

        //判断view是否真实可见
        val rvTargetBlurContainer = rvChild.getTag(R.id.tag_rv_target_blur_container)
        // The blur container and outer list come from view tags. The safe casts yield null if a
        // tag is missing or of another type, and null is then passed to the visibility check.
        val blurBasePattern = rvTargetBlurContainer as? HnBlurBasePattern

        //child_rv_target_parent_rv_container
        val rvTargetParentRvContainer =
            rvChild.getTag(R.id.tag_child_rv_target_parent_rv_container)
        val parentRecyclerView = rvTargetParentRvContainer as? RecyclerView

        // Paddings and container heights are only written to the log here; the visibility check
        // reads them itself from the objects passed to it.
        val rvPaddingTop = parentRecyclerView?.paddingTop
        val topH = blurBasePattern?.topContainerHeight

        val rvPaddingBottom = parentRecyclerView?.paddingBottom
        val bottomH = blurBasePattern?.bottomContainerHeight
        GCLog.d(
            TAG,
            "reportExposureListInner:rvPaddingTop=$rvPaddingTop,topH=$topH,rvPaddingBottom=$rvPaddingBottom,bottomH=$bottomH"
        )

        val array = JsonArray()

        //获取已上报列表，遍历可见位置
        val mutableList = exposureMap[listKey]
        // Each visible position is checked against the record, then for a laid-out view, then for
        // real on-screen visibility.
        for (item in childPositions) {
            iterateIndex = item
            //没有被上报过
            if (mutableList != null && !mutableList.contains(iterateIndex)) {
                // A position without a laid-out view is skipped without being recorded, so a later
                // call can still report it.
                visibleView =
                    rvChild.layoutManager?.findViewByPosition(iterateIndex) ?: continue

                //如果不可见，跳过
                if (!RecyclerViewReportUtils.isAppDetailRectVisible(
                        visibleView,
                        iterateIndex,
                        blurBasePattern,
                        parentRecyclerView
                    )
                ) {
                    GCLog.d(
                        TAG,
                        "reportExposureListInner:ass_pos=${assIndex},index=${iterateIndex} isVisibleRect false continue"
                    )
                    // Hidden positions, e.g. behind the blur containers, are not recorded and can
                    // be reported on a later scroll.
                    continue
                }
                GCLog.d(
                    TAG,
                    "reportExposureListInner:ass_pos=${assIndex},index=${iterateIndex} isVisibleRect true"
                )

                // Recorded before the JSON is built, so every later call skips this position even
                // within the same page visit.
                mutableList.add(iterateIndex)


                //达成条件，确实可见，并未被加入集合，这边需要加上。
                val jsonObject = JsonObject()
                /*
                "item_id" string 元素ID 福利ID
                "tracking_parameter" string 元素上报参数 福利渠道号
                 */

                if(needReportGift){
                    // getOrNull gives null for an index past the list, and the properties are then
                    // added with null values.
                    val data = giftList.getOrNull(iterateIndex)

                    jsonObject.addProperty(ReportConstant.ITEM_ID, data?.giftId)
                    jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, data?.channelInfo)
                }
                if(needReportScreenShots){
                    val data = screenShotList.getOrNull(iterateIndex)

                    // Screenshot positions are sent one-based, e.g. index 2 becomes item_pos 3.
                    // is_video is 1 only when that item has a non-empty videoUrl.
                    jsonObject.addProperty(ReportConstant.ITEM_POS, iterateIndex + 1)
                    jsonObject.addProperty("is_video", if (!TextUtils.isEmpty(data?.videoUrl)) 1 else 0)
                }

                array.add(jsonObject)
            } else {
                GCLog.d(
                    TAG,
                    "reportExposureListInner:ass_pos=${assIndex},index=${iterateIndex} has report ,continue"
                )
            }
        }
        // When every visible position was already reported, hidden or not laid out, no report is
        // sent.
        if (array.isEmpty) {
            GCLog.i(TAG, "reportExposureListInner:array.isEmpty  return")
            return
        }

        // "item_array" string 上报元素集合 JSON数组格式
        if (needReportGift) {
            // Package name, apk id and version code are passed twice. Missing app info falls back
            // to an empty string and 0.
            GCReportManager.reportWelfareGiftVisible(
                ReportPageCode.AppDetails.code,
                mAppDetailInfo?.pName ?: "",
                mAppDetailInfo?.apkId ?: 0,
                mAppDetailInfo?.verCode ?: 0,
                mAppDetailInfo?.pName ?: "",
                mAppDetailInfo?.apkId ?: 0,
                mAppDetailInfo?.verCode ?: 0,
                array.toString(),
                reportPageParamBean
            )
        }
        if (needReportScreenShots) {
            // The immersive flag is sent as 1 or 0, along with the same item array.
            GCReportManager.reportDetailScreenShotExposure(
                ReportPageCode.AppDetails.code,
                mAppDetailInfo?.pName ?: "",
                mAppDetailInfo?.apkId ?: 0,
                mAppDetailInfo?.verCode ?: 0,
                if (isImmersive) 1 else 0,
                array.toString(),
                reportPageParamBean
            )
        }

    }

    /**
     * After clearing, every position on every page counts as unreported again, so the next
     * visibility pass reports it anew.
     */
    fun clearExposureMap() {
        exposureMap.clear()
    }

    /**
     * 评论组件上报
     */
    @GCVarReportPoint(eventId = "8810080036")
    fun reportPostComment(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        star_score: String?
    ) {
    }


    /**
     * 评论组件 发送 成功上报
     */
    @GCVarReportPoint(eventId = "8810080038")
    fun reportPostCommentSuccessfully(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        star_score: String?
    ) {
    }


    /**
     * 评论组件 发送 失败上报
     */
    @GCVarReportPoint(eventId = "8810080039")
    fun reportPostCommentFailed(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        error_code: Int?,
        error_msg: String?,
    ) {
    }
}
