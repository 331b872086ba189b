/*
 * Keeps a persisted list of retention-dialog records, one per activity id, that limits how often a
 * dialog may show within a window of days. The list is read lazily from GcSPHelper as JSON into
 * recordBeanList and is written back as JSON after each change. dealData registers or refreshes a
 * record and removes expired ones. isCanShowDialog compares a record's count against its limit,
 * and recordNumber adds one to that count. Lookups return the cached instances, so changes made to
 * them reach storage on the next save.
 */
package com.hihonor.gamecenter.bu_h5.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_h5.bean.ActivityRetentionRecordBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.StringUtil

object ActivityRetentionDialogHelper {
    private val TAG = ActivityRetentionDialogHelper::class.java.simpleName

    /**
     * Null until a non-empty stored value has been parsed. It stays null, and storage is read
     * again on each access, while the stored value is empty.
     */
    private var recordBeanList: ArrayList<ActivityRetentionRecordBean?>? = null

    private fun getActivity(activityId: String?): ActivityRetentionRecordBean? {
        if (activityId.isNullOrEmpty()) {
            return null
        }
        loadRecordList()
        if (recordBeanList != null) {
            val size = recordBeanList?.size ?: 0
            for (i in 0 until size) {
                val data = recordBeanList?.get(i)
                if (data?.activityId == activityId) {
                    return data
                }
            }
        }
        return null
    }

    private fun isExpiredActivity(data: ActivityRetentionRecordBean): Boolean =
        data.activityEndDate < System.currentTimeMillis()

    private fun loadRecordList() {
        if (recordBeanList == null) {
            val response = GcSPHelper.activityRetentionRecord
            if (response.isNotEmpty()) {
                recordBeanList = GsonUtil.jsonToArrayList(
                    response, ActivityRetentionRecordBean::class.java
                )
            }
        }
    }

    /**
     * A new window starts only when both limits are set and the current window has ended or was
     * never set. It begins at the start of today and ends at the start of the day limitDay days
     * ahead, or at activityEndDate if that is positive and earlier. The count is then reset. For
     * example, limitDay "3" ends at the start of the day three days from now, and a non-numeric
     * limitDay parses as 0.
     */
    private fun setLimitData(data: ActivityRetentionRecordBean) {
        val currentTime = System.currentTimeMillis()
        if (data.limitNumber.isNullOrEmpty() || data.limitDay.isNullOrEmpty()) {
            return
        }
        if (data.limitEndDate != null && data.limitEndDate ?: 0 > currentTime) {
            return
        }
        data.limitStartDate = DateTimeUtils.getStartTimeOfDay(currentTime)
        val limitEndDate = currentTime + DateTimeUtils.dayToLong(StringUtil.parseInt(data.limitDay, 0))
        data.limitEndDate = if (data.activityEndDate in 1..<limitEndDate) {//限制结束时间
            data.activityEndDate
        } else {
            DateTimeUtils.getStartTimeOfDay(limitEndDate)
        }
        data.recordNumber = 0
    }

    //存储弹框记录
    fun dealData(data: ActivityRetentionRecordBean) {
        GCLog.i(TAG, "webPage ->  dealData start")
        loadRecordList()
        // A missing end date is set one second in the past, so the check below treats the record
        // as expired and nothing is stored.
        if (data.activityEndDate <= 0) {
            data.activityEndDate = System.currentTimeMillis() - 1000
        }
        if (isExpiredActivity(data) || data.limitNumber.isNullOrEmpty() || data.activityId.isNullOrEmpty()) {
            GCLog.i(TAG, "webPage ->  dealData is expired activity")
            return
        }
        setLimitData(data)
        var activityRet = false
        val size = recordBeanList?.size ?: 0
        // Walks backwards so that removing an expired entry does not shift the indices still to be
        // visited. Every surviving record also gets its window refreshed.
        for (i in size - 1 downTo 0) {
            val bean = recordBeanList?.get(i) ?: continue
            if (isExpiredActivity(bean)) {// 过期了就删除这条数据
                recordBeanList?.remove(bean)
                continue
            }
            setLimitData(bean)
            if (data.activityId.isNullOrEmpty() || data.activityId != bean.activityId) {
                continue
            }
            activityRet = true
            // Changed limits overwrite the stored ones, together with the window just computed for
            // data. The stored count is kept.
            if (bean.limitNumber != data.limitNumber || bean.limitDay != data.limitDay) {
                bean.limitNumber = data.limitNumber
                bean.limitDay = data.limitDay
                bean.limitStartDate = data.limitStartDate
                bean.limitEndDate = data.limitEndDate
            }
        }
        if (recordBeanList == null) {
            recordBeanList = ArrayList()
        }
        // A new id is appended with the fresh window and zero count set by setLimitData.
        if (!activityRet) {//新活动
            recordBeanList?.add(data)
        }
        GcSPHelper.activityRetentionRecord = GsonUtil.toJson(recordBeanList)
    }

    //是否可以弹出挽留弹框
    fun isCanShowDialog(data: ActivityRetentionRecordBean?): Boolean {
        if (data == null || data.limitNumber.isNullOrEmpty()) {
            return false
        }
        // The stored record, when present, carries the real count; otherwise the incoming data is
        // judged on its own. A limitNumber that is not a number parses to -1, so no dialog is
        // allowed.
        val tempData = getActivity(data.activityId) ?: data
        if (isExpiredActivity(tempData)) {
            return false
        }
        if (tempData.recordNumber < StringUtil.parseInt(tempData.limitNumber, -1)) {
            return true
        }
        return false
    }

    fun recordNumber(data: ActivityRetentionRecordBean?) {
        if (data == null || data.activityId.isNullOrEmpty()) {
            return
        }
        loadRecordList()
        // Increments the cached record in place. When no list has been loaded, the new data is not
        // added and nothing is saved.
        val tempData = getActivity(data.activityId)
        if (tempData != null) {
            tempData.recordNumber = tempData.recordNumber + 1
        } else {
            data.recordNumber = data.recordNumber + 1
            recordBeanList?.add(data)
        }
        if (recordBeanList != null) {
            GcSPHelper.activityRetentionRecord = GsonUtil.toJson(recordBeanList)
        }
    }
}
