/*
 * Filters a page's assembly list in place and maps page types to report codes and tab fragments.
 * The three filter functions each walk data.assList with its mutable iterator and remove entries
 * directly, so callers see the changed response afterwards. filterVerticalList also keeps per-key
 * display counts in a map the caller owns and passes back on each load. getAssPosition turns a
 * flat index into a (line, item) pair by counting runs of equal assId. getPageCode feeds
 * transToReportPageInfoBean. setPageCode writes the chosen page into the global ReportArgsHelper
 * and XReportParams fields, so later reports read whatever the last call stored.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.data.TabMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_h5.TabWebViewFragment
import com.hihonor.gamecenter.bu_topic.GcTopicFragment
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment
import unnamed.MiscHelperUtils

object MainAssemblyHelper {
    private const val TAG = "MainAssemblyHelper"
    /**
     * Runs only when the list is non-empty and BaseConfigMonitor reports community hidden. For the
     * listed item types it strips image entries that link to a community page. If that leaves the
     * image list empty, it drops the whole assembly. An assembly whose image list was already
     * empty is kept, because the inner check is skipped for it. Other item types are left
     * untouched.
     */
    fun filterCommunityAssList(data: PageAssemblyListResp) {
        // A null assList ends the call with nothing to filter.
        val assList: ArrayList<AssemblyInfoBean> = data.assList ?: return
        if (assList.isNotEmpty() && BaseConfigMonitor.isHideCommunity()) {
            // Removal goes through the iterator so the list can shrink while it is walked;
            // removing through assList directly would make the next step throw
            // ConcurrentModificationException.
            val iterator: MutableIterator<AssemblyInfoBean> = assList.iterator()
            while (iterator.hasNext()) {
                val next: AssemblyInfoBean = iterator.next()
                // The item type is resolved by MiscHelperUtils from the bean and its raw type, and
                // only the listed values are acted on.
                when (MiscHelperUtils.getItemTypeForBean(next, AssemblyItemTypes, next.type)) {
                    11, 50, 80, 21, 22, 23, 24, 25 -> {
                        if (!next.imgList.isEmpty()) {
                            filterCommunityAssList(next.imgList)
                            // Example: an assembly whose three images all link to community pages
                            // loses all three and is then removed itself. With one non-community
                            // image, it stays with that one image.
                            if (next.imgList.isEmpty()) {
                                iterator.remove()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Removes in place every image entry that AssemblyHelper.isLinkCommunityPage judges, from its
     * link type, page type and link, to point at a community page.
     */
    private fun filterCommunityAssList(imageAssList: ArrayList<ImageAssInfoBean>) {
        val it: MutableIterator<ImageAssInfoBean> = imageAssList.iterator()
        while (it.hasNext()) {
            val bean = it.next()
            if (AssemblyHelper.isLinkCommunityPage(bean.linkType, bean.pageType, bean.link)) {
                it.remove()
            }
        }
    }

    /**
     * Joins request id and assembly id with a plus sign: reqId "abc" and assId 7 give "abc+7". The
     * same assembly under different request ids therefore gets separate counters in
     * filterVerticalList.
     */
    private fun getVerticalListItemKey(reqId: String = "", assId: Int = 0): String {
        return "$reqId+$assId"
    }

    /**
     * Drops assemblies of the listed types that lack enough content and reports each drop through
     * AdTrackManager with the assembly's entries, id and name. A null or empty list returns at
     * once.
     */
    fun filterReverseAssList(data: PageAssemblyListResp) {
        val assList = data.assList
        if (assList.isNullOrEmpty()) {
            return
        }
        val iterator = assList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()

            val itemType = MiscHelperUtils.getItemTypeForBean(bean, AssemblyItemTypes, bean.type)
            // 只做这3个样式的判断
            when (itemType) {
                34, 48 -> {
                    // Only reservation types 0 and 2 are checked; any other reservation type keeps
                    // the assembly whatever its app count. Example: reservationType 2 with 4 apps
                    // is removed, and with 5 apps it stays.
                    if (bean.reservationType == 0 || bean.reservationType == 2) {
                        if (bean.appList.size < 5) {
                            // The bean is removed from the outer list before the failure report,
                            // and the report still reads bean.appList from the removed bean.
                            iterator.remove()
                            // 异常广告埋点
                            AdTrackManager.exposureListFail(
                                bean.appList,
                                "1002",
                                "40005",
                                bean.assId.toString(),
                                bean.assName
                            )
                        }
                    }
                }

                50 -> {
                    val numberCount = 5
                    // The assembly is kept only with exactly 5 or 10 images. For example, 7 or 0
                    // images remove it and send the image failure report.
                    if (bean.imgList.size != numberCount && bean.imgList.size != 10) {
                        iterator.remove()
                        AdTrackManager.exposureImageAssListFail(
                            bean.imgList,
                            "1002",
                            "40006",
                            bean.assId.toString(),
                            bean.assName
                        )
                    }
                }
            }
        }
    }

    /**
     * Limits how many times each type-5 assembly key may appear across calls, up to bean.num,
     * using singleLineItemMap as the running count. The caller must pass the same map on each load
     * for the limit to span loads; a fresh map restarts every count.
     */
    fun filterVerticalList(
        data: PageAssemblyListResp,
        singleLineItemMap: MutableMap<String, Int>,
        lastReqId: String? = null
    ) {
        val assList = data.assList
        if (assList.isNullOrEmpty()) {
            return
        }
        val iterator: MutableIterator<AssemblyInfoBean> = assList.iterator()
        while (iterator.hasNext()) {
            val bean: AssemblyInfoBean = iterator.next()
            when (val itemType = MiscHelperUtils.getItemTypeForBean(bean, AssemblyItemTypes, bean.type)) {
                5 -> {
                    // A type-5 bean with num below 1 ends the whole call, not just this item.
                    // Later assemblies are then neither counted nor filtered, and the final result
                    // log is skipped.
                    if (bean.num < 1) {
                        return
                    }
                    // A non-empty lastReqId replaces the response's own reqId. Assemblies from
                    // follow-up responses then count against the key of that earlier request.
                    val listItemKey: String =
                        getVerticalListItemKey(
                            if (lastReqId.isNullOrEmpty()) data.reqId else lastReqId,
                            assId = bean.assId
                        )
                    if (!singleLineItemMap.containsKey(listItemKey)) {
                        val num: Int = bean.num
                        val size: Int = assList.size
                        GCLog.d(
                            TAG,
                            "filterVerticalList reset assId = $listItemKey num = $num start size = $size"
                        )
                        // The first sight of a key starts its count at 0.
                        singleLineItemMap.put(listItemKey, 0)
                    }
                    val current: Int = singleLineItemMap.get(listItemKey) ?: 0
                    // Example with num 2: the first and second occurrences raise the count to 1
                    // and 2 and are shown. The third finds count 2 >= 2 and is removed.
                    if (current >= bean.num) {
                        iterator.remove()
                        val size2: Int = assList.size
                        GCLog.d(
                            TAG,
                            "filterVerticalList remove $listItemKey  $current size = $size2"
                        )
                    } else {
                        singleLineItemMap.put(listItemKey, current + 1)
                        val Item = singleLineItemMap.get(listItemKey)
                        GCLog.d(
                            TAG,
                            "filterVerticalList show $listItemKey Item size = $Item   num = ${bean.num}"
                        )
                    }
                }

                else -> MiscHelperUtils.logDebugInt("filterVerticalList other style ", itemType, TAG)
            }
        }
        // Logs the list size left after filtering.
        GCLog.i(TAG, "filterVerticalList show result " + assList.size + " ")
    }

    /** list 为全量列表 */
    fun getAssPosition(index: Int, list: List<AssemblyInfoBean>): IntArray {
        val size = list.size
        var line = 0
        var item = 0

        if (index == 0) {
            return intArrayOf(line, item)
        }
        var assId = 0
        for (i in 0 until size) {
            // The first entry only seeds assId. It cannot match index, because index 0 already
            // returned above.
            if (i == 0) {
                assId = list[i].assId
                continue
            }
            if (assId != list[i].assId) {
                assId = list[i].assId
                line++
                item = 0
            } else {
                item++
            }
            if (index == i) {
                return intArrayOf(line, item)
            }
        }
        return intArrayOf(-1, -1)
    }

    /**
     * Maps a page type, plus externalRes for the community post list, to a report page code. A
     * null or unmatched type falls to the First code. The community circle result depends on the
     * global CommunityCircleHelper.circleNumber, so the same arguments can give different codes
     * over time.
     */
    fun getPageCode(pageType: Int?, externalRes: Int? = null): String {
        return when (pageType) {
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code -> ReportPageCode.Classification.code
            ReportHomePageType.PAGE_TYPE_ME.code -> ReportPageCode.Mine.code
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code -> ReportPageCode.CommunityForum.code
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code -> ReportPageCode.Information.code
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code -> ReportPageCode.BenefitCenter.code
            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code -> {
                // Only an externalRes equal to the community recommend code selects
                // CommunityRecommend; null or any other value gives Attention.
                if (externalRes == ReportHomePageType.PAGE_TYPE_COMMUNITY_RECOMMEND.code) {
                    ReportPageCode.CommunityRecommend.code
                } else {
                    ReportPageCode.Attention.code
                }
            }

            ReportHomePageType.PAGE_TYPE_MINI_GAME.code -> ReportPageCode.MINI_GAME.code
            ReportHomePageType.PAGE_TYPE_H5.code -> ReportPageCode.H5.code
            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code -> ReportPageCode.GC_TOPIC_PAGE.code
            ReportHomePageType.PAGE_TYPE_COM.code -> ReportPageCode.COMMON.code
            ReportHomePageType.PAGE_TYPE_RANKING_LIST.code -> ReportPageCode.RANKING_LIST.code
            ReportHomePageType.PAGE_TYPE_ASS_MORE.code -> ReportPageCode.ASS_MORE.code
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                if (CommunityCircleHelper.circleNumber > 0) {
                    ReportPageCode.COMM_CIRCLE_DETAIL.code
                } else {
                    ReportPageCode.COMM_CIRCLE_GUIDE.code
                }
            }

            ReportHomePageType.PAGE_TYPE_SEARCH_RECOMMEND.code -> {
                ReportPageCode.SearchActivation.code
            }

            ReportHomePageType.PAGE_TYPE_SEARCH_ATTACH.code -> {
                ReportPageCode.SearchAssociate.code
            }

            ReportHomePageType.PAGE_TYPE_SEARCH_RESULT.code -> {
                ReportPageCode.SearchResult.code
            }

            ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code -> {
                ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
            }

            // The native mini game shares the COMMON code with PAGE_TYPE_COM.
            ReportHomePageType.PAGE_TYPE_NATIVE_MINI_GAME.code -> ReportPageCode.COMMON.code
            else -> ReportPageCode.First.code
        }
    }

    /**
     * Builds the fragment for a tab from its pageType. The dedicated branches receive pageId and
     * the report bean, and every other type goes through HomePageComSubFragment. needLoadCache,
     * mainNavPageInfoBean and mainNavPos are used only in that fallback, and pageLevel only by the
     * welfare center.
     */
    fun getTabMenuByType(
        tabMenuBean: TabMenuBean,
        needLoadCache: Boolean,
        isNewFramework: Boolean,
        mainNavPageInfoBean: PageInfoBean? = null,
        pageLevel: Int = 3,
        reportPageParamBean: ReportPageParamBean? = null,
        mainNavPos: Int = -1
    ): Fragment {
        return when (tabMenuBean.pageType) {
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code -> {
                CommunityPageHelper.getNewsFragment(
                    tabMenuBean.pageId,
                    isNewFramework,
                    reportPageParamBean
                )
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code -> {
                CommunityPageHelper.getHomePageFragment(tabMenuBean.pageId, reportPageParamBean)
            }

            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code -> {
                WelfareCenterFragment.getInstance(
                    tabMenuBean.pageId,
                    isNewFramework = isNewFramework,
                    pageLevel = pageLevel,
                    reportPageParamBean = reportPageParamBean
                )
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code -> {
                // Uses the same externalRes rule as getPageCode, so the chosen fragment and its
                // report code stay paired.
                if (tabMenuBean.externalRes == ReportHomePageType.PAGE_TYPE_COMMUNITY_RECOMMEND.code) {
                    CommunityPageHelper.getRecommendFragment(
                        tabMenuBean.pageId,
                        isNewFramework,
                        reportPageParamBean
                    )
                } else {
                    CommunityPageHelper.getForYouFragment(
                        tabMenuBean.pageId,
                        isNewFramework,
                        reportPageParamBean
                    )
                }
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                CommunityPageHelper.getCircleFragment(tabMenuBean.pageId, reportPageParamBean)
            }

            // A null extraData becomes an empty string.
            ReportHomePageType.PAGE_TYPE_MINI_GAME.code, ReportHomePageType.PAGE_TYPE_H5.code -> {
                TabWebViewFragment.getInstance(
                    tabMenuBean.extraData ?: "",
                    pageType = tabMenuBean.pageType,
                    reportPageParamBean = reportPageParamBean
                )
            }

            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code -> {
                // Here extraData is passed as the topic id, defaulting to an empty string when
                // null.
                GcTopicFragment.newInstance(
                    pageId = tabMenuBean.pageId,
                    topicId = tabMenuBean.extraData ?: "",
                    reportPageParamBean = reportPageParamBean
                )
            }

            else -> {
                // The tab's fields are copied into a SubMenuBean because the fallback fragment
                // takes a sub menu rather than a tab menu.
                val subMenuBean =
                    SubMenuBean().apply {
                        pageId = tabMenuBean.pageId
                        pageName = tabMenuBean.pageName
                        pageType = tabMenuBean.pageType
                        externalRes = tabMenuBean.externalRes
                        extraData = tabMenuBean.extraData
                    }
                // When no report bean is passed in, one is built by ReportHelper from this sub
                // menu and the main navigation info.
                HomePageComSubFragment.newInstance(
                    subMenuBean,
                    0,
                    needLoadCache = needLoadCache,
                    isNewFramework = isNewFramework,
                    reportPageParamBean = reportPageParamBean ?: ReportHelper.transToReportPageInfoBean(
                        subMenuBean,
                        mainNavPageInfoBean
                    ),
                    mainNavPos = mainNavPos
                )
            }
        }
    }

    /**
     * Delegates to AssemblyHelper.isCommunityPage.
     */
    fun isCommunityPage(pageType: Int?): Boolean {
        return AssemblyHelper.isCommunityPage(pageType)
    }

    /**
     * Writes the selected page into the shared ReportArgsHelper and XReportParams fields that
     * later report calls read. With isThreeLevelPage, values come from the tab at position inside
     * subMenuBean.tabMenu; otherwise they come from subMenuBean itself. A null subMenuBean leaves
     * every field unchanged.
     */
    fun setPageCode(
        position: Int,
        subMenuBean: SubMenuBean?,
        isThreeLevelPage: Boolean = false
    ) {
        val pageType = if (isThreeLevelPage) {
            // getOrNull turns an out-of-range position or a null tabMenu into null instead of
            // throwing. The branch below then stores 0 or an empty string for id and type.
            subMenuBean?.tabMenu?.getOrNull(position)?.pageType
        } else {
            subMenuBean?.pageType
        }
        val pageId = if (isThreeLevelPage) {
            subMenuBean?.tabMenu?.getOrNull(position)?.pageId
        } else {
            subMenuBean?.pageId
        }
        val externalRes = if (isThreeLevelPage) {
            subMenuBean?.tabMenu?.getOrNull(position)?.externalRes
        } else {
            subMenuBean?.externalRes
        }

        subMenuBean?.let {
            if (isThreeLevelPage) {
                ReportArgsHelper.second_page_pos = position
                ReportArgsHelper.second_page_code = ReportHelper.getPageCode(pageType, externalRes)
                //二级页current_%_id 为二级页自己，三级页current_%_id 为三级页自己
                ReportArgsHelper.current_page_id = pageId ?: 0
                // The current page code is copied from the second page code, so both hold the same
                // value after the call.
                ReportArgsHelper.current_page_code = ReportArgsHelper.second_page_code
                ReportArgsHelper.page_type = pageType ?: 0
                XReportParams.PagesParams.current_page_id = pageId?.toString() ?: ""
                XReportParams.PagesParams.current_page_type = pageType?.toString() ?: ""
            } else {
                ReportArgsHelper.second_page_pos = position
                ReportArgsHelper.second_page_code = ReportHelper.getPageCode(pageType, externalRes)
                //二级页current_%_id 为二级页自己，三级页current_%_id 为三级页自己
                ReportArgsHelper.current_page_id = it.pageId
                ReportArgsHelper.current_page_code = ReportArgsHelper.second_page_code
                ReportArgsHelper.page_type = it.pageType
                XReportParams.PagesParams.current_page_id = it.pageId.toString()
                XReportParams.PagesParams.current_page_type = it.pageType.toString()
            }
            //通用from参数
            ReportArgsHelper.from_page_code = ReportArgsHelper.second_page_code
            ReportArgsHelper.from_page_id = ReportArgsHelper.current_page_id
        }
    }

    //transfer the current page data to primary and second page data
    fun transToReportPageInfoBean(
        subMenuBean: SubMenuBean? = null,
        mainNavPageInfoBean: PageInfoBean? = null
    ): ReportPageParamBean {
        // The first page code uses the main navigation page type and falls back to the sub menu's
        // type when that is null. first_page_id and first_page_type stay null without main
        // navigation info. With both arguments null, both codes become First and every id and type
        // stays null.
        return ReportPageParamBean().apply {
            this.first_page_id = mainNavPageInfoBean?.pageId?.toString()
            this.first_page_code =
                getPageCode(
                    (
                        mainNavPageInfoBean?.pageType
                            ?: subMenuBean?.pageType
                    ),
                    null
                )
            this.first_page_type = mainNavPageInfoBean?.pageType?.toString()
            this.current_page_id = subMenuBean?.pageId?.toString()
            this.current_page_code =
                getPageCode(subMenuBean?.pageType, null)
            this.current_page_type = subMenuBean?.pageType?.toString()
        }
    }
}
