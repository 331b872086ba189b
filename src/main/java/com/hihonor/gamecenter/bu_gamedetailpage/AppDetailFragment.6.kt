package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.initRecyclerView
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {

    /**
     * 社区攻略数据适配器
     */
    private var communityAdapter: CommunityAssemblyAdapter? = null

    /** 推荐游戏列表适配器. */
    private var recommendAdapter: AppRecommendProviderMultiAdapter? = null

    /** app详情. */
    private var appDetailInfo: AppDetailInfoBean? = null

    private var isImmersive: Boolean = false

    private var isMinorsMode: Boolean = false

    private var isFirstLoad = false

    private val logTag: String = ""

    /** 已经上报过曝光的游戏位置. */
    private val reportedPositions = ArrayList<Int>()

    /** 请求id. */
    private var requestId: String = ""

    private fun reportRecommendExposure() {
        // 上报游戏推荐列表数据埋点
        // 先判断区域是否可见
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        // getLocalVisibleRect overwrites rect and returns false when no part of the recommend list
        // is on screen, so nothing is reported while the list is scrolled out of view.
        if (!binding.rvAppRecommend.getLocalVisibleRect(rect)) {
            GCLog.d(logTag, "addRecommendReportListener rvAppRecommend not visible")
            return
        }
        if (recommendAdapter == null) {
            return
        }
        recommendAdapter?.let { notNullRecommendAdapter ->
            if (notNullRecommendAdapter.data.isEmpty()) {
                return
            }
            val range =
                RecyclerViewUtils.getVisibleItemPositions(binding.rvAppRecommend, false)
                    ?: return
            for (position in range) {
                val dataList = notNullRecommendAdapter.data
                // The visible range can hold positions past the end of data, so each one is
                // bounds-checked before it is read.
                if (dataList.size > position) {
                    val assemblyInfo = dataList[position]
                    val appBean = assemblyInfo.appInfo ?: continue
                    // Each position is reported at most once, because reportedPositions is never
                    // cleared here. The check runs after the appInfo check, so positions without
                    // an app are never recorded and are looked at again on every call.
                    if (reportedPositions.contains(position)) {
                        continue
                    }
                    // Null details become 0 or "" here, but the second reporter below receives the
                    // same values with nulls passed through as they are.
                    ReportManager.reportAppDetailsGuessYouLikeExposure(
                        appDetailInfo?.pName,
                        appDetailInfo?.apkId ?: 0,
                        appDetailInfo?.verCode ?: 0,
                        position,
                        appBean.packageName ?: "",
                        appBean.versionCode?.toInt() ?: 0,
                        appBean.channelInfo,
                        if (isImmersive) 1 else 0,
                        btnType = ReportHelperUtils.getExposureBtnType(appBean)
                    )
                    XAppDetailPageReportManager.reportAppDetailsGuessYouLikeExposure(
                        appDetailInfo?.pName,
                        appDetailInfo?.apkId,
                        appDetailInfo?.verCode,
                        position,
                        appBean.packageName,
                        appBean.versionCode?.toInt(),
                        appBean.channelInfo
                    )
                    // The position is recorded only after both reports are sent.
                    reportedPositions.add(position)
                }
            }
        }
    }

    /** 更新卡片背景样式. */
    private fun updateCardBackgrounds() {
        val permissionVisible = binding.zyAppDetailPermissionDetail.isVisible
        val privacyVisible = binding.zyAppDetailPrivacyPolicy.isVisible

        // 处理沉浸式情况
        val topBg: Int
        val bottomBg: Int
        val singleBg: Int
        if (isImmersive) {
            topBg = R.drawable.card_layout_top_background_immersive
            bottomBg = R.drawable.card_layout_bottom_background_immersive
            singleBg = R.drawable.card_layout_single_background_immersive
        } else {
            topBg = R.drawable.card_layout_top_background
            bottomBg = R.drawable.card_layout_bottom_background
            singleBg = R.drawable.card_layout_single_background
        }

        // When both rows are visible, they get a top and bottom pair so they read as one joined
        // card. If only one row is visible, or neither, each gets the single-card style.
        if (permissionVisible && privacyVisible) {
            binding.zyAppDetailPermissionDetail.setBackgroundResource(topBg)
            binding.zyAppDetailPrivacyPolicy.setBackgroundResource(bottomBg)
        } else {
            binding.zyAppDetailPermissionDetail.setBackgroundResource(singleBg)
            binding.zyAppDetailPrivacyPolicy.setBackgroundResource(singleBg)
        }
    }

    private fun bindCommunityAndEventNodes() {

        // A null or empty resourcePositionList hides the community list, and gotoCircleView gets a
        // 12dp top margin instead of sitting directly under the list.
        if (appDetailInfo?.resourcePositionList.isNullOrEmpty()) {
            binding.rvCommunityData.isVisible = false
            (binding.gotoCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                SizeHelper.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
        } else {
            (binding.gotoCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            binding.rvCommunityData.isVisible = true
            // Type 2 is the immersive style and type 0 is the normal style. A new adapter is
            // created on every call.
            val communityAdapterType = if (isImmersive) 2 else 0
            communityAdapter = CommunityAssemblyAdapter(type = communityAdapterType)
            binding.rvCommunityData.apply {
                setHasFixedSize(true)
                // Scrolling is turned off on this list so the outer scroll layout does all the
                // scrolling.
                isNestedScrollingEnabled = false
                this@AppDetailFragment.context?.let {
                    val layoutManager = WrapLinearLayoutManager(it)
                    layoutManager.setScrollEnabled(false)
                    initRecyclerView(
                        recyclerView = binding.rvCommunityData,
                        context = it,
                        adapter = communityAdapter,
                        layoutManager = layoutManager
                    )
                }
            }
            val list = arrayListOf<ResourcePositionBean>()
            appDetailInfo?.resourcePositionList?.forEachIndexed { position, item ->
                if (item.itemType == 3 || item.itemType == 4) {
                    list.add(item)
                }
                if (item.itemType == 5) {
                    val topicPositionList = appDetailInfo?.topicPositionVOList
                    // 如果是论坛组件，需要重新给item设置回帖信息
                    if (item.resourceType == 5 && topicPositionList != null) {
                        topicPositionList.forEach { itemPosition ->
                            if (itemPosition.positionIndex == position) {
                                val forumId = item.forumId
                                ReportArgsHelper.setForumId(forumId)
                                val messageItemBeanList =
                                    mutableListOf<CommunityStrategyMessageItemBean>()
                                val analyticsId = CommunityAssReportHelper.getAssemblyId(item)
                                itemPosition.forumTopicList?.forEach {
                                    messageItemBeanList.add(
                                        CommunityStrategyMessageItemBean().apply {
                                            postBean = it
                                            assName = item.xCatalogueName
                                            assId = analyticsId
                                            isMore = 0
                                            isVideo =
                                                if (CommunityAssHelper.isVideoPost(it)) 1 else 0
                                            itemType = 5
                                        }
                                    )
                                }
                                item.messageItemBeanList = messageItemBeanList
                            }
                        }
                    }
                    // A null or empty message list drops the item from the adapter.
                    item.messageItemBeanList?.let {
                        if (it.isNotEmpty()) {
                            list.add(item)
                        }
                    }
                }
            }
            // Kept items stay in the same order as resourcePositionList.
            communityAdapter?.setList(list)
        }

        val categoryList = appDetailInfo?.forumDetail?.categoryList
        val selectedCategories = AppDetailDataModel.findForum(categoryList)
        // 进入圈子 && 是否关闭游戏社区
        if (selectedCategories != null) {
            // The entry view is hidden both when no forum is found and when the community is
            // closed.
            if (!BaseConfigMonitor.isCommunityClosed()) {
                binding.gotoCircleView.bindForum(selectedCategories) {
                }
            } else {
                binding.gotoCircleView.isVisible = false
            }
        } else {
            binding.gotoCircleView.isVisible = false
        }
        FlowEventBus.observeEvent<Any>(this, "REFRESH_NODE_RESERVATION") {
        }

        // 活动、开测节点逻辑
        val node = appDetailInfo?.firstNode
        // The request id is set on the node before it is bound, so the bound view carries it.
        node?.reqId = requestId
        // 查看详情
        binding.itemEventNodeViewLayoutTop.setOnClickListener {
        }
        binding.itemEventNodeViewLayoutBottom.setOnClickListener {

        }
        // positionType 1 shows the top node and its "more" row. Type 2 shows the bottom node
        // instead. Null or any other value hides both, along with the preview title. Both branches
        // pass isAboveNode = true.
        when (node?.positionType) {
            1 -> {
                binding.itemEventNodeViewLayoutTop.isVisible = true
                binding.itemEventNodeMore.isVisible = true

                binding.itemEventNodeMoreBottom.isVisible = false
                binding.itemEventNodeViewLayoutBottom.isVisible = false

                binding.itemEventNodeViewTop.bindNode(
                    fragment = this,
                    item = node,
                    onItemClickListener = MyOnItemClickListener(this),
                    adapterPosition = 0,
                    isAboveNode = true,
                    isImmersive = isImmersive,
                    track = "${ReportPageCode.AppDetails.code}_${appDetailInfo?.apkId?.toString() ?: "null"}"
                )
                binding.previewTitleTv.isVisible = true
            }
            2 -> {
                binding.itemEventNodeViewLayoutBottom.isVisible = true
                binding.itemEventNodeViewLayoutTop.isVisible = false

                binding.itemEventNodeMore.isVisible = false
                binding.itemEventNodeMoreBottom.isVisible = true

                binding.itemEventNodeViewBottom.bindNode(
                    fragment = this,
                    item = node,
                    onItemClickListener = MyOnItemClickListener(this),
                    adapterPosition = 0,
                    isAboveNode = true,
                    isImmersive = isImmersive,
                    track = "${ReportPageCode.AppDetails.code}_${appDetailInfo?.apkId?.toString() ?: "null"}"
                )
                binding.previewTitleTv.isVisible = false
            }
            else -> {
                binding.itemEventNodeViewLayoutTop.isVisible = false
                binding.itemEventNodeViewLayoutBottom.isVisible = false
                binding.itemEventNodeMore.isVisible = false
                binding.itemEventNodeMoreBottom.isVisible = false

                binding.previewTitleTv.isVisible = false
            }
        }

        binding.itemEventNodeMoreTv.setCompoundDrawablesRelative(
            null, null,
            AppContext.getDrawable(R.drawable.list_item_right),
            null
        )
        binding.itemEventNodeMoreTvBottom.setCompoundDrawablesRelative(
            null, null,
            AppContext.getDrawable(R.drawable.list_item_right),
            null
        )

        binding.itemEventNodeMore.setOnClickListener {
        }

        binding.itemEventNodeMoreBottom.setOnClickListener {
        }
    }
}
