/*
 * Backs a post-composing screen: it loads the category tree, preselects the category and forum
 * whose ids match `categoryId` and `forumId`, fetches that forum's sub-forums, submits the post
 * and sends analytics events. Data flows from `getAllCategory` to `setupCategory`, then
 * `setupForum`, then `getSubForums`, and each step matches against the preset ids. Those ids must
 * therefore be assigned before `getAllCategory` runs. Results reach the UI through LiveData
 * fields, and every report method shares the `previous*` source fields.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.SendPostRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager

@Deprecated("v16.0.26 deprecated")
class SendPostDataViewModel(application: Application) :
    BaseDataViewModel<SendPostRepository>(application) {

    private val TAG = "SendPostDataViewModel"

    val selectedCategoryName = MutableLiveData<String>()
    val selectedForumName = MutableLiveData<String>()

    /**
     * Holds null after a failed request and an empty list when the response has no sub-forums, so
     * observers can tell a failure from an empty result.
     */
    val subForumsData: MutableLiveData<List<SubForums>> =
        MutableLiveData<List<SubForums>>()
    var selectedCategory: Category? = null
    var selectedForum: Forum? = null
    var selectedSubForum: SubForums? = null
    var categoryList: MutableList<Category> = ArrayList()
    val sendPostResponse = MutableLiveData<SendPostResp>()

    var categoryNameList = arrayListOf<String>()
    var forumNameList = arrayListOf<String>()
    val mMentionUserIds = mutableListOf<Int>()

    /**
     * Both ids stay empty when nothing should be preselected, and no item will then match.
     */
    var forumId: String = ""
    var categoryId: String = ""

    /**
     * These describe the page the user came from and are attached to every report event below.
     */
    var previousPageCode: String = ""
    var previousAssCode: String = ""
    var previousAssId: String = ""

    /**
     * Clears and rebuilds `categoryNameList` on each call, mapping null names to "" so that the
     * name indices line up with `categoryList`. For example, categories A (id "1") and B (id "2")
     * with `categoryId` "2" give names ["A","B"], select B and call `setupForum(B)`. A null or
     * empty input leaves `categoryList` unchanged and the name list empty.
     */
    private fun setupCategory(category: List<Category>?) {
        categoryNameList.clear()
        if (!category.isNullOrEmpty()) {
            categoryList = category as MutableList<Category>
            val list = category
            list.forEach {
                categoryNameList.add(it.categoryName ?: "")
                if (categoryId.isNotEmpty() && categoryId == it.categoryId) {
                    selectedCategory = it
                    selectedCategoryName.value = selectedCategory?.categoryName
                    setupForum(selectedCategory)
                }
            }
        }
    }

    /**
     * Runs the repository call through `requestData` and passes the response's `categoryList` to
     * `setupCategory`, which can start the forum and sub-forum steps.
     */
    fun getAllCategory() {

        requestData(
            block = {
                mRepository.getAllCategory()!!
            },
            dealData = {
                setupCategory(it.categoryList)

            }
        )
    }

    /**
     * Returns early on a null category or an empty forum list, leaving `forumNameList` with its
     * previous contents. A matching forum triggers `getSubForums`, which reads `forumId` rather
     * than `selectedForum`.
     */
    fun setupForum(selectCategory: Category?) {
        if (selectCategory == null) {
            return
        }

        val forumList = selectCategory.forumList
        if (forumList.isNullOrEmpty()) {
            return
        }
        forumNameList.clear()
        forumList.forEach {
            forumNameList.add(it.forumName ?: "")
            if (forumId.isNotEmpty() && forumId == it.forumId) {
                selectedForum = it
                selectedForumName.value = selectedForum?.forumName
                getSubForums()
            }
        }
    }

    /**
     * Depends on `forumId`, so it does nothing but log when no forum id has been set.
     */
    fun getSubForums() {
        if (forumId.isEmpty()) {
            GCLog.e(TAG, " getSubForums forumId is null")
            return
        }
        requestData(
            block = {
                mRepository.getSubForums(forumId)!!
            },
            requestError = {
                subForumsData.value = null
                true
            },
            dealData = {
                runInMainThread {
                    // Normalises a null or empty sub-forum list to an empty list, keeping null for
                    // the error path only.
                    if (!it.subForums.isNullOrEmpty()) {
                        subForumsData.value = it.subForums
                    } else {
                        subForumsData.value = arrayListOf()
                    }
                }

            }
        )
    }

    /**
     * Drops the selections and empties the shared lists once the ViewModel is no longer used.
     */
    override fun onCleared() {
        super.onCleared()
        selectedCategory = null
        selectedForum = null
        selectedSubForum = null
        categoryList.clear()

        categoryNameList.clear()
        forumNameList.clear()

        mMentionUserIds.clear()
    }

    /**
     * Sends the send-click event to both report managers, with the source page context and
     * `forumId`.
     */
    fun reportSendPost() {


        CommReportManager.report(
            CommReportBean(
                "8810280042",
                previousPageCode,
                previousAssCode,
                ReportPageCode.Post.code
            )
        )
        XUserInteractionReportManager.reportSendPostClick(
            from_ass_id = previousAssId,
            forum_id = forumId
        )
    }

    /**
     * Reports a failed send, attaching `errorCode` to both the common event and the interaction
     * event.
     */
    fun reportSendPostFail(errorCode: Int) {


        CommReportManager.report(
            CommReportBean(
                "8810280044",
                previousPageCode,
                previousAssCode,
                ReportPageCode.Post.code
            ).apply {
                error_code = errorCode
            }
        )
        XUserInteractionReportManager.reportSendPostFail(
            from_ass_id = previousAssId,
            error_code = errorCode
        )
    }

    /**
     * Reports a successful send with the new post id and the current `forumId`.
     */
    fun reportSendPostSuccess(postId: String) {


        CommReportManager.report(
            CommReportBean(
                "8810280043",
                previousPageCode,
                previousAssCode,
                ReportPageCode.Post.code
            ).apply {
                post_id = postId
                forum_id = forumId
            }
        )
        XUserInteractionReportManager.reportSendPostSuccess(
            from_ass_id = previousAssId,
            post_id = postId,
            forum_id = forumId
        )
    }

    /**
     * Forwards the same `duration` to the common event and to the page stay-time report.
     */
    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {

        CommReportManager.report(
            CommReportBean(
                "8810280045",
                previousPageCode,
                previousAssCode,
                ReportPageCode.Post.code,
                duration
            )
        )
        XTimeReportManager.reportPageStayTime(
            duration,
            firstPageType,
            firstPageId,
            currentPageType,
            currentPageId,
            fromPageType,
            fromPageId
        )
    }

    fun reportVisit() {


        CommReportManager.report(
            CommReportBean(
                "8810280001",
                previousPageCode,
                previousAssCode,
                ReportPageCode.Post.code
            )
        )
    }

    /**
     * Shows loading while the request runs. On failure it publishes a new `SendPostResp` carrying
     * only the error code, so observers of `sendPostResponse` receive both outcomes and must check
     * `errorCode`. The error path sets the value directly, while success uses `postValue`.
     */
    fun sendPost(request: SendTopicReq) {
        requestData(
            block = {
                mRepository.sendPost(request)!!
            },
            isShowLoading = true,
            requestError = { e: RequestErrorException ->
                sendPostResponse.value = SendPostResp().apply {
                    errorCode = e.errCode
                }
                true
            },
            dealData = {
                sendPostResponse.postValue(it)
            }
        )
    }

}
