/*
 * Holds the state of a post-sending screen and sends its report events. getAllCategory loads
 * categories through the repository. setupCategory then picks the category whose id equals
 * categoryId, and setupForum picks the forum whose id equals forumId. The chosen forum is
 * published to selectedForumLiveData, and getSubForums is then called to fill subForumsLiveData.
 * So categoryId and forumId must be set before getAllCategory runs, or nothing gets selected. The
 * report methods build events from the previous-page fields, postTraceId and topicType.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.SendPostRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel


class CommonSendPostViewModel(application: Application) : BaseDataViewModel<SendPostRepository>(application) {

    companion object {
        private const val TAG = "CommonSendPostViewModel_"
    }

    val selectedForumLiveData = MutableLiveData<Forum?>()

    /**
     * Must be set before getAllCategory; an empty value matches no category.
     */
    var categoryId = ""

    var forumId = ""
    var subForumId = ""
    val subForumsLiveData = MutableLiveData<List<SubForums>?>()

    /**
     * Replaced only when a loaded list is non-empty.
     */
    var categoryList: List<Category> = mutableListOf()
    private var selectedCategory: Category? = null


    /**
     * Sent with both the click and the visit event.
     */
    var postTraceId: String = ""

    //上一页
    var previousPageCode: String = ""
    /**
     * Parsed as an integer when reported, so a value such as "" or "12a" is reported as a null
     * from_page_id.
     */
    var previousPageId: String = ""

    //上二页
    var previousAssCode: String = ""
    var previousAssId: String = ""

    var topicType: String = ""

    /**
     * Click event for sending a post; picNum and videoNum default to 0 when the caller gives no
     * media counts.
     */
    fun reportSendPostClick(picNum: Int = 0, videoNum: Int = 0) {
       val reportBean = CommReportBean("8810280042")
        reportBean.first_page_code = ReportPageCode.Post.code
        reportBean.current_page_code = ReportPageCode.Post.code
        reportBean.first_page_id = ""
        reportBean.current_page_id = ""

        reportBean.from_page_code = previousPageCode
        reportBean.from_page_id = previousPageId.toIntOrNull()
        reportBean.from_ass_id = previousAssId

        reportBean.post_trace_id = postTraceId
        reportBean.forum_id = forumId
        reportBean.topic_type = topicType

        reportBean.pic_num = picNum
        reportBean.video_num = videoNum

        CommReportManager.report(reportBean)
    }

    /**
     * Visit event with the same page fields as the click event, but without forum_id or media
     * counts; the qualified this reads the view model's values inside the bean's apply block.
     */
    fun reportVisit() {
        CommReportManager.report(
            CommReportBean("8810280001").apply {
                first_page_code = ReportPageCode.Post.code
                current_page_code = ReportPageCode.Post.code

                first_page_id = ""
                current_page_id = ""

                from_page_code = previousPageCode
                from_page_id = previousPageId.toIntOrNull()
                from_ass_id = previousAssId
                topic_type = this@CommonSendPostViewModel.topicType
                post_trace_id = this@CommonSendPostViewModel.postTraceId
            }
        )
    }

    /**
     * 设置版块
     */
    private fun setupCategory(list: List<Category>?) {
        // A null or empty result leaves the earlier categoryList and selection unchanged.
        if (!list.isNullOrEmpty()) {
            categoryList = list

            for (instance in list) {
                // Each category whose id matches is selected in turn, so with duplicate ids the
                // last one stays selected.
                if (categoryId.isNotEmpty() &&
                    categoryId == instance.categoryId
                ) {
                    selectedCategory = instance
                    /*选取的二级论坛列表*/
                    setupForum(instance)
                }
            }
        }
    }

    /**
     * 设置板块
     */
    private fun setupForum(instance: Category?) {
        // Each forum matching forumId is published and triggers its own sub-forum request.
        if (!instance?.forumList.isNullOrEmpty()) {
            instance?.forumList?.forEach { forum ->
                if (forumId.isNotEmpty() &&
                    forumId == forum.forumId
                ) {
                    selectedForumLiveData.value = forum
                    /**
                     * 请求子版块
                     */
                    getSubForums()
                }
            }
        }
    }

    /**
     * 获取所有的论坛类别
     */
    fun getAllCategory() {
        // The !! throws a NullPointerException when the repository returns null, before dealData
        // can run.
        requestData(
            { mRepository.getAllCategory()!! },
            dealData = {
                setupCategory(it.categoryList)
            }
        )
    }

    /**
     * 获取子的论坛类别
     */
    fun getSubForums() {
        // Without a forumId no request is made and subForumsLiveData keeps its last value.
        if (forumId.isEmpty()) {
            GCLog.e(TAG, " getSubForums forumId is null")
            return
        }
        // On failure the list is published as null, while a successful empty result gives an empty
        // list.
        requestData(
            { mRepository.getSubForums(forumId)!! },
            requestError = {
                subForumsLiveData.value = null
                true
            },
            dealData = {
                runInMainThread {
                    // A null or empty sub-forum list becomes an empty ArrayList, so observers can
                    // tell "no sub-forums" from a failed request.
                    if (!it.subForums.isNullOrEmpty()) {
                        subForumsLiveData.value = it.subForums
                    } else {
                        subForumsLiveData.value = ArrayList()
                    }
                }
            }
        )
    }

}
