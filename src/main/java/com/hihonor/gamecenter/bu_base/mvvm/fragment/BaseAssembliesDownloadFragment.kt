/*
 * Keeps a list of assembly rows with download buttons in step with download events, turns row and
 * child clicks into downloads, video actions or page jumps, and drives exposure reporting.
 * refreshItem scans the rows on the IO dispatcher and writes each event into every matching
 * AppInfoBean. It then switches to the main thread for each redraw, which lands on the outer row,
 * a nested RecyclerView or a ViewPager2 page. The click listeners from initLiveDataObserve set the
 * shared report position, report the click, and then call the overridable dispatch and callback
 * methods in that order. Exposure reporting starts from a scroll listener added in onViewCreated
 * and from a delayed pass in onVisible, and the report helpers are cleared in onInvisible; the
 * subclass supplies the adapter through getAssembliesAdapter and may call initPagePlayDetector to
 * enable video playback.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppSortBean
import com.hihonor.gamecenter.base_net.data.AssemblyButtonType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeViewPager2Adapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.BuBaseConstants
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.bu_base.router.nav.VideoNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

//页面具备下载功能的基类fragment
/**
 * [VM] VM extends BaseDataViewModel
 * [VB] VB extends ViewDataBinding
 */
abstract class BaseAssembliesDownloadFragment<VM: BaseDataViewModel<*>, VB: ViewDataBinding, T: AssemblyInfoBean>(): BaseBuDownloadFragment<VM, VB>() {

    /**
     * 统一处理刷新item方法，在后台线程刷新子item
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        // The parent class handles the event before this fragment scans its own rows. The scan
        // then runs on the IO dispatcher, and every view update inside it switches to the main
        // thread one at a time.
        super.refreshItem(refreshBean)
        withContext(Dispatchers.IO) {
            // Any exception thrown inside this pass ends the remaining items and is only logged, never
            // rethrown. The rows are walked by index, as the main thread may add rows meanwhile.
            runCatching {
                // With no adapter the pass ends at once and nothing is redrawn.
                val dataList = getAssembliesAdapter()?.data ?: return@runCatching
                // indices is taken once when the loop starts, so rows added later are not visited.
                // If rows are removed meanwhile, getOrNull yields null and that position is
                // skipped instead of throwing.
                for (pos in dataList.indices) {
                    val assItem = dataList.getOrNull(pos) ?: continue
                    // A subclass can skip the whole row for this event by overriding
                    // onInterceptItemRefresh. The default returns false, so every row is scanned.
                    if (onInterceptItemRefresh(assItem, refreshBean.downloadState)) continue
                    // The row's own game first (a single-game row holds it outside appList), as the
                    // activity's refreshItem does.
                    if (isCanRefreshItem(assItem.appInfo, refreshBean)) {
                        // The bean is updated on the IO thread before the redraw is posted, so the
                        // provider sees the new download state when it rebinds.
                        refreshBean.syncDataToAppInfo(assItem.appInfo)
                        // The adapter is fetched again inside the main-thread block rather than
                        // captured from the IO side. The payload asks for a partial rebind of the
                        // row.
                        withContext(Dispatchers.Main) { getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_progress") }
                    }

                    //item外层Image数据
                    if (isCanRefreshItem(assItem.imageAssInfoBean?.adAppInfo, refreshBean)) {
                        refreshBean.syncDataToAppInfo(assItem.imageAssInfoBean?.adAppInfo)
                        // Unlike the row's own game, a change to the image-level ad app rebinds
                        // the whole row with no payload.
                        withContext(Dispatchers.Main) { getAssembliesAdapter()?.notifyItemChanged(pos) }
                    }

                    // Every game in appList is offered to notifyChildItemChanged. That method
                    // skips games the event does not match, and it chooses between a payload
                    // refresh of the nested list and a refresh of the whole row.
                    assItem.appList.forEachIndexed { childPos, childItem ->
                        notifyChildItemChanged(childItem, refreshBean, pos, childPos)
                    }

                    // 轮播图
                    val imgSize = assItem.imgList.size
                    // Carousel images are checked through their adAppInfo. For looping carousels
                    // the slot shown on screen can differ from the list index, so the slot to
                    // refresh comes from childPositionOriginal.
                    for (childPosition in 0 until imgSize) {
                        val adAppInfo = assItem.imgList[childPosition].adAppInfo
                        var indicatorPos = childPosition
                        // Worked example: a horizontal new-game-zone row with 4 images, where an
                        // image's childPositionOriginal is 9. indicatorPos becomes 9, which is
                        // greater than 4, so slot 9 - 4 = 5 is refreshed and then slot 9 is
                        // refreshed too. With childPositionOriginal null, the list index is used
                        // and only that slot is refreshed.
                        if (NewGameZoneHelper.isNewGameZoneHorizontal(assItem.itemViewType) ||
                            PictureInfoHelper.isNoLimitLoop(assItem.itemViewType, assItem.autoPlay)
                        ) {
                            // The child-click listener stores the tapped slot in
                            // childPositionOriginal. When none is stored, the list index is kept.
                            indicatorPos = adAppInfo?.childPositionOriginal ?: childPosition
                            if (indicatorPos > imgSize) {
                                notifyChildItemChanged(adAppInfo, refreshBean, pos, indicatorPos - imgSize)
                            }
                        }
                        notifyChildItemChanged(adAppInfo, refreshBean, pos, indicatorPos)
                    }

                    //礼包
                    for (childPosition in assItem.benefitBriefList.indices) {
                        // Gift-pack entries are refreshed at their own index within
                        // benefitBriefList.
                        notifyChildItemChanged(assItem.benefitBriefList[childPosition].appInfo, refreshBean, pos, childPosition)
                    }

                    //二级页2列列表
                    if (assItem.allRankList.isNotEmpty()) {
                        // The non-empty check is made on allRankList, but only the ranks in
                        // canShowRankList are walked.
                        for (rank in assItem.canShowRankList) {
                            for (app in rank.appList) {
                                // Every matching app in every shown rank is reported at child
                                // position 0 with the payload off, since rank entries are not
                                // mapped to their own child index here.
                                notifyChildItemChanged(app, refreshBean, pos, 0, isRefreshPayload = false)
                            }
                        }
                    }

                    //预约专区
                    for (childPosition in assItem.gameNodeList.indices) {
                        // Reservation-zone rows hold game nodes, each with its own app list. An
                        // app is identified by its node index and by its index inside that node,
                        // and it is refreshed through the ViewPager2 path rather than a nested
                        // RecyclerView.
                        val appList = assItem.gameNodeList[childPosition].appList
                        for (index in appList.indices) {
                            notifyChildViewPage2ItemChanged(appList[index], refreshBean, pos, childPosition, index)
                        }
                    }
                    // The recommend-page list is nullable. A null list gives a size of 0 and the
                    // loop is skipped, and getOrNull returns null for an index that no longer
                    // exists, which then fails the isCanRefreshItem check.
                    if (assItem is RecommendAppPageAssemblyInfoBean) {
                        val size = assItem.recommendAppList?.size ?: 0
                        for (index in 0 until size) {
                            notifyChildItemChanged(assItem.recommendAppList?.getOrNull(index)?.appInfo, refreshBean, pos, index)
                        }
                    }
                }
            }.onFailure { e ->
                LogRegistryHelper.logError("refreshItem onFailure:", e.message, TAG.toString())
            }
        }
    }

    /**
     * 日志打印TAG
     */
    open val TAG: String? = BaseAssembliesDownloadFragment::class.simpleName

    /**
     * 获取主逻辑适配器方法
     */
    abstract fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<T>?

    val assembliesAdapter: BaseAssembliesProviderMultiAdapter<T>?
        @JvmName("assembliesAdapter") get() = getAssembliesAdapter()

    /**
     * Stays null until initPagePlayDetector creates it. Until then, onVisible and onInvisible do
     * nothing for video, and the play-button handlers pass null to VideoPlayerHelper.
     */
    var pagePlayDetector : PagePlayDetector? = null

    /**
     * Set by initPagePlayDetector. The fullscreen handlers use it as the PagePlayManager key and
     * read a null value as 0.
     */
    var mPageId: Int? = null

    /**
     * 分层布局item是否成功进入曝光接口的标识
     */
    var isExposureNet = false

    /**
     * Created once in onViewCreated and then reused. onVisible and onInvisible copy the page
     * visibility flag into it so that scroll-driven reporting follows visibility.
     */
    var mReportScrollListener: RecyclerViewReportUtils.RecyclerScrollListener? = null

    /**
     * isMore selects the card's "more" link pair (toMoreLinkType, toMoreLink) instead of its own
     * pair (cardLinkType, cardLink). Type 1 routes to the new app detail activity for
     * downloadBenefit.appInfo, type 2 passes the link to DeepLinkUtils, and type 3 opens it in the
     * common web view activity. Any other type, including null, only logs an error. The click
     * report after the when block is sent in every case, and it always carries both link pairs.
     */
    private fun dealIceCardJumpLink(item: AssemblyInfoBean?, assPos: Int, isMore: Boolean = false){
        val type : Int?
        val link : String?
        if (isMore){
            type = item?.downloadBenefit?.toMoreLinkType
            link = item?.downloadBenefit?.toMoreLink
        } else {
            type = item?.downloadBenefit?.cardLinkType
            link = item?.downloadBenefit?.cardLink
        }
        when (type){
            //应用id
            1 -> {
                GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                    .apply {
                        //新版详情页需要传的json对象 bean
                        AppDetailHeaderBean.getAppBaseInfoBean(item?.downloadBenefit?.appInfo)?.let {
                            putSerializable("KEY_APP_BASE_INFO_BEAN", it)
                        }
                        // A missing refId is sent as 0.
                        putInt(item?.downloadBenefit?.appInfo?.refId ?: 0, "refId")
                        putString("packageName", item?.downloadBenefit?.appInfo?.packageName)
                        putString("lastPageCode", ReportArgsHelper.current_page_code)
                        putString("key_channel_info", item?.downloadBenefit?.appInfo?.channelInfo)
                        putString("key_ext_channel_info", item?.downloadBenefit?.appInfo?.extraChannelInfo)
                        // The row position is packed into report data that travels with the route.
                        putSerializable("report_item_data", ReportHelper.saveReportItemPosData(assPos))
                    }.safeGo()
            }
            //应用主题
            2 -> {
                // A null link does nothing for type 2, although the click is still reported.
                link?.let { DeepLinkUtils.deeplinkJump(it) }
            }
            //H5页面
            3 -> {
                GoRouterHelper.build("/bu_h5/WebViewCommonActivity").apply {
                    putString("key_web_url", link)
                    putInt(2, "key_web_link_type")
                }.safeGo()
            }
            else -> {
                GCLog.e(TAG, "dealIceCardJumpLink cannot be jumped")
            }
        }
        //上报点击事件
        MainAssReportManager.reportIceBreakerCardItemClick(
            reportFragmentParamBean?.first_page_code ?: MainAssReportHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: MainAssReportHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
            item?.assId.toString(),
            item?.itemViewType,
            assPos,
            0,
            item?.appInfo?.packageName,
            item?.appInfo?.versionCode,
            if (isMore) 3 else 0,
            item?.downloadBenefit?.cardLinkType,
            item?.downloadBenefit?.cardLink,
            item?.downloadBenefit?.toMoreLinkType,
            item?.downloadBenefit?.toMoreLink,
            item?.appInfo?.identifyId,
            item?.appInfo?.channelInfo
        )
    }

    /**
     * Only the two looping carousel types change the index: the new-game-zone horizontal
     * picture/video row, and the horizontal picture scroll with autoPlay equal to 1. For these it
     * becomes an index into imgList. Example: with 3 images, tapped slot 7 gives 7 % 3 = 1. A
     * childPos of -1 stays -1, because Kotlin's % keeps the sign of the dividend. All other types
     * get the index back unchanged.
     */
    private fun getChildPosition(childPos: Int, item: AssemblyInfoBean?): Int {
        var childPosNew = childPos
        // 自动轮播的图片片源，子位置按图片数量取模
        if (item != null && (item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO || (item.itemViewType == AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL && item.autoPlay == 1))) {
            childPosNew = childPos % item.imgList.size
        }
        return childPosNew
    }

    /**
     * A sub-title row reports the type of the row directly after it in the adapter data. Example:
     * a sub-title at position 4 followed by a SINGLE_LINE row returns SINGLE_LINE's type. A
     * missing next row or a null item gives -1.
     */
    private fun getItemType(item: AssemblyInfoBean?, position: Int): Int {
        var type = if (item?.itemViewType == AssemblyItemTypes.COM_SUB_TITLE) {
            (getAssembliesAdapter()?.data?.getOrNull(position+1) as? AssemblyInfoBean)?.itemViewType ?: -1
        } else item?.itemViewType ?: -1
        return type
    }

    /**
     * Routes to the generic assembly list activity for a row's "more" action. It passes the ids,
     * names, the type resolved by getItemType and the app sort list from getAppSortBeanList, and
     * then records a more-click with both report helpers. A null item sends ids of 0.
     */
    private fun jumpCommonAssemblyListActivity(item: AssemblyInfoBean?, position: Int) {
        GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity").apply {
            putInt(item?.assId ?: 0, "key_ass_id")
            putInt(item?.pageId ?: 0, "key_page_id")
            putString("key_ass_name", item?.assName)
            putString("key_personalization_title", item?.personalizationTitle)
            putInt(getItemType(item, position), "key_ass_type")
            // toString on a nullable value gives the text "null" when reservationType or item is
            // null, so key_fill_id is never absent.
            putString("key_fill_id", item?.reservationType.toString())
            //聚合新逻辑 获取片内应用的包名列表集合
            putSerializable("key_app_sort_bean_list", getAppSortBeanList(item, position))
            // The fragment's own report parameters take priority. When they are null, the current
            // page's report data is saved and sent instead.
            putSerializable("report_page_data", reportFragmentParamBean ?: ReportHelper.saveReportPageData())
            putBoolean("is_played_quick_game_more_page", (item?.itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL) )
            // key_has_ad is put only when assHasAd is non-null.
            item?.assHasAd?.let {
                putBoolean("key_has_ad", it)
            }
        }.safeGo()

        MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
        XMainAssReportHelper.reportMainAssemblyMoreClick()

    }

    /**
     * A subclass that returns false skips reportSingleItem for the outer rows in reportRvExposure.
     * Child-list exposure reporting still runs.
     */
    protected open fun isNeedReportSingle() = true

    /**
     * Opens the same list activity as the generic "more" action, for sincerely-recommend rows, and
     * passes isInstallShow. A non-null anchorPosition adds both the anchor index and
     * key_is_anchor_position set to true.
     */
    private fun jumpSincerelyRecommendMoreActivity(item: AssemblyInfoBean, anchorPosition: Int?) {
        GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity").apply {
            putInt(item.assId, "key_ass_id")
            putInt(item.pageId, "key_page_id")
            putString("key_ass_name", item.assName)
            putInt(item.itemViewType, "key_ass_type")
            putSerializable("report_page_data", ReportHelper.saveReportPageData())
            putBoolean("KEY_IS_INSTALL_SHOW",item.isInstallShow)
            anchorPosition?.let {
                putInt(it, "key_anchor_position")
                putBoolean("key_is_anchor_position", true)
            }
            item.assHasAd?.let {
                putBoolean("key_has_ad", it)
            }
        }.safeGo()
    }

    /**
     * 获取聚合应用列表的包名去重列表
     */
    fun getAppSortBeanList(item: AssemblyInfoBean?, position : Int) : ArrayList<AppSortBean>{
        // For a sub-title row, packages are collected only when the next row is SINGLE_LINE. The
        // scan then reads the following rows while they share the sub-title's assId, up to the
        // configured page size. For a SIMPLE_HORIZONTAL_SCROLL row every game in appList is taken.
        // Any other type, or a null item, returns an empty list.
        val mHomeAppPkgList = ArrayList<AppSortBean>()
        if (item?.itemViewType == AssemblyItemTypes.COM_SUB_TITLE) {
            (getAssembliesAdapter()?.data)?.let { dataList ->
                val currentAssId = item.assId
                val nextAssInfo =
                    (dataList.getOrNull(position + 1)) as? AssemblyInfoBean
                nextAssInfo?.let {
                    GCLog.d(TAG, "mHomeAppPkgList --> assType = ${it.itemViewType}  $currentAssId")
                    if (it.itemViewType == AssemblyItemTypes.SINGLE_LINE) {
                        val scrollSize = BaseConfigMonitor.getSingleLinePageSize()
                        // Worked example: a sub-title at position 2, a page size of 5 and 6 rows
                        // in total. qrySize is 8 and toIndex is min(8, 6) = 6, so rows 3, 4 and 5
                        // are read, stopping early at the first row whose assId differs.
                        val qrySize = position + 1 + scrollSize
                        val toIndex = minOf(qrySize, dataList.size)
                        if (position + 1  <= toIndex) {
                            // The range excludes toIndex, so at most singleLinePageSize rows are
                            // read. getOrNull returns null for a missing row, which ends the scan
                            // through the early return below.
                            for (i in (position + 1) until toIndex) {
                                val assInfo =
                                    (dataList.getOrNull(i)) as? AssemblyInfoBean
                                // The first row with a different assId ends the collection and
                                // returns what was gathered so far, so rows from the next assembly
                                // are never included.
                                if (assInfo == null || currentAssId != assInfo.assId) {
                                    return mHomeAppPkgList
                                }
                                // A row without appInfo still adds an empty AppSortBean, so the
                                // list has one entry per matching row.
                                val sortBean = AppSortBean()
                                assInfo.appInfo?.let { info ->
                                    sortBean.packageName = info.packageName
                                    sortBean.gameType = info.gameType
                                }
                                mHomeAppPkgList.add(sortBean)
                            }
                        }
                    }
                }
            }
        } else if (item?.itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL) {
            item.appList.forEach {
                val sortBean = AppSortBean()
                // A null game in appList still adds a bean, with null fields.
                sortBean.packageName = it?.packageName
                sortBean.gameType = it?.gameType
                mHomeAppPkgList.add(sortBean)
            }
        }
        return mHomeAppPkgList
    }

    override fun initData() {

    }

    /**
     * Installs both listeners on the adapter that exists when this runs. A null adapter leaves the
     * page without click handling. Both listeners look the item up again by position at click
     * time, so a stale or removed position gives a null item.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        getAssembliesAdapter()?.setOnItemChildClickListener { _, view, position ->
            val itemObj = getAssembliesAdapter()?.getItemOrNull(position)
            // Child views carry their index within the row as an Int tag. A view without such a
            // tag gets -1, which the handlers treat as a click on the row itself.
            var childPosInfo = view.tag as? Int
            if (childPosInfo == null) childPosInfo = -1
            val childPos = childPosInfo
            // For looping carousels, the app at the wrapped index records the raw tapped slot in
            // childPositionOriginal. refreshItem later reads it to redraw the exact slot that was
            // shown.
            if (itemObj != null && (itemObj.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO || (itemObj.itemViewType == AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL && itemObj.autoPlay == 1))) {
                val childPosNew = getChildPosition(childPos, itemObj)
                AssemblyHelper.getChildAppInfo(itemObj, childPosNew)?.let {
                    it.childPositionOriginal = childPos
                }
                GCLog.i(
                    TAG, "setOnItemChildClickListener " +
                    "viewid=${view.id},childPos=${childPos},pos=${position}，childPosNew=${childPosNew}"
                )
            }
            GCLog.i(TAG, "setOnItemChildClickListener viewid=${view.id},childPos=${childPos},pos=${position},reportPageParamBean=${reportFragmentParamBean}")
            //埋点参数赋值
            val reportPos = if (childPos == -1) {
                if (itemObj != null && itemObj.position != -1) itemObj.position else position
            } else childPos
            // Both shared report fields are written before reportItemChildClick and the callbacks
            // run, so every later step in this listener sees the same position.
            ReportArgsHelper.item_pos = reportPos
            XReportParams.AssParams.item_pos = reportPos
            //分类上报
            reportItemChildClick(itemObj, position, childPos, getAssembliesAdapter()?.data)
            // Reporting comes before dispatch, so a click consumed by dispatchItemChildClick is
            // still reported. A true result skips onItemChildClickCallBack.
            if (dispatchItemChildClick(itemObj, view, position, childPos)) return@setOnItemChildClickListener
            onItemChildClickCallBack(view, position, childPos, itemObj)
        }
        getAssembliesAdapter()?.setOnItemClickListener { _, view, position ->
            val itemObj = getAssembliesAdapter()?.getItemOrNull(position)
            // Uses the same position rule as child clicks, without a child index.
            val clickPos = if (itemObj != null && itemObj.position != -1) itemObj.position else position
            GCLog.i(TAG, "setOnItemClickListener viewid=${view.id},clickPos=${clickPos},reportPageParamBean=${reportFragmentParamBean}")
            //埋点参数赋值
            ReportArgsHelper.item_pos = clickPos
            XReportParams.AssParams.item_pos = clickPos
            reportItemClick(itemObj, position)
            onItemClickCallBack(itemObj, view, position)
        }
    }

    /**
     * 子item点击通用处理分发
     * @param item AssemblyInfoBean?
     * @param view View
     * @param position Int
     * @param childPos Int
     * @return Boolean true 代表拦截其它方法的执行，false代表不拦截其它方法的执行
     */
    open fun dispatchItemChildClick(item: T?, view: View, position: Int, childPos: Int): Boolean { return false }

    /**
     * 点击事件回调
     */
    open fun onItemClickCallBack(item: T?, view: View, position: Int) {
        // By default a row click opens the detail page with child index -1 and this fragment's
        // report parameters.
        AssemblyHelper.jumpDetailPage(item, -1, reportPageParamBean = reportFragmentParamBean)
    }

    /**
     * 子item点击事件回调
     */
    open fun onItemChildClickCallBack(view: View, position: Int, childPos: Int, item: T?) {
        // Branches on the clicked view's id. Each branch starts a download, controls a video, or
        // opens a page, and several return early to skip the rest of their branch. Ids that are
        // not listed do nothing.
        when (view.id) {
            // 下载事件
            R.id.btn_download,
            R.id.view_point_download -> {
                //聚合信息设置
                item?.let {
                    // The row's report flags go into the global report args before
                    // dealDownloadClick runs.
                    ReportArgsHelper.install_show = it.isInstallShow
                    ReportArgsHelper.order_show = it.isOrderShow
                    ReportArgsHelper.package_distinct = it.isPackageDistinct
                    //进行【个性化标识】赋值
                    if (childPos >= 0 && it.appList.size > childPos) {
                        it.appList[childPos]?.customized_params = it.personalizationParam
                    }
                }
                // The index is wrapped for looping carousels. A quick game opens directly. Only
                // when jumpToQuickGame returns false is the child app looked up and a download
                // started with this fragment's downloadEventId.
                val childPosition = getChildPosition(childPos, item)
                if (!QuickGameUtils.jumpToQuickGame(item, childPosition)) {
                    val info = AssemblyHelper.getChildAppInfo(item, childPosition)
                    dealDownloadClick(info,downloadEventId())
                }
            }
            // 视频点播放按钮
            R.id.view_point_video_play,
            R.id.iv_video_play -> {
                // -1 means the play button belongs to the row itself. In that case the row's
                // provider and the main list, found by id from the root view, go to the player
                // helper. Otherwise the row's nested child list is used with the wrapped index,
                // and the raw index is passed as childPosOriginal.
                if (childPos == -1) {
                    val pagePlay = getAssembliesAdapter()?.getChildItemProvider(position)
                    val assListRecyclerView =
                        view.rootView.findViewById<HwRecyclerView>(R.id.recycler_view)
                    VideoPlayerHelper.playVideo(assListRecyclerView, pagePlayDetector,
                        position,
                        pagePlay,
                        position
                    )
                } else {
                    val childPosition = getChildPosition(childPos, item)
                    val playView = getAssembliesAdapter()?.getViewByPosition(position,
                        R.id.recycler_view_child
                    )
                    VideoPlayerHelper.playVideo(playView, pagePlayDetector,
                        childPosition,
                        childPosOriginal = childPos
                    )
                }
            }
            R.id.video_cover_image ->{
                // Vertical-picture new-game-zone rows open the detail page when the cover is
                // tapped. Other rows play the row's video the same way the row-level play button
                // does.
                if (NewGameZoneHelper.isNewGameZoneVerticalPicture(item)) {
                    val clickType = if (view.id == R.id.video_app_icon) ReportClickType.ICON.code else ReportClickType.ITEM.code
                    AssemblyHelper.jumpDetailPage(item, childPos, click_type = clickType, reportPageParamBean = reportFragmentParamBean)
                } else {
                    val pagePlay = getAssembliesAdapter()?.getChildItemProvider(position)
                    val assListRecyclerView =
                        view.rootView.findViewById<HwRecyclerView>(R.id.recycler_view)
                    VideoPlayerHelper.playVideo(assListRecyclerView, pagePlayDetector,
                        position,
                        pagePlay,
                        position
                    )
                }
            }
            // 视频icon
            R.id.video_app_icon ->{
                val clickType = if (view.id == R.id.video_app_icon) ReportClickType.ICON.code else ReportClickType.ITEM.code
                // An icon tap opens the detail page for the tapped child.
                AssemblyHelper.jumpDetailPage(item, childPos, click_type = clickType, reportPageParamBean = reportFragmentParamBean)
            }
            // 视频点播全屏
            R.id.view_point_video_fullscreen -> {
                //获取childPosNew
                val childPosNew = getChildPosition(childPos, item)
                // PagePlayManager is keyed by the page id as a string, and a null mPageId looks up
                // "0". The player's content position, or 0 when there is no player, is passed to
                // the fullscreen activity with the playing state and request code 1001.
                val pagePlay = PagePlayManager.get((mPageId ?: 0).toString())
                var exoPlayer = pagePlay.exoPlayer
                GCLog.d(TAG, "setOnItemChildClickListener::fullscreen button clicked ,pagePlay=${pagePlay} ，mPageId=${mPageId} ，exoPlayer=${exoPlayer}")
                val progress = exoPlayer?.contentPosition ?: 0L
                (getAssembliesAdapter()?.data)?.let { dataList ->
                    VideoNavHelper.toHorizontalVideoActivityForResult(activity, (dataList.getOrNull(position) as? AssemblyInfoBean)?.imgList?.getOrNull(childPosNew), progress, 1001, (mPageId ?: 0).toString(), exoPlayer?.isPlaying ?: false)
                }
            }
            R.id.iv_video_fullscreen -> {
                // Works like the child fullscreen button, but passes the row's imageAssInfoBean
                // instead of a carousel image.
                val pagePlay = PagePlayManager.get((mPageId ?: 0).toString())
                var exoPlayer = pagePlay.exoPlayer
                val progress = exoPlayer?.contentPosition ?: 0L
                (getAssembliesAdapter()?.data)?.let { dataList ->
                    VideoNavHelper.toHorizontalVideoActivityForResult(activity,
                        (dataList.getOrNull(position) as? AssemblyInfoBean)?.imageAssInfoBean, progress, 1001, (mPageId ?: 0).toString(), exoPlayer?.isPlaying ?: false)
                }
            }
            // 视频音量控制
            R.id.view_point_video_volume -> {
                // Toggles the single mute flag on VideoPlayerHelper. Only the tapped child is
                // rebound, with the volume payload, and only when the row's nested list uses
                // MainScrollChildProviderMultiAdapter.
                VideoPlayerHelper.videoIsMute = !VideoPlayerHelper.videoIsMute
                val playView = getAssembliesAdapter()?.getViewByPosition(
                    position, R.id.recycler_view_child)
                if(playView is HwRecyclerView && playView.adapter is MainScrollChildProviderMultiAdapter){
                    val adapter = playView.adapter as MainScrollChildProviderMultiAdapter
                    adapter.notifyItemChanged(childPos, "local_refresh_video_volume")
                }
            }
            R.id.iv_video_volume -> {
                // The mute flag is toggled first. For a row-level volume button the main list is
                // rebound at the row position, but only when its adapter is a
                // MainPageAssembliesProviderMultiAdapter. Otherwise the flag changes with no
                // redraw.
                VideoPlayerHelper.videoIsMute = !VideoPlayerHelper.videoIsMute
                //主列表图片列表刷新
                val playView =
                    getAssembliesAdapter()?.recyclerView
                if(playView is HwRecyclerView && playView.adapter is MainPageAssembliesProviderMultiAdapter){
                    val adapter = playView.adapter as MainPageAssembliesProviderMultiAdapter
                    adapter.notifyItemChanged(position, "local_refresh_video_volume")
                }
            }
            R.id.view_point_welcome_detail -> {
                // Opens the gift detail page and then reports with that gift's app. A childPos
                // outside benefitBriefList leaves the package fields null in the report.
                AssemblyHelper.jumpWelfareDetailPage(item, childPos)
                val appInfoBean = item?.benefitBriefList?.getOrNull(childPos)?.appInfo
                MainAssReportHelper.reportMainAssemblyClick(
                    packageName = appInfoBean?.packageName,
                    versionCode = appInfoBean?.versionCode,
                    click_type = ReportClickType.WELFARE_TO_DETAIL.code,
                    identifyId = appInfoBean?.identifyId,
                    installShow = item?.isInstallShow,
                    orderShow = item?.isOrderShow,
                    packageDistinct = item?.isPackageDistinct,
                    origin_channel_info = appInfoBean?.channelInfo,
                    reportPageParamBean = reportFragmentParamBean
                )
            }
            R.id.view_comment_wall_proxy -> {
                // A comment-wall tap opens the detail page with the comment tab selected. The
                // report's identifyId comes from the ad app and falls back to the image entry's
                // own identifyId.
                AssemblyHelper.jumpDetailPage(item, childPos, isNeedSelectCommentTab = true, reportPageParamBean = reportFragmentParamBean)
                val imgItem = item?.imgList?.getOrNull(childPos)
                val adAppInfo = imgItem?.adAppInfo
                MainAssReportHelper.reportMainAssemblyClick(
                    packageName = adAppInfo?.packageName,
                    versionCode = adAppInfo?.versionCode,
                    click_type = ReportClickType.COMMENT.code,
                    identifyId = adAppInfo?.identifyId ?: item?.imgList?.getOrNull(childPos)?.identifyId,
                    global_link_id = item?.imgList?.getOrNull(childPos)?.linkId,
                    global_link_type = item?.imgList?.getOrNull(childPos)?.linkType,
                    installShow = item?.isInstallShow,
                    orderShow = item?.isOrderShow,
                    packageDistinct = item?.isPackageDistinct,
                    origin_channel_info = adAppInfo?.channelInfo,
                    reportPageParamBean = reportFragmentParamBean
                )
            }
            R.id.view_comment_wall_pic_top_proxy -> {
                // A picture tap on the comment wall opens the detail page without selecting a tab.
                // It reports with the PICTURE click type, the exposure button type and the ad
                // app's refId.
                AssemblyHelper.jumpDetailPage(item, childPos, reportPageParamBean = reportFragmentParamBean)
                val imgItem = item?.imgList?.getOrNull(childPos)
                val adAppInfo = imgItem?.adAppInfo
                MainAssReportHelper.reportMainAssemblyClick(
                    packageName = adAppInfo?.packageName,
                    versionCode = adAppInfo?.versionCode,
                    click_type = ReportClickType.PICTURE.code,
                    identifyId = adAppInfo?.identifyId ?: item?.imgList?.getOrNull(childPos)?.identifyId,
                    global_link_id = item?.imgList?.getOrNull(childPos)?.linkId,
                    global_link_type = item?.imgList?.getOrNull(childPos)?.linkType,
                    exposure_button_type = ReportHelperUtils.getExposureBtnType(adAppInfo, item).toString(),
                    ref_id = adAppInfo?.refId,
                    origin_channel_info = adAppInfo?.channelInfo,
                    reportPageParamBean = reportFragmentParamBean,
                    adAppInfoBean = adAppInfo,
                    assemblyInfoBean = item
                )
            }
            R.id.iv_image_cover -> {
                AssemblyHelper.jumpDetailPage(item, childPos, reportPageParamBean = reportFragmentParamBean)
            }
            // 图标默认点击事件
            R.id.iv_app_icon, R.id.view_point_iv_app_icon -> {
                AssemblyHelper.jumpDetailPage(item, childPos, click_type = ReportClickType.ICON.code, reportPageParamBean = reportFragmentParamBean)
            }
            R.id.layout_provider_content,
            R.id.view_app_info_desc,
            R.id.view_image_shadow,
            R.id.btn_link,
            R.id.cl_play_while_download_style_1 -> {
                //针对超链的情况，区分类型上报
                var clickType = 0
                // Only btn_link derives a click type from the row's buttonType: JOIN and EXAMINE
                // map to their own codes and every other type maps to PLAY_WHILE_DOWNLOAD. The
                // other views in this group report 0.
                if (view.id == R.id.btn_link) {
                    clickType = when (item?.buttonType) {
                        AssemblyButtonType.JOIN.type -> ReportClickType.JOIN.code
                        AssemblyButtonType.EXAMINE.type -> ReportClickType.EXAMINE.code
                        else -> ReportClickType.PLAY_WHILE_DOWNLOAD.code
                    }
                }
                // A btn_link or play-while-download view on a row whose button type is
                // PLAY_WHILE_DOWNLOAD starts a download of the row's appInfo instead of opening
                // the detail page. The return ends the click here.
                if ((view.id == R.id.btn_link || view.id == R.id.cl_play_while_download_style_1) && item?.buttonType == AssemblyButtonType.PLAY_WHILE_DOWNLOAD.type) {
                    // Both fields are written onto the row's appInfo before dealDownloadClick is
                    // called.
                    item.appInfo?.buttonShowType = 3
                    item.appInfo?.clickBtnType = ReportClickType.CLOUD_GAME_TYPE.code
                    dealDownloadClick(item.appInfo,downloadEventId())
                    return
                } else {
                    AssemblyHelper.jumpDetailPage(item, childPos, click_type = clickType, reportPageParamBean = reportFragmentParamBean)
                }
            }
            R.id.view_point_item,
            R.id.view_point_btn_link,
            R.id.view_point_three_picture,
            R.id.view_play_while_down_style_1 -> {
                // Ranking and reserve-node rows use the raw child index for the detail page. All
                // other rows wrap it first with getChildPosition.
                if (item?.itemViewType == AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL || item?.itemViewType == AssemblyItemTypes.RESERVE_NODE) {
                    AssemblyHelper.jumpDetailPage(item, childPos, reportPageParamBean = reportFragmentParamBean)
                }else{
                    val childPosition = getChildPosition(childPos, item)
                    // A quick game ends the click here, so no download or detail jump follows.
                    if (QuickGameUtils.jumpToQuickGame(item, childPosition)) {
                        return
                    }
                    val appInfo = AssemblyHelper.getChildAppInfo(item, childPosition)
                    //针对超链的情况，区分类型上报
                    var clickType = 0
                    // Follows the same button-type rules as btn_link, but the type comes from the
                    // carousel image at the wrapped index rather than from the row. A missing
                    // image leaves the click type at 0.
                    if (view.id == R.id.view_point_btn_link || view.id == R.id.view_play_while_down_style_1) {
                        if (item?.imgList?.getOrNull(childPosition)?.let { it.buttonType == AssemblyButtonType.PLAY_WHILE_DOWNLOAD.type } == true) {
                            appInfo?.buttonShowType = 3
                            appInfo?.clickBtnType = ReportClickType.CLOUD_GAME_TYPE.code
                            dealDownloadClick(appInfo,downloadEventId())
                            return
                        } else {
                            item?.imgList?.getOrNull(childPosition)?.let {
                                clickType = when (it.buttonType) {
                                    AssemblyButtonType.JOIN.type -> ReportClickType.JOIN.code
                                    AssemblyButtonType.EXAMINE.type -> ReportClickType.EXAMINE.code
                                    else -> ReportClickType.PLAY_WHILE_DOWNLOAD.code
                                }
                            }
                        }
                    }
                    // The detail jump, like the quick game and app-info lookups above, uses the
                    // index wrapped by getChildPosition.
                    AssemblyHelper.jumpDetailPage(item, childPosition, click_type = clickType, reportPageParamBean = reportFragmentParamBean)
                }
            }
            R.id.tv_more -> {
                // The click is dropped when isFastExecute returns true for the "tv_more" key.
                if (isFastExecute(false, 0L, "tv_more")) {
                    return
                }
                // The "more" target depends on the raw view type number. Types that are not
                // listed, and a null item, use the generic list page.
                when (item?.itemViewType) {
                    39 -> {
                        val pictureAssInfo = item.imgList.getOrNull(0)
                        var goMore = true
                        pictureAssInfo?.let {
                            var skipCommunity = false
                            // In Kotlin && binds tighter than ||, so goMore is true when the first
                            // image has neither a link nor a resId, or when it links to the
                            // community page and the config hides that page. Example: an empty
                            // link with a null resId gives true and opens the list page. A
                            // non-community link gives false and opens the detail page. With no
                            // first image, goMore stays true.
                            if (AssemblyHelper.isLinkCommunityPage(it.linkType, it.pageType, it.link)) skipCommunity = BaseConfigMonitor.isHideCommunity()
                            goMore = it.link.isNullOrEmpty() && it.resId == null || skipCommunity
                        }
                        if (goMore) {
                            jumpCommonAssemblyListActivity(item = item, position = position)
                        } else {
                            AssemblyHelper.jumpDetailPage(item, -1, isReportClick = true, reportPageParamBean = reportFragmentParamBean)
                        }
                    }
                    26 -> {
                        GoRouterHelper.build("/bu_welfware/GameWelfareListActivity").apply {
                            putInt(item.assId, "key_ass_id")
                            putString("key_ass_name", item.assName)
                            putSerializable("report_page_data", ReportHelper.saveReportPageData())
                        }.safeGo()
                        MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
                    }
                    108 -> {
                        // Type 108 goes through dealIceCardJumpLink with isMore, so the card's
                        // "more" link pair is used.
                        dealIceCardJumpLink(item = item, assPos = position, isMore = true)
                    }
                    96 -> {
                        MallAssemblyHelper.newMallAssClickMore(item)
                    }
                    35 -> {
                        // The rank tab index is read from the view's tag through
                        // StringUtil.parseInt. A missing rank at that index ends the click with no
                        // report.
                        val rankInfoBean = item.canShowRankList.getOrNull(StringUtil.parseInt(view.getTag(R.id.ranking_sub_tab_pos_tag)?.toString()))
                            ?: return

                        val url = rankInfoBean.deeplink
                        if (url.isNullOrEmpty()) {
                            GCLog.e(TAG, "rank jump more fail, deeplink is null")
                            return
                        }
                        // The deeplink must carry a "topid" query parameter. A parse error is
                        // caught and treated the same as a missing value, and both cases end the
                        // click after logging.
                        val topId = kotlin.runCatching { Uri.parse(url).getSafeQueryParameter("topid") }.getOrNull()
                        if (topId.isNullOrEmpty()) {
                            GCLog.e(TAG, "rank jump more fail, topId is null")
                            return
                        }
                        GoRouterHelper.build("/bu_h5/WebViewCommonActivity").apply {
                            putString("key_web_url", url)
                            putString("key_web_component_id", ReportArgsHelper.ass_id)
                            putBoolean("key_is_inside", true)
                        }.safeGo()
                        // The current page id is copied only when it is non-empty, so an empty id
                        // never overwrites an earlier value. topId is always stored.
                        if (XReportParams.PagesParams.current_page_id.isNotEmpty()) {
                            BuBaseConstants.RANKING_CARD_BELONG_PAGE_ID = XReportParams.PagesParams.current_page_id
                        }
                        BuBaseConstants.RANKING_CARD_JUMP_PAGE_ID = topId
                        MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
                    }
                    53 -> {
                        // Type 53 opens the reserve page with the resId of the row's image bean
                        // and the row name.
                        AssemblyHelper.jumpMyReservePage(item.imageAssInfoBean?.resId, item.assName)
                        MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
                    }
                    119 -> {
                        // Type 119 opens the sincerely-recommend list with no anchor and reports
                        // to both helpers.
                        jumpSincerelyRecommendMoreActivity(item, null)
                        MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
                        XMainAssReportHelper.reportMainAssemblyMoreClick()
                    }
                    else -> {
                        jumpCommonAssemblyListActivity(item = item, position = position)
                    }
                }
            }
            R.id.view_point_load_more -> {
                // The tag holds the index to anchor on. A view without an Int tag anchors at 0.
                val anchorPosition = view.tag as? Int ?: 0
                // Welfare and sincerely-recommend rows open their own list pages. Every other row
                // opens the generic list activity, like the "more" link, with the anchor added.
                // The more-click is reported for all three paths.
                when {
                    item?.itemViewType == AssemblyItemTypes.WELFARE_HORIZONTAL_SCROLL -> {
                        GoRouterHelper.build("/bu_welfware/GameWelfareListActivity").apply {
                            putInt(item.assId, "key_ass_id")
                            putString("key_ass_name", item.assName)
                            putBoolean("key_is_anchor_position", true)
                            putSerializable("report_page_data", ReportHelper.saveReportPageData())
                            putInt(anchorPosition, "key_anchor_position")
                        }.safeGo()
                    }

                    item?.itemViewType == AssemblyItemTypes.SINCERELY_RECOMMEND_HORIZONTAL_SCROLL -> {
                        jumpSincerelyRecommendMoreActivity(item, anchorPosition)
                    }

                    else -> {
                        GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity").apply {
                            putInt(item?.assId ?: 0, "key_ass_id")
                            putBoolean("key_has_ad", item?.assHasAd ?: false)
                            putString("key_ass_name", item?.assName)
                            putBoolean("key_is_anchor_position", true)
                            putInt(anchorPosition, "key_anchor_position")
                            putInt(getItemType(item, position), "key_ass_type")
                            putString("key_fill_id", item?.reservationType.toString())
                            putSerializable("report_page_data", ReportHelper.saveReportPageData())
                            putSerializable("key_app_sort_bean_list", getAppSortBeanList(item, position))
                            putBoolean("is_played_quick_game_more_page",item?.itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL)
                            item?.assHasAd?.let {
                                putBoolean("key_has_ad", it)
                            }
                        }.safeGo()
                    }
                }
                MainAssReportHelper.reportMainAssemblyMoreClick(assMorePage = null,item,reportFragmentParamBean)
            }
            R.id.view_point_mall_reservation -> {
                // Reservation uses the child index and the fragment's activity, which can be null
                // here.
                MallAssemblyHelper.cancelOrReservationSchedule(item, childPos, activity)
            }
            R.id.tv_mall_reserve -> {
                // A null item only logs an error.
                item?.let {
                    MallAssemblyHelper.newMallAssClickToFlashSaleOrReserve(it, activity)
                } ?: GCLog.e(TAG, "tv_mall_reserve item==null")
            }
            R.id.view_point_mall_btn_buy -> {
                MallAssemblyHelper.newMallAssClickBuy(item, childPos, this)
            }
            R.id.view_point_mall_detail -> {
                // Only the first flash-sale schedule is passed to the commodity detail page.
                val scheduleBean = item?.flashSaleScheduleList?.getOrNull(0)
                MallAssemblyHelper.newMallAssClickToCommodityDetailsActivity(item, scheduleBean, childPos)
            }
            // Clicks on the online time line are accepted and deliberately do nothing.
            R.id.layout_online_time_line -> {
            }
            //点击图标跳转至详情页
            R.id.iv_immersive_app_icon -> {
                AssemblyHelper.jumpDetailPage(item, childPos, click_type = ReportClickType.ICON.code, reportPageParamBean = reportFragmentParamBean)
            }
            R.id.tv_node_layout,
            R.id.tv_node_name,
            R.id.view_point_node_name -> {
                // A node click reads the tapped app's node info. With no item or no node nothing
                // happens, including no report. Node types 1, 3 and 4 go to the event node page,
                // 102 to the reserve gift detail, and 101 to the ad detail page. Every other type
                // only reports.
                val nodeInfo = item?.appList?.getOrNull(childPos)
                val node = nodeInfo?.appNodeInfo
                if (item != null && node != null) {
                    when (node.nodeType) {
                        1, 3, 4 -> {
                            // A missing package name becomes an empty string. The immersive flag
                            // and button color come from the fragment arguments and default to
                            // false and 0.
                            val pkgName = node.packageName ?: ""
                            val applyId = node.apkId
                            val versionCode = node.verCode
                            val eventId = node.applyId
                            val isImmersive =
                                arguments?.getBoolean(
                                    "KEY_IS_IMMERSIVE",
                                    false
                                )
                                    ?: false
                            val tabColor = arguments?.getInt("KEY_IMMERSIVE_BUTTON_COLOR", 0) ?: 0
                            AssemblyHelper.jumpToEventNode(
                                pkgName,
                                applyId,
                                versionCode,
                                eventId,
                                isImmersive,
                                tabColor
                            )
                        }
                        102 -> {
                            AssemblyHelper.jumpWelfareDetailPageMyReserve(
                                item,
                                childPos
                            )
                        }
                        // 广告
                        101 -> {
                            val adPackage = node.jumpLink
                            AssemblyHelper.jumpDetailPageFromAdMyReserve(
                                nodeInfo,adPackage, reportPageParamBean = reportFragmentParamBean
                            )
                        }
                    }
                    //上报点击事件
                    MainAssReportHelper.reportHotClick(nodeInfo, item.itemViewType)
                }

            }
            // 切换榜单
            R.id.check_rank_filter -> {
                // The default rankFilterSwitchClick is empty, so this click does nothing unless a
                // subclass overrides it.
                rankFilterSwitchClick()
            }
            R.id.ice_breaker_card -> {
                dealIceCardJumpLink(item = item, assPos = position)
            }
            else -> {}
        }
    }

    /**
     * Empty hook for subclasses that show a rank filter.
     */
    open fun rankFilterSwitchClick(){

    }

    /**
     * 返回当前 Fragment 下载的事件id
     */
    open fun downloadEventId(): String = ""

    /**
     * 返回当前 Fragment 下载的子类型事件id
     */
    open fun childItemDownloadEventId(): String = ""

    /**
     * The video detector and adapter resume at once. When reporting is on, the whole list is
     * reported for exposure 500 ms later. isExposureNet becomes true only when the first row's
     * isCache is 0. An empty list leaves it unchanged but still reports.
     */
    override fun onVisible() {
        super.onVisible()
        pagePlayDetector?.onVisible()
        if (enableAssReport()) {
            GCLog.i(TAG,"onVisible fragment name:${this@BaseAssembliesDownloadFragment.javaClass.simpleName}")
            getAssembliesAdapter()?.let {
                it.onResume()
                val recyclerView = it.recyclerView
                val isTopic = XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
                recyclerView.postDelayed({
                    it.data.getOrNull(0)?.let {assInfo->
                        isExposureNet = assInfo.isCache == 0
                        GCLog.i(TAG,"reportRv，onVisible = ${mIsPageVisible}, isExposureNet=${isExposureNet}")
                    }
                    reportRvExposure(recyclerView, it.data, isTopic)
                }, 500)
                // The scroll listener's copy of the visibility flag is refreshed, so onScrolled
                // reports only while the page is visible.
                mReportScrollListener?.mIsPageVisible = mIsPageVisible
            }
        }
    }

    /**
     * Visibility is copied into the scroll listener before both report helpers are cleared, and
     * both steps happen only when reporting is on. Pausing the adapter happens regardless, but
     * only for MainPageAssembliesProviderMultiAdapter, whereas onVisible resumes any adapter.
     */
    override fun onInvisible() {
        super.onInvisible()
        pagePlayDetector?.onInvisible()
        if (enableAssReport()) {
            mReportScrollListener?.mIsPageVisible = mIsPageVisible
            GCLog.i(TAG,"onInvisible MainAssReportHelper.allClear,mIsPageVisible=${mIsPageVisible},fragment name:${this@BaseAssembliesDownloadFragment.javaClass.simpleName}")
            MainAssReportHelper.allClear()
            XMainAssReportHelper.allClear()
        }

        getAssembliesAdapter()?.let {
            if (it is MainPageAssembliesProviderMultiAdapter) {
                it.onPause()
            }
        }
    }

    /**
     * The listener object is created once per fragment but added to the recycler view every time a
     * view is created. It is only installed when reporting is on and an adapter already exists at
     * this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (enableAssReport()) {
            getAssembliesAdapter()?.let {
                val recyclerView = it.recyclerView
                if (null == mReportScrollListener) {
                    mReportScrollListener = object : ReportRvScrollListener(this, recyclerView, it, mIsPageVisible) {
                        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(rv, dx, dy)
                            GCLog.i(TAG,"reportRvInit，onScrolled = ${mIsPageVisible}, isExposureNet=${isExposureNet}")
                            // Only vertical movement while the page is visible triggers a report,
                            // and it always covers the whole adapter data list.
                            if (dy != 0 && mIsPageVisible) {
                                val isTopic =
                                    XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
                                reportRvExposure(rv, it.data, isTopic)
                            }
                        }
                    }
                }
                mReportScrollListener?.let {listener->
                    recyclerView.addOnScrollListener(listener)
                }
            }
        }
    }

    /**
     * 是否启动片源跟详情页的埋点
     */
    open fun enableAssReport(): Boolean = true

    /**
     * 是否拦截子item刷新数据的方法，默认false
     */
    open fun onInterceptItemRefresh(item: T, refreshDownloadState: Int?):Boolean{
        // The default never intercepts, so every row is refreshed.
        return false
    }

    /**
     * 初始化视频播放检测器。
     */
    fun initPagePlayDetector(pageId: Int?, isSingleTarget: Boolean) {
        // mPageId is stored even when no recycler view exists yet. The detector is created only if
        // the adapter already has its recycler view, and a null pageId becomes 0. The last two
        // arguments are passed by position as false and true.
        mPageId = pageId
        getAssembliesAdapter()?.recyclerView?.let {
            pagePlayDetector = PagePlayDetector(
                owner = this,
                recyclerView = it,
                netConnectStateLiveData = BaseConfigMonitor.netConnectStateLiveData,
                wifiStateLiveData = BaseConfigMonitor.wifiStateLiveData,
                pageId = pageId ?: 0,
                isSingleTarget = isSingleTarget,
                false,
                true
            )
        }
    }

    /**
     * 刷新子item
     * @param childItem AppInfoBean? 所需刷新的子item实例
     * @param refreshBean AssemblyRefreshBean 包含刷新所需参数的对象
     * @param pos Int 片源位置
     * @param childPos Int 子item位置
     * @param isRefreshPayload Boolean 是否局部刷新子item
     */
    protected suspend fun notifyChildItemChanged(childItem: AppInfoBean?, refreshBean: AssemblyRefreshBean, pos: Int, childPos: Int,isRefreshPayload: Boolean = true): Unit {
        // Games the event does not concern are skipped entirely. For a match, the bean is updated
        // before the main-thread step picks how to redraw.
        if(isCanRefreshItem(childItem,refreshBean)){
            refreshBean.syncDataToAppInfo(childItem)
            withContext(Dispatchers.Main){
                // No bound holder, for example when the row is off screen, rebinds the outer row
                // with the cache payload. A holder without a nested list rebinds the row with the
                // progress payload. Otherwise only the nested adapter's childPos entry is redrawn,
                // and only when isRefreshPayload is true.
                val holderItem = getAssembliesAdapter()?.recyclerView?.findViewHolderForAdapterPosition(pos) as BaseViewHolder?
                if (holderItem == null) {
                    getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_refresh_cache_item")
                    GCLog.d(TAG, "level1 notifyItemChanged pos: $pos")
                } else {
                    val rcvChild = holderItem.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)
                    // The terminal states installed, failed and install failed always go on to
                    // redraw. For any other state, a pull-to-more drag that has already started on
                    // this row stops the refresh.
                    if ((childItem?.downloadState == DownloadStatus.INSTALLED.status) || (childItem?.downloadState == DownloadStatus.FAILED.status)
                        || (childItem?.downloadState == DownloadStatus.INSTALL_FAILED.status)
                    ) {} else {
                        //上拉查看更多控件是否存在
                        val pullViewGroup = holderItem.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more)
                        //上拉查看更多开始滑动之后，刷新波及子类的情况过滤
                        if (pullViewGroup?.isStartToUpload == true) {
                            GCLog.d(TAG, "pullView StartToUpload not refresh")
                            return@withContext
                        }
                    }
                    if (null == rcvChild) {
                        getAssembliesAdapter()?.notifyItemChanged(pos,
                            "payloads_progress"
                        )
                        GCLog.d(TAG, "level1 notifyItemChanged pos: $pos")
                        return@withContext
                    }
                    // 子item状态的改变
                    (rcvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>)?.let {
                        if (isRefreshPayload){
                            it.notifyItemChanged(childPos,"payloads_progress")
                        }
                    }
                    GCLog.d(TAG, "level2 notifyItemChanged pos: $pos childPos: $childPos")
                }
            }
        }
    }

    /**
     * 刷新头图信息，参照notifyChildItemChanged方法
     * @param childItem AppInfoBean? 所需刷新的子item实例
     * @param refreshBean AssemblyRefreshBean 包含刷新所需参数的对象
     * @param pos Int 片源位置
     * @param gameNodeIndex Int 游戏内容节点头节点下标位置
     * @param appIndex Int 头节点中相同app游戏下标位置
     */
    protected suspend fun notifyChildViewPage2ItemChanged(
        childItem: AppInfoBean?,
        refreshBean: AssemblyRefreshBean,
        pos: Int,
        gameNodeIndex: Int,
        appIndex: Int
    ): Unit {
        // Works like notifyChildItemChanged for reservation-zone rows. No bound holder rebinds the
        // outer row. Otherwise the refresh bean and appIndex go to the row's
        // ReserveNodeViewPager2Adapter, if it has one, and gameNodeIndex appears only in the log.
        if (isCanRefreshItem(childItem, refreshBean)) {
            refreshBean.syncDataToAppInfo(childItem)
            withContext(Dispatchers.Main) {
                val holderItem = getAssembliesAdapter()?.recyclerView?.findViewHolderForAdapterPosition(pos) as BaseViewHolder?
                if (holderItem == null) {
                    getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_refresh_cache_item")
                    GCLog.d(TAG,"level1 notifyChildViewPage2ItemChanged pos: $pos")
                } else {
                    val childPageView = holderItem.getViewOrNull<ViewPager2>(R.id.view_pager2_child)
                    // 子item状态的改变
                    (childPageView?.adapter as? ReserveNodeViewPager2Adapter)?.apply {
                        refreshItem(refreshBean, appIndex)
                    }
                    GCLog.d(TAG, "level2 notifyChildViewPage2ItemChanged pos: $pos tabPos: $gameNodeIndex childPos: $appIndex")
                }
            }
        }
    }

    /**
     * 分类上报道理实现
     * @param item AssemblyInfoBean?
     * @param position Int
     * @param childPos Int
     * @param data MutableList<T>?
     */
    open fun reportItemChildClick(
        item: T?,
        position: Int,
        childPos: Int,
        data: MutableList<T>?,
    ){
        // Report parameters are set from the adapter's current data, cast to a list of
        // AssemblyInfoBean. A failed cast passes null.
        MainPageItemHelper.setReportParams(item, position, childPos, getAssembliesAdapter()?.data as? MutableList<AssemblyInfoBean>)
    }

    /**
     * 分类上报道理实现
     * @param item AssemblyInfoBean?
     * @param position Int
     */
    open fun reportItemClick(item: T?, position: Int){
        // A row click passes -1 as the child index.
        MainPageItemHelper.setReportParams(item, position, -1,
            list = (getAssembliesAdapter()?.data as? MutableList<AssemblyInfoBean>))
    }

    /**
     * 注册主内容绘制完成回调
     */
    fun registerMainContentDrawCallback(
        assListView : AssListRecyclerView, bizType: String = "", drawActionId: Int = 0, pageId: String? = null,
        startDrawTime : Long, requestDuration: Long? = null, loadDuration : Long? = null, overAllStartTime: Long? = null,extendReportMap : HashMap<String, String>? = null
    ){
        // The draw callback receives the start times, durations, optional report map and this
        // fragment. Null defaults are passed through as they are.
        GCLog.d("registerMainContentDrawCallback. start bizType = $bizType  drawActionId = ${drawActionId}  pageId = $pageId")
        assListView.setDrawCallback(MainContentDrawCallback(startDrawTime,bizType = bizType, drawActionId = drawActionId, pageId = pageId,
            fragment = this,overAllStartTime = overAllStartTime, requestDuration = requestDuration, loadDuration = loadDuration, extendReportMap = extendReportMap))
    }

    /**
     * 上报子item 曝光，遵循曝光上报规范进行
     * @param rvChild RecyclerView
     * @param assPos Int
     * @param list List<AssemblyInfoBean>
     * @param isTopic Boolean
     */
    fun reportChildRv(rvChild: RecyclerView, assPos: Int, list: List<AssemblyInfoBean>, isTopic: Boolean){
        // getAssPosition maps the row position through the list, and its first element becomes the
        // position that both report helpers attach to the child list's exposures.
        val adapterPosition = MainPageItemHelper.getAssPosition(assPos, list)[0]
        MainAssReportHelper.reportExposureList(rvChild, adapterPosition, false, false, isTopic)
        XMainAssReportHelper.reportExposureList(rvChild, adapterPosition, false, false, isTopic)
    }

    /**
     * 曝光上报接口
     * @param rv RecyclerView
     * @param list List<AssemblyInfoBean>
     * @param isTopic Boolean
     */
    fun reportRvExposure(rv: RecyclerView, list: List<AssemblyInfoBean>, isTopic: Boolean) {
        GCLog.i(TAG,"reportRvExposureFirst")
        //当前页的参数
        val reportPageParamBean =  rv.getTag(R.id.tag_rv_target_report_page_info) as? ReportPageParamBean
        if(isNeedReportSingle()){
            rv.setTag(R.id.tag_rv_target_report_page_info, reportFragmentParams()?:reportPageParamBean)
            // reportSingleItem reports the outer rows. reportChildRvExposure then calls back once
            // per nested list with that list's row position, and both calls use myBlurBasePattern.
            RecyclerViewReportUtils.reportSingleItem(rv,myBlurBasePattern)
        }
        RecyclerViewReportUtils.reportChildRvExposure(rv,
            object : RecyclerViewReportUtils.RvChildReportListener{
                override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                    rvChild.setTag(R.id.tag_rv_target_report_page_info, reportFragmentParams()?:reportPageParamBean)
                    this@BaseAssembliesDownloadFragment.reportChildRv(rvChild, assPos, list, isTopic)
                }
            },blurBasePattern = myBlurBasePattern)
    }
}
