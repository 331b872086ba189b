/*
 * Keeps the search tasks in an in-memory list that is also stored as JSON through GcSPHelper, and
 * reports matching searches to the server. The first load parses the stored string and drops tasks
 * whose end time is at or before the synced server time. If it dropped any, it rewrites storage.
 * saveSearchTasks and triggerSearch both load the list first, then read or extend that shared
 * list. Only saveSearchTasks moves its work onto the IO dispatcher.
 */
package com.hihonor.gamecenter.bu_base.activitytask

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.request.ActivitiesTaskCompletedReq
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SearchTasksHelper {
    const val TAG = "SearchTasksHelper"

    /**
     * Stays null until storage holds a non-empty string. Once set, later loads reuse it and never
     * recheck expiry.
     */
    var searchTasksList: MutableList<H5ActivitySearchTasksBean>? = null

    //判断是否过期
    fun isExpire(searchTasksBean: H5ActivitySearchTasksBean?): Boolean {
        // A null bean or missing end time becomes 0, so it counts as expired. An end time equal to
        // server time, such as 1000 against 1000, is also expired.
        val taskEndTime = searchTasksBean?.searchEndTime ?: 0L
        return taskEndTime <= TimeManager.getSyncServerTimeMillis()
    }

    //获取activityTaskList
    fun loadSearchTasksBeanList(): List<H5ActivitySearchTasksBean>? {
        // Storage is read only while the list is null, so an empty stored string makes every call
        // try again.
        if (searchTasksList == null) {
            val activitySearchTasksList = GcSPHelper.activitySearchTasksList
            if (activitySearchTasksList.isNotEmpty()) {
                searchTasksList =
                    GsonUtil.jsonToArrayList(activitySearchTasksList, H5ActivitySearchTasksBean::class.java).filterNotNullTo(ArrayList())
            }
            //删除过期的任务
            if (deleteExpireTasks()) {
                GcSPHelper.activitySearchTasksList = GsonUtil.toJson(searchTasksList)
            }
        }
        return searchTasksList
    }

    //是否有过期的任务，有则 删除
    private fun deleteExpireTasks(): Boolean {
        searchTasksList?.let {
            var isUpdate = false
            // Going from the end keeps the indexes still to be visited valid after a removal.
            for (i in it.size - 1 downTo 0) {
                it.getOrNull(i)?.let { searchTasksBean ->
                    if (isExpire(searchTasksBean)) {
                        it.remove(searchTasksBean)
                        isUpdate = true
                    }
                }
            }
            return isUpdate
        }
        return false
    }

    fun mateKeyword(bean: H5ActivitySearchTasksBean?, searchContent: String): Boolean {
        val searchKeyword = bean?.searchKeyword ?: ""
        // An empty keyword never matches, and the match must be exact and case-sensitive.
        return searchKeyword.isNotEmpty() && searchContent == searchKeyword
    }

    //保存search任务，已存在相同活动和流程的任务时不重复添加
    suspend fun saveSearchTasks(searchTasksBean: H5ActivitySearchTasksBean) {
        withContext(Dispatchers.IO) {
            loadSearchTasksBeanList()
            // Loading leaves the list null when nothing is stored, so a new list is created before
            // adding.
            if (searchTasksList == null) searchTasksList = arrayListOf()
            var isExist = false
            searchTasksList?.let {
                for (i in it.size - 1 downTo 0) {
                    it.getOrNull(i)?.let { item ->
                        val activityId = item.activityId ?: return@let
                        val processCode = item.processCode ?: return@let
                        if (activityId == searchTasksBean.activityId && processCode == searchTasksBean.processCode) {
                            isExist = true
                        }
                    }
                }
            }
            if (!isExist) {
                searchTasksList?.add(searchTasksBean)
            }
            // Storage is written even when the task already existed.
            GcSPHelper.activitySearchTasksList = GsonUtil.toJson(searchTasksList)
        }
    }

    //搜索时检查搜索任务并上报
    suspend fun triggerSearch(searchContent: String) {
        var isTypeAll = false //是否任意搜索任务
        var isTypeRepeat = false //是否重复搜索任务
        var repeatKeyword = ""
        loadSearchTasksBeanList()
        searchTasksList?.let { taskList ->
            if (taskList.isEmpty()) return
            val size = taskList.size
            // Take task A (searchNumber 3, recordNumber 1, keyword "x") and task B (searchNumber
            // 0, keyword "y"). Searching "y" reports "y". Searching "z" reports "x", since repeat
            // tasks ignore the search text.
            for (j in 0 until size) {
                val taskBean = searchTasksList?.getOrNull(j)
                val searchNumber = taskBean?.searchNumber ?: 0
                if (searchNumber > 0) { //有搜索个数（重复搜索）
                    val recordNumber = taskBean?.recordNumber ?: 0
                    if (searchNumber > recordNumber) {
                        isTypeRepeat = true //只要有一个重复搜索
                        // When several repeat tasks are unfinished, the keyword of the last one
                        // wins.
                        repeatKeyword = taskBean?.searchKeyword ?: ""
                    }
                } else { //无搜索个数 （任意搜索）
                    if (mateKeyword(taskBean, searchContent)) {
                        isTypeAll = true
                    }
                }
            }
            // At most one report is sent per search, and a keyword match takes precedence over a
            // pending repeat task.
            if (isTypeAll) { //如果 有任意搜索完成任务
                uploadTaskCompleted(searchContent, searchContent)
            } else if (isTypeRepeat) { //如果只有重复搜索
                uploadTaskCompleted(repeatKeyword, searchContent) //上报重复任务
            }
        }
    }

    private suspend fun uploadTaskCompleted(searchKeyword: String, searchContent: String) {
        val paraHashMap = hashMapOf<String, String?>()
        paraHashMap["keyword"] = searchKeyword
        val activitiesTaskCompletedReq = ActivitiesTaskCompletedReq().apply {
            data = GsonUtil.toJson(paraHashMap)
            reportType = 2
        }
        NetRequestFactory.create<IActivities>().taskCompleted(activitiesTaskCompletedReq)
    }
}
