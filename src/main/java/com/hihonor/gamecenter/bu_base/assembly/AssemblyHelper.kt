/*
 * Routes clicks on home-page assembly cards to their target screens and sends the matching click
 * reports. A click usually enters through jumpDetailPage with an assembly bean and a child
 * position. getChildAppInfo and getChildImageAssInfoBean then resolve which app or image that
 * position refers to. From there the click either branches to jumpDetailPageFromAd for image and
 * link targets, or is reported and ends in jumpDetailPageFromAppInfo, which builds the app detail
 * route. Reporting reads and writes the shared ReportArgsHelper fields, and page-type predicates
 * classify ReportHomePageType codes. startCloudGame gates cloud play behind Wi-Fi and a one-time
 * confirmation dialog.
 */
package com.hihonor.gamecenter.bu_base.assembly

import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.NodeInfoBean
import com.hihonor.gamecenter.base_net.data.checkNewAppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.DialogReportHelper
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.immersionbar.ImmersionBar

object AssemblyHelper {

    private const val TAG = "AssemblyHelper"
    /**
     * Sentinel child position meaning the click targets the whole assembly rather than one child.
     * In that case the lookups fall back to the assembly's own appInfo or imageAssInfoBean, or to
     * the first entry of imgList.
     */
    const val CHILD_POS_NONE = -1

    /**
     * 云游戏点击取消回调
     */
    private fun onCloudGameNegativeClick(bean: AppInfoBean?, dialog: DialogCustomFragment) {
        // Reports the dialog click under the same event code as the positive button. The value 2
        // here, versus 1 in onCloudGamePositiveClick, is what tells the two buttons apart. The
        // dialog is then closed without starting play.
        DialogReportHelper.reportCustomDialogClick(
            "88100017103",
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),
            ReportArgsHelper.current_page_id.toString(),
            17,
            2,
            bean?.packageName,
            bean?.versionCode
        )
        dialog.dismiss()
    }

    /**
     * 云游戏弹框展示回调
     */
    private fun onCloudGameDialogShow(bean: AppInfoBean?, di: DialogInterface) {
        // Sends the exposure report when the first-play dialog appears. The DialogInterface
        // argument is not used; only the bean's package name and version code go into the report,
        // and both may be null.
        DialogReportHelper.reportCustomDialogExposure(
            "88100017102",
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),
            ReportArgsHelper.current_page_id.toString(),
            17,
            bean?.packageName,
            bean?.versionCode
        )
    }

    /**
     * 云游戏点击确定回调
     */
    private fun onCloudGamePositiveClick(bean: AppInfoBean?, dialog: DialogCustomFragment) {
        // Play is started first, then the click is reported with value 1 and the dialog is closed.
        CloudGameHelper.startCloudGame(bean)
        DialogReportHelper.reportCustomDialogClick(
            "88100017103",
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),
            ReportArgsHelper.current_page_id.toString(),
            17,
            1,
            bean?.packageName,
            bean?.versionCode
        )
        dialog.dismiss()
    }

    /**
     * 判断是否是社区页面(H5也算社区页面)
     * @param linkType 跳转类型
     * @param pageType 页面类型
     * @param linkUrl 跳转链接
     * @return 是否是社区页面
     */
    fun isLinkCommunityPage(linkType: Int, pageType: Int, linkUrl: String?): Boolean {
        // Only link type 13 with a non-empty URL is judged by its query parameters. For type 13
        // with a null or empty URL, the final expression is reached and yields false, because 13
        // is neither 12 nor 0.
        if (linkType == 13 && linkUrl.isNullOrEmpty().not()) {
            kotlin.runCatching {
                val uri = Uri.parse(linkUrl)
                // This return leaves isLinkCommunityPage itself, because runCatching is inline.
                // For example, a URL whose pageid query equals the post-detail page id yields true
                // whatever its customid is.
                return isDeepLinkCommunityPage(
                    uri.getSafeQueryParameter("pageid"),
                    uri.getSafeQueryParameter("customid")
                )
            }.onFailure {
                // Any parse or query failure is logged and treated as not being a community page.
                GCLog.e(TAG, "isLinkCommunityPage deeplink uri onFailure:" + it.message)
                return false
            }
        }
        // Link type 12 always counts as community. Link type 0 counts only when pageType is one of
        // the four community page types accepted by isCommunityPage. Every other link type gives
        // false.
        return linkType == 12 || (linkType == 0 && isCommunityPage(pageType))
    }

    /**
     * Both ids are compared as strings. customId is consulted only when pageId is the custom page
     * id, so a matching customId paired with any other pageId does not count.
     */
    private fun isDeepLinkCommunityPage(pageId: String?, customId: String?): Boolean {
        //社区帖子详情页、分区详情页、新闻列表页、论坛首页、帖子列表页以及部分自定义页都算社区H5页面
        return pageId == GcConstant.EPageId.POST_DETAIL.pageId || pageId == GcConstant.EPageId.PART_DETAIL.pageId || pageId == GcConstant.EPageId.NEWS.pageId || pageId == GcConstant.EPageId.FORUM_HOME.pageId || pageId == GcConstant.EPageId.POST_LIST.pageId
                || (pageId == GcConstant.EPageId.CUSTOM.pageId && (customId == ReportPageCode.PersonalPost.code || customId == ReportPageCode.PersonalFollow.code || customId == ReportPageCode.PersonalFans.code || customId == ReportPageCode.Post.code))
    }

    /**
     * 跳转类型是否为链接类(13、2、28)
     */
    private fun isDeeplinkOrLink(imageAssInfo: ImageAssInfoBean?): Boolean {
        // True only when the bean is non-null and its isWebCommPage() returns true; a null image
        // bean counts as not a link.
        return imageAssInfo?.isWebCommPage() == true
    }

    /**
     * 判断是否是一级页面
     */
    private fun isMainFirstPageCode(firstPageCode: String?): Boolean {
        // Used by jumpDetailPageFromAppInfo to decide whether the current page code, rather than
        // the first page code, is sent as lastPageCode. A null or unlisted code falls to the else
        // branch and gives false.
        return when(firstPageCode) {
            ReportPageCode.Classification.code,
            ReportPageCode.CommunityForum.code,
            ReportPageCode.BenefitCenter.code,
            ReportPageCode.CommunityRecommend.code,
            ReportPageCode.Attention.code,
            ReportPageCode.H5.code,
            ReportPageCode.GC_TOPIC_PAGE.code,
            ReportPageCode.COMMON.code,
            ReportPageCode.RANKING_LIST.code,
            ReportPageCode.ASS_MORE.code,
            ReportPageCode.First.code-> return true

            else -> return false
        }
    }

    /**
     * 小卡视觉大版本处理跳转
     */
    fun dealBigVersionSmallCardJump(appNode: NodeInfoBean?): Boolean {
        // Returns true only when it has navigated. A false result tells jumpDetailPageFromAppInfo
        // to continue with the normal detail page. A missing jump type or an empty link returns
        // false at once, after logging.
        if (appNode?.jumpType == null || appNode.jumpLink.isNullOrEmpty()) {
            GCLog.i(TAG, "dealBigVersionSmallCardJump jumpType = ${appNode?.jumpType} jumpLink is null? = ${appNode?.jumpLink.isNullOrEmpty()}")
            return false
        }
        when (appNode.jumpType) {
            1, 3 -> {
                // Jump types 1 and 3 both open jumpLink as a deep link.
                DeepLinkUtils.deeplinkJump(appNode.jumpLink.toString())
                return true
            }
            2 -> {
                // The web page title prefers jumpLinkName and falls back to nodeTitle when the
                // name is null or empty.
                val webName = if (appNode.jumpLinkName.isNullOrEmpty().not()) appNode.jumpLinkName else appNode.nodeTitle
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                card.putString("key_web_url", appNode.jumpLink)
                card.putString("key_web_title", webName)
                // putInt takes the value before the key. The link type passed is 13 for deep links
                // and 2 otherwise; both are among the link-like types listed for isDeeplinkOrLink.
                card.putInt(if (appNode.isDeepLink) 13 else 2, "key_web_link_type")
                card.safeGo()
                return true
            }
            4 -> {
                // Jump type 4 treats jumpLink as a post id. It opens the post page with the
                // event-node page code as both the previous page and previous assembly code, and
                // the fixed previous assembly id F179.
                val card = GoRouterHelper.build("/community/PostDetailActivity")
                card.putString("key_post_id", appNode.jumpLink)
                card.putString("key_previous_page_code", ReportPageCode.PAGE_APP_EVENT_NODE.code)
                card.putString("key_previous_ass_code", ReportPageCode.PAGE_APP_EVENT_NODE.code)
                card.putString("key_previous_ass_id", "F179")
                card.safeGo()
                return true
            }
        }
        // Any other jump type is left unhandled, so the caller proceeds with its normal route.
        return false
    }

    /**
     * 获取子Item中的AppInfoBean
     * @param item 主Item
     * @param childPos 子Item位置
     */
    fun getChildAppInfo(item: AssemblyInfoBean?, childPos: Int): AppInfoBean? {
        // With no child position, the assembly-level appInfo wins. Otherwise the ad app of the
        // first image is used, or, if imgList is empty, the ad app of imageAssInfoBean; the
        // image's identifyId is first copied onto that ad app.
        if (childPos == CHILD_POS_NONE) {
            val appInfo = item?.appInfo ?: item?.run {
                if (imgList.isNotEmpty()) {
                    imgList[0].adAppInfo?.identifyId = imgList[0].identifyId
                    imgList[0].adAppInfo
                } else {
                    imageAssInfoBean?.adAppInfo?.identifyId = imageAssInfoBean?.identifyId
                    imageAssInfoBean?.adAppInfo
                }
            }
            // Copies the assembly's type and style (0 when absent) onto the returned bean, so the
            // reporting that follows sees them on the app object.
            appInfo?.type = item?.type ?: 0
            appInfo?.style = item?.style ?: 0
            return appInfo
        }
        if (item == null) return null

        // The child list consulted depends on itemViewType. Each branch checks its own bounds, and
        // a branch that finds nothing falls through to return null.
        when (item.itemViewType) {
            26 -> {
                if (childPos < item.benefitBriefList.size) {
                    return item.benefitBriefList.getOrNull(childPos)?.appInfo
                }
            }

            // Gift and benefit entries are passed through checkNewAppInfoBean before being
            // returned, unlike the plain list branches.
            79, 96 -> {
                val hotGiftList = item.hotGiftList
                if (hotGiftList != null && childPos < hotGiftList.size) return checkNewAppInfoBean(
                    hotGiftList.getOrNull(childPos)?.appInfo
                )
            }

            77 -> {
                val myBenefits = item.myBenefits
                if (myBenefits != null && childPos < myBenefits.size) return checkNewAppInfoBean(
                    myBenefits.getOrNull(childPos)?.appInfo
                )
            }

            // Image-based view types return the ad app of the image at childPos, after stamping
            // that image's identifyId onto it, as in the CHILD_POS_NONE path.
            23, 24, 21, 33, 31, 22, 11, 95, 36, 52, 119, 126 -> {
                if (childPos < item.imgList.size) {
                    item.imgList.getOrNull(childPos)?.adAppInfo?.identifyId = item.imgList.getOrNull(childPos)?.identifyId
                    return item.imgList.getOrNull(childPos)?.adAppInfo
                }
            }

            53 -> {
                if (childPos < item.appList.size) {
                    return item.appList.getOrNull(childPos)
                }
            }

            35 -> {
                // Ranking apps are paged, so childPos is split into a page index and an offset
                // using the per-page count. For example, with 3 apps per page, childPos 7 gives
                // page 2, offset 1. An out-of-range page or offset gives null through getOrNull.
                val appsInPage = RankingSingleLineChildItemProvider.getRankingPageCounts()
                val pagePosition = childPos / appsInPage
                val itemPosInPage = childPos % appsInPage
                return item.canShowRankList.getOrNull(pagePosition)?.appList?.getOrNull(itemPosInPage)
            }

            51 -> {
                // 每天占3个位置，找到childPos所在的日期页及其起始位置
                val allDatePages = item.allDatePages
                // startPos accumulates the flat start of each day, where a day value of n covers n
                // times 3 slots. With allDatePages [2, 1] the day sizes are 6 and 3. childPos 7
                // passes day 0 (7 < 6 fails), then stops in day 1 with startPos 6, which gives app
                // 1 of gameNodeList[1].
                var startPos = 0
                var pageNumber = 0
                if (allDatePages != null) {
                    for ((index, day) in allDatePages.withIndex()) {
                        val count = day * 3
                        startPos += count
                        if (childPos < startPos) {
                            startPos -= count
                            pageNumber = index
                            break
                        }
                    }
                }
                // If allDatePages is null or childPos lies past every day, pageNumber stays 0 and
                // the offset is childPos minus the running total. getOrNull turns that offset into
                // null when it is out of range.
                val appPosInPage = childPos - startPos
                return item.gameNodeList.getOrNull(pageNumber)?.appList?.getOrNull(appPosInPage)
            }

            10009 -> {
                // Only a RecommendAppPageAssemblyInfoBean carries recommendAppList; any other bean
                // with this view type yields null.
                if (item is RecommendAppPageAssemblyInfoBean) {
                    return item.recommendAppList?.getOrNull(childPos)?.appInfo
                }
            }

            else -> {
                // Every view type not listed above reads appList directly, with the same bounds
                // check.
                val appList = item.appList
                if (appList != null && childPos < appList.size) return appList.getOrNull(childPos)
            }
        }
        return null
    }

    /**
     * 获取子Item中的ImageAssInfoBean
     * @param item 主Item
     * @param childPos 子Item位置
     */
    fun getChildImageAssInfoBean(item: AssemblyInfoBean?, childPos: Int): ImageAssInfoBean? {
        // imageAssInfoBean takes priority; the first imgList entry is used only when
        // imageAssInfoBean is null and the list is non-empty.
        if (childPos == CHILD_POS_NONE) {
            //如果有多个banner，只取第一条
            return item?.imageAssInfoBean ?: item?.run {
                if (imgList.isNotEmpty()) {
                    imgList[0]
                } else null
            }
        }
        if (item != null) {
            // Child lookup switches on type, not itemViewType, and only type 23 yields a child
            // image. Every other type, or a childPos past imgList, returns null.
            when (item.type) {
                23 -> {
                    if (childPos < (item.imgList.size)) {
                        return item.imgList.getOrNull(childPos)
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads the origin channel extra from the current activity's intent. The result is null when
     * there is no current activity or the extra is absent.
     */
    fun getCurrentActivityOriginChannelInfo(): String? {
        return ActivityManagerHelper.getCurrentActivity()?.intent?.getStringExtra("key_origin_channel_info")
    }

    fun getHotId(appInfoBean: AppInfoBean): String {
        // Node types 1, 3 and 4 report the node's applyId as text. Types 101 and 102 report the
        // jump link, or an empty string when it is null. Any other or missing node type reports an
        // empty string.
        return when (appInfoBean.appNodeInfo?.nodeType) {
            1, 3, 4 -> appInfoBean.appNodeInfo?.applyId.toString()
            102, 101 -> appInfoBean.appNodeInfo?.jumpLink ?: ""
            else -> ""
        }
    }

    /**
     * Each predicate below compares pageType with a single ReportHomePageType code.
     * PAGE_TYPE_COMMUNITY_CIRCLE satisfies both isCommunityCircle and isCommunityPage.
     */
    fun isAppDetailRemove(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_DETAIL_REMOVED.code
    }

    fun isCommunityCircle(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code
    }

    fun isCommunityPage(pageType: Int?): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code
                || pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code
                || pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code
                || pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code
    }

    fun isInstallManager(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_INSTALL_MANAGER.code
    }

    fun isInstallManagerDownloadFinish(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_INSTALL_MANAGER_FINISH.code
    }

    fun isInstallManagerDownloading(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_INSTALL_MANAGER_DOWNLOADING.code
    }

    fun isSearchAttach(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_SEARCH_ATTACH.code
    }

    fun isSearchRecommend(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_SEARCH_RECOMMEND.code
    }

    fun isSearchResult(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_SEARCH_RESULT.code
    }

    fun isUpdateMangerRecommend(pageType: Int): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_UPDATE_RECOMMEND.code
    }

    /**
     * 跳转到应用详情页面
     * @param item 主Item
     * @param childPos 子Item位置
     * @param isReportClick 是否上报点击事件
     */
    fun jumpDetailPage(
        item: AssemblyInfoBean?,
        childPos: Int,
        isReportClick: Boolean = true,
        isNeedSelectCommentTab: Boolean = false,
        isMoreClick: Boolean = false,
        click_type: Int = 0,
        assMorePage: String? = null,
        reportPageParamBean: ReportPageParamBean? = null,
        intentAssId: String? = null,
    ) {
        // The steps run in a fixed order: quick-game diversion, child lookup, reset of report
        // arguments, selling-point ids, link redirection, click reporting, special routes, and
        // finally the detail page.
        if (item == null) {
            GCLog.e(TAG, "jumpAppDetailPage item empty")
            return
        }
        // When QuickGameUtils handles the click, nothing is reported or navigated here.
        if (QuickGameUtils.jumpToQuickGame(item, childPos)) {
            GCLog.i(TAG, "jumpAppDetailPage: jumpToQuickGame return")
            return
        }

        // Both lookups use the same childPos. The image bean only feeds link id, link type,
        // tracking and button-type values into the reports below.
        val appInfoBean = getChildAppInfo(item, childPos)
        val imageAssInfoBean = getChildImageAssInfoBean(item, childPos)
        //避免没有appInfoBean时上报数据上还遗留有之前的数据
        ReportArgsHelper.recommendRequestId = appInfoBean?.recommendRequestId ?: ""
        ReportArgsHelper.recommendAlgoId = appInfoBean?.recommendAlgoId ?: ""
        ReportArgsHelper.recommendAlgoTraceId = appInfoBean?.recommendAlgoTraceId ?: ""
        //卖点id
        val saleType = SellingPointLayout.getSaleType(appInfoBean,
            MainAssReportHelper.itemViewType
        )
        // Selling-point ids depend on the item view type last recorded in MainAssReportHelper, not
        // on item.itemViewType.
        val itemViewType = MainAssReportHelper.itemViewType
        // The three horizontal scroll types take the horizontal icon report id from saleInfo and
        // send no filtered id. Every other type asks SellingPointNewTypeLayout for both values.
        val isHorSaleType = itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL || itemViewType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL || itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_SCROLL
        val salePointId = if (isHorSaleType) {
            appInfoBean?.saleInfo?.horIconReportId
        } else {
            SellingPointNewTypeLayout.getSalePointId(
                appInfoBean,
                MainAssReportHelper.itemViewType
            )
        }
        val saleIconFilteredId = if (isHorSaleType) {
            null
        } else {
            SellingPointNewTypeLayout.getFilteredSalePointId(appInfoBean)
        }

        // Everything below runs inside runCatching, and its result is ignored, so an exception
        // ends the click with no navigation and no error. Each return inside leaves jumpDetailPage
        // itself, because the lambda is inlined.
        kotlin.runCatching {
            if (appInfoBean != null) {
                // Even when an app is known, a link-like image target (see isDeeplinkOrLink) takes
                // precedence. It is handed to jumpDetailPageFromAd, which does its own reporting.
                if (childPos == CHILD_POS_NONE && item.imgList.size > 0) {
                    if (isDeeplinkOrLink(item.imgList[0])) {
                        jumpDetailPageFromAd(item.imgList[0], item.assName, isMoreClick, isReportClick, click_type, item.smallIcon, item, assMorePage, reportPageParamBean = reportPageParamBean)
                        return
                    }
                } else if (childPos == CHILD_POS_NONE) {
                    // Without images, the single imageAssInfoBean is checked instead, and the
                    // more-click flag is passed as false.
                    if (isDeeplinkOrLink(item.imageAssInfoBean)) {
                        jumpDetailPageFromAd(
                            item.imageAssInfoBean,
                            item.assName,
                            false,
                            isReportClick,
                            click_type,
                            item.smallIcon,
                            item,
                            assMorePage,
                            reportPageParamBean = reportPageParamBean
                        )
                        return
                    }
                } else if (item.imgList.size > childPos) {
                    // For a child image, the selling-point ids are forwarded and the more-click
                    // and report flags take their defaults. This path therefore reports the click
                    // regardless of isReportClick.
                    if (isDeeplinkOrLink(item.imgList.getOrNull(childPos))) {
                        jumpDetailPageFromAd(
                            item.imgList.getOrNull(childPos),
                            item.assName,
                            click_type = click_type,
                            smallIcon = item.smallIcon,
                            assemblyInfoBean = item,
                            assMorePage = assMorePage,
                            sell_point_id = salePointId,
                            sell_point_filtered = saleIconFilteredId,
                            reportPageParamBean = reportPageParamBean
                        )
                        return
                    }
                }
            }

            //应用
            if (appInfoBean == null) {
                // With no app at all, the click goes to jumpDetailPageFromAd using the same choice
                // of image as above. A child past imgList goes instead to the flash-sale schedule
                // entry at childPos. The method then ends without the app report below.
                GCLog.d(TAG, "jumpAppDetailPage appInfoBean empty")
                if (childPos == CHILD_POS_NONE && item.imgList.size > 0) {
                    jumpDetailPageFromAd(item.imgList[0], item.assName, isMoreClick, isReportClick, click_type, item.smallIcon, item, assMorePage, reportPageParamBean = reportPageParamBean)
                } else if (childPos == CHILD_POS_NONE) {
                    jumpDetailPageFromAd(item.imageAssInfoBean, item.assName, false, isReportClick, click_type, item.smallIcon, item, assMorePage, reportPageParamBean = reportPageParamBean)
                } else if (item.imgList.size > childPos) {
                    jumpDetailPageFromAd(
                        item.imgList.getOrNull(childPos),
                        item.assName,
                        click_type = click_type,
                        smallIcon = item.smallIcon,
                        assemblyInfoBean = item,
                        assMorePage = assMorePage,
                        reportPageParamBean = reportPageParamBean
                    )
                } else if (item.flashSaleScheduleList.isNullOrEmpty().not()) {
                    // getOrNull keeps a childPos beyond the schedule list from throwing; in that
                    // case nothing happens.
                    val mallScheduleInfo = item.flashSaleScheduleList?.getOrNull(childPos)
                    if (mallScheduleInfo != null) {
                        MallAssemblyHelper.jumpMallPageFromAd(
                            mallScheduleInfo,
                            item.assId,
                            item.itemViewType,
                            ReportClickType.MALL_ASS_PRODUCT.code,
                            item.pageId.toString(),
                        )
                    }
                }
                return
            }


            //埋点
            if (isReportClick) {
                // Three report shapes follow. Welfare scrolls use a fixed welfare click type.
                // Picture and video scrolls copy the image's button type onto the item first. All
                // other types build the fuller report below.
                if (item.itemViewType == AssemblyItemTypes.WELFARE_HORIZONTAL_SCROLL) {
                    MainAssReportHelper.reportMainAssemblyClick(
                        packageName = appInfoBean.packageName,
                        versionCode = appInfoBean.versionCode,
                        click_type = ReportClickType.WELFARE_TO_APP_DETAIL.code,
                        smallIcon = item.smallIcon,
                        identifyId = appInfoBean.identifyId,
                        installShow = item.isInstallShow,
                        orderShow = item.isOrderShow,
                        packageDistinct = item.isPackageDistinct,
                        global_link_id = imageAssInfoBean?.linkId,
                        global_link_type = imageAssInfoBean?.linkType,
                        exposure_button_type = ReportHelperUtils.getExposureBtnType(appInfoBean, item).toString(),
                        origin_channel_info = appInfoBean.channelInfo,
                        request_flag_1 = appInfoBean.originChannelInfo,
                        assemblyPage = assMorePage,
                        reportPageParamBean = reportPageParamBean,
                        adAppInfoBean = appInfoBean,
                        assemblyInfoBean = item
                    )
                } else if (item.itemViewType == AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL || item.itemViewType == AssemblyItemTypes.IMG_VIDEO_HORIZONTAL_SCROLL) {
                    if (imageAssInfoBean != null) {
                        // The assembly item is changed here: its buttonType becomes the clicked
                        // image's value before the report is built.
                        item.buttonType = imageAssInfoBean.buttonType
                    }
                    MainAssReportHelper.reportMainAssemblyClick(
                        packageName = appInfoBean.packageName,
                        versionCode = appInfoBean.versionCode,
                        click_type = click_type,
                        smallIcon = item.smallIcon,
                        ref_id = appInfoBean.refId,
                        identifyId = appInfoBean.identifyId,
                        apply_id = appInfoBean.appNodeInfo?.applyId,
                        installShow = item.isInstallShow,
                        orderShow = item.isOrderShow,
                        itemViewType = item.itemViewType,
                        global_link_id = imageAssInfoBean?.linkId,
                        global_link_type = imageAssInfoBean?.linkType,
                        sell_type = saleType,
                        sell_point_id_parm = salePointId,
                        sell_point_filtered = saleIconFilteredId,
                        exposure_button_type = ReportHelperUtils.getExposureBtnType(appInfoBean, item).toString(),
                        origin_channel_info = appInfoBean.channelInfo,
                        request_flag_1 = appInfoBean.originChannelInfo,
                        autoPlay = item.autoPlay,
                        imageEventTracking = imageAssInfoBean?.materialEventTracking,
                        assImmerSwitch=item.assImmerSwitch,
                        exItemReportInfo = if (appInfoBean.exItemReportInfo.isNullOrEmpty().not()) appInfoBean.exItemReportInfo else imageAssInfoBean?.exItemReportInfo,
                        assemblyPage = assMorePage,
                        reportPageParamBean = reportPageParamBean,
                        adAppInfoBean = appInfoBean,
                        assemblyInfoBean = item
                    )
                } else {
                    // The item type is derived from type and style rather than itemViewType. It
                    // decides both the immersive banner handling and which extra report info is
                    // sent.
                    val itemType = AssemblyItemTypes.getItemType(item.type, item.style)
                    val hotId = getHotId(appInfoBean)
                    var linkId = imageAssInfoBean?.linkId
                    var linkType = imageAssInfoBean?.linkType
                    // This placeholder config id is sent unless an immersive banner supplies a
                    // non-null configId.
                    var bannerConfigId = "empty_remove_value"
                    var immersiveExItemReportInfo: String? = null
                    // 沉浸式banner使用自身配置的跳转信息上报
                    if (itemType == AssemblyItemTypes.IMMERSIVE_BANNER) {
                        val immersiveBannerDetail = item.immersiveBannerDetail
                        if (immersiveBannerDetail != null) {
                            immersiveBannerDetail.configId?.let { bannerConfigId = it.toString() }
                            // For immersive banners, the banner's promotion link type and URL
                            // replace the image's link type and id in the report.
                            linkType = immersiveBannerDetail.promotionLinkType
                            linkId = immersiveBannerDetail.promotionLinkUrl
                        }
                        // Extra report info prefers the assembly app's value when it is non-empty,
                        // otherwise the banner's. The commImage types below follow the same rule,
                        // using imageAssInfoBean.
                        immersiveExItemReportInfo = if (item.appInfo?.exItemReportInfo.isNullOrEmpty().not()) {
                            item.appInfo?.exItemReportInfo
                        } else {
                            item.immersiveBannerDetail?.exItemReportInfo
                        }
                    }
                    val commImageExItemReportInfo = if (AssemblyItemTypes.commImageItemTypeList.contains(itemType)) {
                        if (item.appInfo?.exItemReportInfo.isNullOrEmpty().not()) {
                            item.appInfo?.exItemReportInfo
                        } else {
                            item.imageAssInfoBean?.exItemReportInfo
                        }
                    } else {
                        null
                    }
                    // The assembly's own id is sent as request_flag only when all of these hold:
                    // it is non-zero, the page is not the removed-detail page, the page codes are
                    // not an app detail page, and MainAssReportHelper does not ask for the stored
                    // value. Otherwise ReportArgsHelper.from_ass_id is sent.
                    val fromAssId = if (item.assId != 0 && !MainAssReportHelper.isAPPDetailRemovedPage()) {
                        // Page codes come from reportPageParamBean when one is given, else from
                        // the shared ReportArgsHelper values.
                        val firstPageCode = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
                        val currentPageCode = reportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
                        if (!MainAssReportHelper.isAppDetailPage(firstPageCode, currentPageCode) && !MainAssReportHelper.needReportFromAssId()) {
                            item.assId.toString()
                        } else {
                            ReportArgsHelper.from_ass_id
                        }
                    } else {
                        ReportArgsHelper.from_ass_id
                    }
                    MainAssReportHelper.reportMainAssemblyClick(
                        packageName = appInfoBean.packageName,
                        versionCode = appInfoBean.versionCode,
                        click_type = click_type,
                        smallIcon = item.smallIcon,
                        innerStyle = item.innerStyle,
                        reserveType = item.reservationType.toString(),
                        identifyId = appInfoBean.identifyId,
                        apply_id = appInfoBean.appNodeInfo?.applyId,
                        event_online_time = appInfoBean.appNodeInfo?.onlineTime,
                        node_type = appInfoBean.appNodeInfo?.nodeType,
                        global_link_id = linkId,
                        global_link_type = linkType,
                        itemViewType = itemType,
                        installShow = item.isInstallShow,
                        orderShow = item.isOrderShow,
                        packageDistinct = item.isPackageDistinct,
                        sell_point_id = appInfoBean.salePointFeatureInfo.getSaleIdCanRemove(),
                        sell_type = saleType,
                        sell_point_id_parm = salePointId,
                        sell_point_filtered = saleIconFilteredId,
                        sell_icon_id = appInfoBean.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                        hot_id = hotId,
                        exposure_button_type = ReportHelperUtils.getExposureBtnType(appInfoBean, item).toString(),
                        ref_id = appInfoBean.refId,
                        request_flag = fromAssId,
                        origin_channel_info = appInfoBean.channelInfo,
                        request_flag_1 = appInfoBean.originChannelInfo,
                        config_id = bannerConfigId,
                        assemblyPage = assMorePage,
                        switchStatus = item.appInfo?.switchStatus,
                        rank_style = item.appInfo?.rankStyle,
                        showFilter = item.appInfo?.showFilter,
                        personalizationParam = item.personalizationParam,
                        imageEventTracking = imageAssInfoBean?.materialEventTracking,
                        exItemReportInfo = if (itemType == AssemblyItemTypes.IMMERSIVE_BANNER) immersiveExItemReportInfo else if (AssemblyItemTypes.commImageItemTypeList.contains(itemType)) commImageExItemReportInfo else null,
                        reportPageParamBean = reportPageParamBean,
                        adAppInfoBean = appInfoBean,
                        assemblyInfoBean = item,
                    )
                }
                //广告点击上报
                AdTrackManager.reportAdTrackClick(
                    appInfoBean,
                    "0",
                    ReportArgsHelper.ass_pos,
                    ReportArgsHelper.item_pos + 1
                )
            }
            // My-games welfare items open the welfare detail page instead of the app detail page.
            // This happens after the click has already been reported.
            if (item.itemViewType == AssemblyItemTypes.WELFARE_CENTER_MYGAMES) {
                val card = GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
                card.putString("p_name", appInfoBean.packageName)
                card.putString("apk_name", appInfoBean.name)
                card.putString("from_page_code", ReportPageCode.BenefitCenter.code)
                card.safeGo(ActivityManagerHelper.getCurrentActivity())
                return
            }
            // An immersive banner item click whose promotion link type is 1 or 2 opens the
            // promotion URL in-app instead of the detail page. Other link types fall through to
            // the detail page.
            if (item.itemViewType == AssemblyItemTypes.IMMERSIVE_BANNER && click_type == ReportClickType.ITEM.code) {
                val detail = item.immersiveBannerDetail
                val linkType = detail?.promotionLinkType
                if (linkType == 1 || linkType == 2) {
                    DeepLinkUtils.jumpH5orDeeplink(
                        detail?.promotionLinkUrl,
                        isInside = true,
                        assId = ReportArgsHelper.ass_id
                    )
                    return
                }
            }
            // intentAssId is written into the caller's bean, which is then passed on to the detail
            // route. An explicit intentAssId wins; otherwise immersive banners get the fixed id
            // F212 and everything else gets the assembly id.
            if (reportPageParamBean != null) {
                reportPageParamBean.intentAssId =
                    intentAssId ?: if (item.itemViewType == AssemblyItemTypes.IMMERSIVE_BANNER) {
                        "F212"
                    } else {
                        item.assId.toString()
                    }
            }
            // Reached only for a resolved app that was not diverted by any branch above.
            jumpDetailPageFromAppInfo(appInfoBean, isNeedSelectCommentTab, assMorePage, reportPageParamBean)
        }
    }

    /**
     * 根据图片运营位的跳转类型进行跳转
     * @param imageAssInfo 图片运营位数据
     * @param isReportClick 是否上报点击事件
     */
    fun jumpDetailPageFromAd(
        imageAssInfo: ImageAssInfoBean?,
        assName: String? = "",
        isMoreClick: Boolean = false,
        isReportClick: Boolean = true,
        click_type: Int = 0,
        smallIcon: Int = 0,
        assemblyInfoBean: AssemblyInfoBean? = null,
        assMorePage: String?=null,
        sell_point_id: String? = null,
        sell_point_filtered: String? = null,
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // Origin channel info falls back from the ad app, to the image, to the current activity's
        // intent extra. The result is used both in the report and in the routes below.
        val originChannelInfo = imageAssInfo?.adAppInfo?.originChannelInfo
            ?: imageAssInfo?.itemOriginChannelInfo
            ?: getCurrentActivityOriginChannelInfo()
        // Reporting happens before the null check, so a null image bean still sends a report, with
        // null fields. A more-click sends the more-click reports of both helpers instead of the
        // item report.
        if (isReportClick) {
            if (isMoreClick) {
                MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage, assemblyInfoBean, reportPageParamBean)
                XMainAssReportHelper.reportMainAssemblyMoreClick()
            } else {
                MainAssReportHelper.reportMainAssemblyClick(
                    packageName = imageAssInfo?.adAppInfo?.packageName,
                    versionCode = imageAssInfo?.adAppInfo?.versionCode,
                    click_type = click_type,
                    smallIcon = smallIcon,
                    identifyId = imageAssInfo?.identifyId,
                    global_link_id = imageAssInfo?.linkId,
                    global_link_type = imageAssInfo?.linkType,
                    itemViewType = assemblyInfoBean?.itemViewType,
                    exposure_button_type = ReportHelperUtils.getExposureBtnType(imageAssInfo?.adAppInfo, assemblyInfoBean).toString(),
                    ref_id = imageAssInfo?.adAppInfo?.refId,
                    origin_channel_info = imageAssInfo?.adAppInfo?.channelInfo,
                    request_flag_1 = originChannelInfo,
                    assemblyPage = assMorePage,
                    sell_point_id_parm = sell_point_id,
                    sell_point_filtered = sell_point_filtered,
                    imageEventTracking = imageAssInfo?.materialEventTracking,
                    assImmerSwitch = assemblyInfoBean?.assImmerSwitch,
                    exItemReportInfo = imageAssInfo?.exItemReportInfo,
                    reportPageParamBean = reportPageParamBean,
                    adAppInfoBean = imageAssInfo?.adAppInfo,
                    assemblyInfoBean = assemblyInfoBean,
                )
            }
        }
        if (imageAssInfo == null) {
            return
        }
        // The display name passed to the target defaults to imageName. View types 50 and 57 append
        // the description, and type 39 uses the assembly name.
        var viewName = imageAssInfo.imageName
        //部分运营位的展示名称需要特殊处理
        when (assemblyInfoBean?.itemViewType) {
            50, 57 -> {
                viewName = imageAssInfo.imageName + imageAssInfo.description
            }
            39 -> {
                viewName = assName
            }
            else -> {
            }
        }
        // Routes by linkType; a type not listed here does nothing beyond the report.
        when (imageAssInfo.linkType) {
            2, 13, 28 -> {
                // The link-like types 2, 13 and 28 are opened through DeepLinkUtils with the
                // shared ass_id and the resolved origin channel info.
                DeepLinkUtils.jumpH5orDeeplink(imageAssInfo.linkId, imageAssInfo.linkType, viewName, true,
                    assId = ReportArgsHelper.ass_id, originChannelInfo = originChannelInfo)
                return
            }

            12 -> {
                // Type 12 treats linkId as a post id; an empty id only logs.
                if (!TextUtils.isEmpty(imageAssInfo.linkId)) {
                    val card = GoRouterHelper.build("/community/PostDetailActivity")
                    card.putString("key_previous_page_code", ReportArgsHelper.current_page_code)
                    card.putString("key_previous_ass_code", ReportArgsHelper.ass_id)
                    card.putString("key_previous_ass_id", ReportArgsHelper.ass_id)
                    card.putString("key_post_id", imageAssInfo.linkId)
                    card.safeGo()
                } else {
                    GCLog.e("XBannerHolder startActivityFromAd type = 12 , link is null")
                }
                return
            }

            1, 24 -> {
                // Types 1 and 24 open the app detail page. Without an ad app, a minimal
                // AppInfoBean is built from the image's package name, its resId (or 0) and the
                // origin channel info. Both branches set intentAssId from the assembly id first.
                if (imageAssInfo.adAppInfo == null) {
                    kotlin.runCatching {
                        val adAppInfo = AppInfoBean()
                        adAppInfo.packageName = imageAssInfo.packageName
                        adAppInfo.refId = imageAssInfo.resId?.toInt() ?: 0
                        adAppInfo.originChannelInfo = originChannelInfo
                        if (reportPageParamBean != null) {
                            reportPageParamBean.intentAssId = assemblyInfoBean?.assId.toString()
                        }
                        jumpDetailPageFromAppInfo(adAppInfo,
                            false,
                            assMorePage = assMorePage,
                            reportPageParamBean = reportPageParamBean
                        )
                    }
                } else {
                    if (reportPageParamBean != null) {
                        reportPageParamBean.intentAssId = assemblyInfoBean?.assId.toString()
                    }
                    jumpDetailPageFromAppInfo(imageAssInfo.adAppInfo,
                            false,
                            assMorePage = assMorePage,
                            reportPageParamBean = reportPageParamBean
                    )
                }
                return
            }

            4 -> {
                kotlin.runCatching {
                    val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                    // putLong and putInt take the value first and the key second. Type 4 opens a
                    // label list page under the fixed classification parent id, together with the
                    // saved report page data.
                    card.putLong(imageAssInfo.resId ?: 0L, "key_res_id")
                    card.putString("key_ass_name", assName)
                    card.putLong(GcConstant.THIRD_CLASSIFY_PARENT_ID, "key_parent_id")
                    card.putBoolean("key_is_classification", true)
                    card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                    card.safeGo()
                }
                return
            }

            16 -> {
                // Type 16 opens a topic page only when linkId is non-empty. key_topic_id is filled
                // only when origin channel info is present, and is null otherwise.
                val topicShareData = imageAssInfo.topicShareBean
                if (!TextUtils.isEmpty(imageAssInfo.linkId)) {
                    val card = GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                    card.putString("key_page_name", viewName)
                    card.putInt(ReportHomePageType.PAGE_TYPE_GC_TOPIC.code, "key_page_type")
                    card.putString("key_from_page_code", ReportArgsHelper.current_page_code)
                    card.putString("key_page_id", ReportArgsHelper.current_page_id.toString())
                    card.putSerializable("key_topic_share_data", topicShareData)
                    card.putString("key_external_data", imageAssInfo.linkId)
                    card.putString("key_origin_channel_info", originChannelInfo)
                    card.putString("key_topic_id", if (originChannelInfo.isNullOrEmpty()) null else imageAssInfo.linkId)
                    card.safeGo(ActivityManagerHelper.getCurrentActivity())
                }
            }

            0 -> {
                // Type 0 splits on pageType. H5 pages open as web links, and the community circle
                // opens the circle list. Everything else opens the generic assembly page with
                // linkId as the page id; key_home_id is set only for ranking lists that have
                // origin channel info.
                if (imageAssInfo.pageType == ReportHomePageType.PAGE_TYPE_H5.code) {
                    DeepLinkUtils.jumpH5orDeeplink(imageAssInfo.linkId, imageAssInfo.linkType, viewName
                        ,originChannelInfo = originChannelInfo)
                } else if (imageAssInfo.pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code) {
                    CommunityNavHelper.toCircleListActivity()
                } else {
                    val card = GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                    card.putString("key_page_name", viewName)
                    card.putString("key_page_id", imageAssInfo.linkId)
                    card.putInt(imageAssInfo.pageType, "key_page_type")
                    card.putInt(imageAssInfo.externalRes, "key_external_res")
                    card.putString("key_external_data", imageAssInfo.linkId)
                    card.putString("key_origin_channel_info", originChannelInfo)
                    card.putString("key_home_id", if (imageAssInfo.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code && originChannelInfo.isNullOrEmpty().not()) imageAssInfo.linkId else null)
                    card.putString("key_from_page_code", ReportArgsHelper.current_page_code)
                    card.safeGo()
                }
            }

            26 -> {
                // Type 26 expects link to be exactly two parts joined by a hyphen: for example,
                // "3-1024" gives strategyType 3 and strategyId 1024. Any other part count does
                // nothing, and a non-numeric part throws inside runCatching and is dropped.
                val content = imageAssInfo.link
                kotlin.runCatching {
                    if (TextUtils.isEmpty(content)) {
                        // This return leaves jumpDetailPageFromAd, because runCatching is inlined.
                        return
                    }
                    val parts = content?.split("-")
                    if (parts != null && parts.size == 2) {
                        // The secondary page code is set on the shared ReportArgsHelper before
                        // navigating, so later reports read it.
                        ReportArgsHelper.second_page_code = ReportPageCode.SECONDARY_ASS_MORE.code
                        val strategyType = parts[0].toInt()
                        val strategyId = parts[1].toLong()
                        val strategyAssId = assemblyInfoBean?.assId ?: 0
                        val identifyId=imageAssInfo.identifyId
                        GCLog.d(
                            TAG,
                            "NAVIGATION_BAR_GROUP imageName = ${imageAssInfo.imageName}  identifyId = ${identifyId}"
                        )
                        val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        card.putLong(strategyId, "key_strategy_id")
                        card.putInt(strategyType, "key_strategy_type")
                        card.putInt(strategyAssId, "key_strategy_ass_id")
                        card.putString("key_ass_name", viewName)
                        card.putString("from_identify_id", identifyId)
                        card.putString("key_ass_id_new", strategyAssId.toString())
                        card.putInt(assemblyInfoBean?.itemViewType ?: -1, "key_ass_type")
                        card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                        card.putInt(imageAssInfo.displaySort ?: 0, "KEY_GAME_WALL_SEQUENCE")
                        assemblyInfoBean?.assHasAd?.let { card.putBoolean("key_has_ad", it) }
                        card.safeGo()
                    }
                }
            }

            27 -> {//点击运营位分类
                // Type 27 only posts the link on the event bus under jump_to_classification;
                // nothing is opened here.
                XEventBus.post("jump_to_classification", imageAssInfo.link)
            }
        }
    }

    fun jumpDetailPageFromAdMyReserve(
        appInfoBean: AppInfoBean?, linkId: String? = "",
        click_type: Int = 0, smallIcon: Int = 0,reportPageParamBean: ReportPageParamBean? = null
    ) {
        //埋点
        MainAssReportHelper.reportMainAssemblyClick(
            packageName = appInfoBean?.packageName,
            versionCode = appInfoBean?.versionCode,
            click_type = click_type,
            smallIcon = smallIcon,
            identifyId = appInfoBean?.identifyId,
            origin_channel_info = appInfoBean?.channelInfo,
            reportPageParamBean = reportPageParamBean
        )
        // The click is always reported first, then linkId is opened as a post id. A null or empty
        // linkId only logs.
        if (!TextUtils.isEmpty(linkId)) {
            val card = GoRouterHelper.build("/community/PostDetailActivity")
            card.putString("key_previous_page_code", ReportArgsHelper.current_page_code)
            card.putString("key_previous_ass_code", ReportArgsHelper.ass_id)
            card.putString("key_previous_ass_id", ReportArgsHelper.ass_id)
            card.putString("key_post_id", linkId)
            card.safeGo()
        } else {
            GCLog.e("XBannerHolder startActivityFromAd type = 12 , link is null")
        }
    }


    /**
     * 跳转应用详情页
     */
    fun jumpDetailPageFromAppInfo(
        appInfoBean: AppInfoBean?,
        isNeedSelectCommentTab: Boolean = false,
        assMorePage: String? = null,
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // A null bean does nothing.
        if (appInfoBean != null) {
            GCLog.i(TAG, " app urlType = ${appInfoBean.urlType}")
            // urlType 4 opens the app's url as an in-app web page and skips the double-click guard
            // below.
            if (appInfoBean.urlType == 4) {//如果是H5就跳H5
                DeepLinkUtils.jumpH5orDeeplink(appInfoBean.url, title = appInfoBean.name, isInside = true)
            } else {
                // Repeated fast clicks are dropped before any route is built.
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.d(TAG, "isFastDoubleClick")
                    return
                }
                val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(appInfoBean)
                //小卡是视觉中依附于大卡之上的大版本卡片，需要额外处理这种大版本跳转
                if (appInfoBean.isSmallCard()) {
                    //如果处理了小卡跳转就返回，如果没有处理则走下面正常流程
                    if (dealBigVersionSmallCardJump(appInfoBean.smallCard?.nodeInfo)) {
                        return
                    } else {
                        // When no small-card jump was made, the base info is marked as a normal
                        // app type before the regular detail route is built.
                        appBaseInfoBean?.proType = AppType.APP_TYPE_NORMAL
                    }
                }
                val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                if (appBaseInfoBean != null) {
                    card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
                }
                // Ad info is added only when hasAd is true and adInfo is non-null; in that case
                // both the bean and a has-ad flag go into the route.
                if (appInfoBean.hasAd == true) {
                    val adInfo = appInfoBean.adInfo
                    if (adInfo != null) {
                        card.putSerializable("KEY_APP_AD_INFO_BEAN", adInfo)
                        card.putBoolean("KEY_APP_HAS_AD", true)
                    }
                }
                appInfoBean.trafficType?.let { card.putString("key_traffic_type", it) }
                appInfoBean.intergrationType?.let { card.putString("key_intergration_type", it) }
                card.putString("packageName", appInfoBean.packageName ?: "")
                card.putString("appName", appInfoBean.name ?: "")
                // lastPageCode is the current page code when the first page code is one of the
                // main first-level codes and the current code is non-empty; otherwise it is the
                // first page code. For example, first page Classification with a non-empty current
                // code sends the current code.
                card.putString("lastPageCode", if(isMainFirstPageCode(ReportArgsHelper.first_page_code) && ReportArgsHelper.current_page_code.length > 0)  ReportArgsHelper.current_page_code else ReportArgsHelper.first_page_code)
                card.putInt(appInfoBean.refId ?: 0, "refId")
                card.putBoolean("isNeedSelectCommentTab", isNeedSelectCommentTab)
                card.putString("key_channel_info", appInfoBean.channelInfo)
                card.putString("key_origin_channel_info", appInfoBean.originChannelInfo)
                card.putString("key_ext_channel_info", appInfoBean.extraChannelInfo)
                card.putString("key_channel_attach_info", appInfoBean.channelAttachInfo)
                // Item position is read from the shared ReportArgsHelper.item_pos at navigation
                // time, so it must already hold the clicked item's position.
                card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(ReportArgsHelper.item_pos))
                card.putBoolean("key_app_type_quick_game_center", appInfoBean.gameType == 2)
                card.putSerializable("key_sale_info_download_gift", appInfoBean.getDownloadWelfareSaleInfo())
                card.putSerializable("report_from_page_param_bean", reportPageParamBean)
                card.putBoolean("KEY_SEARCH_IS_SMALL_CARD_ITEM", appInfoBean.isSmallCard())
                card.safeGo(ActivityManagerHelper.getCurrentActivity())
            }
        }
    }

    fun jumpMyReservePage(
        resId: Long?,
        assName: String?,
    ) {
        // Route building and navigation run in runCatching, so a failure leaves the user on the
        // current page with no error shown. A null resId is sent as 0.
        kotlin.runCatching {
            val card = GoRouterHelper.build("/bu_mine/reserve/MyReserveActivity")
            card.putLong(resId ?: 0L, "key_res_id")
            card.putString("key_ass_name", assName)
            card.safeGo()
        }
    }

    fun jumpToEventNode(
        packageName: String, appId: Int?, appVersion: Int?,
        applyId: Long, isImmersive: Boolean, immersiveBtnColor: Int
    ) {
        // Fast repeated clicks are ignored, and nothing happens when there is no current activity.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(TAG, "isFastDoubleClick")
            return
        }
        val mActivity = ActivityManagerHelper.getCurrentActivity()
        if (mActivity != null) {
            // The current activity's system bars are restyled before the new screen opens: status
            // bar font not dark, navigation icons not dark, navigation bar set to the card colour,
            // and full screen off.
            ImmersionBar.with(mActivity)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.magic_card_bg_2)
                .fullScreen(false)
                .init()
            val card = GoRouterHelper.build("/bu_gamedetailpage/EventNodeActivity")
            card.putString("packageName", packageName)
            // Null appId and appVersion are sent as 0. The route has its transition animation
            // disabled and is launched from the current activity with 1001.
            card.putInt(appId ?: 0, "appId")
            card.putInt(appVersion ?: 0, "appVersion")
            card.putLong(applyId, "anchor_apply_id")
            card.disableAnimation()
            card.putBoolean("KEY_IS_IMMERSIVE", isImmersive)
            card.putInt(immersiveBtnColor, "KEY_IMMERSIVE_BUTTON_COLOR")
            card.safeGo(mActivity, 1001)
        }
    }

    /**
     * 我的福利
     */
    fun jumpWelfareDetailPage(item: AssemblyInfoBean?, childPos: Int) {
        if (item == null) {
            GCLog.e(TAG, "jumpWelfareDetailPage item empty")
            return
        }
        // The child app is resolved with getChildAppInfo, so the same per-view-type rules apply;
        // only its package name goes into the route.
        val appInfoBean = getChildAppInfo(item, childPos)

        if (appInfoBean != null) {
            val card = GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
            card.putString("p_name", appInfoBean.packageName)
            card.safeGo()
        } else {
            GCLog.d(TAG, "jumpWelfareDetailPage appInfoBean empty")
        }
    }

    /**
     * 我的预约
     */
    fun jumpWelfareDetailPageMyReserve(item: AssemblyInfoBean?, childPos: Int) {
        // The guard keeps childPos below appList's size before indexing. The gift id then comes
        // from the child's node jump link, which may be null.
        if (item == null || item.appList.size <=childPos) {
            GCLog.e(TAG, "jumpWelfareDetailPageMyReserve item empty")
            return
        }
        val nodeInfo = item.appList[childPos]
        if (nodeInfo != null) {
            val card = GoRouterHelper.build("/bu_welfware/GiftDetailActivity")
            card.putString("giftId", nodeInfo.appNodeInfo?.jumpLink)
            card.safeGo()
        } else {
            GCLog.d(TAG, "jumpWelfareDetailPage appInfoBean empty")
        }
    }


    /**
     * 开启云游戏
     * @param appInfoBean
     *
     * 仅在Wifi下生效，首次游玩时先弹框确认
     */
    fun startCloudGame(appInfoBean: AppInfoBean?) {
        // On any network other than Wi-Fi nothing happens. The first-play flag stored in
        // GcSPHelper decides between showing the dialog and starting play directly.
        if (NetworkHelper.isWifiNetWork()) {
            if (GcSPHelper.isClickFirstPlayWhileDownload) {
                // While the agreement sign dialog is pending, the flag stays set, so the
                // confirmation is still shown on a later attempt.
                if (BootController.shouldShowAgreementSignDialog()) {
                    GCLog.i(TAG, "startCloudGame: isBasicAgreeMode return")
                    return
                }
                val activity = ActivityManagerHelper.getCurrentActivity()
                // The flag is cleared only when a FragmentActivity is available to show the
                // dialog. Otherwise nothing happens, and the next call tries again.
                if (activity != null && activity is FragmentActivity) {
                    GcSPHelper.isClickFirstPlayWhileDownload = false
                    // The button and show callbacks route to the private report helpers above.
                    // Play starts only from the positive button; the negative button just reports
                    // and closes.
                    DialogCustomFragment.Builder()
                        .setDialogType(0)
                        .setDialogTheme(DialogTheme.ALERT)
                        .setTitle(R.string.assembly_play_while_download_dialog_title)
                        .setContent(R.string.assembly_play_while_download_dialog_first_content)
                        .setPositive(R.string.assembly_play_while_download_dialog_positive)
                        .setNegative(R.string.zy_cancel)
                        .setOnClickPositiveListener { dialog -> onCloudGamePositiveClick(appInfoBean, dialog) }
                        .setOnClickNegativeListener { dialog -> onCloudGameNegativeClick(appInfoBean, dialog) }
                        .setOnShowListener { di -> onCloudGameDialogShow(appInfoBean, di) }
                        .build()
                        .showInActivity(activity)
                }
            } else {
                CloudGameHelper.startCloudGame(appInfoBean)
            }
        }
    }

}
