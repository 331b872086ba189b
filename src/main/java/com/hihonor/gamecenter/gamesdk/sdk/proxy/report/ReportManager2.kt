/*
 * Builds string parameter maps for analytics events and passes each one to ApiManager.reportData,
 * using the application context from AppContextHolder. Every public method except reportEvent
 * fills a fresh LinkedHashMap and ends in reportEvent, which adds the source marker and wraps the
 * map in an EventBean. Insertion order is the order in which each method writes its keys, with
 * report_source last. Optional arguments that are null or empty are left out entirely rather than
 * sent as blank values.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.report

import com.hihonor.gamecenter.gamesdk.common.framework.data.EventBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder

class ReportManager2(private val apiManager: ApiManager) {
    private val tag = " Proxy_ReportManage"

    fun reportDefaultEvent() {
        reportEvent("8812003207", LinkedHashMap())
    }

    fun reportTypeAndTime(type: String, time: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["type"] = type
        paramMap["time"] = time
        reportEvent("8812000009", paramMap)
    }

    /**
     * Single path to ApiManager: the caller's map is changed in place before it is wrapped, so a
     * map passed in here also holds report_source afterwards. The default argument creates a new
     * map on each call, so no state carries over between calls.
     */
    fun reportEvent(
        eventId: String,
        eventMap: LinkedHashMap<String, String> = LinkedHashMap(),
        alsoReportToMaintenance: Boolean = true,
    ) {
        // Overwrites any report_source the caller set; a new key goes at the end of the
        // LinkedHashMap order, while an existing key keeps its position.
        eventMap["report_source"] = "sdk_proxy"
        val eventBean = EventBean(eventId, eventMap, alsoReportToMaintenance)
        apiManager.reportData(AppContextHolder.appContext, eventBean)
    }

    fun reportSimpleEvent() {
        reportEvent("8812030002", LinkedHashMap())
    }

    fun reportPopType(popType: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["pop_type"] = popType
        reportEvent("8812002802", paramMap)
    }

    fun reportPopClick(popType: String, clickType: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["pop_type"] = popType
        paramMap["click_type"] = clickType
        reportEvent("8812002803", paramMap)
    }

    fun reportPopError(
        popType: String,
        type: String,
        errorCode: Int,
        errorMsg: String?,
        cid: String?,
        statusCode: String?,
    ) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["pop_type"] = popType
        paramMap["type"] = type
        // Always present, even for the default-like value 0, which is sent as "0".
        paramMap["error_code"] = errorCode.toString()
        // isNullOrEmpty skips both null and "": with errorMsg = "" and cid = null, the map holds
        // only pop_type, type, error_code and then report_source.
        if (!errorMsg.isNullOrEmpty()) {
            paramMap["msg"] = errorMsg
        }
        if (!cid.isNullOrEmpty()) {
            paramMap["cid"] = cid
        }
        if (!statusCode.isNullOrEmpty()) {
            paramMap["status_code"] = statusCode
        }
        reportEvent("8812002829", paramMap)
    }

    fun reportToastClick(toastType: String, clickType: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["toast_type"] = toastType
        paramMap["click_type"] = clickType
        reportEvent("8812003303", paramMap)
    }

    fun reportToastType(toastType: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["toast_type"] = toastType
        reportEvent("8812003302", paramMap)
    }

    @JvmOverloads
    fun reportTimeConsuming(
        timeConsuming: Long,
        errorCode: Int = 0,
        msg: String? = null,
    ) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["time_consuming"] = timeConsuming.toString()
        paramMap["error_code"] = errorCode.toString()
        if (!msg.isNullOrEmpty()) {
            paramMap["msg"] = msg.toString()
        }
        reportEvent("8812003231", paramMap, true)
    }

    fun reportStepResult(
        timeConsuming: Long,
        step: String,
        errorCode: Int = 0,
        msg: String? = null,
        cid: String? = null,
        type: String? = null,
    ) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["time_consuming"] = timeConsuming.toString()
        paramMap["step"] = step
        paramMap["error_code"] = errorCode.toString()
        if (!msg.isNullOrEmpty()) {
            paramMap["msg"] = msg.toString()
        }
        if (!cid.isNullOrEmpty()) {
            paramMap["cid"] = cid.toString()
        }
        if (!type.isNullOrEmpty()) {
            paramMap["type"] = type.toString()
        }
        reportEvent("8812030029", paramMap)
    }

    /**
     * The count is sent as its decimal string under "cnt", for example 3 becomes "3".
     */
    fun reportCount(count: Int) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["cnt"] = count.toString()
        reportEvent("8812030043", paramMap)
    }

    fun reportPlayGameUpTime(reportFrom: String, playGameUpTime: Long) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["report_from"] = reportFrom
        paramMap["play_game_up_time"] = playGameUpTime.toString()
        reportEvent("8812000040", paramMap)
    }

    fun reportMessage(messageCode: Int, businessType: String, messageId: String, type: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["message_code"] = messageCode.toString()
        paramMap["business_type"] = businessType
        paramMap["message_id"] = messageId
        paramMap["type"] = type
        reportEvent("8812000042", paramMap)
    }

}
