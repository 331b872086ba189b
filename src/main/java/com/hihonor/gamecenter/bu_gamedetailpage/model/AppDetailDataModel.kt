/*
 * Builds the beans for each section of an app detail page from one nullable detail response, and
 * tags each bean with a fixed item view type. The builder methods turn the detail into a finished
 * section, or into a placeholder when its data comes from a later request. updateWelfareData and
 * updateRecommendAppData later scan the already assembled page list for those placeholders by
 * class and view type, fill them in place and report each index through a callback. Building the
 * community section also writes message items onto the detail's own resource position beans and
 * sets a shared report value. The forum lookup lives in the companion so it can be used without an
 * instance.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.model

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AboutAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.BigEventPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentOverViewPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommunityPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PermissionPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ShotImgPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.TagListPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil

class AppDetailDataModel {
    /**
     * The media list puts any video entry before the screenshots, and the landscape flag falls
     * back to false when the detail or its flag is null. titleVisible defaults to View.GONE, so
     * the preview title stays hidden unless a caller passes another visibility.
     */
    fun getShotImgData(mAppDetailInfo: AppDetailInfoBean?, viewModel: NewAppDetailsViewModel,
                       titleVisible: Int = View.GONE): ShotImgPageAssemblyInfoBean {
        val shotImgData = getImgVideoThumbnail(mAppDetailInfo)
        //是否是横屏预览
        val isLandScapePreview = mAppDetailInfo?.isLandScape ?: false
        val assemblyInfoBean = ShotImgPageAssemblyInfoBean()
        assemblyInfoBean.previewTitleVisible = titleVisible
        assemblyInfoBean.shotImgData = shotImgData
        assemblyInfoBean.isLandScape = isLandScapePreview
        assemblyInfoBean.appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, mAppDetailInfo)
        assemblyInfoBean.appDetailInfoBean = mAppDetailInfo
        assemblyInfoBean.itemViewType = 10002
        return assemblyInfoBean
    }

    fun getTagListData(mAppDetailInfo: AppDetailInfoBean?, viewModel: NewAppDetailsViewModel): TagListPageAssemblyInfoBean {
        val gameLabelList = mAppDetailInfo?.gameLabelList
        // The brief goes through Html.fromHtml only when HtmlUtil.checkHtml accepts it; otherwise
        // the raw text is kept as it is.
        val briefData = if (HtmlUtil.checkHtml(mAppDetailInfo?.brief)) Html.fromHtml(mAppDetailInfo?.brief)
        else mAppDetailInfo?.brief
        val assemblyInfoBean = TagListPageAssemblyInfoBean()
        // An empty result becomes null rather than an empty string, whether the brief was blank or
        // its rendered HTML had no text.
        assemblyInfoBean.briefData = briefData?.takeIf { it.isNotEmpty() }?.toString()
        assemblyInfoBean.gameLabelList = gameLabelList
        assemblyInfoBean.appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, mAppDetailInfo)
        assemblyInfoBean.itemViewType = 10003
        return assemblyInfoBean
    }

    fun getBigEventData(mAppDetailInfo: AppDetailInfoBean?, isFromSmallCard: Boolean): BigEventPageAssemblyInfoBean {
        // Only the detail's firstNode is carried into the section, and apkId falls back to 0 when
        // the detail is null.
        val firstOrNull = mAppDetailInfo?.firstNode
        val assemblyInfoBean = BigEventPageAssemblyInfoBean()
        assemblyInfoBean.bigEventData = firstOrNull
        assemblyInfoBean.itemViewType = 10001
        assemblyInfoBean.isFromSmallCard = isFromSmallCard
        assemblyInfoBean.apkId = mAppDetailInfo?.apkId ?: 0
        return assemblyInfoBean
    }

    /**
     * Acts only when resourceType is 5. For every topic position whose positionIndex equals this
     * resource's index, it builds one message item per forum topic and overwrites
     * resourcePositionVO.messageItemBeanList, so the caller reads the result off the bean it
     * passed in. If several topic positions share the index, the last one's list and forum_id
     * remain. A null topic list leaves the bean untouched. For example, a resource at index 2
     * matched by a topic position with positionIndex 2 that holds three topics ends up with three
     * items.
     */
    private fun dealMessageData(resourcePositionVO: ResourcePositionBean, topicPositionVOList: List<TopicPositionBean>?, topicPositionIndex: Int) {
        if (resourcePositionVO.resourceType == 5) {//话题帖子
            topicPositionVOList?.forEach {
                if (it.positionIndex == topicPositionIndex) {
                    // Sets a shared report value as a side effect on each match, before any items
                    // are built.
                    ReportArgsHelper.forum_id = resourcePositionVO.forumId
                    //组装数据
                    val messageItemBeanList = arrayListOf<CommunityStrategyMessageItemBean>()
                    // The assembly id is computed once per matching topic position and shared by
                    // all of its items.
                    val assId = CommunityAssReportHelper.getAssId(resourcePositionVO)
                    it.forumTopicList?.forEach { postBean ->
                        val messageItemBean = CommunityStrategyMessageItemBean()
                        messageItemBean.postBean = postBean
                        messageItemBean.assName = resourcePositionVO.xCatalogueName
                        messageItemBean.assId = assId
                        // Each item is marked as not a "more" entry and given itemType 5; isVideo
                        // becomes 1 or 0 depending on CommunityAssHelper.isVideoPost.
                        messageItemBean.isMore = 0
                        messageItemBean.isVideo = if (CommunityAssHelper.isVideoPost(postBean)) 1 else 0
                        messageItemBean.itemType = 5
                        messageItemBeanList.add(messageItemBean)
                    }

                    resourcePositionVO.messageItemBeanList = messageItemBeanList
                }
            }
        }
    }

    /**
     * Keeps resource positions in their input order. Those with itemType 3 or 4 are kept as they
     * are. Those with itemType 5 are kept only if their message list is non-empty after
     * dealMessageData. That helper fills the list only when resourceType is also 5, so an itemType
     * 5 entry whose list stays null or empty is dropped.
     */
    fun getCommunityData(mAppDetailInfo: AppDetailInfoBean?, viewModel: NewAppDetailsViewModel): CommunityPageAssemblyInfoBean {
        val communityDataList = arrayListOf<ResourcePositionBean>()
        mAppDetailInfo?.resourcePositionList?.forEachIndexed { index, resourcePositionBean ->
            if (resourcePositionBean.itemType == 3 ||
                resourcePositionBean.itemType == 4) {
                communityDataList.add(resourcePositionBean)
            }
            if (resourcePositionBean.itemType == 5) {
                // The index passed is the position within resourcePositionList, which the helper
                // matches against each topic's positionIndex; mAppDetailInfo is known to be
                // non-null inside this lambda.
                dealMessageData(resourcePositionBean, mAppDetailInfo.topicPositionVOList, index)
                if (!resourcePositionBean.messageItemBeanList.isNullOrEmpty()) {
                    communityDataList.add(resourcePositionBean)
                }
            }
        }

        val forumDetail = mAppDetailInfo?.forumDetail
        // The forum is the first forum of the first category, or null if either level is missing
        // or empty.
        val forumData = getForumData(forumDetail?.categoryList)

        val assemblyInfoBean = CommunityPageAssemblyInfoBean()
        assemblyInfoBean.communityDataList = communityDataList
        assemblyInfoBean.topicPositionVOList = mAppDetailInfo?.topicPositionVOList
        assemblyInfoBean.forumData = forumData
        assemblyInfoBean.appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, mAppDetailInfo)
        assemblyInfoBean.channelInfo = mAppDetailInfo?.channelInfo
        assemblyInfoBean.itemViewType = 10007
        return assemblyInfoBean
    }

    /**
     * Missing comment statistics default to a score of 0F and 0 commenters, and developerTips is
     * always cleared. The content limit is read from MinorsModeSetting at build time, so it
     * reflects the setting in force when the section is built.
     */
    fun getCommentOverViewData(mAppDetailInfo: AppDetailInfoBean?, viewModel: NewAppDetailsViewModel): CommentOverViewPageAssemblyInfoBean {
        val commentOverview = CommentOverallScoreData()
        commentOverview.averageScore = mAppDetailInfo?.appCommentListVO?.stars ?: 0F
        commentOverview.allCommenterNum = mAppDetailInfo?.appCommentListVO?.totalPeople ?: 0
        commentOverview.starsList = mAppDetailInfo?.appCommentListVO?.scoreList
        commentOverview.appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, mAppDetailInfo)
        commentOverview.developerTips = null
        val assemblyInfoBean = CommentOverViewPageAssemblyInfoBean()
        assemblyInfoBean.commentOverview = commentOverview
        assemblyInfoBean.scoreNum = mAppDetailInfo?.scoreNum
        assemblyInfoBean.proType = mAppDetailInfo?.proType
        assemblyInfoBean.mContentLimit = MinorsModeSetting.getContentLimit()
        assemblyInfoBean.itemViewType = 10004
        return assemblyInfoBean
    }

    /**
     * Starts the welfare section as a placeholder with a count of 0 and no gifts, activities or
     * VIP grade; updateWelfareData fills it once the responses arrive.
     */
    fun getWelfareData(mAppDetailInfo: AppDetailInfoBean?): WelfarePageAssemblyInfoBean {
        val assemblyInfoBean = WelfarePageAssemblyInfoBean()
        assemblyInfoBean.welfareCount = 0
        assemblyInfoBean.vipGrade = null
        assemblyInfoBean.giftDetailsList = null
        assemblyInfoBean.activitiesInfoList = null
        assemblyInfoBean.packageName = mAppDetailInfo?.pName
        assemblyInfoBean.proType = mAppDetailInfo?.proType
        assemblyInfoBean.itemViewType = 10006
        return assemblyInfoBean
    }

    fun getAboutAppDetailData(mAppDetailInfo: AppDetailInfoBean?): AboutAppPageAssemblyInfoBean {
        // The description gets the same HTML handling as the brief, but an empty result is kept as
        // an empty string rather than turned into null.
        val desc = if (HtmlUtil.checkHtml(mAppDetailInfo?.desc)) Html.fromHtml(mAppDetailInfo?.desc)
        else mAppDetailInfo?.desc
        val assemblyInfoBean = AboutAppPageAssemblyInfoBean()
        assemblyInfoBean.apkId = mAppDetailInfo?.apkId
        assemblyInfoBean.proType = mAppDetailInfo?.proType
        assemblyInfoBean.packageName = mAppDetailInfo?.pName
        assemblyInfoBean.versionName = mAppDetailInfo?.verName
        assemblyInfoBean.versionCode = mAppDetailInfo?.verCode
        assemblyInfoBean.appDesc = desc?.toString()
        assemblyInfoBean.labelList = mAppDetailInfo?.labelList
        assemblyInfoBean.developerName = mAppDetailInfo?.company
        assemblyInfoBean.itemViewType = 10008
        return assemblyInfoBean
    }

    /**
     * Starts the recommendation section empty; updateRecommendAppData fills the name and list
     * later.
     */
    fun getRecommendAppData(): RecommendAppPageAssemblyInfoBean {
        val assemblyInfoBean = RecommendAppPageAssemblyInfoBean()
        assemblyInfoBean.assName = null
        assemblyInfoBean.recommendAppList = null
        assemblyInfoBean.itemViewType = 10009
        return assemblyInfoBean
    }

    fun getPermissionDetailData(mAppDetailInfo: AppDetailInfoBean?): PermissionPageAssemblyInfoBean {
        // proType 7 hides the permission item. The privacy item shows only when proType is not 7
        // and privacyAgreement is non-empty. For example, proType 7 hides both items, while
        // proType 1 with an empty agreement shows the permission item and hides the privacy item.
        // A null detail gives a null proType, so the permission item shows and the privacy item is
        // hidden.
        val permissionItemVisible = if (mAppDetailInfo?.proType == 7) View.GONE else View.VISIBLE
        val privacyItemVisible = if (mAppDetailInfo?.proType != 7 && !mAppDetailInfo?.privacyAgreement.isNullOrEmpty()) View.VISIBLE else View.GONE
        val assemblyInfoBean = PermissionPageAssemblyInfoBean()
        assemblyInfoBean.permissionItemVisible = permissionItemVisible
        assemblyInfoBean.privacyItemVisible = privacyItemVisible
        assemblyInfoBean.packageName = mAppDetailInfo?.pName
        assemblyInfoBean.privacyAgreement = mAppDetailInfo?.privacyAgreement
        assemblyInfoBean.itemViewType = 10010
        return assemblyInfoBean
    }

    suspend fun updateRecommendAppData(mAppDetailInfo: AppDetailInfoBean?,
                                       recommendAppData: GetIntelligentRecommendResp?,
                                       detailPageDataList: ArrayList<AssemblyInfoBean>?,
                                       reportPageParamBean: ReportPageParamBean? = null,
                                       updateRecommendData: (Int, RecommendAppPageAssemblyInfoBean) -> Unit
    ) {
        // Returns with no change when the response is null or its app list is null or empty.
        recommendAppData ?: return
        if (recommendAppData.appList.isNullOrEmpty()) return
        detailPageDataList?.size?.let {
            // Every index is checked, so each RecommendAppPageAssemblyInfoBean with view type
            // 10009 is filled and reported, not just the first one found.
            for (i in 0 until it) {
                val itemBean = detailPageDataList?.getOrNull(i)
                if (itemBean !is RecommendAppPageAssemblyInfoBean) continue
                if (itemBean.itemViewType != 10009) continue

                itemBean.assName = recommendAppData.clientModuleName
                val mRecommendAppAssemblies = recommendAppData.appList
                if (mRecommendAppAssemblies.isNullOrEmpty()) {
                    return
                }
                val mRecommendAppAssembliesNotInstalled = arrayListOf<AppInfoBean>()
                val mRecommendAppData = arrayListOf<AssemblyInfoBean>()
                // Entries whose packageName equals the detail's own pName are skipped so the page
                // does not recommend this app. TextUtils.equals treats two nulls as equal, so when
                // pName is null, entries with a null packageName are skipped too.
                for (index in mRecommendAppAssemblies.indices) {
                    if (!TextUtils.equals(
                            mAppDetailInfo?.pName,
                            mRecommendAppAssemblies[index]?.packageName
                        )
                    ) {//把自己过滤掉
                        mRecommendAppAssembliesNotInstalled.add(mRecommendAppAssemblies[index])
                        val mAssemblyInfo = AssemblyInfoBean()
                        //更新下前端报参数据
                        val mAppInfoBean = DownloadInstallDataConvertHelper.syncItemAppInfo(
                            appInfo = mRecommendAppAssemblies[index],
                            pageIdNo = "${ReportPageCode.AppDetails.code}_${mAppDetailInfo?.apkId}",
                            attachInfo = TrackingChannelHelper.algoTraceIdDiv(recommendAppData.algoTraceId, recommendAppData.algoId, recommendAppData.algoSceneId),
                            reqId = recommendAppData.reqId,
                            localAssId = "F51",
                            reportPageParamBean = reportPageParamBean
                        )
                        mAssemblyInfo.appInfo = mAppInfoBean
                        // Each recommended app is wrapped in its own AssemblyInfoBean with item
                        // view type 10, separate from the section's 10009.
                        mAssemblyInfo.itemViewType = 10
                        mRecommendAppData.add(mAssemblyInfo)
                    }
                }
                itemBean.recommendAppList = mRecommendAppData
                updateRecommendData(i, itemBean)
            }
        }
    }

    fun updateWelfareData(giftVipListRsp: WelfareGiftResp?, activityLisRsp: GetActivityListResp?,
                          detailPageDataList: ArrayList<AssemblyInfoBean>?,
                          updateWelfareData: (Int, WelfarePageAssemblyInfoBean) -> Unit) {
        // Does nothing when both responses are null.
        if (giftVipListRsp == null && activityLisRsp == null) return
        detailPageDataList?.size?.let {
            for (i in 0 until it) {
                val itemBean = detailPageDataList?.getOrNull(i)
                if (itemBean !is WelfarePageAssemblyInfoBean) continue
                if (itemBean.itemViewType != 10006) continue
                // With a gift response, the gifts and any activities are stored, and the count is
                // their sum; for example, 3 gifts and 2 activities give a welfareCount of 5. The
                // VIP grade defaults to 0. After the first matching bean is reported, the method
                // returns.
                if (giftVipListRsp != null) {
                    itemBean.giftDetailsList = giftVipListRsp.data?.giftDetail
                    itemBean.activitiesInfoList = activityLisRsp?.data
                    val size = (itemBean.giftDetailsList?.size ?: 0) + (itemBean.activitiesInfoList?.size ?: 0)
                    itemBean.welfareCount = size
                    itemBean.vipGrade = giftVipListRsp.data?.userGrade ?: 0
                    updateWelfareData.invoke(i, itemBean)
                    return
                } else if (activityLisRsp != null) {
                    itemBean.activitiesInfoList = activityLisRsp.data
                    val size = itemBean.activitiesInfoList?.size ?: 0
                    itemBean.welfareCount = size
                    updateWelfareData.invoke(i, itemBean)
                }
            }
        }
    }

    /**
     * The video entry, type 0, is added only when videoUrl is non-empty and videoImg is non-null,
     * and it goes first. The screenshots follow as type 1 entries in the order of the
     * comma-separated shotImg string. For example, a video plus "a.jpg,b.jpg" gives [video, a.jpg,
     * b.jpg], and an empty shotImg still gives one entry with an empty path.
     */
    private fun getImgVideoThumbnail(mAppDetailInfo: AppDetailInfoBean?): ArrayList<AppDetailShotInfoBean> {
        val retList = arrayListOf<AppDetailShotInfoBean>()
        //视频素材
        val element = mAppDetailInfo?.screenshotVideoInfo
        if (element != null && !element.videoUrl.isNullOrEmpty()) {
            val videoImg = element.videoImg
            if (videoImg != null) {
                retList.add(0, AppDetailShotInfoBean(videoImg, element.videoUrl, 0))
            }
        }
        //图片素材
        val shotImgStr = mAppDetailInfo?.shotImg
        val shotImgArr = shotImgStr?.split(",")
        shotImgArr?.size?.let {
            for (i in 0 until it) {
                retList.add(AppDetailShotInfoBean(shotImgArr[i], null, 1))
            }
        }
        return retList
    }

    companion object {
        /**
         * Looks only at the first category. It returns null when the category list is null or
         * empty, or when that category's forumList is null or empty; otherwise it returns the
         * first forum.
         */
        fun getForumData(categoryList: List<Category>?): Forum? {
            return categoryList?.takeIf { it.isNotEmpty() }?.get(0)?.forumList?.takeIf { it.isNotEmpty() }?.get(0)
        }
    }
}
