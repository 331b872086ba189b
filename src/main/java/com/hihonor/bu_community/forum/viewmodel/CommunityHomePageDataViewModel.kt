/*
 * Builds the community home page as one flat list of typed rows and keeps the hot-post part of it
 * up to date. getHomeData loads five sections at once, using any preloaded response before falling
 * back to the repository. It drops forums without images, then hands the result to dealData, which
 * turns it into rows and posts them to homeData. refreshHotPost later swaps only the hot-post rows
 * in the current homeData value. originalData keeps the last raw sections, which getHotPostIndex
 * reads. The report methods fill click events with page ids from reportFragmentParamBean, or from
 * ReportArgsHelper when it has none.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.home.CommunityHomeAdapter
import com.hihonor.bu_community.forum.repository.CommunityHomePageRepository
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.ClubHomePageBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.HotForumResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Repository calls go through mRepository, and page state goes through the list-loading helpers of
 * BaseDataViewModel.
 */
class CommunityHomePageDataViewModel(application: Application) :
    BaseDataViewModel<CommunityHomePageRepository>(application) {
    /**
     * Log tag, used by refreshHotPost.
     */
    private val TAG = "CommunityHomePageDataViewModel"
    /**
     * Rows for the home adapter; each entry's itemViewType picks how the adapter draws it.
     */
    val homeData = MutableLiveData<List<ClubHomePageBean>>()


    val forumSpanSize = 6

    /**
     * forumVisibleCount is a val computed once from this value at construction (6 * 2 = 12), so
     * changing hotPostSpanCount later does not change it.
     */
    var hotPostSpanCount = 2

    //可见版块数量
    val forumVisibleCount = forumSpanSize * hotPostSpanCount

    //原始首页数据
    var originalData: ClubHomePageBean? = null
    /**
     * When true, dealData puts a search row at the very top of the list.
     */
    var isFromCircle: Boolean = false
    /**
     * When set, its non-null page ids and codes take the place of the ReportArgsHelper ones in
     * every report.
     */
    var reportFragmentParamBean: ReportPageParamBean? = null

    /**
     * Set by pull or page refreshes and by refreshHotPost; other load types leave it unchanged.
     */
    var lastAutoRefreshTime: Long = 0L
    fun getHomeData(getListDataType: GetListDataType, isShowLoading: Boolean = true) {
        // The timestamp is only taken when isPullOrPageRefresh accepts the load type.
        if (isPullOrPageRefresh(getListDataType)) {
            lastAutoRefreshTime = System.currentTimeMillis()
        }
        loadListDataBefore(getListDataType, isShowLoading)
        // viewModelScope runs on the main thread, so the LiveData writes below can use .value
        // directly.
        viewModelScope.launch(exceptionHandler) {
            try {
                // All five requests start together. A preloaded response is used when one is
                // cached under the key, and a null there falls back to the network call.
                val bannerRespDefer = async {
                    PreLoadCommunityData.preGetRespData("home_banner_type_home_banner") as BannerResp?
                        ?: mRepository.getHomeBanner()
                }
                val speedGateRespDefer = async {
                    PreLoadCommunityData.preGetRespData("home_banner_type_speed_gate") as BannerResp?
                        ?: mRepository.getHomeSpeedGate()
                }
                val homeHotRecommendRespDefer = async {
                    PreLoadCommunityData.preGetRespData("home_hot_post") as PostListResp?
                        ?: mRepository.getRecommendPost()
                }
                val hotForumRespDefer = async {
                    PreLoadCommunityData.preGetRespData("hot_forums") as HotForumResp?
                        ?: mRepository.getHomeHotForum()
                }
                val homeForumRespDefer = async {
                    PreLoadCommunityData.preGetRespData("home_forums") as AllForumResp?
                        ?: mRepository.getHomeAllForum()
                }
                // The awaits only gather results. If any request throws, the error comes out at
                // its await and goes to the catch, which marks the load as failed.
                val bannerResp = bannerRespDefer.await()
                val speedGateResp = speedGateRespDefer.await()
                val homeHotRecommendResp = homeHotRecommendRespDefer.await()
                val hotForumResp = hotForumRespDefer.await()
                val homeForumResp = homeForumRespDefer.await()
                //过滤没有图片的版块
                val forumList = hotForumResp.forumList
                // Walks backwards so removeAt(i) only shifts items that were already checked. With
                // three forums, removing index 2 leaves indices 0 and 1 in place.
                for (i in (forumList?.size ?: 0) - 1 downTo 0) {
                    val forum = hotForumResp.forumList?.getOrNull(i)
                    if (forum != null) {
                        forum.imageUrl.let {
                            if (it.isNullOrEmpty()) {
                                hotForumResp.forumList?.removeAt(i)
                            }
                        }
                    }
                }
                val categoryList = homeForumResp.categoryList
                // The same image filter is applied to every category's forum list, also walking
                // backwards inside each category.
                for (i in (categoryList?.size ?: 0) - 1 downTo 0) {
                    val category = homeForumResp.categoryList?.getOrNull(i)
                    if (category != null) {
                        val categoryForumList = category.forumList
                        for (j in (categoryForumList?.size ?: 0) - 1 downTo 0) {
                            val forum = category.forumList?.getOrNull(j)
                            if (forum != null) {
                                forum.imageUrl.let {
                                    if (it.isNullOrEmpty()) {
                                        // Removes by object rather than by index. The backward
                                        // walk keeps the later indices valid either way.
                                        category.forumList?.remove(forum)
                                    }
                                }
                            }
                        }
                    }
                }
                //组装数据
                val clubHomePageBean = ClubHomePageBean()
                clubHomePageBean.homeBannerList = bannerResp.banners
                clubHomePageBean.homeSpeedGateList = speedGateResp.banners
                clubHomePageBean.homeHotPostList = homeHotRecommendResp.topics
                clubHomePageBean.homeForumList = homeForumResp.categoryList
                clubHomePageBean.hotForumList = hotForumResp.forumList
                // Hot forums are not part of this check, so a page that has only hot forums still
                // shows EMPTY, without calling loadListDataSuccess.
                if (clubHomePageBean.homeHotPostList.isNullOrEmpty() &&
                    clubHomePageBean.homeSpeedGateList.isNullOrEmpty() &&
                    clubHomePageBean.homeBannerList.isNullOrEmpty() &&
                    clubHomePageBean.homeForumList.isNullOrEmpty()
                ) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    return@launch
                }
                // itemIndex records each post's position in the loaded list. refreshHotPost
                // renumbers its posts the same way.
                clubHomePageBean.homeHotPostList?.forEachIndexed { index, postBean ->
                    postBean.itemIndex = index
                }
                // The load is marked as successful before the rows are built and published.
                loadListDataSuccess(getListDataType)
                dealData(clubHomePageBean)
            } catch (t: Throwable) {
                loadListDataFail(getListDataType)
            }
        }
    }


    /**
     * Keeps the raw data in originalData, then builds rows in a fixed order: search (optional),
     * banner, speed gate, hot-post title and posts, hot forums as a category, then the other
     * categories. A null argument clears originalData and leaves homeData unchanged.
     */
    private fun dealData(clubHomePageBean: ClubHomePageBean?) {
        originalData = clubHomePageBean
        clubHomePageBean?.let { data ->
            val dataList = ArrayList<ClubHomePageBean>()
            if (isFromCircle){
                dataList.add(ClubHomePageBean().apply {
                    itemViewType = CommunityHomeAdapter.ITEM_TYPE_SEARCH
                })
            }

            // Only banner, speed gate and the hot-post section need non-empty lists to appear;
            // each empty section is simply left out.
            val community_home_top_banner = ClubHomePageBean()
            if (data.homeBannerList.isNullOrEmpty().not()) {
                community_home_top_banner.homeBannerList = data.homeBannerList
                community_home_top_banner.itemViewType = CommunityHomeAdapter.ITEM_TYPE_BANNER
                dataList.add(community_home_top_banner)
            }
            if (data.homeSpeedGateList.isNullOrEmpty().not()) {
                //极速通道
                val community_home_speedGate = ClubHomePageBean()
                community_home_speedGate.itemViewType = CommunityHomeAdapter.ITEM_TYPE_SPEED_GATE
                community_home_speedGate.homeSpeedGateList = data.homeSpeedGateList
                dataList.add(community_home_speedGate)
            }

            //广场热帖
            if (data.homeHotPostList.isNullOrEmpty().not()) {
                // Title row that starts the hot-post section, with a "more" action and a red dot
                // state taken from CommunityPageHelper.
                val hotPostTitleBean = ClubHomePageBean()
                hotPostTitleBean.itemViewType = CommunityHomeAdapter.ITEM_TYPE_TITLE
                //获取资源文件中的标题
                hotPostTitleBean.title = AppContext.appContext.getString(R.string.Activity_hot_posts)//广场热帖
                hotPostTitleBean.titleType = 3
                hotPostTitleBean.isShowRedDot = CommunityPageHelper.isForYouTabShowRedDot
                hotPostTitleBean.showMore = true
                dataList.add(hotPostTitleBean)
                //广场热帖
                data.homeHotPostList?.forEachIndexed { index, postBean ->
                    val forumForYouClubBean = ClubHomePageBean()
                    // Each post row carries the total post count and its own index, so the adapter
                    // can lay it out without the full list.
                    forumForYouClubBean.itemViewType = getItemTypeByHotPost(index)
                    forumForYouClubBean.hotPostSize = data.homeHotPostList?.size ?: 0
                    forumForYouClubBean.hotPost = postBean
                    forumForYouClubBean.originalIndex = index
                    dataList.add(forumForYouClubBean)
                }
            }

            //版块标题
            var categoryName = ""
            //热门版块：组装一个分类组件展示
            if (data.hotForumList.isNullOrEmpty().not()) {
                // Hot forums are wrapped in a made-up Category with an empty id, so the adapter
                // draws them with the same forum row type as real categories.
                val category = Category()
                category.categoryId = ""
                category.categoryName = AppContext.appContext.getString(R.string.community_home_hot_forms)
                category.forumList = data.hotForumList
                // 分类标题
                val forumForYouClubBean = ClubHomePageBean()
                forumForYouClubBean.itemViewType = CommunityHomeAdapter.ITEM_TYPE_FORUM
                // The hot-forum row claims index 0, and the first real category also gets index 0
                // from forEachIndexed below.
                forumForYouClubBean.categoryIndex = 0
                forumForYouClubBean.originalIndex = 0
                forumForYouClubBean.homeCategory = category
                dataList.add(forumForYouClubBean)
                // Remembered so that a real category with the same name is skipped below and not
                // shown twice.
                categoryName = category.categoryName ?: ""
            }

            // Categories with no forums left after the image filter get no row. Their index in
            // homeForumList is kept, so categoryIndex can have gaps.
            if (data.homeForumList.isNullOrEmpty().not()) {
                //版块列表，跳过与热门版块同名的分类
                data.homeForumList?.forEachIndexed { index, category ->
                    if (category.forumList.isNullOrEmpty()
                            .not() && categoryName != category.categoryName
                    ) {
                        // 分类标题
                        val forumForYouClubBean = ClubHomePageBean()
                        forumForYouClubBean.itemViewType = CommunityHomeAdapter.ITEM_TYPE_FORUM
                        forumForYouClubBean.categoryIndex = index
                        forumForYouClubBean.originalIndex = index
                        forumForYouClubBean.homeCategory = category
                        dataList.add(forumForYouClubBean)
                    }
                }
            }
            // Replaces the whole list in one post, so observers see either the old rows or the new
            // ones, never a partly built list.
            homeData.value = dataList
        }
    }


    /**
     * When getCommCount() is 1, the first three posts use the hot-post type and the rest use the
     * default type. With five posts, indices 0 to 2 are hot posts and 3 to 4 are default.
     */
    private fun getItemTypeByHotPost(index: Int): Int {
        return if (UIColumnHelper.getCommCount() == 1 && index >= 3) {
            CommunityHomeAdapter.ITEM_TYPE_DEFAULT
        } else {
            CommunityHomeAdapter.ITEM_TYPE_HOT_POST
        }
    }

    /**
     * Looked up in originalData, which refreshHotPost also updates. Returns -1 when nothing is
     * loaded or the post is not in the list; matching uses equals.
     */
    fun getHotPostIndex(homeHotPost: PostBean): Int {
        return originalData?.homeHotPostList?.indexOf(homeHotPost) ?: -1
    }

    /**
     * 刷新热帖数据
     */
    fun refreshHotPost() {
        // Every call stamps the time, whether or not the request succeeds.
        lastAutoRefreshTime = System.currentTimeMillis()
        // On error it reports an auto-refresh failure with the error code and returns true to
        // requestData. An empty topic list changes nothing.
        requestData(block = { mRepository.getRecommendPost() },
            requestError = {
                GCReportManager.reportDataAutoRefresh(
                    type = ReportClickType.REFRESH_TYPE_BACK.code,
                    err_code = it.errCode,
                    err_msg = it.errMsg
                )
                true
            },
            dealData = {
                if (!it.topics.isNullOrEmpty()) {
                    it.topics?.forEachIndexed { index, postBean ->
                        postBean.itemIndex = index
                    }
                    // Updated before the rows, so getHotPostIndex follows the new posts even when
                    // there are no rows to rebuild.
                    originalData?.homeHotPostList = it.topics
                    val updateDataList = homeData.value
                    if (!updateDataList.isNullOrEmpty()) {
                        // startPos becomes the row index of the first hot-post-type row in the
                        // current list.
                        var startPos = -1
                        var tempIndex = -1
                        val updateList = arrayListOf<ClubHomePageBean>()
                        // Keeps every row except hot-post-type rows and rows that carry a post, so
                        // default-type post rows are removed too. The section title stays.
                        updateDataList.forEach { clubHomePageBean ->
                            tempIndex++
                            if (clubHomePageBean.itemViewType == CommunityHomeAdapter.ITEM_TYPE_HOT_POST) {
                                if (startPos == -1) {
                                    startPos = tempIndex
                                }
                            }

                            // Example: [banner, gate, title, hot0, hot1, hot2, default3, forum]
                            // gives startPos 3 and keeps [banner, gate, title, forum].
                            if (clubHomePageBean.itemViewType != CommunityHomeAdapter.ITEM_TYPE_HOT_POST && clubHomePageBean.hotPost == null) {
                                updateList.add(clubHomePageBean)
                            }
                        }
                        val updateListCopy = updateList.toMutableList()
                        // With no hot-post row in the list, the new posts go in at the top.
                        if (startPos == -1) {
                            startPos = 0
                        }
                        it.topics?.forEachIndexed { index, postBean ->
                            val forumForYouClubBean = ClubHomePageBean()
                            forumForYouClubBean.itemViewType = getItemTypeByHotPost(index)
                            forumForYouClubBean.hotPostSize = it.topics?.size ?: 0
                            forumForYouClubBean.hotPost = postBean
                            forumForYouClubBean.originalIndex = index
                            // Posts are inserted one after another from startPos. In the example
                            // they land at 3, 4, and so on, before the forum row.
                            updateListCopy.add(startPos + index, forumForYouClubBean)
                        }
                        GCLog.i(TAG, "refreshHotPost() startPos:$startPos size:${it.topics?.size}")
                        // Rows are only rebuilt and the success report only sent when homeData
                        // already holds rows.
                        homeData.value = updateListCopy
                        //上报逻辑
                        GCReportManager.reportDataAutoRefresh(
                            type = ReportClickType.REFRESH_TYPE_BACK.code,
                            err_code = 0
                        )
                    }
                }

            }
        )
    }

    /**
     * Banner点击上报
     */
    fun reportBannerClick(itemPosition: Int, itemId: String) {
        // Banners have no parent position here, so 0 is sent for it.
        CommReportManager.report(getCommReportBean("8810200203", "F02", 0, itemPosition, itemId).apply {
            updateReportPageBean(this)
        })
        XCommReportManager.reportHomeBannerClick(0,
            "F02", itemPosition, itemId)
    }

    /**
     * 极速通道点击上报
     */
    fun reportSpeedGateClick(parentPosition: Int, itemPosition: Int, itemId: String) {
        // Builds a bean for the event and ass id given; negative positions and an empty item id
        // are left unset.
        CommReportManager.report(getCommReportBean("8810200903", "F09",
            parentPosition, itemPosition, itemId).apply { updateReportPageBean(this) })
        XCommReportManager.reportHomeSpeedGateClick(parentPosition,
            "F09", itemPosition, itemId)
    }

    /**
     * 推荐版块点击上报
     *
     */
    fun reportColumnClick(parentPosition: Int, itemPosition: Int, forum: Forum, category: Category?) {
        // Without a category, nothing is reported to either manager.
        category?:return
        CommReportManager.report(CommReportBean("8810203403", ReportArgsHelper.first_page_code).apply {
            updateReportPageBean(this)
            ass_id = "F34"
            this.category_id = category.categoryId
            ass_pos = parentPosition
            item_pos = itemPosition
            forum_id = forum.forumId
            click_type = ReportClickType.ICON.code
        })
        // Sets a shared ass_id value before the second report call.
        XReportParams.AssParams.ass_id = "F34"
        XCommReportManager.reportForumColumnClick(parentPosition,
            itemPosition, forum.forumId, category.categoryId,
            "F34", ReportClickType.ICON.code)
    }

    /**
     * 社区热帖点击上报
     */
    fun reportHotPostClick(parentPosition: Int, itemPosition: Int,
                           itemId: String, clubHomeClick: CommReportBean.ClubHomeClick,) {
        CommReportManager.report(getCommReportBean("8810203303", "F33",
            parentPosition, itemPosition, itemId).apply {
            updateReportPageBean(this)
            has_red_dot = if (CommunityPageHelper.isForYouTabShowRedDot){1}else{0}
            click_type = clubHomeClick.type
        })
        XCommReportManager.reportHomeHotPostClick(parentPosition,
            "F33", itemPosition, itemId, clubHomeClick.type)
    }

    /**
     * ass_pos and item_pos are set only when the value is 0 or more, and item_id only when
     * non-empty. Unset fields keep the bean's defaults.
     */
    private fun getCommReportBean(eventType: String, assId: String, position: Int,
                                  itemPosition: Int, itemId: String): CommReportBean =
        CommReportBean(eventType, ReportArgsHelper.first_page_code).apply {
            updateReportPageBean(this)
            if (position >= 0) {
                ass_pos = position
            }
            ass_id = assId
            if (itemPosition >= 0) {
                item_pos = itemPosition
            }
            if (!TextUtils.isEmpty(itemId)) {
                item_id = itemId
            }
        }

    /**
     * Each of the four fields falls back on its own to ReportArgsHelper when
     * reportFragmentParamBean, or that one field of it, is null.
     */
    fun updateReportPageBean(commReportBean: CommReportBean){
        commReportBean.first_page_id = reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        commReportBean.current_page_id = reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        commReportBean.first_page_code = reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        commReportBean.current_page_code = reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
    }

}
