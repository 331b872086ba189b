/*
 * Binds a hot-gift assembly card: a title plus a horizontal RecyclerView of gifts filled by
 * HotGameWelfareCenterAdapter, whose clicks open a web page or an app detail page and are then
 * reported twice. Exposure of the inner list is reported on scroll-state changes, on zero-delta
 * onScrolled calls while the page is visible, and in a delayed scan from onVisible, all through
 * WelfareHelper with the shared mExposureIndexList. convert stores the assembly id and position as
 * view tags so onVisible can read them back from the child list. onInvisible empties
 * mExposureIndexList.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.content.res.Configuration
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.adapter.HotGameWelfareCenterAdapter
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

/**
 * description: 热门礼包内容provider
 */
class HotWelfareItemProvider @JvmOverloads constructor(
    reportPageBean: ReportPageParamBean? = null
) : BaseParentItemProvider<AssemblyInfoBean>() {
    /**
     * Blur container handed to RecyclerViewReportUtils in onVisible; stays null until
     * setHnBlurBasePattern is called.
     */
    private var myBlurBasePattern: HnBlurBasePattern? = null
    /**
     * Delay in milliseconds applied in onVisible before the child-list exposure scan runs.
     */
    private val exposureDelayTime = 500L

    /**
     * Page ids for click reports; when null, each id falls back to the matching
     * MainAssReportHelper value.
     */
    private var mReportPageParamBean: ReportPageParamBean? = reportPageBean
    /**
     * One list shared by the exposure calls of every gift list this provider binds; if set to
     * null, all three exposure paths do nothing, since each runs only through ?.apply.
     */
    var mExposureIndexList: MutableList<String>? = ArrayList()

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Position of this assembly in the outer adapter, taken once per bind and reused by the
        // click and exposure reports below.
        val assPos = viewHolder.absoluteAdapterPosition
        // 标题
        if (item.assName.isNullOrEmpty()) {
            viewHolder.setText(R.id.tv_title, R.string.welfare_hot_gift_list_title)
        } else {
            viewHolder.setText(R.id.tv_title, item.assName)
        }
        val giftRV = viewHolder.getView<RecyclerView>(R.id.rv_hot_gift_list)
        // Both tags are read back in onVisible, where the child list is found by view id and the
        // bound item is no longer at hand.
        giftRV.setTag(R.id.tag_recyclerview_ass_id, item.assId)
        giftRV.setTag(R.id.tag_recyclerview_ass_pos, assPos)
        giftRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        giftRV.isNestedScrollingEnabled = false
        giftRV.clipToPadding = false
        giftRV.overScrollMode = View.OVER_SCROLL_NEVER
        // Drops the adapter left by an earlier bind of this recycled view, so an item whose
        // hotGiftList is null shows no gifts rather than another assembly's.
        giftRV.adapter = null
        item.hotGiftList?.apply {
            val adapter = HotGameWelfareCenterAdapter()
            giftRV.adapter = adapter
            adapter.setList(this)
            adapter.setOnItemClickListener { _, _, position ->
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i(TAG, "ItemChild isFastDoubleClick $position")
                    return@setOnItemClickListener
                }
                // Records the tapped index in the static report parameters before navigating and
                // reporting.
                ReportArgsHelper.item_pos = position
                XReportParams.AssParams.item_pos = position
                // 礼包点击
                item.hotGiftList?.getOrNull(position)?.appInfo?.let {
                    GCLog.i(TAG, "app urlType = ${it.urlType}")
                    // urlType 4 opens the gift's url in the in-app web view titled with apkName;
                    // any other value opens the app detail page for packageName.
                    if (it.urlType == 4) {
                        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                        card.putString("key_web_url", it.url)
                        card.putString("key_web_title", it.apkName)
                        card.putBoolean("key_is_inside", true)
                        card.putString("key_channel_info", it.channelInfo)
                        GoRouterHelper.safeGo(card)
                    } else {
                        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        card.putString("packageName", it.packageName)
                        card.putString("lastPageCode", ReportPageCode.BenefitCenter.code)
                        card.putInt(it.id, "refId")
                        card.putString("key_channel_info", it.channelInfo)
                        card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
                        GoRouterHelper.safeGo(card)
                    }
                }
                // Missing app fields are reported as an empty string or 0, so the report is sent
                // even when the gift has no appInfo.
                GCReportManager.reportWelfareCenterClick(
                    MainAssReportHelper.from_page_code,
                    ReportPageCode.BenefitCenter.code,
                    mReportPageParamBean?.first_page_id
                        ?: MainAssReportHelper.first_page_id.toString(),
                    mReportPageParamBean?.current_page_code
                        ?: MainAssReportHelper.current_page_code,
                    mReportPageParamBean?.current_page_id
                        ?: MainAssReportHelper.current_page_id.toString(),
                    item.hotGiftList?.getOrNull(position)?.appInfo?.packageName ?: "",
                    item.hotGiftList?.getOrNull(position)?.appInfo?.verCode ?: 0,
                    item.hotGiftList?.getOrNull(position)?.appInfo?.channelInfo ?: "",
                    position,
                    1,
                    item.assId,
                    assPos
                )
                // Second report of the same click, with the same package, version, gift position
                // and assembly values.
                XMarketingReportManager.reportWelfareCenterClick(
                    item.hotGiftList?.getOrNull(position)?.appInfo?.packageName ?: "",
                    item.hotGiftList?.getOrNull(position)?.appInfo?.verCode ?: 0,
                    position,
                    1,
                    item.assId,
                    assPos
                )
            }
        }
        (giftRV.getTag(R.id.rv_hot_gift_list) as? RecyclerView.OnScrollListener)?.let {
            // Each bind creates a new listener; the one stored under the list's own id tag on the
            // previous bind is removed first, so a recycled list keeps only one.
            giftRV.removeOnScrollListener(it)
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView calls onScrolled with both deltas zero after a layout changes the
                // visible range, so this reports gifts shown without any user scroll, but only
                // while the inherited mIsPageVisible flag is set.
                if (mIsPageVisible && dx == 0 && dy == 0) {
                    GCLog.d(TAG, "reportWelfareCenterHotGiftExposure mIsPageVisible=true")
                    mExposureIndexList?.apply {
                        WelfareHelper.reportWelfareCenterHotGiftExposure(
                            recyclerView,
                            this,
                            item.assId,
                            assPos
                        )
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // IDLE, DRAGGING and SETTLING are the only states RecyclerView defines, so every
                // state change triggers a report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    mExposureIndexList?.apply {
                        WelfareHelper.reportWelfareCenterHotGiftExposure(
                            recyclerView,
                            this,
                            item.assId,
                            assPos
                        )
                    }
                    GCLog.d("reportWelfareCenterHotGiftExposure", "report  onScrollStateChanged  ")
                }
            }
        }
        // Kept on the view so the next bind can find and remove it.
        giftRV.setTag(R.id.rv_hot_gift_list, scrollListener)
        giftRV.addOnScrollListener(scrollListener)
    }

    /**
     * Fixed view type under which the parent adapter selects this provider.
     */
    override val itemViewType: Int get() {
        return 79
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_hotgift
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * 当Item不在屏幕中显示时，清空已上报过曝光的资源位
     */
    override fun onInvisible() {
        super.onInvisible()
        // Only this method empties the shared list; convert and onVisible just pass it on.
        mExposureIndexList?.clear()
    }

    /**
     * 当给定的视图项目显示时被调用
     */
    override fun onVisible() {
        super.onVisible()
        // Nothing is scheduled when getAdapter() returns null or its recyclerView is null.
        val adapter = getAdapter()
        if (adapter != null) {
            val view = adapter.recyclerView
            // 延迟上报子列表曝光
            view?.postDelayed({
                // After exposureDelayTime, RecyclerViewReportUtils scans the outer list for child
                // lists with id rv_hot_gift_list, given myBlurBasePattern, and calls back
                // reportChildRv with a child list.
                RecyclerViewReportUtils.reportChildRvExposure(
                    view,
                    object : RecyclerViewReportUtils.RvChildReportListener {
                        override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                            // Reads the tags set in convert; a list with no such tags gives null
                            // for both, and those nulls go on to the exposure report.
                            val assId = rvChild.getTag(R.id.tag_recyclerview_ass_id) as? Int
                            val assPos = rvChild.getTag(R.id.tag_recyclerview_ass_pos) as? Int
                            GCLog.i(TAG, "reportChildRv,assId=$assId,assPos=$assPos")
                            mExposureIndexList?.apply {
                                WelfareHelper.reportWelfareCenterHotGiftExposure(rvChild, this, assId, assPos)
                            }
                        }
                    },
                    myBlurBasePattern,
                    R.id.rv_hot_gift_list
                )
            }, exposureDelayTime)
        }
    }

    /**
     * Child adapter built from the inherited itemStyle and immersiveBtnColor.
     */
    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return MainScrollChildProviderMultiAdapter(itemStyle, immersiveBtnColor)
    }

    /**
     * myBlurBasePattern is read when the delayed task from onVisible runs, so it must be set by
     * then to reach the scan.
     */
    fun setHnBlurBasePattern(basePattern: HnBlurBasePattern?) {
        myBlurBasePattern = basePattern
    }

    companion object {
        private const val TAG = "HotWelfareItemProvider"
    }
}
