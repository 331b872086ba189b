package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportCommentBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@NBSInstrumented
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {

    private val logTag: String = "AppDetailFragment"

    private var playerCommentAdapter: PlayerCommentAdapter? = null

    private var isImmersive: Boolean = false

    private var recyclerView: RecyclerView? = null

    private var welfareAdapter: AppWelfareListAdapter? = null

    private var appDetailInfo: AppDetailInfoBean? = null


    private fun bindWelfare(
        welfareList: List<GiftInfoBean>?, type: Int,
        it: GetActivityListResp?
    ) {
        // The stub is inflated only on the first call. Later calls get null here, so the title and
        // list setup below is skipped and only the adapter's type and data are refreshed.
        val viewStub = if (!isWelfareInflated) {
            isWelfareInflated = true
            binding.vsAppDetailWelfare.viewStub?.inflate()
        } else {
            null
        }
        val vTitle = viewStub?.findViewById<TextView>(R.id.zy_app_detail_welfare_title)
        // A non-empty activity list gets the smaller top gap above the title. A null or empty list
        // gets the larger one.
        if (it?.data?.isEmpty() == false) {
            vTitle?.setPadding(
                SizeHelper.getPx(R.dimen.magic_dimens_max_start), SizeHelper.getPx(R.dimen.magic_dimens_element_horizontal_small),
                SizeHelper.getPx(R.dimen.magic_dimens_max_end), 0
            )
        } else {
            vTitle?.setPadding(
                SizeHelper.getPx(R.dimen.magic_dimens_max_start), SizeHelper.getPx(R.dimen.magic_dimens_element_vertical_large),
                SizeHelper.getPx(R.dimen.magic_dimens_max_end), 0
            )
        }

        if(isImmersive){
            vTitle?.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse))
        }else{
            vTitle?.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_secondary))
        }
        initWelfareMore()
        recyclerView = viewStub?.findViewById(R.id.zy_app_detail_welfare_list)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.clipToPadding = false
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter is created once and keeps the isImmersive value it was built with. Only the
        // type is updated on later binds, through setType.
        if (welfareAdapter == null) {
            welfareAdapter = AppWelfareListAdapter(type, isImmersive)
            recyclerView?.adapter = welfareAdapter
            welfareAdapter?.setOnItemChildClickListener { adapter, view, position ->
                handleGiftItemClick(this, adapter, view, position)
            }
        }
        welfareAdapter?.setType(type)
        welfareAdapter?.setList(welfareList?.toMutableList())
        reportWelfareGiftVisible(welfareList)
    }

    private fun reportWelfareGiftVisible(welfareList: List<GiftInfoBean>?) {
        // A null or empty list sends no report.
        if (welfareList.isNullOrEmpty().not()) {
            val jsonArray = JsonArray()
            welfareList?.forEach {
                val jsonObject = JsonObject()
                jsonObject.addProperty("item_id", it.giftId)
                jsonObject.addProperty(Constant.getTrackingParameter(), it.channelInfo)
                jsonArray.add(jsonObject)
            }
            // Both reporters get the same JSON array of giftId and channelInfo per gift. When
            // detail info is missing they get "" and 0.
            ReportManager.reportWelfareGiftVisible(
                pageCode = ReportPageCode.AppDetails.code,
                packageName = appDetailInfo?.pName ?: "",
                appId = appDetailInfo?.apkId ?: 0,
                appVersion = appDetailInfo?.verCode ?: 0,
                extinfo = jsonArray.toString()
            )
            XMarketingReportManager.reportWelfareGiftVisible(
                pkgName = appDetailInfo?.pName ?: "",
                appId = appDetailInfo?.apkId ?: 0,
                appVersionCode = appDetailInfo?.verCode ?: 0,
                extendInfo = jsonArray.toString()
            )
        }
    }

    /**
     * Set before the first inflate so the welfare stub is never inflated twice.
     */
    private var isWelfareInflated = false

    private fun initWelfareMore() {
        binding.clWelfareMore.visibility = View.VISIBLE
        binding.ivWelfareMore.visibility = View.VISIBLE
        binding.clWelfareMore.isEnabled = true
        // Posting delays the exposure report until the view has been laid out. Each bind posts it
        // again.
        binding.clWelfareMore.post {
            reportWelfareMoreExp()
        }
        // Replaced on every bind, so only one click handler is active. When detail info is not
        // loaded yet, it sends empty strings and 0.
        binding.clWelfareMore.setOnClickListener {
            reportWelfareMoreClk()
            val appId = appDetailInfo?.apkId ?: 0
            GoRouterHelper.createCard("/bu_gamedetailpage/GiftMoreFragment")
                .R("packageName", appDetailInfo?.pName ?: "")
                .R("appName", appDetailInfo?.appCName ?: "")
                .R("apkImgUrl", appDetailInfo?.icon ?: "")
                .O(appId, "appId")
                .D()

        }
    }

    private fun openEventNodeActivity(anchorApplyId: Long) {
        // Repeated fast taps open only one EventNodeActivity.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }
        val card = GoRouterHelper.createCard("/bu_gamedetailpage/EventNodeActivity")
        card.R("packageName", appDetailInfo?.pName)
        // apkId and verCode fall back to 0, but pName can be passed as null.
        card.O(appDetailInfo?.apkId ?: 0, "appId")
        card.O(appDetailInfo?.verCode ?: 0, "appVersion")
        card.P(anchorApplyId, "anchor_apply_id")
        card.T()
        card.D()
    }

    /**
     * Holds adapter positions already reported as exposed. A position in it is not reported again,
     * even if a different comment later sits there.
     */
    private var exposedPositions = ArrayList<Int>()

    private var isAddReportCommentListener: Boolean = false

    private var isAddReportRecommendListener: Boolean = false

    private fun reportCommentExposure() {
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        // getLocalVisibleRect fills rect with the list's on-screen part. False means no part is
        // visible, so nothing is counted.
        if (!binding.rvPlayerCommentList.getLocalVisibleRect(rect)) {
            GCLog.d(logTag, "addCommentReportListener rvPlayerCommentList not visible")
            return
        }
        val adapter: PlayerCommentAdapter = playerCommentAdapter ?: return
        val list: List<CommentContentData> = adapter.data
        if (list.isNotEmpty()) {
            val lastVisibleItem: IntArray? = RecyclerViewUtils.getVisiblePositions(
                binding.rvPlayerCommentList,
                false
            )
            if (lastVisibleItem == null || lastVisibleItem.isEmpty()) {
                return
            }
            val reportCommentList = ArrayList<ReportCommentBean>()
            for (position in lastVisibleItem) {
                // Visible positions can reach past the data, for example on header or footer rows.
                // Those positions are ignored.
                if (list.size <= position) {
                    continue
                }
                val data = list[position]
                val commentDetail = data.comment
                // Items with no comment are neither reported nor marked, so they are checked again
                // on the next pass.
                commentDetail?.let { bean ->
                    if (exposedPositions.contains(position).not()) {
                        reportCommentList.add(
                            ReportCommentBean(position, bean.commentId, bean.star)
                        )
                        exposedPositions.add(position)
                    }
                }
            }
            // If nothing new became visible, no report is sent.
            if (reportCommentList.isEmpty()) {
                return
            }

            // The report runs on the IO dispatcher so it does not block the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                ReportManager.reportAppDetailsCommentAreaExposure(
                    appDetailInfo?.pName,
                    appDetailInfo?.apkId,
                    appDetailInfo?.verCode,
                    GsonUtil.toJson(reportCommentList)
                )
            }
        }

    }

    companion object {

        fun applyGiftLayoutParams(
            params: ViewGroup.MarginLayoutParams,
            fragment: AppDetailFragment,
            layoutGift: RoundedConstraintLayout?
        ) = fragment.run {
            // Posted so the runnable runs after linearGift has been laid out.
            binding.linearGift.post(
                GiftLayoutRunnable(
                    params,
                    fragment,
                    layoutGift
                )
            )

        }


        fun addCommentReportListener(fragment: AppDetailFragment) {
            // Binding is touched only while the fragment is added and its binding is ready.
            if (fragment.isAdded && fragment.isBindingReady()) {
                fragment.apply {
                    GCLog.i(
                        logTag,
                        "addCommentReportListener isAddReportCommentListener=$isAddReportCommentListener"
                    )
                }
                // Reports the rows visible right now, before any scrolling happens.
                fragment.reportCommentExposure()
                //只曝光给用户真实能够看到的上报
                if (fragment.isAddReportCommentListener.not()) {
                    val rect = Rect()
                    fragment.binding.scrollLayout.getHitRect(rect)
                    if (!fragment.binding.rvPlayerCommentList.getLocalVisibleRect(rect)) {
                        GCLog.i(fragment.logTag, "addCommentReportListener rvPlayerCommentList not visible")
                        return
                    }
                    fragment.isAddReportCommentListener = true
                    // Read once when the listener is attached. A later change to this setting does
                    // not affect the listener.
                    val isLightReportEnable = fragment.isLightReportEnable()
                    fragment.binding.rvPlayerCommentList.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // light reporting waits until scrolling settles
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // In light mode, reporting happens once per stop, when scrolling
                                // becomes idle.
                                if (isLightReportEnable && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    fragment.reportCommentExposure()
                                }
                            }

                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // Outside light mode, reporting happens on every scroll step that
                                // moves the list.
                                if (!isLightReportEnable && (dx != 0 || dy != 0)) {
                                    fragment.reportCommentExposure()
                                }
                            }
                        })
                }
            } else {
                GCLog.i(fragment.logTag, "addCommentReportListener fragment is not added")

            }
        }

        fun addRecommendReportListener(fragment: AppDetailFragment) {
            GCLog.i(
                fragment.logTag,
                "addRecommendReportListener isAddReportRecommendListener=${fragment.isAddReportRecommendListener}"
            )
            fragment.apply {
                fragment.reportRecommendExposure()
                //只曝光给用户真实能够看到的上报
                if (fragment.isAddReportRecommendListener.not()) {
                    val rect = Rect()
                    fragment.binding.scrollLayout.getHitRect(rect)
                    if (!fragment.binding.rvAppRecommend.getLocalVisibleRect(rect)) {
                        GCLog.i(fragment.logTag, "addRecommendReportListener rvAppRecommend not visible")
                        return
                    }
                    fragment.isAddReportRecommendListener = true
                    val isLightReportEnable = fragment.isLightReportEnable()
                    fragment.binding.rvAppRecommend.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // light reporting waits until scrolling settles
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (isLightReportEnable && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    fragment.reportRecommendExposure()
                                }
                            }

                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                if (!isLightReportEnable && (dx != 0 || dy != 0)) {
                                    fragment.reportRecommendExposure()
                                }
                            }
                        })
                }
            }
        }

        fun reportEventActivityExposure(fragment: AppDetailFragment) {
            fragment.run {
                // Arguments are positional. Every firstNode field is passed as null when firstNode
                // or appDetailInfo is null.
                ReportManager.reportAppGameEventActivityExposure(
                    ReportArgsHelper.getFromPage(),
                    ReportPageCode.AppDetails.code,
                    ReportArgsHelper.getFromType(),
                    ReportArgsHelper.getFromId(),
                    ReportArgsHelper.getFromRef(),
                    ReportArgsHelper.getFromPos(),
                    XReportParams.AssParams.getAssParams(),
                    appDetailInfo?.firstNode?.positionType,
                    0,
                    appDetailInfo?.pName,
                    appDetailInfo?.apkId,
                    appDetailInfo?.verCode,
                    appDetailInfo?.firstNode?.applyId,
                    appDetailInfo?.firstNode?.onlineTime,
                    appDetailInfo?.firstNode?.nodeType,
                    appDetailInfo?.firstNode?.jumpType,
                    appDetailInfo?.firstNode?.jumpLink,
                    appDetailInfo?.firstNode?.trackingParameter
                )
            }
        }
    }
}
