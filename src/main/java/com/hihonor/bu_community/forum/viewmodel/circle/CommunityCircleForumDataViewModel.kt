/*
 * Loads forum circle lists through the repository, joins and deletes circles, and sends exposure
 * and click reports for the circle list and guide pages. Each list request first calls
 * loadListDataBefore, then runs requestData with a repository block. Its dealData step reads only
 * the first entry of categoryList and either sets the page state to EMPTY or posts the result to a
 * LiveData field. Exposure reports are de-duplicated through mExposureVerticalIndexList, which
 * keeps growing until clearReportExposure empties it. The report methods read previousPageCode and
 * previousAssId when they run, so callers should set those fields before reporting.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.circle.CircleForumAdapter
import com.hihonor.bu_community.forum.repository.CommunityCircleRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.bu_community.util.ForumListHelper
import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * @Description :论坛圈列表页数据处理
 */
class CommunityCircleForumDataViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleRepository>(application) {

    private val TAG = "CommunityCircleForumDataViewModel"

    /**
     * Posted only by getCircleForumData, and only when the first category has a non-empty forum
     * list; it carries the whole response.
     */
    val forumDetailResp = MutableLiveData<ForumDetailResp>()

    /**
     * Posted only after a join succeeds, and its forumIds hold just the joined forum's id.
     */
    var addCircleResp = MutableLiveData<CommunityCircleDataResponse>()

    /**
     * Carries the forumId passed to deleteCircle once the repository call succeeds.
     */
    var deleteCircleResp = MutableLiveData<String>()

    // 分区下配置的论坛列表
    val forumListLiveData = MutableLiveData<MutableList<Forum>>()
    // 分类Id
    var categoryId: String = ""

    // 曝光的论坛圈 forumId 缓存，防止重复埋点上报
    var mExposureVerticalIndexList: MutableList<String>? = mutableListOf()

    /**
     * 论坛引导落地页数据
     */
    private fun getCircleListData(dataMap: SendPostReq = SendPostReq()) {
        // Only categoryList[0] is used; any later categories in the response are ignored, and an
        // empty result sets EMPTY without calling loadListDataSuccess.
        requestData(
            block = {
                mRepository.getCircleListData(dataMap = dataMap)
            },
            requestError = {
                loadListDataFail(getListDataType)
                true
            },
            dealData = { resp ->
                val fromList = resp.categoryList
                if (fromList.isNullOrEmpty() || fromList[0].forumList.isNullOrEmpty()) {
                    pageStateLiveData.postValue(PageState.EMPTY)
                    GCLog.e(TAG, "getForumList: fromList isNoData return")
                } else {
                    // The helper's return value is not used, so observers receive the same list
                    // instance in whatever order the helper leaves it.
                    ForumListHelper.sortForumListWithFirstChar(fromList[0].forumList!!)
                    forumListLiveData.postValue(fromList[0].forumList!!)
                    loadListDataSuccess(getListDataType)
                }
            })

    }

    /**
     * 获取全部论坛圈列表
     */
    fun getCircleList(getListDataType: GetListDataType) {
        // Unlike getCircleForumData, this request always uses categoryId "0" and attaches no login
        // user id.
        GCLog.i(TAG, "getCircleList: start, getListDataType=$getListDataType")
        loadListDataBefore(getListDataType)
        val req = SendPostReq()
        req.isCircle = true
        req.categoryId = "0"
        getCircleListData(req)
    }


    /**
     * 我的论坛页数据
     */
    fun getCircleForumData(
        categoryId: String,
        getListDataType: GetListDataType
    ) {
        loadListDataBefore(getListDataType)
        GCLog.i(TAG, "getForumList: start, getListDataType=$getListDataType")
        // The parameter shadows the categoryId field, which stays unchanged here. An empty id sets
        // EMPTY with value rather than postValue, so this path must run on the main thread.
        if (categoryId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            GCLog.e(TAG, "getForumList: categoryId = null return")
            return
        }
        val req = SendPostReq().apply { this.categoryId = categoryId }
        req.isCircle = true
        // loginUserId is attached only when a user id exists; otherwise the request goes out
        // without it.
        CommunityUserInfoManager.instance.getUserId()?.let {
            // 当前已经是登录状态
            req.loginUserId = it
        }
        loadListDataBefore(getListDataType)
        requestData(
            block = {
                mRepository.getCircleForumData(params = req)
            },
            requestError = {
                loadListDataFail(getListDataType)
                true
            },
            dealData = { resp ->

                val fromList = resp.categoryList
                if (fromList.isNullOrEmpty() || fromList[0].forumList.isNullOrEmpty()) {
                    pageStateLiveData.postValue(PageState.EMPTY)
                    GCLog.e(TAG, "getForumList: fromList isNoData return")
                } else {
                    // Here success is reported before the response is posted, which is the reverse
                    // of the order in getCircleListData.
                    loadListDataSuccess(getListDataType)
                    forumDetailResp.postValue(resp)
                }
            })
    }

    /**
     * 加入论坛
     */
    fun addCircle(
        gameCircle: CommunityAddCircleBean,
        data: Forum,
        getListDataType: GetListDataType
    ) {
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            kotlin.runCatching {
                // The deferred is awaited at once, so the join completes before any of the checks
                // below run.
                val addCircleDef = async {
                    addCircleDef(this@CommunityCircleForumDataViewModel, gameCircle)
                }
                val addCircleResp = addCircleDef.await()
                // A null response sets EMPTY and leaves the coroutine, so neither
                // loadListDataSuccess nor loadListDataFail is called. Setting value directly works
                // because viewModelScope runs on the main dispatcher.
                if (addCircleResp == null) {
                    pageStateLiveData.value = PageState.EMPTY
                    return@launch
                }
                // A response that is not a success only shows its errorMessage when that message
                // is non-empty. Execution then still reaches loadListDataSuccess, because no
                // exception was thrown.
                if (!addCircleResp.isSuccess()) {
                    if (addCircleResp.errorMessage?.isNotEmpty() == true) {
                        toastMassageLiveData.postValue(addCircleResp.errorMessage)
                    }
                } else {
                    // Without a forumId, none of the local state below is updated. With one, the
                    // id becomes the last visited circle, and if the icon request exists the id is
                    // also set on it.
                    gameCircle.forumId?.let {
                        CommunitySPHelper.lastVisitCircle = it
                        // 设置圈子图标显示的forumId
                        CommunityCircleHelper.getCircleIconShowReq()?.forumId = it
                        // 自动关注新加入论坛圈
                        if (data.followStatus != 1) {
                            // Following happens only when the forum is not already followed
                            // (followStatus != 1). Setting data.followStatus changes the caller's
                            // Forum object, so the list shows the new state without a reload.
                            mRepository.followForum(it, 1)
                            data.followStatus = 1
                        }
                    }
                    // Any forumIds from the server are replaced. For example, joining forum "12"
                    // gives ["12"], and a null forumId gives an empty list.
                    val forumIds: ArrayList<String>? = arrayListOf()
                    gameCircle.forumId?.let { forumIds?.add(it) }
                    addCircleResp.forumIds = forumIds
                    this@CommunityCircleForumDataViewModel.addCircleResp.postValue(addCircleResp)
                }
                loadListDataSuccess(getListDataType)
            }.getOrElse {
                // Only exceptions thrown inside the runCatching block reach this branch.
                loadListDataFail(getListDataType)
                return@launch
            }
        }
    }


    /**
     * 清除已曝光的论坛圈记录
     */
    fun clearReportExposure() {
        // After this call, the next reportVerticalExpo reports every visible forum again.
        mExposureVerticalIndexList?.clear()
    }

    /**
     * 论坛引导落地页 & 论坛列表页，竖向曝光埋点上报
     * @param isGuide 当前页面是否为论坛落地页
     */
    fun reportVerticalExpo(recyclerView: RecyclerView, data: MutableList<Forum>?, isGuide: Boolean) {
        // Any exception is swallowed by runCatching, so a reporting failure never reaches the UI.
        // Items are read from the adapter's data, not from the data argument.
        kotlin.runCatching {
            //获取temp中item全部的位置
            RecyclerViewHelper.getVisibleItem(recyclerView, false)?.let { itemPosTemp ->
                (recyclerView.adapter as? CircleForumAdapter)?.data?.let { dataAll ->
                    itemPosTemp.forEach { position ->
                        if (position < 0 || position >= dataAll.size) {
                            // Visible positions outside the adapter's data are skipped. For
                            // example, visible positions [3, 4, 5] with 5 items report only 3 and
                            // 4.
                            return@forEach
                        }
                        // A forumId is recorded before it is reported, so each id is reported once
                        // until clearReportExposure runs, even across scrolls.
                        if (mExposureVerticalIndexList?.contains(dataAll[position].forumId) != true) {
                            mExposureVerticalIndexList?.add(dataAll[position].forumId ?: "")
                            // The guide branch sends current_page_code and previousAssId. The list
                            // branch sends no page code and takes from_ass_id from
                            // ReportArgsHelper instead.
                            when (isGuide) {
                                true -> reportCircleGuideVerticalExposure(
                                    first_page_code = ReportArgsHelper.first_page_code,
                                    current_page_code = ReportPageCode.COMM_CIRCLE_GUIDE.code,
                                    from_page_code = previousPageCode,
                                    item_pos = position.toString(),
                                    forum_id = dataAll[position].forumId,
                                    category_id = categoryId,
                                    from_ass_id = previousAssId
                                )

                                false -> reportAddCircleVerticalExposure(
                                    first_page_code = ReportArgsHelper.first_page_code,
                                    from_page_code = previousPageCode,
                                    category_id = categoryId,
                                    item_pos = position.toString(),
                                    forum_id = dataAll[position].forumId,
                                    from_ass_id = ReportArgsHelper.from_ass_id,
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 论坛引导落地页曝光上报
     */
    @GCVarReportPoint("8810721202")
    fun reportCircleGuideVerticalExposure(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        category_id: String?,
        item_pos: String?,
        forum_id: String?,
        from_ass_id: String?,
    ) {
    }

    /**
     * 论坛引导落地页点击上报
     */
    @GCVarReportPoint("8810721203")
    private fun reportCircleGuideVerticalClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        category_id: String?,
        forum_id: String?,
        item_pos: String?,
        from_ass_id: String,
    ) {
    }

    /**
     * 论坛列表页曝光上报
     */
    @GCVarReportPoint("8810731202")
    fun reportAddCircleVerticalExposure(
        first_page_code: String?,
        from_page_code: String?,
        category_id: String?, // 分区id
        item_pos: String?,  // 论坛位置
        forum_id: String?,  // 论坛id
        from_ass_id: String?,
    ) {
    }

    /**
     * 论坛列表页点击上报
     */
    @GCVarReportPoint("8810731203")
    private fun reportAddCircleVerticalClick(
        first_page_code: String,
        from_page_code: String,
        category_id: String?, // 分区id
        item_pos: String?,  // 点击的是第几个论坛
        forum_id: String?,  // 点击的论坛id
        from_ass_id: String?,
    ) {
    }


    /**
     * 点击埋点上报
     * 论坛引导页 & 论坛列表页（我的论坛）通用
     * isGuide true 是否为论坛引导页
     */
    fun reportCircleVerticalClick(isGuide: Boolean, categoryId: String?, itemPos: String?, forumId: String?) {
        // The category, position and forum id come from the caller, while the page codes come from
        // the fields of this class.
        when (isGuide) {
            true -> reportCircleGuideVerticalClick(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportPageCode.COMM_CIRCLE_GUIDE.code,
                from_page_code = previousPageCode,
                item_pos = itemPos,
                forum_id = forumId,
                category_id = categoryId,
                from_ass_id = previousAssId
            )

            // The list-page click always uses the fixed from_ass_id "F166", whereas the list-page
            // exposure takes it from ReportArgsHelper.
            false -> reportAddCircleVerticalClick(
                first_page_code = ReportArgsHelper.first_page_code,
                from_page_code = previousPageCode,
                item_pos = itemPos,  // 点击的是第几个论坛
                forum_id = forumId,  // 点击的论坛id
                category_id = categoryId, // 分区id
                from_ass_id = "F166",
            )
        }
    }

    /**
     * Both fields start empty and are only read at report time, so reports sent before a caller
     * assigns them carry empty codes.
     */
    var previousPageCode: String = ""
    var previousAssId: String = ""

    /**
     * 删除论坛圈
     */
    fun deleteCircle(forumId: String?) {
        // A null or empty id returns at once: no request is made and no toast is shown.
        if (forumId.isNullOrEmpty()) return
        // On failure only a toast is shown. On success the toast comes first, and then the id is
        // posted so observers can remove that circle.
        requestData(
            block = {
                mRepository.deleteGameCircle(forumId)
            },
            requestError = {
                toastResLiveData.postValue(R.string.delete_fail)
                true
            },
            dealData = {
                toastResLiveData.postValue(R.string.delete_success)
                deleteCircleResp.postValue(forumId)
            })
    }

    // The woven-method companions the report points' invoke classes call; their bodies are the
    // points' own (empty) bodies.
    @AopKeep
    fun `reportCircleGuideVerticalExposure$$a0fb6fa523b12c2250eb954668035d64$$AndroidAOP`(first_page_code: String?, current_page_code: String?, from_page_code: String?, category_id: String?, item_pos: String?, forum_id: String?, from_ass_id: String?) {
    }

    /**
     * The parameters keep the click point's order, with forum_id before item_pos.
     */
    @AopKeep
    fun `reportCircleGuideVerticalClick$$a0fb6fa523b12c2250eb954668035d64$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, category_id: String?, forum_id: String?, item_pos: String?, from_ass_id: String) {
    }

    /**
     * Like reportAddCircleVerticalExposure, this companion takes no current_page_code parameter.
     */
    @AopKeep
    fun `reportAddCircleVerticalExposure$$5d817f7b020ab048c9efc3e7807516af$$AndroidAOP`(first_page_code: String?, from_page_code: String?, category_id: String?, item_pos: String?, forum_id: String?, from_ass_id: String?) {
    }

    /**
     * Matches reportAddCircleVerticalClick, where first_page_code and from_page_code are non-null
     * and the other parameters are nullable.
     */
    @AopKeep
    fun `reportAddCircleVerticalClick$$5d817f7b020ab048c9efc3e7807516af$$AndroidAOP`(first_page_code: String, from_page_code: String, category_id: String?, item_pos: String?, forum_id: String?, from_ass_id: String?) {
    }
}
