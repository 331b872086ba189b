/*
 * Backs the game detail page. It loads an app's detail by numeric id or by package name, loads
 * comment pages and like/dislike results, intelligent recommendations, gift and welfare lists,
 * share links and subscribe status, and records which labels have been reported as exposed. Most
 * results reach the page through pairs of a private MutableLiveData and a public read-only view,
 * filled by the base class's request helpers. Callers set mRefId or mPackageName (setAppDetailInfo
 * sets mRefId) before calling getPackageAppDetail or refreshSubscribeStatus. allOverScore is
 * shared state: an unfiltered comment request must fill it before star-filtered requests can reuse
 * it.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq
import com.hihonor.gamecenter.base_net.request.GetNodeListReq
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.response.ShareDetailVO
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Generic over the repository type so subclasses can supply their own BaseAssemblyRepository while
 * reusing the detail, comment and gift logic here.
 */
open class DetailsViewModel<T : BaseAssemblyRepository>(application: Application) :
    BaseAssemblyViewModel<T>(application) {

    /**
     * Creates a fresh IComment client for each call and returns the raw response to the suspending
     * caller; nothing is posted to LiveData, and any request exception reaches the caller.
     */
    suspend fun deleteComment(commentId: Int, packageName: String): BaseResponseInfo {
        return NetRequestFactory.create<IComment>()
            .deleteGameComment(commentId, packageName)
    }


    /**
     * Receives detail results for the package-name path. Id-based results go to _reqResIdLiveData,
     * so observers can tell which path produced a detail.
     */
    private val _reqPackageLiveData = MutableLiveData<BaseResult<AppDetailResp>>()

    val reqPackageLiveData: LiveData<BaseResult<AppDetailResp>> get() = _reqPackageLiveData

    private val _reqResIdLiveData = MutableLiveData<BaseResult<AppDetailResp>>()

    val reqResIdLiveData: LiveData<BaseResult<AppDetailResp>> get() = _reqResIdLiveData

    /**
     * Posted with AppDetailResult(true, null) when loading the detail throws, and set with
     * AppDetailResult(false, null) when the server returns no detailInfo.
     */
    val appEmptyLiveData = MutableLiveData<AppDetailResult>()

    private val _reserveOperationLiveData =
        MutableLiveData<BaseResult<ReserveAppResultResp>>() // 预约返回信息

    val reserveOperationLiveData: LiveData<BaseResult<ReserveAppResultResp>>
        get() = _reserveOperationLiveData

    private val _intelligentRecommendRespLiveData =
        MutableLiveData<BaseResult<GetIntelligentRecommendResp>?>()

    val intelligentRecommendRespLiveData: LiveData<BaseResult<GetIntelligentRecommendResp>?>
        get() = _intelligentRecommendRespLiveData

    private val _commentListLiveData = MutableLiveData<BaseResult<GameCommentListResp>?>()

    val commentListLiveData: LiveData<BaseResult<GameCommentListResp>?> get() = _commentListLiveData

    // 查询更多评论列表请求
    private val _moreCommentListLiveData =
        MutableLiveData<BaseResult<GameCommentListResp>?>() // 评论列表返回信息

    val moreCommentListLiveData: LiveData<BaseResult<GameCommentListResp>?> get() = _moreCommentListLiveData

    // 赞踩评论
    private val _likeOrDislikeCommentLiveData =
        MutableLiveData<BaseResult<LikeOrDislikeCommentResp>?>()

    val likeOrDislikeCommentLiveData: LiveData<BaseResult<LikeOrDislikeCommentResp>?>
        get() = _likeOrDislikeCommentLiveData

    // 删除评论
    private val _deleteCommentLiveData = MutableLiveData<BaseResult<BaseResponseInfo>?>()

    val deleteCommentLiveData: LiveData<BaseResult<BaseResponseInfo>?>
        get() = _deleteCommentLiveData

    /**
     * The same object is exposed as receiveGiftLiveData, so values set here reach observers of
     * that read-only view.
     */
    internal val _receiveDownloadGiftLiveData: MutableLiveData<WelfareTakeGiftResp> =
        MutableLiveData<WelfareTakeGiftResp>()

    val receiveGiftLiveData: LiveData<WelfareTakeGiftResp> =
        _receiveDownloadGiftLiveData

    /**
     * Carries the raw AppDetailResp from refreshSubscribeStatus, not wrapped in BaseResult, so
     * failures are not reported through it.
     */
    val refreshSubscribeStatusLiveData = MutableLiveData<AppDetailResp>()

    var loadingReserve: Boolean = false // 预约中标记

    internal val LOG_TAG = "DetailsViewModel : "

    var mParentPath: String? = null // 父页面路径

    var mPagePath: String? = null  // 当前页面路径

    var mSourceFlag: String? = null     // 打开应用详情来源

    var mAppDetailInfo: AppDetailInfoBean? = null // 应用详情信息

    var mTopicId = 0 // 专题id

    var mIsAutoOpen: Boolean = false           // 是否为一键打开

    var mIsAutoDownload: Boolean = false     // 是否直接下载

    /**
     * -1 means no id. getPackageAppDetail uses the id path only when this is above 0; otherwise it
     * falls back to mPackageName.
     */
    var mRefId: Int = -1            // 应用Id

    var mPackageName: String? = null        // 应用包名

    var isDeepLinkOpen = false              // 是否deeplink唤起

    var buttonShowType = 0               // 按钮显示类型

    /**
     * Holds the score header from the last unfiltered (star == 0) comment request so that
     * star-filtered pages can show the same totals.
     */
    var allOverScore = CommentOverallScoreData() // 全部的评论评分

    var isGeneralize: Boolean = false // 是否推广包

    /**
     * Written only by setAppDetailInfo, from the country code.
     */
    var labelTagIndex: Int = 1 // 标签样式，默认样式1， 海外样式2

    var isLoadDetail: Boolean = false // 是否刷新应用详情

    var quickGameCenter: Boolean = false

    val userRoleListResp: MutableLiveData<DirectGiftBaseResponse> = MutableLiveData()

    /**
     * The exposure reporter receives this view model on Dispatchers.IO, while
     * clearExposureLabelList runs on the caller's thread. A copy-on-write list tolerates that mix
     * without ConcurrentModificationException.
     */
    internal var hasExposureLabelList: MutableList<ReportLabelBean> = CopyOnWriteArrayList() // 已经上报过的

    /**
     * Overwritten by both detail handlers from response.reqId before detailInfo is checked, so it
     * is also updated for empty responses.
     */
    var mDetailRequestId: String = ""

    /**
     * Throws NullPointerException when the singleton is not an IAppInfo. Inside
     * getPackageAppDetail that exception is caught and turned into appEmptyLiveData(true, null).
     */
    private fun resolveAppInfo(): IAppInfo {
        return AppInfoReqImpl.singleton as? IAppInfo
            ?: throw NullPointerException("null cannot be cast to non-null type com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo")
    }

    /**
     * 请求评论信息
     */
    fun getCommentList(
        packageName: String?, hot: Int, star: Int, start: Int,
        appBriefInfoBean: AppBriefInfoBean?
    ) {
        val getGameCommentListReq = GetGameCommentListReq()
        getGameCommentListReq.packageName = packageName
        getGameCommentListReq.hot = hot
        getGameCommentListReq.star = star
        getGameCommentListReq.start = start
        // Every comment request here sets fixed to 10, both for the first page and for later
        // pages.
        getGameCommentListReq.fixed = 10
        // The trailing block receives the parsed response and syncs it with allOverScore. Example:
        // a star = 0 call returns stars 4.5 and 120 people, and both are stored; a later star = 5
        // call has its own figures replaced with 4.5 and 120. If a filtered call comes first, the
        // defaults of CommentOverallScoreData are used.
        request({ com.hihonor.gamecenter.bu_gamedetailpage.getCommentList(getGameCommentListReq)() }, _commentListLiveData) {
            // 按星级筛选时沿用全部评论的评分数据
            if (star != 0) {
                it.stars = allOverScore.averageScore
                it.totalPeople = allOverScore.allCommenterNum
                it.scoreList = allOverScore.starsList
            } else {
                allOverScore.averageScore = it.stars
                allOverScore.allCommenterNum = it.totalPeople
                allOverScore.starsList = it.scoreList
                allOverScore.appBriefInfoBean = appBriefInfoBean
            }
        }
    }

    // 请求更多评论列表
    fun getMoreCommentList(packageName: String?, hot: Int, star: Int, start: Int) {
        val getGameCommentListReq = GetGameCommentListReq()
        getGameCommentListReq.packageName = packageName
        getGameCommentListReq.hot = hot
        getGameCommentListReq.star = star
        getGameCommentListReq.start = start
        getGameCommentListReq.fixed = 10
        // Uses the same request fields but skips the score sync, and posts to a separate LiveData,
        // so loading a further page does not replace the first-page result.
        request({ GetMoreCommentList(getGameCommentListReq)() }, _moreCommentListLiveData)
    }

    /**
     * 获取智能推荐标签数据
     */
    fun getIntelligentRecommend(firstPackName: String?, firstLabel: String, site: Int) {
        // The timestamp is taken before the request starts, so the reported cost spans from this
        // call to the moment the success block runs. It is reported with code 101138 and the
        // response's reqId.
        val reportStart = System.currentTimeMillis()
        request(
            { fetchIntelligentRecommend(firstPackName, firstLabel, site) },
            _intelligentRecommendRespLiveData
        ) {
            val timeCost = System.currentTimeMillis() - reportStart
            GCReportManager.reportSearchApiTaskTime(
                101138,
                timeCost, it.reqId
            )
        }
    }

    // 赞踩评论
    fun likeOrDislikeComment(commentId: Int, packageName: String?, status: Int) {
        // status is passed through unchanged; the result arrives on _likeOrDislikeCommentLiveData.
        request(
            { com.hihonor.gamecenter.bu_gamedetailpage.likeOrDislikeComment(commentId, packageName, status) },
            _likeOrDislikeCommentLiveData
        )
    }

    fun getPackageAppDetail() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val versionCode = Ref.IntRef()
                val sha256 = Ref.ObjectRef<String>()
                // ObjectRef starts as null; this assignment keeps the length read in the log below
                // from throwing when the loader leaves sha256 unset.
                sha256.element = ""
                withContext(Dispatchers.IO) {
                    // Runs on IO with both refs. Whatever it stores in them is what the detail
                    // request below sends as the local version code and sha256.
                    PackageDetailLoader(this@DetailsViewModel, versionCode, sha256)()
                }
                GCLog.i(
                    LOG_TAG,
                    "getPackageAppDetail after sha256:${sha256.element.length} ref:$mRefId packageName:$mPackageName"
                )
                // The id takes precedence over the package name. With mRefId <= 0 and no package
                // name, no request is made and no LiveData changes.
                if (mRefId > 0) {
                    val response = resolveAppInfo().getAppDetailById(
                        mRefId,
                        versionCode.element,
                        sha256.element,
                        GetAppInfoRepository.getInstalledPackages(),
                        BaseConfigMonitor.marketId ?: "",
                        GcAccountManager.communityUserInfo?.userId
                    )
                    // A null response makes the !! throw, which lands in the catch below and posts
                    // an empty result.
                    handleDetailByIdResponse(response!!)
                } else if (!mPackageName.isNullOrEmpty()) {
                    val response = resolveAppInfo().getAppDetailByPkgName(
                        mPackageName ?: "",
                        versionCode.element,
                        sha256.element,
                        GetAppInfoRepository.getInstalledPackages(),
                        BaseConfigMonitor.marketId ?: "",
                        GcAccountManager.communityUserInfo?.userId
                    )
                    handleDetailByPkgResponse(response!!)
                }
            } catch (throwable: Throwable) { // 只是兜底,
                // 增加网络错误等非请求返回异常情况
                GCLog.e(LOG_TAG, "getPackageAppDetail error message ${throwable.message}")
                appEmptyLiveData.postValue(AppDetailResult(true, null))
            }
        }
    }

    suspend fun followCircle(
        apkId: Int,
        forumId: String?,
        optType: Int?,
        followStatus: Int?
    ): Flow<BaseResponseInfo> {
        return flow<BaseResponseInfo> { followCircle(forumId, optType, apkId, followStatus) }.flowOn(Dispatchers.IO)
    }

    /**
     * Runs on the main dispatcher after the IO work returns, which is why the empty case can use
     * .value and not postValue.
     */
    private suspend fun handleDetailByIdResponse(response: AppDetailResp) {
        mDetailRequestId = response.reqId
        val detailInfo = response.detailInfo
        if (detailInfo == null) {
            GCLog.i(LOG_TAG, "getPackageAppDetail resp detailInfo is null")
            appEmptyLiveData.value = AppDetailResult(false, null)
            return
        }
        // The condition is true when hotSearchAppList is null or non-empty. Example: list null and
        // apkName null go to the recommendation path; an empty list with apkName null goes on to
        // request below.
        if (detailInfo.hotSearchAppList?.size != 0 && detailInfo.apkName == null) {
            // 应用信息为空
            withContext(Dispatchers.IO) {
                PackageAppDetailRecommend(this@DetailsViewModel)()
            }
            return
        }
        // Only a response with detail content is converted and published, and it is published on
        // the id-path LiveData.
        request({ returnAppDetailResp3(response) }, _reqResIdLiveData)
    }

    suspend fun getShareLink(packageName: String): Flow<CommonDataResponse<ShareDetailVO>> {
        // Cold flow: the share-link request runs on IO only when collected, and emits one
        // response.
        return flow {
            emit(getShareLinkLiveData(packageName))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getWelfareGiftVipList(packageName: String): Flow<WelfareGiftVipListResp> {
        // Cold flows like this one run their emit helper on IO only when collected.
        return flow<WelfareGiftVipListResp> { emitWelfareGiftVipList(packageName) }.flowOn(Dispatchers.IO)
    }

    suspend fun getReserveGiftList(packageName: String): Flow<WelfareGiftListResp> {
        return flow<WelfareGiftListResp> { emitReserveGiftList(packageName) }.flowOn(Dispatchers.IO)
    }

    suspend fun getGiftList(packageName: String): Flow<WelfareGiftResp> {
        return flow<WelfareGiftResp> { emitGiftList(packageName) }.flowOn(Dispatchers.IO)
    }

    suspend fun getShareLinkLiveData(packageName: String): CommonDataResponse<ShareDetailVO> {
        // Only packageName is set on the request.
        val req = GetNodeListReq()
        req.packageName = packageName
        GCLog.d("getShareLinkLiveData   packageName = $packageName")
        return resolveAppInfo().getShareLink(req)
    }

    /**
     * Mirrors handleDetailByIdResponse, using the placeholder recommendation and
     * returnAppDetailResp5 and publishing to _reqPackageLiveData.
     */
    private suspend fun handleDetailByPkgResponse(response: AppDetailResp) {
        mDetailRequestId = response.reqId
        val detailInfo = response.detailInfo
        if (detailInfo == null) {
            GCLog.i(LOG_TAG, "getPackageAppDetail detailInfo is null")
            appEmptyLiveData.value = AppDetailResult(false, null)
            return
        }
        // Same null-or-non-empty rule as the id path: a null list with no apkName also takes the
        // recommendation branch.
        if (detailInfo.hotSearchAppList?.size != 0 && detailInfo.apkName == null) {
            // 应用信息为空
            withContext(Dispatchers.IO) {
                fetchPlaceholderRecommend()
            }
            return
        }
        request({ returnAppDetailResp5(response) }, _reqPackageLiveData)
    }

    /**
     * 请求展示数据
     */
    override suspend fun showAssemblyData(resp: PageAssemblyListResp, pageId: Int?, actionType: Int) {
        // pageId and actionType are ignored. postValue lets this be called from any dispatcher.
        pageAssListLiveData.postValue(resp)
    }

    /**
     * Turns each hot-search app into an assembly item with view type 5, tagged for reporting as
     * "<AppDetails code>_<apkId>".
     */
    private suspend fun transformDataHotSearch(resp: AppDetailResp): ArrayList<AssemblyInfoBean> {
        val list = ArrayList<AssemblyInfoBean>()
        val hotSearchAppList = resp.detailInfo?.hotSearchAppList
        if (hotSearchAppList != null) {
            for (i in 0 until hotSearchAppList.size) {
                val appInfo = hotSearchAppList[i]
                val assemblyInfo = AssemblyInfoBean()
                assemblyInfo.appInfo = syncItemAppInfo(
                    appInfo,
                    "${ReportPageCode.AppDetails.code}_${resp.detailInfo?.apkId}"
                )
                assemblyInfo.itemViewType = 5
                // 无包名的条目只在下拉或翻页刷新时加入
                if (!TextUtils.isEmpty(appInfo?.packageName) || isPullOrPageRefresh(resp.getListDataType)) {
                    list.add(assemblyInfo)
                }
            }
        }
        // Card types are assigned after filtering, so they match the final list positions.
        initCardType(list, getListDataType = resp.getListDataType)
        return list
    }

    fun refreshSubscribeStatus() {
        val scope = getAppScope()
        // Uses the application scope on IO, so the refresh continues after this view model is
        // cleared. That is also why results use postValue.
        scope.launch(Dispatchers.IO) {
            val versionCode = Ref.IntRef()
            val sha256 = Ref.ObjectRef<String>()
            sha256.element = ""
            val packageName = mPackageName
            // The also call stores the installed version code in the ref. sha256 is computed only
            // when that code is above 0, meaning the package is installed.
            if (packageName != null && PackageHelper.getInstalledApkVersionCode(packageName)
                    .also { versionCode.element = it } > 0
            ) { // 本地状态查询
                sha256.element = ApkFileSha256Manager.getApkFileSha256(packageName)
            }
            // Same precedence as getPackageAppDetail with the branches reversed: an id above 0
            // wins. This coroutine has no try/catch, so request errors are not turned into an
            // empty result here.
            if (mRefId <= 0) {
                if (!mPackageName.isNullOrEmpty()) {
                    val response = resolveAppInfo().getAppDetailByPkgName(
                        mPackageName ?: "",
                        versionCode.element,
                        sha256.element,
                        GetAppInfoRepository.getInstalledPackages(),
                        BaseConfigMonitor.marketId ?: "", GcAccountManager.communityUserInfo?.userId
                    )
                    refreshSubscribeStatusLiveData.postValue(response)
                }
            } else {
                val response = resolveAppInfo().getAppDetailById(
                    mRefId, versionCode.element, sha256.element,
                    GetAppInfoRepository.getInstalledPackages(),
                    BaseConfigMonitor.marketId ?: "", GcAccountManager.communityUserInfo?.userId
                )
                refreshSubscribeStatusLiveData.postValue(response)
            }
        }
    }

    /**
     * 页面曝光视图执行
     */
    fun reportNewLabelExposure(
        labelList: List<ReportLabelBean>, mAppDetailInfo: AppDetailInfoBean?,
        from_page_code: String, from_ass_id: String?, ass_pos: Int
    ) {
        // The mAppDetailInfo parameter shadows the field, so the caller's value is reported. A
        // null from_ass_id is sent as an empty string.
        viewModelScope.launch(Dispatchers.IO) {
            com.hihonor.gamecenter.bu_gamedetailpage.reportNewLabelExposure(
                this@DetailsViewModel, labelList,
                mAppDetailInfo, from_page_code, from_ass_id ?: "", ass_pos
            )
        }
    }

    fun clearExposureLabelList() {
        hasExposureLabelList.clear()
    }

    fun setAppDetailInfo(appInfo: AppDetailInfoBean?) {
        mAppDetailInfo = appInfo
        // An app without detail info resets the id to -1, which sends later loads to the
        // package-name path.
        mRefId = appInfo?.apkId ?: -1
        // Outside the China country code, the style switches to 2 and gameLabelList is rebuilt
        // from labelList. This mutates the passed object, since mAppDetailInfo is the same
        // reference.
        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
            labelTagIndex = 2
            mAppDetailInfo?.apply {
                val newGamelabelList = ArrayList<AppDetailNewLabelInfoBean>()
                labelList?.forEach {
                    // Each plain label is wrapped with fixed values: labels ["a","b"] give two
                    // beans (0L, "a", null, -1) and (0L, "b", null, -1). A null labelList leaves
                    // gameLabelList empty.
                    newGamelabelList.add(AppDetailNewLabelInfoBean(0L, it, null, -1))
                }
                gameLabelList = newGamelabelList
            }
        } else {
            labelTagIndex = 1
        }
    }

    /**
     * 获取领取礼包中角色信息列表
     */
    fun getUserRoleListResp(giftInfoBean: GiftInfoBean) {
        // The success path hands the response to handleUserRoleListResponse; errors go to
        // onUserRoleListError, which publishes an error response on the same userRoleListResp.
        requestData({ fetchUserRoleList(it, giftInfoBean) }, dealData = {
            handleUserRoleListResponse(it, giftInfoBean, this@DetailsViewModel)
        }, requestError = { onUserRoleListError(giftInfoBean, it) })
    }

    fun getReceiveGiftInfo(
        giftInfoBean: GiftInfoBean,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?
    ) {
        val currentState = Ref.IntRef()
        // The state starts at 3 and is held in a ref so that the loader shares one mutable value.
        currentState.element = 3
        // A new main-thread scope, not viewModelScope, so this work is not cancelled when the view
        // model is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            ReceiveGiftInfoLoader(serviceAreaBean, giftRoleBean, giftInfoBean, this@DetailsViewModel, currentState)
        }
    }

    /**
     * 埋点
     */
    fun reportFollowCancelClick(
        currentPageCode: String,
        appPackage: String,
        appVersion: Int,
        appId: Int,
        click_type: Int
    ) {
        // The own page code is always AppDetails. The origin fields come from the global
        // ReportArgsHelper, so they reflect whatever page set them last.
        GCReportManager.reportFollowCancelClick(
            ReportPageCode.AppDetails.code,
            currentPageCode,
            "",
            "",
            appPackage,
            appVersion,
            appId,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            "16",
            click_type
        )
    }

    fun reportFollowCancelDialog(
        currentPageCode: String,
        appPackage: String,
        appVersion: Int,
        appId: Int
    ) {
        // Same arguments as reportFollowCancelClick, but without a click type.
        GCReportManager.reportFollowCancelDialog(
            ReportPageCode.AppDetails.code,
            currentPageCode,
            "",
            "",
            appPackage,
            appVersion,
            appId,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            "16"
        )
    }

    /**
     * setValue requires the main thread. The error code and the gift are copied into a fresh
     * response so that observers can match the failure to its gift. It returns true for every
     * error.
     */
    private fun onUserRoleListError(giftInfoBean: GiftInfoBean, e: RequestErrorException): Boolean {
        val resp = DirectGiftBaseResponse()
        resp.errorCode = e.errCode
        resp.giftInfoBean = giftInfoBean
        userRoleListResp.setValue(resp)
        return true
    }

    fun saveBubbleRecordToSp(key: String?, value: Int) {
        // A null or empty key returns without writing anything.
        if (key.isNullOrEmpty() || TextUtils.isEmpty(key)) {
            return
        }
        // Assigning the delegated property writes the value to the prefs file under key; 0 is the
        // default.
        var valueSp by SPreferenceWrap("sp_file_name_app_detail_comment_bubble_record", key, 0)
        valueSp = value
    }

    fun getBubbleRecordFromKey(key: String): Int {
        // Reads through the same file and default, so a key that was never saved returns 0.
        val value by SPreferenceWrap("sp_file_name_app_detail_comment_bubble_record", key, 0)
        return value
    }

    fun reportPreorderBubbleExposure(
        currentPageCode: String,
        appPackage: String,
        appVersion: Int,
        appId: Int
    ) {
        // Like the follow reports, but with "12" and the base class's reportPageParamBean as the
        // extra argument.
        GCReportManager.reportPreorderBubbleExposure(
            ReportPageCode.AppDetails.code,
            currentPageCode,
            "",
            "",
            appPackage,
            appVersion,
            appId,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            "12",
            reportPageParamBean
        )
    }
}
