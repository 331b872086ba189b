/*
 * Builds and publishes the home page state of a game's floating layer. It requests layer info, hot
 * community posts, forum details and VIP details through the repository and sends the results out
 * on shared flows. The layer info success and error handlers both feed dataCombination, which
 * copies KV modules, activities and posts into the repository's FloatingLayerHomePageInfo and may
 * start requestHotPosts and requestForumInfo. Hot posts results re-enter dataCombination. Three
 * boolean flags decide when all pending data has arrived, so the home page is emitted and saved to
 * SP. Clicked activity ids, cached in the repository and SP, suppress red points and keep
 * activityRedPointCount in step.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layer

import android.app.Application

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.HotPostBean
import com.hihonor.gamecenter.base_net.data.CommunityPost
import com.hihonor.gamecenter.base_net.data.FloatingLayerInfo
import com.hihonor.gamecenter.base_net.data.KVModule
import com.hihonor.gamecenter.base_net.data.UnionActivity
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.HotPostResp
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerActivityBean
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerCommunityPostBean
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerHomePageInfo
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerKVModuleBean
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerConstant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import okhttp3.internal.format

import unnamed.LogRegistryHelper

/**
 * Holds no home page data itself: lists, counts, forum id and clicked ids all live on mRepository,
 * so every getter here reads shared repository state.
 */
class FloatingLayerViewModel(application: Application) :
    BaseDataViewModel<FloatingLayerRepository>(application) {

    companion object {
        const val TAG = "FloatingLayerViewModel"
    }

    /**
     * Set only when dataCombination finds no community posts while community is shown; the publish
     * check then waits until the hot posts flag below matches it.
     */
    private var mIsNeedHotPostsInfo: Boolean = false
    /**
     * Set by both the success and the error path of requestFloatingLayerInfo before
     * dataCombination runs, so the publish check sees layer info as finished either way.
     */
    private var mIsGetFloatingLayerInfo: Boolean = false
    /**
     * Set by requestHotPosts on success and on any thrown error, so a failed hot posts call still
     * lets the home page publish.
     */
    private var mIsGetFloatingLayerHotPostsInfo: Boolean = false

    /**
     * Created with no replay, so a collector that subscribes after an emit does not receive that
     * value; emits come from IO coroutines in updateHomePageInfo.
     */
    private val mFloatingLayerHomePageInfoFlow =
        MutableSharedFlow<FloatingLayerHomePageInfo>()
    val floatingLayerHomePageInfoFlow: SharedFlow<FloatingLayerHomePageInfo> =
        mFloatingLayerHomePageInfoFlow.asSharedFlow()

    /**
     * Carries the new red point total after changeActivityDisplayRedPointState changes one
     * activity; the count recomputed in activityListTransfer is not emitted here.
     */
    private val mActivityRedPointCountFlow =
        MutableSharedFlow<Int>()
    val activityRedPointFlow: SharedFlow<Int> = mActivityRedPointCountFlow.asSharedFlow()

    /**
     * Nullable because the error path emits null, which collectors must read as "no VIP info"; the
     * success path may also emit null if the response holds none.
     */
    private val mVipInfoFlow = MutableSharedFlow<VipUserDetailInfo?>()
    val vipInfoFlow: SharedFlow<VipUserDetailInfo?> = mVipInfoFlow.asSharedFlow()

    /**
     * Emits null on a separate IO coroutine so collectors learn the request ended without data;
     * repository vipUserInfo is left as it was.
     */
    private fun onUserVipInfoError(it: RequestErrorException): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            mVipInfoFlow.emit(null)
        }
        return true
    }

    /**
     * Treats a failed layer request as an empty FloatingLayerInfo, so dataCombination still runs
     * its publish check and can emit whatever the repository's home page info already holds.
     */
    private fun onFloatingLayerInfoError(it: RequestErrorException): Boolean {
        mIsGetFloatingLayerInfo = true
        GCLog.d(TAG, "get floating layer info error")
        dataCombination(FloatingLayerInfo())
        return true
    }

    /**
     * Clears the forum id so getForumId returns null after a failed lookup rather than a value
     * from an earlier game.
     */
    private fun onForumInfoError(it: RequestErrorException): Boolean {
        mRepository.floatingLayerHomePageInfo.forumId = null
        GCLog.d(TAG, "requestForumInfo -> request forumId failed")
        return true
    }

    /**
     * Emits the SP-cached home page first, when there is one, so the layer can draw before network
     * data arrives; getActivityIdList then warms the clicked-id cache used for red points.
     */
    fun loadHomePageInfoFromSP() {
        mRepository.getHomePageInfoFromSP()?.let {
            updateHomePageInfo(it)
        }
        getActivityIdList()
    }

    /**
     * On success the repository copy is stored before the emit, both inside one IO coroutine, so a
     * collector reading the repository after the emit sees the new value.
     */
    fun requestUserVipInfo() {
        requestData(
            block = {
                mRepository.getUserVipDetailInfo()
            },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            dealData = {
                CoroutineScope(Dispatchers.IO).launch {
                    mRepository.vipUserInfo = it.mVipUserDetailInfo
                    mVipInfoFlow.emit(it.mVipUserDetailInfo)
                }
            },
            requestError = { ::onUserVipInfoError.invoke(it) }
        )
    }

    /**
     * GIFT deep links are formatted with the gamePkgName property, not with this argument, so that
     * property should be set before calling.
     */
    fun requestFloatingLayerInfo(gamePkgName: String) {
        requestData(
            block = {
                mRepository.getFloatingLayerInfo(gamePkgName)
            },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            dealData = {
                mIsGetFloatingLayerInfo = true
                GCLog.d(TAG, "get floating layer info success")
                dataCombination(
                    floatingLayerInfo = it.floatingLayerInfo
                        ?: FloatingLayerInfo()
                )
            },
            requestError = { ::onFloatingLayerInfoError.invoke(it) }
        )
    }

    /**
     * The request carries loginUserId only when the community user manager returns an id;
     * relatedItemId is always the given apkId.
     */
    fun requestForumInfo(apkId: Int) {
        GCLog.d(TAG, "requestForumInfo -> apkId:$apkId")
        val sendPostReq = SendPostReq().apply {
            val userId = CommunityUserInfoManager.instance.getUserId()
            userId?.let {
                this.loginUserId = it
            }
            this.relatedItemId = apkId
        }
        GCLog.d(TAG, "apkId:$apkId")
        requestData(
            block = {
                (CommunityReqImpl.singleton as ICommunity).getForumDetail(sendPostReq)
            },
            dealData = {
                val categoryList = it.categoryList
                if (!categoryList.isNullOrEmpty() && !categoryList[0].forumList.isNullOrEmpty()) {
                    // Takes the first forum of the first category, e.g. categories [c0{forums [f0,
                    // f1]}] gives f0's forumId; an empty category list or empty first forum list
                    // gives null.
                    mRepository.floatingLayerHomePageInfo.forumId =
                        categoryList[0].forumList!![0].forumId
                } else {
                    mRepository.floatingLayerHomePageInfo.forumId = null
                }
                LogRegistryHelper.logDebug(
                    "requestForumInfo -> got forumId:",
                    mRepository.floatingLayerHomePageInfo.forumId,
                    TAG
                )
            },
            requestError = { ::onForumInfoError.invoke(it) }
        )
    }

    /**
     * Keeps input order and skips posts with a null or blank postId, e.g. three posts where one
     * has a blank id give two beans.
     */
    private fun communityPostListTransfer(
        communityPosts: ArrayList<CommunityPost>
    ): ArrayList<FloatingLayerCommunityPostBean> {
        val beanList = arrayListOf<FloatingLayerCommunityPostBean>()
        communityPosts.forEach { communityPost ->
            if (communityPost.postId.isNullOrBlank()) {
                return@forEach
            }
            FloatingLayerCommunityPostBean().apply {
                this.id = communityPost.postId
                this.title = communityPost.title
                this.imageUrl = communityPost.imgURL
                beanList.add(this)
            }
        }
        return beanList
    }

    /**
     * Unlike the CommunityPost overload, nothing is filtered here: every hot topic becomes a bean,
     * even one with a null topicId.
     */
    private fun communityPostListTransfer(
        hotTopics: List<HotPostBean>
    ): ArrayList<FloatingLayerCommunityPostBean> {
        val beanList = arrayListOf<FloatingLayerCommunityPostBean>()
        hotTopics.forEach { hotTopic ->
            FloatingLayerCommunityPostBean().apply {
                this.id = hotTopic.topicId
                this.title = hotTopic.title
                this.imageUrl = hotTopic.imgPath
                beanList.add(this)
            }
        }
        return beanList
    }

    /**
     * Maps one KV module to a display bean; the deep link is resolved through dispatchKVDeepLink
     * from the module's key.
     */
    private fun kvModuleBeanTransfer(kvModule: KVModule): FloatingLayerKVModuleBean {
        return FloatingLayerKVModuleBean().apply {
            this.kvKey = kvModule.kvKey
            this.deeplink = dispatchKVDeepLink(kvModule.kvKey, this.deeplink)
            this.icon = kvModule.icon
            this.authCheck = kvModule.authCheck
        }
    }

    /**
     * A blank key always yields an empty link; a non-blank deeplink argument is returned
     * unchanged; otherwise the key picks a constant, e.g. "GIFT" formats LINK_GIFT with
     * gamePkgName and an unknown key yields "".
     */
    private fun dispatchKVDeepLink(kvKey: String?, deeplink: String?): String {
        if (kvKey.isNullOrBlank()) {
            return ""
        }
        if (!deeplink.isNullOrBlank()) {
            return deeplink
        }
        return when (kvKey) {
            "MY", "COUPON" -> FloatingLayerConstant.DeepLink.LINK_MY_WELFARE
            "GIFT" -> format(FloatingLayerConstant.DeepLink.LINK_GIFT, gamePkgName)
            "MEMBER" -> FloatingLayerConstant.DeepLink.LINK_VIP
            else -> ""
        }
    }

    /**
     * One bean per module, in order, with no filtering, so blank-key modules stay in the list with
     * an empty link.
     */
    private fun kvModuleBeanListTransfer(
        kvModules: ArrayList<KVModule>
    ): ArrayList<FloatingLayerKVModuleBean> {
        val helpList = arrayListOf<FloatingLayerKVModuleBean>()
        kvModules.forEach {
            helpList.add(kvModuleBeanTransfer(it))
        }
        return helpList
    }

    /**
     * Keeps only activities whose contentType is 2 and recounts red points from zero. For example,
     * three such activities all flagged for a red point, one of whose ids was clicked, leave
     * activityRedPointCount at 2.
     */
    private fun activityListTransfer(
        unionActivities: ArrayList<UnionActivity>
    ): ArrayList<FloatingLayerActivityBean> {
        val beanList = arrayListOf<FloatingLayerActivityBean>()
        var activityIdList = mRepository.clickedActivityIdList
        mRepository.activityRedPointCount = 0

        unionActivities.forEach { unionActivity ->
            if (unionActivity.contentType == 2) {
                FloatingLayerActivityBean().apply {
                    this.id = unionActivity.id
                    this.authCheck = unionActivity.authCheck
                    this.title = unionActivity.contentName
                    this.imageUrl = unionActivity.imageURL
                    this.smallImageUrL = unionActivity.smallImageURL
                    this.link = unionActivity.linkURL
                    this.subTitle = unionActivity.subTitle
                    this.beginTime = unionActivity.beginTime
                    this.endTime = unionActivity.endTime
                    this.displayRedPoint = unionActivity.displayRedPoint
                    // getActivityIdList never returns null, but it may return an empty list, in
                    // which case this lookup repeats for each later activity.
                    if (activityIdList.isNullOrEmpty()) {
                        activityIdList = getActivityIdList()
                    }
                    // activities the user already opened no longer show a red point
                    if (activityIdList?.contains(unionActivity.id.toString()) == true) {
                        // Ids are compared as strings via toString, matching how
                        // recordClickedActivityId stores them; the source UnionActivity's flag is
                        // cleared as well as the bean's.
                        unionActivity.displayRedPoint = false
                        this.displayRedPoint = unionActivity.displayRedPoint
                    }
                    if (unionActivity.displayRedPoint) {
                        mRepository.activityRedPointCount = mRepository.activityRedPointCount + 1
                    }
                    beanList.add(this)
                }
            }
        }
        return beanList
    }

    /**
     * Called with one argument at a time, from the layer info handlers or from requestHotPosts.
     * Each list is replaced only when the incoming list is non-empty, so null or empty input
     * leaves earlier content, such as SP-loaded data, in place.
     */
    private fun dataCombination(
        floatingLayerInfo: FloatingLayerInfo? = null,
        floatingLayerHotPostsInfo: HotPostResp? = null
    ) {

        floatingLayerInfo?.let {
            mRepository.floatingLayerHomePageInfo.isShowActivity = it.displayActivity
            mRepository.floatingLayerHomePageInfo.isShowCommunity = it.displayCommunity

            it.kvModules?.let { kvModules ->
                if (kvModules.isNotEmpty()) {
                    // Cleared right before addAll so a refresh replaces the old modules instead of
                    // appending duplicates.
                    mRepository.floatingLayerHomePageInfo.kvModuleList.clear()
                    mRepository.floatingLayerHomePageInfo.kvModuleList.addAll(
                        kvModuleBeanListTransfer(kvModules)
                    )
                }
            }

            val activities = it.unionActivityInfo?.unionActivities
            activities?.let { unionActivities ->
                if (unionActivities.isNotEmpty()) {
                    mRepository.floatingLayerHomePageInfo.activityList.clear()
                    mRepository.floatingLayerHomePageInfo.activityList.addAll(
                        activityListTransfer(unionActivities)
                    )
                }
            }

            val posts = it.communityPosts
            posts?.let { communityPosts ->
                if (communityPosts.isNotEmpty()) {
                    mRepository.floatingLayerHomePageInfo.communityPostList.clear()
                    mRepository.floatingLayerHomePageInfo.communityPostList.addAll(
                        communityPostListTransfer(communityPosts)
                    )
                    mRepository.floatingLayerHomePageInfo.communityPostHomeList.clear()
                    // The home list is capped at maxPosts, e.g. maxPosts 3 with five posts keeps
                    // posts 0 to 2, while two posts are both kept; addAll copies the subList
                    // elements.
                    if (mRepository.floatingLayerHomePageInfo.communityPostList.size > mRepository.maxPosts) {
                        mRepository.floatingLayerHomePageInfo.communityPostHomeList.addAll(
                            mRepository.floatingLayerHomePageInfo.communityPostList.subList(
                                0,
                                mRepository.maxPosts
                            )
                        )
                    } else {
                        mRepository.floatingLayerHomePageInfo.communityPostHomeList.addAll(
                            mRepository.floatingLayerHomePageInfo.communityPostList
                        )
                    }
                }
            }

            // fall back to hot posts when the layer info carries no community posts
            if ((posts.isNullOrEmpty() || mRepository.floatingLayerHomePageInfo.communityPostList.isEmpty()) &&
                mRepository.floatingLayerHomePageInfo.isShowCommunity
            ) {
                // The flag is set before requestHotPosts launches its coroutine, so the publish
                // check at the end of this same call waits while the hot posts flag is still
                // false.
                mIsNeedHotPostsInfo = true
                requestHotPosts()
            }

            // An apkId of 0 is treated as absent. The forum lookup writes forumId on its own and
            // is not part of the publish check.
            it.appInfo?.apkId?.let { apkId ->
                if (apkId != 0) {
                    requestForumInfo(apkId)
                }
            }
            GCLog.d(TAG, "dataCombination finish - kv, activity, community.")
        }

        // Hot posts replace both community lists, with the same maxPosts cap as above, but only
        // while isShowCommunity is true; otherwise they only count toward the publish check.
        floatingLayerHotPostsInfo?.let {
            if (mRepository.floatingLayerHomePageInfo.isShowCommunity) {
                val hotTopics = it.hotTopics
                hotTopics?.let { topics ->
                    if (topics.isNotEmpty()) {
                        mRepository.floatingLayerHomePageInfo.communityPostList.clear()
                        mRepository.floatingLayerHomePageInfo.communityPostList.addAll(
                            communityPostListTransfer(topics)
                        )
                        mRepository.floatingLayerHomePageInfo.communityPostHomeList.clear()
                        if (mRepository.floatingLayerHomePageInfo.communityPostList.size > mRepository.maxPosts) {
                            mRepository.floatingLayerHomePageInfo.communityPostHomeList.addAll(
                                mRepository.floatingLayerHomePageInfo.communityPostList.subList(
                                    0,
                                    mRepository.maxPosts
                                )
                            )
                        } else {
                            mRepository.floatingLayerHomePageInfo.communityPostHomeList.addAll(
                                mRepository.floatingLayerHomePageInfo.communityPostList
                            )
                        }
                    }
                }
            }
            GCLog.d(TAG, "dataCombination finish - hot posts.")
        }
        // publish only once every pending request has returned
        if (mIsGetFloatingLayerInfo && mIsNeedHotPostsInfo == mIsGetFloatingLayerHotPostsInfo) {
            // Example: layer info returned and hot posts were not needed (false == false), or were
            // needed and have returned (true == true).
            GCLog.d(TAG, "dataCombination finish - all.")
            // Emits the repository's own object, not a copy, so later changes to its lists are
            // visible to anyone holding the emitted value.
            updateHomePageInfo(mRepository.floatingLayerHomePageInfo)
            // Saving follows every successful publish, so the next loadHomePageInfoFromSP reflects
            // the latest combined data.
            mRepository.saveHomePageInfoDataInSP()
        }
    }

    /**
     * Runs on a scope built with the base exceptionHandler. Any Throwable from the request is
     * turned into an empty HotPostResp, so the flag is set and dataCombination re-runs the publish
     * check either way.
     */
    fun requestHotPosts() {
        CoroutineScope(exceptionHandler).launch {
            try {
                val result = async {
                    mRepository.getFloatingLayerHotPostsInfo()
                }
                val floatingLayerHotPostsRsp = result.await()
                mIsGetFloatingLayerHotPostsInfo = true
                dataCombination(floatingLayerHotPostsInfo = floatingLayerHotPostsRsp)
            } catch (e: Throwable) {
                mIsGetFloatingLayerHotPostsInfo = true
                dataCombination(floatingLayerHotPostsInfo = HotPostResp())
            }
        }
    }

    /**
     * Returns the live repository object, not a snapshot.
     */
    fun getHomePageInfo(): FloatingLayerHomePageInfo = mRepository.floatingLayerHomePageInfo

    /**
     * The default lets callers publish the repository's current state without passing it.
     */
    private fun updateHomePageInfo(
        homePageInfo: FloatingLayerHomePageInfo = mRepository.floatingLayerHomePageInfo
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            mFloatingLayerHomePageInfoFlow.emit(homePageInfo)
        }
    }

    /**
     * Null until requestForumInfo succeeds with a forum, and again after it fails or finds none.
     */
    fun getForumId(): String? {
        return mRepository.floatingLayerHomePageInfo.forumId
    }

    fun getCommunityPosts(): List<FloatingLayerCommunityPostBean> {
        return mRepository.floatingLayerHomePageInfo.communityPostList
    }

    fun getActivityList(): List<FloatingLayerActivityBean> {
        return mRepository.floatingLayerHomePageInfo.activityList
    }

    /**
     * Read from the repository, so it reflects both the recount in activityListTransfer and the
     * adjustments from changeActivityDisplayRedPointState.
     */
    fun getActivityRedPointCount(): Int {
        return mRepository.activityRedPointCount
    }

    /**
     * Loads the cache from SP when it is empty. It then adds only ids that are non-blank and not
     * yet recorded, and saves the whole list; if SP yields null, nothing is recorded.
     */
    private fun recordClickedActivityId(id: String?) {
        if (!id.isNullOrBlank()) {
            var activityIdList = mRepository.clickedActivityIdList
            if (activityIdList.isNullOrEmpty()) {
                mRepository.clickedActivityIdList = mRepository.getClickedActivityIdFromSP()
            }
            activityIdList = mRepository.clickedActivityIdList
            if (activityIdList != null && !activityIdList.contains(id)) {
                mRepository.clickedActivityIdList?.add(id)
                mRepository.saveClickedActivityIdInSP(mRepository.clickedActivityIdList)
            }
        }
    }

    /**
     * position must be a valid index into activityList, or the list access throws. The click is
     * recorded even when the red point state is unchanged.
     */
    fun changeActivityDisplayRedPointState(
        position: Int,
        displayRedPoint: Boolean = false
    ) {
        val isDisplay = mRepository.floatingLayerHomePageInfo
            .activityList[position].displayRedPoint
        recordClickedActivityId(
            mRepository.floatingLayerHomePageInfo.activityList[position].id.toString()
        )
        if (isDisplay == displayRedPoint) {
            return
        }
        mRepository.floatingLayerHomePageInfo
            .activityList[position].displayRedPoint = displayRedPoint
        // Changes the count by one only when the state actually flips, e.g. count 3 with this item
        // showing a red point and displayRedPoint false gives 2, which is emitted.
        if (displayRedPoint) {
            mRepository.activityRedPointCount = mRepository.activityRedPointCount + 1
        } else {
            mRepository.activityRedPointCount = mRepository.activityRedPointCount - 1
        }
        // The count emit and the SP save run together on an IO coroutine, after the in-memory
        // change above.
        CoroutineScope(Dispatchers.IO).launch {
            mActivityRedPointCountFlow.emit(mRepository.activityRedPointCount)
            mRepository.saveHomePageInfoDataInSP()
        }
    }

    /**
     * Stored on the repository, so the value persists there across calls; it is read when
     * formatting GIFT deep links.
     */
    var gamePkgName: String
        get() = mRepository.gamePkgName
        set(gamePkgName) {
            mRepository.gamePkgName = gamePkgName
        }

    /**
     * Returns the repository cache, loading it from SP when empty. When both are null, a new empty
     * list is returned but not stored, so additions to it are not kept.
     */
    fun getActivityIdList(): MutableList<String> {
        var activityIdList = mRepository.clickedActivityIdList
        if (activityIdList.isNullOrEmpty()) {
            mRepository.clickedActivityIdList = mRepository.getClickedActivityIdFromSP()
        }
        activityIdList = mRepository.clickedActivityIdList
        if (activityIdList == null) {
            activityIdList = arrayListOf()
        }
        return activityIdList
    }

    /**
     * Clears only the repository copy; nothing is emitted on vipInfoFlow.
     */
    fun clearVipInfo() {
        mRepository.vipUserInfo = null
    }

    /**
     * Returns the live repository list that dataCombination clears and refills.
     */
    fun getKVInfoList(): List<FloatingLayerKVModuleBean> =
        mRepository.floatingLayerHomePageInfo.kvModuleList
}
