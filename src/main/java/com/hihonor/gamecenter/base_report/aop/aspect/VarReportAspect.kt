/*
 * Reports an analytics event after every call to a method marked with GCVarReportPoint. The method
 * runs first. A coroutine on the IO dispatcher then fills one string map from the default event
 * map, annotated or named arguments and the annotation's argsJson. The map passes in a fixed order
 * through id resolution, position increments, default event params, page-entity merging,
 * tracking-parameter rewriting and install-lib tagging before HiAnalyticsManager.reportEvent. Each
 * step edits the same map in place, so later steps override earlier keys. A Mutex lets one
 * build-and-report run at a time, and an exception inside it drops that event after logging.
 */
package com.hihonor.gamecenter.base_report.aop.aspect

import android.text.TextUtils
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.aop.annotation.ActionId
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.bean.BaseReportEntity
import com.hihonor.gamecenter.base_report.aop.bean.BaseReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import com.hihonor.gamecenter.base_report.utils.DefaultReportParamsManager
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import unnamed.LogRegistryHelper
import java.util.regex.Pattern

/**
 * Point-cut handler for GCVarReportPoint. The scope and mutex below are instance state, so
 * one-at-a-time reporting covers only the calls that reach the same instance.
 */
class VarReportAspect: BasePointCut<GCVarReportPoint>{
    /**
     * Every intercepted call launches its reporting work here, and nothing in this class cancels
     * or awaits it. Reporting therefore finishes after the intercepted method has already
     * returned.
     */
    private var mIoScope = CoroutineScope(Dispatchers.IO)
    /**
     * Held around the whole build-and-report block, so two reports from this instance never
     * interleave their map edits or their reportEvent calls.
     */
    private val mMutex = Mutex()
    companion object{
        const val TAG = "VarReportAspect"
        // Key for an event id supplied by a @ReportId argument or a @ReportEntity object. It is
        // read only when the annotation's own eventId is empty.
        const val EVENTID = "eventId"
        // Key written by an @ActionId argument. It is moved to action_id when the annotation gives
        // no usable action id.
        const val ACTIONID = "actionId"
        // Sentinel value: dealParam deletes every entry holding it just before reporting. Setting
        // a key to this string removes that key, including one that came from the default event
        // map.
        const val EMPTY_REMOVE_VALUE = "empty_remove_value"
    }
    override fun invoke(joinPoint: ProceedJoinPoint, anno: GCVarReportPoint): Any? {
        // Runs the intercepted method synchronously before any reporting starts, so its side
        // effects happen even if building the report later fails. The value proceed returns is
        // discarded.
        joinPoint.proceed()
        mIoScope.launch {
            mMutex.withLock {
                try {
                    // Base map for the annotation's eventId. Every later step writes into this
                    // same map, so argument values and argsJson can overwrite its defaults.
                    val dataMap = DefaultReportParamsManager.getEventMap(anno.eventId)
                    //获取joinPoint里参数的值
                    val annotationsMap = getParamsByAnnotation(joinPoint)
                    // Argument names are used only when no parameter annotation produced anything.
                    // In that case the annotation's key list selects which parameters are taken,
                    // and an empty list takes all of them.
                    if(annotationsMap.size == 0){
                        val paramsList = getAllParameterValues(joinPoint,anno.key)
                        for ((k,v) in paramsList) {
                            // getParams keeps raw values from Map arguments, so toString here is
                            // what turns them into strings; a nested object is sent in its
                            // toString form.
                            dataMap[k] = v.toString()
                        }
                    }else{
                        dataMap.putAll(annotationsMap)
                    }

                    //处理argsJson
                    if(!TextUtils.isEmpty(anno.argsJson)){
                        // argsJson is parsed as a flat string-to-string object and merged after
                        // the argument values, overriding both defaults and arguments that share a
                        // key. Malformed JSON is only logged, and the rest of the report still
                        // goes out.
                        try {
                            val listType = object :TypeToken<LinkedHashMap<String,String>>(){}.type
                            val  jsonMap:LinkedHashMap<String,String> = Gson().fromJson(anno.argsJson,listType)
                            dataMap.putAll(jsonMap)
                        }catch (e:Exception){
                            GCLog.e(e.message)
                        }
                    }
                    var eventId = anno.eventId
                    // A non-zero annotation actionId wins. Zero means action_id is taken from the
                    // map if it parses as an integer. Example: annotation 0 with map action_id
                    // "12" gives 12; annotation 0 with action_id "x" gives null.
                    val actionId = if(anno.actionId == 0) dataMap["action_id"]?.toIntOrNull() else anno.actionId
                    // With no eventId on the annotation, the id comes from the eventId key set by
                    // @ReportId or @ReportEntity. That key is then removed so it is not also sent
                    // as a parameter.
                    if(eventId.isEmpty()){
                        eventId = dataMap[EVENTID].toString()
                        dataMap.remove(EVENTID)
                    }
                    // No action id yet: an integer stored under actionId (from @ActionId) is
                    // renamed to action_id, so actionId "7" becomes action_id "7". A non-integer
                    // value stays under actionId.
                    if(actionId == null){
                        dataMap[ACTIONID]?.toIntOrNull()?.let {
                            dataMap.remove(ACTIONID)
                            dataMap["action_id"] = it.toString()
                        }
                    } else {
                        dataMap["action_id"] = actionId.toString()
                    }
                    //自增参数处理
                    dealParam(eventId, dataMap)

                    //为某些eventId增加预加载参数
                    DefaultReportParamsManager.addEventParams(dataMap, eventId)

                    //尝试展开处理被@ReportPageEntity标注的页面参数
                    replaceReportPageEntityParams(joinPoint, dataMap, eventId)
                    // Runs after dealParam, so any position key that dealParam incremented is read
                    // here with its incremented value.
                    trackParamAppendPosAndAlgoTraceId(eventId,dataMap)
                    // Comes after every merging step, so nothing earlier in the chain can
                    // overwrite the install lib type it adds.
                    trackParamSetAppInstallLibType(eventId,dataMap)
                    HiAnalyticsManager.reportEvent(eventId, dataMap)
                } catch (e: Exception) {
                    // Any failure in building or sending drops only this event. withLock releases
                    // the mutex, so later reports still run.
                    GCLog.e(TAG, "$TAG exception:${e.message}")
                }
            }
        }
        return null
    }

    /**
     * 自增参数处理
     */
    private fun dealParam(tempId:String,dataMap: LinkedHashMap<String, String>){
        // For these three event ids, from_page_id is forced to "0" when
        // ActivityManagerHelper.activityExitSize returns more than one for NewAppDetailActivity.
        // Any error from that check is logged, and the event continues.
        if (TextUtils.equals(tempId, "8810080001") || TextUtils.equals(tempId, "8810080004") || TextUtils.equals(
                tempId,
                "8810083004"
            )
        ) {
            try {
                if (ActivityManagerHelper.activityExitSize(
                        NewAppDetailActivity::class.java
                    ) > 1
                ) {
                    dataMap["from_page_id"] = "0"
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, e.message)
            }
        }
        val activityCode = dataMap["activity_code"]
        // A non-empty activity_code turns off every position increment below, so positions are
        // sent as given. Each listed key is incremented only if it is present; see
        // posAutoIncrement for the -1 and non-numeric cases.
        if(activityCode.isNullOrEmpty()){
            posAutoIncrement(dataMap,"ass_pos")
            posAutoIncrement(dataMap,"item_pos")
            posAutoIncrement(dataMap,"app_pos")
            posAutoIncrement(dataMap,"pos")
            //帖子
            posAutoIncrement(dataMap,"post_pos")
            //词
            posAutoIncrement(dataMap,"word_pos")
            //游戏一级Tab页面二级页面pos
            posAutoIncrement(dataMap,"second_page_pos")
            //游戏一级Tab页面pos
            posAutoIncrement(dataMap,"page_pos")
            //福利补贴位置
            posAutoIncrement(dataMap,"welfare_type")
        }

        // Removes sentinel entries after the increments, using the iterator so the map can be
        // changed while it is being walked. A key set to EMPTY_REMOVE_VALUE by argsJson or by an
        // argument never reaches the report.
        val iterator = dataMap.entries.iterator()
        while (iterator.hasNext())   {
            val next = iterator.next()
            if( next.value == EMPTY_REMOVE_VALUE ){
                iterator.remove()
            }
        }

        // The value under TRACKING_PARAMETER_2 moves to TRACKING_PARAMETER_PRE, replacing any
        // value already there. With no such key nothing changes.
        val trackingParameter2 = dataMap.remove(ReportConstant.TRACKING_PARAMETER_2)
        trackingParameter2?.let { dataMap[ReportConstant.TRACKING_PARAMETER_PRE] = it }

    }

    /**
     * 通过joinPoint获取所有参数值
     * @param keys  参数的key
     */
    private fun getAllParameterValues(joinPoint: ProceedJoinPoint, keys: Array<String>): Map<String, Any> {
        // Only turns the annotation's array into a list for getParams.
        return getParams(joinPoint, keys.toList())
    }

    /**
     * Walks arguments and their names in parallel. Later parameters overwrite earlier ones that
     * share a key, including keys that come from Map arguments.
     */
    private fun getParams(joinPoint: ProceedJoinPoint, keys: List<String>): Map<String, Any> {
        val keyValue: MutableMap<String, Any> = HashMap(8)
        // A null args array yields an empty map, which invoke merges as nothing.
        val args = joinPoint.args ?: return keyValue
        val parameterNames = joinPoint.targetMethod.parameterNames
        for (i in args.indices) {
            val paramName = parameterNames[i]
            if (keys.isEmpty() || keys.contains(paramName)) {
                val arg = args[i]
                // Null arguments are skipped, and page entities are left to
                // replaceReportPageEntityParams. A Map argument is merged entry by entry, and its
                // own parameter name is not added.
                if (arg != null && arg !is BaseReportPageEntity) {
                    if (arg is Map<*, *>) {
                        keyValue.putAll(arg as Map<String, Any>)
                    } else {
                        keyValue[paramName] = arg.toString()
                    }
                }
            }
        }
        return keyValue
    }

    /**
     * 通过注解获取joinPoint里参数的值
     * @param joinPoint
     */
    private fun getParamsByAnnotation(joinPoint: ProceedJoinPoint): LinkedHashMap<String, String> {
        // Two modes. If the first parameter's first annotation is @ReportEntity, only that object
        // is read. Otherwise every @ReportParam, @ReportId and @ActionId parameter contributes. An
        // empty result makes invoke fall back to argument names.
        val reportParamMap = LinkedHashMap<String, String>()
        //获取注解
        val annotations: Array<Array<Annotation>> = joinPoint.targetMethod.parameterAnnotations
        //获取参数名称
        val parameterNames = joinPoint.targetMethod.parameterNames
        //获取参数值
        val args = joinPoint.args ?: return reportParamMap
        if (annotations.isNotEmpty() && args.isNotEmpty()) {
            val annotation = annotations[0]
            // Only the first annotation of the first parameter is checked, so @ReportEntity must
            // sit exactly there to select this mode.
            if (annotation.isNotEmpty() && annotation[0] is ReportEntity) {
                //处理基础数据
                val reportInfo = args[0]
                // A BaseReportEntity first brings in the default map for its own eventId and
                // stores that id under eventId. invoke uses that id when the point annotation has
                // no eventId.
                if(reportInfo is BaseReportEntity){

                    val map = DefaultReportParamsManager.getEventMap(reportInfo.eventId)
                    map["eventId"] = reportInfo.eventId
                    reportParamMap.putAll(map)
                }

                // The object is round-tripped through JSON into a string map, so its fields become
                // parameters. A null result leaves only the defaults added above.
                val json = GsonUtil.toJson(args[0])
                val mapType = object : TypeToken<HashMap<String?, String?>>() {}.type
                val tempMap = GsonUtil.fromJsonByType(json, mapType) as HashMap<String, String>?
                val map = tempMap ?: HashMap()
                for ((key, value) in map) {
                    // The data and actionId fields are not copied as parameters.
                    if (TextUtils.equals(key, "data") || TextUtils.equals(key, ACTIONID)) {
                        continue
                    }
                    reportParamMap[key] = value
                }
                // Returns early, so other annotated parameters of the method are ignored in this
                // mode.
                return reportParamMap
            }
        }
        for (i in annotations.indices) {
            for (annotation in annotations[i]) {
                if (annotation is ReportParam) {
                    var key = annotation.key
                    // An empty @ReportParam key falls back to the parameter's name; a parameter
                    // named gameId with no key is sent as gameId.
                    if (key.isEmpty()) {
                        key = parameterNames[i]
                    }
                    args[i]?.let {
                        // A Map argument is merged as is, and the key is not used. An empty map or
                        // a null argument adds nothing.
                        if (it is Map<*, *>) {
                            if(it.isNotEmpty()){
                                reportParamMap.putAll(it as Map<String, String>)
                            }
                        } else {
                            reportParamMap[key] = it.toString()
                        }
                    }
                } else if (annotation is ReportId) {
                    // The id is stored under eventId, which invoke reads and then removes from the
                    // parameters.
                    val eventId = args[i].toString()
                    if (!TextUtils.isEmpty(eventId)) {
                        reportParamMap["eventId"] = eventId
                    }
                } else if (annotation is ActionId) {
                    // Stored under actionId. invoke moves it to action_id only when it parses as
                    // an integer and no other action id was given.
                    val actionId = args[i].toString()
                    if (!TextUtils.isEmpty(actionId)) {
                        reportParamMap["actionId"] = actionId
                    }
                }
            }
        }
        return reportParamMap
    }

    /**
     * 判断一个字符串是否都为数字
     */
    private fun isNumeric(str: String?): Boolean {
        if (null != str && str.isNotEmpty()) {
            // The pattern allows only ASCII digits, so "-3", "+3" and "1.5" are not numeric. Null
            // and empty input return false before any matching.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            return isNum.matches()
        }
        return false
    }

    /**
     * 位置参数自增实现逻辑
     */
    private fun posAutoIncrement(dataMap: LinkedHashMap<String, String>,key:String) {
        // Absent keys stay absent. Examples: "-1" becomes "1", "4" becomes "5", and "abc" and ""
        // stay unchanged. A digit string too large for Int makes toInt throw; invoke catches this
        // and the event is not sent.
        if (dataMap.containsKey(key)) {
            var pos = dataMap[key].toString()
            // -1 is mapped to 0 first, so it is sent as 1, the same as a zero position.
            if (TextUtils.equals(pos, "-1")) {
                pos = "0"
            }
            if (isNumeric(pos)) {
                val posInt = pos.toInt()
                dataMap[key] = (posInt + 1).toString()
            }
        }
    }

    /**
     * 检测以报错形式提符页面上报参数是否有误
     * 展开合并@ReportPageEntity
     */
    private fun replaceReportPageEntityParams(
        joinPoint: ProceedJoinPoint,
        dataMap: LinkedHashMap<String, String>,
        eventId: String
    ) {
        // Page entities are merged only when the stored report policy type is 2. Any other value
        // returns without touching the map.
        val policyType = ReportSPDataHelp.reportPolicyType
        if (policyType != 2) {
            GCLog.d(TAG, "reportPolicyType:$policyType ,return")
            return
        }
        val annotations = joinPoint.targetMethod.parameterAnnotations
        val args = joinPoint.args ?: return
        var pageEntityFlag = false
        // Every parameter annotated @ReportPageEntity is processed, and each one overrides earlier
        // values for the same keys.
        for (i in annotations.indices) {
            for (annotation in annotations[i]) {
                if (annotation is ReportPageEntity) {
                    val reportPageInfo = args[i]
                    if (reportPageInfo is BaseReportPageEntity) {
                        val json = GsonUtil.toJson(reportPageInfo)
                        val mapType = object : TypeToken<HashMap<String?, String?>>() {}.type
                        val map = (GsonUtil.fromJsonByType(json, mapType)
                            ?: HashMap<Any?, Any?>()) as HashMap<String, String>
                        GCLog.i(TAG, "@ReportPageEntity " + eventId + " ,dataMap:" + map)
                        // 仅debug环境检测参数覆盖
                        if (AppBuildConfig.DEBUG) {
                            // In debug builds, each key whose page-entity value differs from the
                            // value already in the map is logged. Equal values and new keys are
                            // not logged.
                            for ((key, value) in map) {
                                val oldValue = dataMap[key]
                                if (oldValue != null) {
                                    val finalOldValue = if (oldValue == value) null else oldValue
                                    if (finalOldValue != null) {
                                        GCLog.e(
                                            TAG,
                                            "@ReportPageEntity $eventId ,$key=$value ,diff oldValue=$finalOldValue"
                                        )
                                    }
                                }
                            }
                        }



                        // Only keys that DefaultReportParamsManager.belongPageParams accepts are
                        // copied, and those overwrite existing values.
                        for ((key, value) in map) {
                            if (DefaultReportParamsManager.belongPageParams(key)) {
                                dataMap[key] = value
                            }
                        }
                    } else {
                        GCLog.e(TAG, "@ReportPageEntity $eventId $reportPageInfo")
                    }
                    // Set for any @ReportPageEntity parameter, even one that is not a
                    // BaseReportPageEntity.
                    pageEntityFlag = true
                }
            }
        }
        // report_policy_type is added only when some parameter carried @ReportPageEntity.
        // Otherwise the missing adaptation is logged through LogRegistryHelper.
        if (pageEntityFlag) {
            dataMap["report_policy_type"] = ReportSPDataHelp.reportPolicyType.toString()
        } else {
            LogRegistryHelper.logDebug("No adaptation @ReportPageEntity ", eventId, TAG)
        }
    }

    /**
     * Handles two shapes: a single TRACKING_PARAMETER string in the map, or an EXPOSURE JSON array
     * of objects that each carry their own tracking fields. When both keys exist, only the single
     * string is handled. Any error is logged, and the map keeps whatever was already changed.
     */
    private fun trackParamAppendPosAndAlgoTraceId(eventId: String,dataMap: LinkedHashMap<String, String>){
        try {
            if(dataMap.containsKey(ReportConstant.TRACKING_PARAMETER)){//单个点位
                var trackingParameterStr = dataMap[ReportConstant.TRACKING_PARAMETER] ?: ""
                if(trackingParameterStr.isEmpty()){
                    return
                }

                // The cast allows an Int default, so with no ITEM_POS the placeholder and the
                // external parameter both get "0".
                val posString = (dataMap as Map<String, Any>).getOrDefault(ReportConstant.ITEM_POS, 0)
                // Every occurrence of the placeholder is replaced with the position.
                if(trackingParameterStr.contains(ReportConstant.PLACEHOLDER)){
                    trackingParameterStr = trackingParameterStr.replace(ReportConstant.PLACEHOLDER, posString.toString())
                }
                //2.1 获取externalTrackingParameter并且补充契约参数
                val externalTrackingParameter = dataMap[ReportConstant.EXTERNAL_TRACKING_PARAMETER]
                // The external tracking parameter is replaced only when updateExtraChannelInfo
                // returns non-null.
                val updateExternalTrackingParameter =
                    ChannelInfoCheckUtils.updateExtraChannelInfo(externalTrackingParameter, posString.toString())

                updateExternalTrackingParameter?.let {
                    dataMap[ReportConstant.EXTERNAL_TRACKING_PARAMETER] = it
                }

                //3.1 如果存在trackingParameter，那么trackingParameter在原有的基础上，补充应用市场算法声明的契约值
                if (trackingParameterStr.contains(ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN)
                    || trackingParameterStr.contains(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)
                ) {
                    var algoTraceId = ""
                    var exItemReportInfo = ""
                    // The string is split on "|", and the segment that starts with each prefix
                    // gives its value after that prefix. If a prefix appears in several segments,
                    // the last one wins.
                    val strings = trackingParameterStr.split("|")
                    for (s in strings) {
                        if (s.startsWith(ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN)) {
                            algoTraceId = s.substring(
                                ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN.length
                            )
                        } else if (s.startsWith(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)) {
                            exItemReportInfo = s.substring(
                                ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN.length
                            )
                        }
                    }
                    // The updated channel info replaces the tracking string. The two contract
                    // values stay as they were parsed from the string before that update.
                    val updatedTrackingParameter =
                        ChannelInfoCheckUtils.updateChannelInfo(trackingParameterStr)
                    trackingParameterStr = updatedTrackingParameter

                    //增加契约参数信息
                    if (algoTraceId.isNotEmpty()) {
                        dataMap[ReportConstant.ALGO_TRACE_ID] = algoTraceId
                    }
                    if (exItemReportInfo.isNotEmpty()) {
                        dataMap[ReportConstant.EX_ITEM_REPORT_INFO] = exItemReportInfo
                    }
                }
                //存在trackingParameter，那么需要补充算法门面声明的契约值
                dataMap[ReportConstant.TRACKING_PARAMETER] = trackingParameterStr
            } else if (dataMap.containsKey(ReportConstant.EXPOSURE)) {
                // Exposure path: the array is edited object by object and then written back as a
                // string.
                val exposureStr = dataMap[ReportConstant.EXPOSURE]

                if (null == exposureStr || exposureStr.isEmpty()) {
                    return
                }
                // Invalid JSON, or an element that is not an object, throws here or in
                // getJSONObject, and the catch below ends the method.
                val expJavaArray = JSONArray(exposureStr)
                val length = expJavaArray.length()
                var trackId = ""
                for (i in 0 until length) {
                    val obj: JSONObject = expJavaArray.getJSONObject(i)
                    var trackingParameterStr = obj.optString(ReportConstant.TRACKING_PARAMETER)
                    // Objects with an empty tracking parameter are left untouched, including their
                    // trace_id.
                    if (trackingParameterStr.isNotEmpty()) {
                        // An object without a position uses "0". The single path instead reads
                        // ITEM_POS from the map.
                        var posString = obj.optString(ReportConstant.ITEM_POS)
                        if(posString.isEmpty()){
                            posString = "0"
                        }
                        if(trackingParameterStr.contains(ReportConstant.PLACEHOLDER)){
                            trackingParameterStr = trackingParameterStr.replace(ReportConstant.PLACEHOLDER, posString.toString())
                        }
                        //2.1 获取externalTrackingParameter并且补充契约参数
                        val externalTrackingParameter =obj.optString(ReportConstant.EXTERNAL_TRACKING_PARAMETER,null)
                        val updateExternalTrackingParameter =
                            ChannelInfoCheckUtils.updateExtraChannelInfo(externalTrackingParameter, posString.toString())

                        updateExternalTrackingParameter?.let {
                            obj.put(ReportConstant.EXTERNAL_TRACKING_PARAMETER,it)
                        }


                        //3.1 如果存在trackingParameter，那么trackingParameter在原有的基础上，补充应用市场算法声明的契约值
                        if (trackingParameterStr.contains(ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN)
                            || trackingParameterStr.contains(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)
                        ) {
                            var algoTraceId = ""
                            var exItemReportInfo = ""
                            val strings = trackingParameterStr.split("|")
                            for (s in strings) {
                                if (s.startsWith(ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN)) {
                                    algoTraceId = s.substring(
                                        ReportConstant.ALGO_TRACE_ID_WITH_EQUALS_SIGN.length
                                    )
                                } else if (s.startsWith(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)) {
                                    exItemReportInfo = s.substring(
                                        ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN.length
                                    )
                                }
                            }
                            val updatedTrackingParameter =
                                ChannelInfoCheckUtils.updateChannelInfo(trackingParameterStr)
                            trackingParameterStr = updatedTrackingParameter

                            //增加契约参数信息
                            if (algoTraceId.isNotEmpty()) {
                                obj.put(ReportConstant.ALGO_TRACE_ID,algoTraceId)
                            }
                            if (exItemReportInfo.isNotEmpty()) {
                                obj.put(ReportConstant.EX_ITEM_REPORT_INFO,exItemReportInfo)
                            }
                        }
                        //存在trackingParameter，那么需要补充算法门面声明的契约值
                        obj.put(ReportConstant.TRACKING_PARAMETER,trackingParameterStr)


                            //0.4 获取trace_id并删除trace_id
                            if (trackId.isEmpty()){
                                // The first non-empty trace_id found becomes the event's trace_id.
                                // From then on, trace_id is removed from this object and from
                                // every later object that has a tracking parameter, whatever value
                                // it held.
                                trackId = obj.optString("trace_id")
                            }
                            if (trackId.isNotEmpty()){
                                obj.remove("trace_id")
                            }

                    }
                }
                // Written back even when no object changed, so the array is always reserialized by
                // JSONArray.toString.
                dataMap[ReportConstant.EXPOSURE] = expJavaArray.toString()
                // trace_id is added at the top level only when some object provided one.
                if (trackId.isNotEmpty()){
                    dataMap["trace_id"] = trackId
                }
            }
        } catch (throwable: Throwable) {
            GCLog.e(
                TAG,
                "trackParamAppendPos eventId:$eventId,errorMsg:${throwable.message}"
            )
        }
    }

    private fun trackParamSetAppInstallLibType(eventId: String,dataMap: LinkedHashMap<String, String>){
        when (eventId) {
            "8810000006",
            "8810000007",
            "8810000008",
            "8810000009",
            "8810000010",
            "8810000081",
            "88100000118",
            -> {
                // For the listed event ids, the install lib type from InstallHelper is added as a
                // string. Other ids leave the map unchanged.
                dataMap[ReportConstant.INSTALL_LIB_TYPE]=(InstallHelper.checkInstallLibType()).toString()
            }
        }

    }
}
