/*
 * Edits and searches the home navigation tree. Its levels are PageInfoBean top-level pages, their
 * SubMenuBean sub menus, and each sub page's TabMenuBean tab list. filterCommunityPage and
 * dealData prune that tree in place and publish positions into shared fields of
 * CommunityCircleHelper, CommunityPageHelper and CommunityCircleReportManager. transferPageInfo
 * wraps a single-page top-level entry so that it has a sub menu to render. The find methods walk
 * the tree depth-first and return a three-slot path of indexes, with -1 for each level not
 * reached, while getSubMenuFragmentByPageType turns one SubMenuBean into its Fragment.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.data.TabMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_classification.china.ClassificationFragment
import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationFragment
import com.hihonor.gamecenter.bu_game_space.utils.GameManagerHelper
import com.hihonor.gamecenter.bu_h5.TabWebViewFragment
import com.hihonor.gamecenter.bu_topic.GcTopicFragment
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.module.mine.MineFragment
import java.util.concurrent.CopyOnWriteArrayList

object MainSubPageFilterHelper {
    private const val TAG = "MainSubPageFilterHelper"

    /**
     * Removes community sub pages from one top-level page's sub menu. It also removes any sub page
     * whose tab list becomes empty once its community tabs are stripped; a sub page whose tab list
     * was empty to begin with is kept. Calling subMenu.remove inside the loop is allowed because a
     * CopyOnWriteArrayList iterator walks a snapshot, so removals never disturb the loop.
     */
    private fun filterCommunitySubPage(subMenu: CopyOnWriteArrayList<SubMenuBean>) {
        val iterator = subMenu.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (MainAssemblyHelper.isCommunityPage(bean.pageType)) {
                subMenu.remove(bean)
            } else {
                if (!bean.tabMenu.isNullOrEmpty()) {
                    filterCommunityTabPage(bean.tabMenu!!)
                    if (bean.tabMenu.isNullOrEmpty()) {
                        subMenu.remove(bean)
                    }
                }
            }
        }
    }

    /**
     * Edits the list in place, so the caller sees tabMenu shrink and can then test whether it
     * became empty.
     */
    private fun filterCommunityTabPage(subMenu: MutableList<TabMenuBean>) {
        // 列表可能是 CopyOnWriteArrayList，其迭代器不支持 remove
        subMenu.removeAll { MainAssemblyHelper.isCommunityPage(it.pageType) }
    }

    /**
     * Maps a page type to its Fragment for the types that getSubMenuFragmentByPageType delegates
     * here, plus the mine page. pageLevel defaults to 1 here, but that caller passes its own
     * value, whose default is 2; only the welfare center receives it.
     */
    private fun getPageByType(
        pageType: Int,
        pageId: Int,
        isNewFramework: Boolean,
        mainNavPageInfoBean: PageInfoBean? = null,
        pageLevel: Int = 1,
        reportPageParamBean: ReportPageParamBean? = null,
    ): Fragment {
        return when (pageType) {
            ReportHomePageType.PAGE_TYPE_ME.code -> {
                MineFragment.getInstance(reportPageParamBean)
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code -> {
                CommunityPageHelper.getNewsFragment(pageId, isNewFramework, reportPageParamBean)
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code -> {
                CommunityPageHelper.getHomePageFragment(pageId, reportPageParamBean)
            }

            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code -> {
                WelfareCenterFragment.getInstance(
                    pageId,
                    isNewFramework = isNewFramework,
                    pageLevel = pageLevel,
                    reportPageParamBean = reportPageParamBean
                )
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                CommunityPageHelper.getCircleFragment(pageId,reportPageParamBean)
            }

            else -> {
                // An unknown type gets a bare Fragment rather than an exception, so that tab shows
                // nothing.
                Fragment()
            }
        }
    }

    /**
     * Picks the Fragment for one sub page. A non-empty tab list always wins and yields
     * SubTabsFragment whatever the page type. Otherwise the page type selects a dedicated
     * Fragment, and any other type falls to a common sub page. The types with their own branch
     * here must stay the same as the types for which isCommonSubFragmentByType returns false.
     */
    fun getSubMenuFragmentByPageType(
        subMenuBean: SubMenuBean,
        index: Int,
        needLoadCache: Boolean,
        isImitatePreView: Boolean = false,
        sceneType: Int = 0,
        isNewFramework: Boolean = false,
        mainNavPageInfoBean: PageInfoBean? = null,
        pageLevel: Int = 2,
        isDeepLink: Boolean = false,
        mainNavPos: Int = -1,
        needParseSubMenuBean: Boolean = false
    ): Fragment {
        // Checked before the page type, so a sub page with tabs becomes a tab container even when
        // its own type has a dedicated Fragment.
        if (!subMenuBean.tabMenu.isNullOrEmpty()) {
            return SubTabsFragment.newInstance(
                subMenuBean,
                index,
                needLoadCache,
                isNewFramework,
                mainNavPageInfoBean,
                mainNavPos
            )
        }
        // Built from the sub page together with its top-level page and handed to most branches
        // below; the post-list branch does not receive it.
        val reportPageInfoBean = ReportHelper.transToReportPageInfoBean(subMenuBean,mainNavPageInfoBean)

        return when (subMenuBean.pageType) {
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code -> {
                // The boot country code picks the layout. A China code gives
                // ClassificationFragment; any other code gives OverseaClassificationFragment,
                // which also gets the page type and an empty string.
                if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
                    ClassificationFragment.newInstance(index, subMenuBean.pageId, reportPageInfoBean)
                } else {
                    OverseaClassificationFragment.newInstance(
                        subMenuBean.pageId,
                        index,
                        subMenuBean.pageType,
                        "",
                        reportPageInfoBean
                    )
                }
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code,
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                // These four types share getPageByType, which receives this caller's pageLevel.
                getPageByType(
                    subMenuBean.pageType,
                    subMenuBean.pageId,
                    isNewFramework,
                    mainNavPageInfoBean,
                    pageLevel,
                    reportPageInfoBean
                )
            }

            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code -> {
                // externalRes, not pageType, separates the two post-list variants: the recommend
                // code gives the recommend feed and every other value gives the for-you feed.
                if (subMenuBean.externalRes == ReportHomePageType.PAGE_TYPE_COMMUNITY_RECOMMEND.code) {
                    CommunityPageHelper.getRecommendFragment(subMenuBean.pageId, isNewFramework)
                } else {
                    CommunityPageHelper.getForYouFragment(subMenuBean.pageId, isNewFramework)
                }
            }

            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code -> {
                // For topic pages, extraData carries the topic value, and a null becomes an empty
                // string.
                GcTopicFragment.newInstance(
                    subMenuBean.pageId,
                    subMenuBean.extraData.orEmpty(),
                    isImitatePreView,
                    reportPageInfoBean

                )
            }

            ReportHomePageType.PAGE_TYPE_MINI_GAME.code,
            ReportHomePageType.PAGE_TYPE_H5.code -> {
                // For mini-game and H5 pages, extraData is used as the URL, so a page without
                // extraData gets an empty URL.
                TabWebViewFragment.getInstance(
                    url = subMenuBean.extraData.orEmpty(),
                    pageType = subMenuBean.pageType,
                    reportPageParamBean = reportPageInfoBean
                )
            }

            else -> {
                // In preview mode, the preview Fragment is used for every scene except the home
                // page detail scene. That scene falls through to the regular common sub page, with
                // isImitatePreView still passed along.
                if (isImitatePreView && sceneType!=ImitateScene.HOME_PAGE_DETAIL.pageType) {
                    ImitatePreviewCommonSubFragment.newInstance(subMenuBean, index, sceneType, mainNavPos, isNewFramework)
                } else {
                    HomePageComSubFragment.newInstance(subMenuBean,index,needLoadCache,isImitatePreView,isNewFramework, reportPageInfoBean, isDeepLink, needParseSubMenuBean = needParseSubMenuBean, mainNavPos = mainNavPos)
                }
            }
        }
    }

    /**
     * 是否是普通的二级页面（WelfareCenterFragment等使用独立的二级页面Fragment）
     *
     * @param subMenuBean 二级页面信息
     * @return true 是，false 不是
     */
    fun isCommonSubFragmentByType(subMenuBean: SubMenuBean): Boolean {
        // Mirrors the first check in getSubMenuFragmentByPageType: a sub page with tabs becomes
        // SubTabsFragment, so it is never a common sub page.
        if (!subMenuBean.tabMenu.isNullOrEmpty()) {
            return false
        }

        // The false cases are exactly the types with their own branch in
        // getSubMenuFragmentByPageType. Adding a branch there means adding its type here, or
        // callers will treat that page as common.
        return when (subMenuBean.pageType) {
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code -> false
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code -> false
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code -> false
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code -> false
            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code -> false
            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code -> false
            ReportHomePageType.PAGE_TYPE_H5.code -> false
            ReportHomePageType.PAGE_TYPE_MINI_GAME.code -> false
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> false
            else -> true
        }
    }

    /**
     * Tells whether the top-level page at index holds a community home or community circle sub
     * page. The page's own type is not tested. It returns false when community is hidden, when the
     * list is null, when the index is out of range, or when that page has no sub menu.
     */
    fun isCommunityPage(index: Int, pageInfoList: List<PageInfoBean>?): Boolean {
        if (BaseConfigMonitor.isHideCommunity()) {
            return false
        }
        if (pageInfoList == null) {
            return false
        }
        pageInfoList.getOrNull(index)?.let {
            return it.subMenu?.find { subMenuBean ->
                subMenuBean.pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code || subMenuBean.pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code
            } != null
        }
        return false
    }

    /**
     * Takes one of two paths, chosen by the hide flag. If community is not hidden, it records
     * where the community circle sits. If community is hidden, it strips all community pages. It
     * returns the report bean of the last circle found as a sub page. It returns null for a null
     * or empty list, when the flag is true, or when the circle appears only as a top-level page.
     */
    fun filterCommunityPage(pageInfoList: MutableList<PageInfoBean>?): ReportPageParamBean? {
        var circleReportPageBean: ReportPageParamBean? = null
        if (pageInfoList.isNullOrEmpty()) {
            return null
        }

        // Slot 0 holds the top-level index and slot 1 the sub menu index of the circle. Both stay
        // -1 when no circle is found, and that default is what the hide branch publishes.
        val gameCircleIndex = intArrayOf(-1, -1)
        // A null flag value counts as not hidden, so a call made before the flag has any value
        // takes this recording branch.
        if (BaseConfigMonitor.hideCommunityLiveData.getValue() != true) {
            // Stays true only if no community page of any kind appears at either level. The loop
            // never stops at a match, so a later circle overwrites an earlier one's indexes.
            var onlyHome = true
            pageInfoList.forEach {
                if (MainAssemblyHelper.isCommunityPage(it.pageType)) {
                    if (AssemblyHelper.isCommunityCircle(it.pageType)) {
                        // A top-level circle is recorded as [page index, 0]. Unlike the sub-level
                        // case, it sets no circlePageId and no report bean. indexOf returns the
                        // first element equal to it, so duplicates that compare equal map to the
                        // first one's position.
                        gameCircleIndex[0] = pageInfoList.indexOf(it)
                        gameCircleIndex[1] = 0
                    }
                    onlyHome = false
                } else {
                    if (it.subMenu.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Sub pages are only read in this branch, never removed.
                    val iterator = it.subMenu!!.iterator()
                    while (iterator.hasNext()) {
                        val subbean = iterator.next()
                        if (MainAssemblyHelper.isCommunityPage(subbean.pageType)) {
                            if (AssemblyHelper.isCommunityCircle(subbean.pageType)) {
                                gameCircleIndex[0] = pageInfoList.indexOf(it)
                                // Example: a circle that is the third sub page of the second
                                // top-level page gives [1, 2].
                                gameCircleIndex[1] = it.subMenu?.indexOf(subbean) ?: -1
                                CommunityCircleHelper.circlePageId = subbean.pageId
                                circleReportPageBean = ReportHelper.transToReportPageInfoBean(subbean,it)

                                GCLog.i(TAG, "gameCircleIndex = $gameCircleIndex " +
                                    " circlePageId = ${subbean.pageId},circleReportPageBean=${circleReportPageBean}")
                            }

                            onlyHome = false
                        }
                    }
                }

            }
            // When no community page was found, the flag is set to true, and calls made while it
            // stays true take the removal branch. This list has nothing to remove in that case.
            if (onlyHome) {
                BaseConfigMonitor.hideCommunityLiveData.value = true
            }
            CommunityCircleHelper.tabCircleIndex = gameCircleIndex
            val pageInfoBean = pageInfoList.getOrNull(gameCircleIndex[0])
            // The first page code comes from the top-level page that holds the circle. With no
            // circle, getOrNull(-1) yields null, so getPageCode receives two nulls.
            CommunityCircleReportManager.first_page_code = ReportHelper.getPageCode(
                pageInfoBean?.pageType,
                pageInfoBean?.externalRes
            )
        } else {
            // Publishes [-1, -1] as the circle position before community pages are removed.
            CommunityCircleHelper.tabCircleIndex = gameCircleIndex
            val each = pageInfoList.iterator()
            while (each.hasNext()) {
                val next = each.next()
                // A top-level community page is dropped outright. Otherwise its community sub
                // pages are stripped, and the page is also dropped if that leaves its sub menu
                // empty. A page whose sub menu was already empty is kept.
                if (MainAssemblyHelper.isCommunityPage(next.pageType)) {
                    each.remove()
                } else {
                    if (!next.subMenu.isNullOrEmpty()) {
                        filterCommunitySubPage(next.subMenu!!)
                        if (next.subMenu.isNullOrEmpty()) {
                            each.remove()
                        }
                    }
                }
            }
        }
        return circleReportPageBean
    }

    /**
     *
     * @return 0 第几个功能下标 1 第几个二级下标 2 第几个三级下标
     */
    fun findPageIndexByType(
        pageInfoList: List<PageInfoBean>?,
        pageType: Int,
        externalRes: Int? = null
    ): List<Int> {
        // Each slot defaults to -1. A top-level hit fills slot 0 only, a sub-menu hit fills slots
        // 0 and 1, and a tab hit fills all three.
        val result = arrayListOf(-1, -1, -1)
        // A pageType of -1 means no type and is never searched.
        if (pageInfoList.isNullOrEmpty() || pageType == -1) {
            return result
        }
        // Example: for [A(subs [B, C(tabs [D])])], searching for D's type gives [0, 1, 0]. The
        // first match in depth-first order wins.
        pageInfoList.forEachIndexed { index, bean ->
            if (bean.pageType == pageType) {
                // When the type matches but externalRes differs, the whole subtree of that page is
                // skipped and the walk moves on to the next top-level page. A matching child under
                // it is therefore never found.
                if (externalRes == null || externalRes == bean.externalRes) {
                    result[0] = index
                    return result
                }
                return@forEachIndexed
            }
            if (bean.subMenu?.isNotEmpty() ?: false) {
                bean.subMenu?.forEachIndexed { secondIndex, secondBean ->
                    if (secondBean.pageType == pageType) {
                        if (externalRes == null || externalRes == secondBean.externalRes) {
                            result[0] = index
                            result[1] = secondIndex
                            return result
                        }
                        // Same rule one level down: a type match with the wrong externalRes skips
                        // that sub page's tabs.
                        return@forEachIndexed
                    }
                    if (secondBean.tabMenu?.isNotEmpty() == true) {
                        secondBean.tabMenu?.forEachIndexed { thirdIndex, thirdBean ->
                            if (thirdBean.pageType == pageType && (externalRes == null || externalRes == thirdBean.externalRes)) {
                                result[0] = index
                                result[1] = secondIndex
                                result[2] = thirdIndex
                                return result
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     *
     * @return 0 第几个功能下标 1 第几个二级下标 2 第几个三级下标
     */
    fun findPageIndexById(pageInfoList: List<PageInfoBean>?, pageId: Int): List<Int> {
        val result = arrayListOf(-1, -1, -1)
        // A pageId of -1 means no id and returns the not-found path.
        if (pageInfoList.isNullOrEmpty() || pageId == -1) {
            return result
        }
        // Same walk as findPageIndexByType, but keyed on pageId alone, with no externalRes filter
        // and no skipped subtrees; the first id match at any level wins.
        pageInfoList.forEachIndexed { index, bean ->
            if (bean.pageId == pageId) {
                result[0] = index
                return result
            }
            if (bean.subMenu?.isNotEmpty() ?: false) {
                bean.subMenu?.forEachIndexed { secondIndex, secondBean ->
                    if (secondBean.pageId == pageId) {
                        result[0] = index
                        result[1] = secondIndex
                        return result
                    }

                    secondBean.tabMenu?.forEachIndexed { thirdIndex, thirdBean ->
                        if (thirdBean.pageId == pageId) {
                            result[0] = index
                            result[1] = secondIndex
                            result[2] = thirdIndex
                            return result
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     *
     * @return 0 第几个功能下标 1 第几个二级下标 2 第几个三级下标
     */
    fun findPageIndexByTopic(pageInfoList: List<PageInfoBean>?, topicId: String): List<Int> {
        val result = arrayListOf(-1, -1, -1)
        // An empty topicId returns the not-found path at once.
        if (pageInfoList.isNullOrEmpty() || topicId.isEmpty()) {
            return result
        }

        // Only sub pages and tabs are compared; a top-level page's own extraData is never checked,
        // so slot 0 is only ever set together with slot 1.
        pageInfoList.forEachIndexed { index, bean ->
            if (bean.subMenu?.isNotEmpty() ?: false) {
                bean.subMenu?.forEachIndexed { secondIndex, secondBean ->
                    if (secondBean.extraData == topicId) {
                        result[0] = index
                        result[1] = secondIndex
                        return result
                    }

                    secondBean.tabMenu?.forEachIndexed { thirdIndex, thirdBean ->
                        if (thirdBean.extraData == topicId) {
                            result[0] = index
                            result[1] = secondIndex
                            result[2] = thirdIndex
                            return result
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     *
     * @return 0 第几个功能下标 1 第几个二级下标 2 第几个三级下标
     */
    fun findPageIndexByName(pageInfoList: List<PageInfoBean>?, pageName: String?): List<Int> {
        val result = arrayListOf(-1, -1, -1)
        // A null name returns the not-found path at once.
        if (pageInfoList.isNullOrEmpty() || pageName == null) {
            return result
        }
        // Names are compared with ==, an exact, case-sensitive match, and the first match in
        // depth-first order wins.
        pageInfoList.forEachIndexed { index, bean ->
            if (bean.pageName == pageName) {
                result[0] = index
                return result
            }
            if (bean.subMenu?.isNotEmpty() ?: false) {
                bean.subMenu?.forEachIndexed { secondIndex, secondBean ->
                    if (secondBean.pageName == pageName) {
                        result[0] = index
                        result[1] = secondIndex
                        return result
                    }

                    secondBean.tabMenu?.forEachIndexed { thirdIndex, thirdBean ->
                        if (thirdBean.pageName == pageName) {
                            result[0] = index
                            result[1] = secondIndex
                            result[2] = thirdIndex
                            return result
                        }
                    }
                }
            }
        }
        return result
    }
    fun isCommunityTabForPageInfo(pageInfoBean: PageInfoBean?):Boolean{
        // True when any sub page of the given page is a community circle; a null page or a null
        // sub menu gives false. Unlike isCommunityPage, it ignores the hide flag and community
        // home pages.
        return pageInfoBean?.subMenu?.any {
            it.pageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code
        }?:false
    }
    /**
     * 记录社区推荐页下标，并移除不支持的游戏空间页和内容为空的普通页
     */
    fun dealData(pageInfoBeanList: MutableList<PageInfoBean>?) {
        // On a null or empty list nothing happens, and TAB_FOR_YOU_INDEX keeps its previous value.
        pageInfoBeanList
            ?.takeIf { !it.isNullOrEmpty() }
            ?.run {
                // 找到社区推荐页的pageIndex
                val indexes = findPageIndexByType(
                    this,
                    ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code,
                    ReportHomePageType.PAGE_TYPE_COMMUNITY_FOR_YOU.code
                ).toIntArray()
                // findPageIndexByType always returns three slots, so these -1 fallbacks only guard
                // the conversion.
                val firstIndex = indexes.getOrNull(0) ?: -1
                val secondIndex = indexes.getOrNull(1) ?: -1
                // Both indexes must be found. A for-you page that is itself a top-level page has a
                // second index of -1, so the stored path is reset. Example: a match at [2, 0, -1]
                // is stored unless isCommunityPage(2, list) is true.
                if (firstIndex >= 0 && secondIndex >= 0) {
                    // A for-you feed inside a top-level page that also holds community home or
                    // circle is not recorded. While community is hidden, isCommunityPage returns
                    // false, so the path is kept.
                    if (isCommunityPage(firstIndex, this)) {
                        CommunityPageHelper.TAB_FOR_YOU_INDEX = intArrayOf(-1, -1, -1)
                    } else {
                        CommunityPageHelper.TAB_FOR_YOU_INDEX = indexes
                    }
                } else {
                    // 设置为默认值
                    CommunityPageHelper.TAB_FOR_YOU_INDEX = intArrayOf(-1, -1, -1)
                }
                // The stored path is computed before the removals below, so it indexes the list as
                // it was passed in.
                val each = this.iterator()
                while (each.hasNext()) {
                    // A game space page is removed when game space is unsupported or when
                    // isBasicServiceWork returns true; either condition is enough.
                    val next = each.next()

                    //是否支持游戏空间出口
                    if (
                        (next.pageType == ReportHomePageType.PAGE_TYPE_GAME_SPACE.code) &&
                        (!GameManagerHelper.isSupportGameSpace()
                        || BootController.isBasicServiceWork())
                    ) {
                        GCLog.e("MainSubPageFilterHelper", "dealData: not support GameSpace")
                        each.remove()
                        // continue skips the empty-content check. Otherwise the iterator could be
                        // asked to remove the same element twice, which an Iterator rejects.
                        continue
                    }
                    // Only common-type pages are dropped for an empty sub menu; other types
                    // without a sub menu are kept.
                    if ((next.subMenu.isNullOrEmpty()) && (next.pageType == ReportHomePageType.PAGE_TYPE_COM.code)) {
                        GCLog.e(
                            "MainSubPageFilterHelper",
                            "dealData: page content is isNullOrEmpty remove"
                        )
                        each.remove()
                    }
                }// while end

            }// not null block end
    }

    /**
     * 首页没有默认选中的二级或三级页面时，默认选中第一个
     */
    fun dealHomeDefaultPage(pageInfoBeanList: List<PageInfoBean>?) {
        GCLog.i(TAG, "dealHomeDefaultPage() start")
        if (pageInfoBeanList.isNullOrEmpty()) {
            return
        }
        // Only the first top-level page is examined. A null sub menu ends the method here, and an
        // empty one makes the fallback below do nothing.
        val subMenu = pageInfoBeanList.getOrNull(0)?.subMenu ?: return
        var isHaveDefaultPage = false
        // A sub page's own default flag is checked before its tabs, and the labeled break leaves
        // both loops at the first flag found at either level.
        outer@ for (i in 0 until subMenu.size) {
            val subMenuBean = subMenu.getOrNull(i) ?: continue
            val tabMenu = subMenuBean.tabMenu
            if (PageInfoBean.isDefaultPage(subMenuBean.secondDefaultShowPage)) {
                isHaveDefaultPage = true
                break
            }
            if (!tabMenu.isNullOrEmpty()) {
                for (j in 0 until tabMenu.size) {
                    val tabMenuBean = tabMenu.getOrNull(j)
                    if (tabMenuBean != null && PageInfoBean.isDefaultPage(tabMenuBean.thirdDefaultShowPage)) {
                        isHaveDefaultPage = true
                        break@outer
                    }
                }
            }
        }
        GCLog.i(TAG, "dealHomeDefaultPage() home isHaveDefaultPage=$isHaveDefaultPage")
        if (!isHaveDefaultPage) {
            // With no default anywhere, 1 is written to the first tab of the first sub page and to
            // that sub page itself. If that sub page has no tabs, only its second-level value is
            // set.
            subMenu.getOrNull(0)?.tabMenu?.getOrNull(0)?.thirdDefaultShowPage = 1
            subMenu.getOrNull(0)?.secondDefaultShowPage = 1
        }
    }

    fun transferPageInfo(pageInfo: PageInfoBean): PageInfoBean {
        // Wraps a top-level page of one of these single-page types as its own first sub page, so
        // the sub-menu rendering path has an entry for it. Each listed type has a dedicated branch
        // in getSubMenuFragmentByPageType.
        when (pageInfo.pageType) {
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code,
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code,
            ReportHomePageType.PAGE_TYPE_MINI_GAME.code,
            ReportHomePageType.PAGE_TYPE_H5.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code,
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code
            -> {
                // A null sub menu becomes an empty CopyOnWriteArrayList, the list type that
                // filterCommunitySubPage takes.
                if (pageInfo.subMenu == null) {
                    pageInfo.subMenu = CopyOnWriteArrayList()
                }
                val subMenuBean = SubMenuBean()
                subMenuBean.pageType = pageInfo.pageType
                subMenuBean.pageId = pageInfo.pageId
                subMenuBean.pageName = pageInfo.pageName
                subMenuBean.locationId = pageInfo.locationId
                subMenuBean.externalRes = pageInfo.externalRes
                subMenuBean.extraData = pageInfo.extraData
                // The copy is added only to an empty sub menu. A page that already has sub pages
                // keeps them unchanged, and repeated calls never add a second copy.
                if (pageInfo.subMenu.isNullOrEmpty()) {
                    pageInfo.subMenu?.add(0, subMenuBean)
                }
            }
        }
        // Returns the same instance, edited in place; pages of other types pass through untouched.
        return pageInfo
    }
}
