/*
 * Binds a community block on a game detail page: convert casts the item to
 * CommunityPageAssemblyInfoBean, fills an embedded non-scrolling list with resource positions and
 * sets up the enter-circle view. Positions of type 5 are first expanded into message beans from
 * the topic positions whose index matches. The views cached by binding are later used by
 * reportExposure, which reports list exposures and the enter-circle exposure once per caller-held
 * flag. Tapping the enter-circle view jumps to the forum and reports the click.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.widget.ItemGoView
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommunityPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * The provider keeps the views of the most recently created or bound holder in these fields, and
 * reportExposure works on those fields rather than on the holder passed in.
 */
class DetailCommunityProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    /**
     * While itemGoView is null, the enter-circle exposure check in reportExposure evaluates false
     * and nothing is reported for it.
     */
    var itemGoView: ItemGoView? = null
    var rvCommunityData: HwRecyclerView? = null

    /**
     * Fixed view type that routes assembly items to this provider.
     */
    override val itemViewType: Int
        get() = 10007

    override val layoutId: Int
        get() = R.layout.item_detail_community

    override fun isNeedPressing(): Boolean = false

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // The go view turns immersive whenever itemStyle is non-zero.
        viewHolder.getViewOrNull<ItemGoView>(R.id.gotoCircleView)?.setImmersive(
            itemStyle != 0,
            immersiveBtnColor
        )
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        itemGoView = viewHolder.getViewOrNull(R.id.gotoCircleView)
        rvCommunityData = viewHolder.getViewOrNull(R.id.rvCommunityData)
        // Views are cached before super runs, so reportExposure has targets even before the first
        // convert.
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Items of any other type get only the base binding.
        val communityItem = (item as? CommunityPageAssemblyInfoBean) ?: return
        // Views are re-read because a recycled holder may not be the one cached at creation.
        itemGoView = viewHolder.getViewOrNull(R.id.gotoCircleView)
        rvCommunityData = viewHolder.getViewOrNull(R.id.rvCommunityData)
        setCommunityData(communityItem, rvCommunityData, itemGoView)
        setEnterCircleData(communityItem, itemGoView)
    }

    /**
     * Finds every topic entry whose positionIndex equals the position's index in communityDataList
     * and replaces messageItemBeanList with one bean per forum topic; if several entries match,
     * the last wins, and if none match the list is left as it was. Example: a type-5 position at
     * index 2 and an entry with positionIndex 2 holding three topics yields three beans.
     */
    private fun dealMessageData(
        item: ResourcePositionBean,
        list: List<TopicPositionBean>?,
        currentPosition: Int
    ) {
        if (item.resourceType != 5 || list == null) {
            return
        }
        list.forEach {
            if (it.positionIndex == currentPosition) {
                // Side effect: the shared report argument takes this position's forum id.
                ReportArgsHelper.forum_id = item.forumId
                val resultList = ArrayList<CommunityStrategyMessageItemBean>()
                val assId = CommunityAssReportHelper.getAssId(item)
                it.forumTopicList?.forEach { resourceInfoItem ->
                    val messageItemBean = CommunityStrategyMessageItemBean().apply {
                        this.postBean = resourceInfoItem
                        assName = item.xCatalogueName
                        this.assId = assId
                        isMore = 0
                        isVideo =
                            if (CommunityAssHelper.isVideoPost(resourceInfoItem)) 1 else 0
                        itemType = 5
                    }
                    resultList.add(messageItemBean)
                }
                item.messageItemBeanList = resultList
            }
        }
    }

    private fun setCommunityData(
        item: CommunityPageAssemblyInfoBean,
        dataRecyclerView: RecyclerView?,
        gotoCircleView: ItemGoView?
    ) {
        // With no positions the list is hidden and the go view gets a 12dp top margin in its
        // place.
        if (item.communityDataList.isNullOrEmpty()) {
            dataRecyclerView?.visibility = View.GONE

            (gotoCircleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.topMargin = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_12dp)
            }
            return
        }
        gotoCircleView?.layoutParams?.apply {
            (this as? ViewGroup.MarginLayoutParams)?.apply {
                // Reset to zero because a recycled holder may still carry the 12dp margin from an
                // empty bind.
                this.topMargin = 0
            }
        }
        dataRecyclerView?.visibility = View.VISIBLE
        // A fresh adapter is built on every bind.
        val assemblyAdapter = CommunityAssemblyAdapter(itemStyle)
        dataRecyclerView?.setTag(
            R.id.tag_rv_target_report_page_info,
            reportPageParamBean
        )
        dataRecyclerView?.setHasFixedSize(true)
        dataRecyclerView?.isNestedScrollingEnabled = false
        // Vertical scrolling is disabled so the list lays out at full height inside the outer
        // page.
        val linearLayoutManager =
            WrapLinearLayoutManager(context).apply { setCanScrollVertically(false) }

        dataRecyclerView?.init(context, assemblyAdapter, linearLayoutManager)
        val mList = ArrayList<ResourcePositionBean>()
        // Types 3 and 4 pass through as is; type 5 passes only if it produced messages; all other
        // types are dropped. Example: types [3, 5, 7] where the type-5 entry finds no topics
        // leaves only the first.
        item.communityDataList?.forEachIndexed { index, resourcePositionVO ->
            if (resourcePositionVO.itemType == 3
                || resourcePositionVO.itemType == 4
            ) {
                mList.add(resourcePositionVO)
            }
            if (resourcePositionVO.itemType == 5) {
                dealMessageData(resourcePositionVO, item.topicPositionVOList, index)
                if (!resourcePositionVO.messageItemBeanList.isNullOrEmpty()) {
                    mList.add(resourcePositionVO)
                }
            }
        }
        assemblyAdapter.setList(mList)
    }

    private fun setEnterCircleData(
        item: CommunityPageAssemblyInfoBean,
        gotoCircleView: ItemGoView?
    ) {
        (item.forumData)?.run {
            // When the config hides the community, the go view is hidden even though a forum
            // exists.
            if (BaseConfigMonitor.isHideCommunity()) {
                gotoCircleView?.visibility = View.GONE
                return
            }
            // The click reuses this forum and the bound item, captured at bind time.
            gotoCircleView?.setData(
                this,
                View.OnClickListener {
                    handleEnterCircleClick(
                        this@run,
                        item,
                        this@DetailCommunityProvider,
                        it
                    )
                }
            )
        } ?: gotoCircleView?.apply { visibility = View.GONE }
    }

    /**
     * Returns the updated flag; the caller must pass it back on the next call, so the enter-circle
     * exposure is sent once, the first time the view is on screen.
     */
    fun reportExposure(
        isExposureEnterCircle: Boolean,
        categoryList: List<Category>?,
        pName: String?,
        apkId: Int?,
        verCode: Int?,
        channelInfo: String?
    ): Boolean {
        var exposureEnterCircle = isExposureEnterCircle
        // The tag is set again so the exposure helper reads the current page parameters.
        rvCommunityData?.setTag(
            R.id.tag_rv_target_report_page_info,
            reportPageParamBean
        )
        CommunityAssReportHelper.reportScrollAssemblyExposure(rvCommunityData)
        // getGlobalVisibleRect is true when any part of the view is visible on screen.
        if (itemGoView?.getGlobalVisibleRect(Rect()) == true && !exposureEnterCircle) {
            exposureEnterCircle = true
            GCReportManager.reportAppCommunityCycleExposure(
                ReportArgsHelper.first_page_code,
                ReportPageCode.AppDetails.code,
                ReportArgsHelper.from_page_code,
                ReportArgsHelper.from_ass_id,
                null,
                pName,
                apkId,
                verCode,
                AppDetailDataModel.getForumData(categoryList)?.forumId,
                reportPageParamBean
            )
        }
        return exposureEnterCircle
    }

    private fun handleEnterCircleClick(
        it: Forum,
        item: CommunityPageAssemblyInfoBean,
        adapter: DetailCommunityProvider,
        view: View?
    ) {
        // Navigation happens first; the click report then uses the package, apk id and version
        // from the item's appBriefInfoBean, any of which may be null.
        NewAppDetailsViewModel.jumpForum(it, item.appBriefInfoBean, null, adapter.reportPageParamBean)
        GCReportManager.reportAppCommunityCycleClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.from_page_code,
            "F181",
            null,
            item.appBriefInfoBean?.packageName,
            item.appBriefInfoBean?.apkId,
            item.appBriefInfoBean?.versionCode,
            it.forumId,
            adapter.reportPageParamBean
        )
    }
}
