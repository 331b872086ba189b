/*
 * Backs an H5 game-center page: the JS bridge layer calls into this view model, which fetches data
 * through the repository or helper singletons and answers the page through callResultToH5 or
 * jsMessageQueue. App detail beans from app-list queries are cached per package name and proType,
 * and each callback id's package/proType set is recorded in appInfoCallbackMap; later reservation
 * and download-button lookups read that cache. Settings, registration and LiveLink calls go
 * through requestData with success and error lambdas, while reservation and whitelist queries are
 * returned as cold flows that run on the IO dispatcher. Helpers also build a device-config
 * snapshot and turn download states and button texts into the page's numeric states.
 */
package com.hihonor.gamecenter.bu_h5

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.data.ReserveInfoDataBean
import com.hihonor.gamecenter.base_net.request.CheckRegisterStatusReq
import com.hihonor.gamecenter.base_net.request.RegisterReq
import com.hihonor.gamecenter.base_net.request.SendVerifyCodeReq
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigVO
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.response.ReserveResp
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.DeviceConfigInfoBean
import com.hihonor.gamecenter.bu_base.bean.ScreenStatusBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.WXAppletHelper
import com.hihonor.gamecenter.bu_h5.bean.GetAppInfoListResultBean
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import com.hihonor.gamecenter.bu_h5.bean.TopicsAppInfoBean
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener
import com.hihonor.gamecenter.bu_h5.manager.JSMessageQueue
import com.hihonor.gamecenter.bu_h5.manager.JSMethodManager
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.js.permission.JsRuleManager
import com.hihonor.iap.framework.utils.JsonUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the game-center web page; both cache maps are concurrent, so coroutines on the IO
 * dispatcher and main-thread callers can touch them at the same time.
 */
class GCWebViewDataViewModel(application: Application) : BaseDataViewModel<GCWebViewRepository>(application) {

    internal val TAG = "GCWebViewDataViewModel"

    /**
     * Built on viewModelScope, so its coroutines share the view model's lifetime; onCleared also
     * releases it explicitly.
     */
    val jsMethodManager =
        JSMethodManager(viewModelScope)
    /**
     * Outgoing channel for the LiveLink and push-status answers, which pass a method name,
     * callback and string payload instead of going through callResultToH5.
     */
    val jsMessageQueue = JSMessageQueue()

    val reqAppInfoLiveDataList =
        MutableLiveData<GetAppInfoListResultBean<ArrayList<TopicsAppInfoBean>>>()

    /* 缓存所有请求到的AppDetailInfoBean，key为包名 */
    private var mAppInfoMap: MutableMap<String, CopyOnWriteArrayList<AppDetailInfoBean>> =
        ConcurrentHashMap()

    /* 缓存回调结构为 key:callBackId, 该cid异步获取到的AppDetailInfoBean数据的包名及其proType集合 */
    val appInfoCallbackMap: MutableMap<String, HashMap<String?, HashSet<Int>>> =
        ConcurrentHashMap()
    val appInstallOrDeleteObserve: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * Stores a bean under its package name, at most one entry per non-null proType. Example: the
     * list holds [A(proType 1), B(proType 7)] and C(proType 7) arrives; index 1 is removed and C
     * appended, giving [A, C]. A bean whose proType is null never matches, so it is always
     * appended.
     */
    private fun saveAppDetailInfoBean(appInfo: AppDetailInfoBean) {
        // A bean without a package name cannot be keyed and is dropped silently.
        val key = appInfo.pName ?: return
        // compute runs the remove-and-append for one key as a single atomic step, so two
        // concurrent saves for the same package cannot both append the same proType.
        mAppInfoMap.compute(key) { _, value ->
            if (value == null) {
                val list = CopyOnWriteArrayList<AppDetailInfoBean>()
                list.add(appInfo)
                list
            } else {
                val index = getAppDetailInfoFromProType(appInfo.proType, value)
                // Bounds check guards against the list having shrunk between the index lookup and
                // the removal.
                if (index != null && index >= 0 && index < value.size) {
                    value.removeAt(index)
                }
                value.add(appInfo)
                value
            }
        }
    }

    /**
     * Looks up a cached bean by package name and proType; a null or empty name returns null
     * without touching the map.
     */
    fun getAppDetailInfoBean(pName: String?, proType: Int?): AppDetailInfoBean? {
        val realKey = pName ?: ""
        if (!realKey.isNullOrEmpty()) {
            var infoBean: AppDetailInfoBean? = null
            // compute is used only to read under the map's per-key lock; returning values
            // unchanged keeps the entry as it was, and for an absent key returning null leaves it
            // absent.
            mAppInfoMap.compute(realKey) { _, values ->
                infoBean = getAppDetailInfoBean(proType, values)
                values
            }
            return infoBean
        }
        return null
    }

    /**
     * With a null proType the last element wins, which is the most recently saved bean because
     * saves append; otherwise the first bean with an equal proType is returned, and null if none
     * matches.
     */
    private fun getAppDetailInfoBean(
        proType: Int?, values: CopyOnWriteArrayList<AppDetailInfoBean>?
    ): AppDetailInfoBean? {
        if (values.isNullOrEmpty()) {
            return null
        }
        if (null == proType) {
            return values[values.size - 1]
        }
        values.forEach { tempAppInfo ->
            if (tempAppInfo?.proType != null && proType == tempAppInfo.proType) {
                return tempAppInfo
            }
        }
        return null
    }



    /**
     * Returns the index of the first bean whose proType equals the given one, or null when proType
     * is null, the list is empty or nothing matches; saveAppDetailInfoBean uses it to find the
     * entry to replace.
     */
    private fun getAppDetailInfoFromProType(
        proType: Int?, values: CopyOnWriteArrayList<AppDetailInfoBean>?
    ): Int? {
        if (null != proType && !values.isNullOrEmpty()) {
            for (i in 0 until values.size) {
                val tempAppInfo = values.getOrNull(i)
                if (tempAppInfo?.proType != null && proType == tempAppInfo.proType) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Caches a batch of beans from an app-list query and, when key is non-null, records which
     * package/proType pairs that key received. An empty or null list changes nothing, including
     * any mapping already stored for the key.
     */
    internal fun addAppInfo(appInfos: List<AppDetailInfoBean>?, key: String?) {
        if (!appInfos.isNullOrEmpty()) {
            // Collected per call and stored once at the end, so a repeated key replaces its
            // earlier set instead of merging with it.
            val appInfoMap = HashMap<String?, HashSet<Int>>()
            appInfos.forEach { appInfo ->
                val orderInfo = appInfo.upgradeOrderInfo
                // Beans without an upgrade node are cached unchanged.
                if (orderInfo != null) {
                    val tempOrderInfo = OrderInfoBean()
                    // buttonType 4 gives status 2 and anything else status 1; the status reaches
                    // the bean only if the reservable-node branch below attaches tempOrderInfo.
                    if (orderInfo.buttonType == 4) {
                        tempOrderInfo.status = 2
                    } else {
                        tempOrderInfo.status = 1
                    }
                    // The node is given the bean's package and app name before caching, so later
                    // readers of upgradeOrderInfo have them without the bean.
                    orderInfo.packageName = appInfo.pName
                    orderInfo.appName = appInfo.apkName
                    // Same reservable condition transInfoState checks: node type 4, online status
                    // 0 and reservation enabled. Such a bean is recast as proType 7 with a fresh
                    // order of type 4 carrying the node's applyId, so it is cached and looked up
                    // under 7.
                    if (orderInfo.nodeType == 4 && orderInfo.onlineStatus == 0 && orderInfo.enabledReserveStatus == 1) {
                        appInfo.proType = 7
                        tempOrderInfo.orderType = 4
                        tempOrderInfo.applyId = orderInfo.applyId
                        appInfo.orderInfo = tempOrderInfo
                    }
                }
                // Saved after the proType rewrite above, so the cache key uses the final proType.
                saveAppDetailInfoBean(appInfo)
                //保存调用列表
                if (key != null) {
                    // Example: beans for package p with proType 1 and, after rewriting, proType 7
                    // produce {p: {1, 7}} for this key.
                    var value = appInfoMap[appInfo.pName]
                    if (value == null) {
                        value = HashSet()
                    }
                    value.add(appInfo.proType)
                    appInfoMap[appInfo.pName] = value
                }
            }
            if (key != null) {
                appInfoCallbackMap[key] = appInfoMap
            }
        }
    }

    /**
     * Fills the device snapshot for a fixed quick-game package and channel code; the engine
     * version is read from that package.
     */
    fun getDeviceConfigInfoBean(pageId: String?): DeviceConfigInfoBean {
        val packageName = "com.hihonor.quickgame"
        val channelCode = "gm00203"
        return getDeviceConfigInfoBean(pageId, packageName, channelCode)
    }

    /**
     *  需要传输下述字段的值
     *  screen  --屏幕状态信息
     *  networkNormal  --网络是否正常
     *  language  --语言
     *  isDark  --是否深色模式
     *  isKidsMode  --是否未成年人模式
     *  channelCode --渠道号
     *  engineVersion --快游戏引擎版本号
     *  pageId --页面号
     *  packageName --应用包名
     *  versionCode --当前应用的versionCode
     * */
    private fun getDeviceConfigInfoBean(
        pageId: String? = null, packageName: String? = null, channelCode: String? = null
    ): DeviceConfigInfoBean {
        // Builds a fresh DeviceConfigInfoBean from live device state on each call: screen
        // fold/orientation/type, network availability, language-region code, dark mode, minors
        // mode, plus the given channel code and page id.
        val deviceConfigInfoBean = DeviceConfigInfoBean()

        //屏幕状态信息
        val deviceWindowPortrait = HonorDeviceUtils.isWindowPortrait(AppContext.appContext)
        val isFold = HonorDeviceUtils.isFold()
        val deviceType = HonorDeviceUtils.getDeviceType()
        val screenStatusBean =
            ScreenStatusBean(
                isFold, deviceWindowPortrait, deviceType
            )
        deviceConfigInfoBean.screenStatusBean = screenStatusBean

        //        是否正常联网
        val netAvailable = NetworkHelper.isNetAvailable()
        deviceConfigInfoBean.isNetworkNormal = netAvailable

//        语言
        val languageRegionCode =
            LanguageHelper.getLanguageRegionCode(
                CountryCodeProvider.getDeviceCountryCode(), "-", true
            )
        deviceConfigInfoBean.language = languageRegionCode

//        深色模式
        deviceConfigInfoBean.isDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)

//        渠道号
        deviceConfigInfoBean.channelCode = channelCode


        // engineVersion is the longVersionCode of the package passed in and stays null when
        // getAppInfoFromPkgName returns null.
        val engineVersionInfo =
            HonorDeviceUtils.getAppInfoFromPkgName(packageName, AppContext.appContext)
        //快游戏引擎版本号
        deviceConfigInfoBean.engineVersion = engineVersionInfo?.longVersionCode
        //页面号
        deviceConfigInfoBean.pageId = pageId
        //应用包名
        val packageNames = AppContext.appContext.packageName
        // packageName is the host app's own package, not the packageName parameter, which serves
        // only the engine-version lookup.
        deviceConfigInfoBean.packageName = packageNames

//        需要获取游戏中心应用版本号
        val versionInfo =
            HonorDeviceUtils.getAppInfoFromPkgName(packageNames, AppContext.appContext)
        // versionCode is likewise read from the host app's own package info.
        deviceConfigInfoBean.versionCode = versionInfo?.longVersionCode
        //未成年人模式
        deviceConfigInfoBean.kidsMode = MinorsModeSetting.getMinorsMode()
        return deviceConfigInfoBean
    }

    /**
     * One listener wrapping this view model is handed to both repository list queries below.
     */
    private val getAppInfoListListener = GCWebViewDataViewModelGetAppInfoListListener(this)

    /**
     * Forwards the package names, H5 app infos, key and callbackId unchanged to
     * GetAppInfoRepository, with the shared listener receiving the outcome.
     */
    fun getAppInfoList(
        pkgName: List<String>,
        pkgList: List<H5AppInfoBean>,
        key: String?,
        callbackId: String? = null,
    ) {

        GetAppInfoRepository.getAppListInfo(
            pkgName,
            pkgList,
            getAppInfoListListener,
            key,
            callbackId,
        )
    }

    /**
     * Same as getAppInfoList but selects the apps by assembly id; no callbackId is passed.
     */
    fun getAppInfoListByAssemblyId(assemblyId: String, key: String?) {
        GetAppInfoRepository.getAppListInfoByAssemblyId(assemblyId, getAppInfoListListener, key)
    }

    /**
     * 已安装应用列表（见 getInstalledAppInfoListData）
     */
    fun getAppInfoListData(onViewModelListListener: OnViewModelListListener){
        // Runs under exceptionHandler inside viewModelScope, so a thrown error goes to that
        // handler instead of crashing, and the work stops when the scope is cancelled.
        viewModelScope.launch(exceptionHandler) {
            getInstalledAppInfoListData(onViewModelListListener)
        }
    }

    /**
     * Success path for an app-list query; the response is handled on the IO dispatcher, and
     * dealData defaults to a no-op.
     */
    fun queryAppInfoListSuc(
        appInfoListResp: AppInfoListResp,
        callbackId: String?,
        dealData: (ArrayList<TopicsAppInfoBean>) -> Unit = {}
    ) {
        GCLog.i(TAG, "webPage -> getAppInfoList --- onSuccess")
        viewModelScope.launch(Dispatchers.IO) {
            handleAppInfoListSuc(appInfoListResp, callbackId, dealData)
        }
    }

    /**
     * dealData is dispatched to the main thread, so the log line below may be written before
     * dealData runs.
     */
    fun queryAppInfoListFail(appInfoListResp: AppInfoListResp, dealData: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.Main) {
            dealData.invoke()
        }
        GCLog.i(
            TAG,
            "webPage -> getAppInfoList --- " + "onError->" + appInfoListResp.errorCode + " -> " + appInfoListResp.errorMessage
        )
    }

    /**
     * Returns null when the package has no cache entry or no bean matches proType; otherwise the
     * cached detail bean is converted to an AppInfoBean and passed through syncItemAppInfo with
     * the tracking parameter and external JSON.
     */
    suspend fun getAppInfoBean(
        pName: String?,
        proType: Int?,
        trackingParameter: String?,
        externalJson: String?
    ): AppInfoBean? {
        val key = pName ?: ""
        // A null pName becomes the empty key here; saveAppDetailInfoBean never stores a null name.
        if (!mAppInfoMap.containsKey(key)) {
            return null
        }
        val appDetail = getAppDetailInfoBean(pName, proType) ?: return null
        val temp = TransToAppInfoHelper.transAppInfo(appDetail)
        return DownloadInstallDataConvertHelper.syncItemAppInfo(
            appInfo = temp,
            trackingParameter = trackingParameter,
            externalJson = externalJson
        )
    }

    var url: String = ""

    //预约一款应用：预约或取消预约
    suspend fun reserveOrCancelReserve(
        isReserve: Boolean,
        appInfoBean: AppInfoBean,
        extraParamInfo: ReserveExtraParamInfo,
    ): Flow<ReserveAppResultResp> =
        flow {
            // Nothing runs until the returned flow is collected; flowOn moves this block,
            // including the emit helper, onto the IO dispatcher.
            GCLog.i(TAG, "webPage -> reserveOrCancelReserve isReserve:$isReserve")
            emitReserveOrCancelReserve(isReserve, appInfoBean, extraParamInfo)
        }.flowOn(Dispatchers.IO)

    /**
     * Cold flow like reserveOrCancelReserve; the status query runs on the IO dispatcher only when
     * collected.
     */
    suspend fun getReserveStatusByPkgList(
        pkgList: List<String>,
        h5InfoList: List<H5AppInfoBean>?
    ): Flow<ReserveResp> =
        flow {
            collectReserveStatusByPkgList(pkgList, h5InfoList)
        }.flowOn(Dispatchers.IO)

    /**
     * 自动加成长值
     */
    fun autoAddGrowImage(
        list: List<String>,
        onViewModelListListener: OnViewModelListListener
    ) {
        // Automatic growth-value request; the work runs under exceptionHandler in viewModelScope,
        // and the listener is passed through to the request helper.
        GCLog.i(TAG, "webPage ->  autoAddGrow start")
        viewModelScope.launch(exceptionHandler) {
            requestAutoAddGrowImage(list, onViewModelListListener)
        }
    }

    /**
     * 手动加成长值
     */
    fun manualAddGrowImage(
        list: List<String>,
        participateScene: String,
        onViewModelListListener: OnViewModelListListener
    ) {
        // Manual growth-value request; same launch pattern as autoAddGrowImage, with
        // participateScene also passed through.
        GCLog.i(TAG, "webPage ->  manualAddGrow start")
        viewModelScope.launch(exceptionHandler) {
            requestManualAddGrowImage(list, participateScene, onViewModelListListener)
        }
    }

    /**
     * 检测成长之芽
     */
    fun recognition(
        list: List<String>,
        onViewModelListListener: OnViewModelListListener
    ) {
        // Recognition request, launched the same way as the two growth-value methods above.
        GCLog.i(TAG, "webPage ->  recognition start")
        viewModelScope.launch(exceptionHandler) {
            runRecognition(list, onViewModelListListener)
        }
    }

    /**
     * 判断用户是否开启了游戏个性化消息推送
     */
    fun getSettingSwitchList(callBack: CallBackFunction?) {
        // Reads the push switches from the server and reports to the page whether the entry keyed
        // "activity" is on; a null list, a missing entry, a null flag or a failed request all
        // report false.
        requestData({
            mRepository.getSettingSwitchList()
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  getSettingSwitchList suc")
            val isActivitiesPush = resp.data?.switchList?.let { switchList ->
                var isActivitiesPush = false
                // The loop does not stop at the first match, so if several entries use the
                // "activity" key, the last one decides.
                switchList.forEach { bean ->
                    if (TextUtils.equals("activity", bean.key)) {
                        isActivitiesPush = bean.on ?: false
                    }
                }
                isActivitiesPush
            } ?: false
            sendActivitiesPushStatus(isActivitiesPush, callBack)
        }, requestError = {
            GCLog.e(TAG, "webPage ->  getSettingSwitchList fail,code = ${it.errCode} -> ${it.errMsg}")
            sendActivitiesPushStatus(false, callBack)
            true
        })
    }

    /**
     * 更新游戏个性化消息推送开关状态
     */
    fun updateSettingSwitchList(
        activitiesPushStatus: Boolean,
        isShowToast: Boolean,
        callBack: CallBackFunction?
    ) {
        // Captured before the local write below so the error branch can restore it.
        val oldStatus: Boolean = SettingSwitchHelper.isGamePersonaliseNotice()
        GCLog.i(TAG, "webPage ->  updateSettingSwitchList start,oldStatus = $oldStatus")
        // The local setting changes before the request is sent, and the list sent by
        // getUpdateSwitchList is built after this write.
        SettingSwitchHelper.setGamePersonaliseNotice(activitiesPushStatus)
        requestData({
            mRepository.updateSettingSwitchList(
                BaseConfigMonitor.getUpdateSwitchList()
            )
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  updateSettingSwitchList suc")
            if (resp.isSuccess()) {
                // The returned list is posted to notifySwitchListLiveData only when the response
                // succeeds and the list is non-empty.
                val dataSize = resp.data?.switchList
                if (dataSize?.isNotEmpty() == true) {
                    BaseConfigMonitor.notifySwitchListLiveData.postValue(resp.data?.switchList)
                }
            }
            if (isShowToast) {
                // The page receives the requested status even when resp.isSuccess() is false; only
                // requestError restores oldStatus.
                if (activitiesPushStatus) {
                    toastResLiveData.value = R.string.switch_on
                } else {
                    toastResLiveData.value = R.string.switch_off
                }
            }

            sendActivitiesPushStatus(activitiesPushStatus, callBack)
        }, requestError = {
            GCLog.e(TAG, "webPage ->  updateSettingSwitchList fail,${it.errCode} -> ${it.errMsg}")
            //请求失败时恢复原状态
            SettingSwitchHelper.setGamePersonaliseNotice(oldStatus)
            sendActivitiesPushStatus(oldStatus, callBack)
            false
        })

    }


    /**
     * 注册
     */
    fun register(bean: RegisterReq, callBack: CallBackFunction?) {
        // Three outcomes reach the page: success with only the code, a server failure with code
        // and message, and a request error with errCode and errMsg; data is always null.
        GCLog.i(TAG, "webPage ->  register start")
        requestData({
            mRepository.register(bean)
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  register suc")
            if (resp.isSuccess()) {
                GCLog.i(TAG, "register success")
                val code = resp.errorCode
                // data is null, so callResultToH5 replaces it with "{}" before serializing.
                val result = H5ResultBean<String>(
                    code = code, null, data = null
                )
                callResultToH5("register", callBack, result)
            } else {
                GCLog.i(TAG, "register errorCode, status = ${resp.errorCode}")
                val code = resp.errorCode
                val msg = resp.errorMessage
                val result = H5ResultBean<String>(
                    code = code, msg, data = null
                )
                callResultToH5("register", callBack, result)
            }
        }, requestError = {
            GCLog.e(TAG, "webPage ->  register fail,${it.errCode} -> ${it.errMsg}")
            callResultToH5("register", callBack, H5ResultBean<String>(code = it.errCode, it.errMsg, data = null))
            true
        })
    }

    /**
     * 查询注册状态
     */
    fun checkRegisterStatus(bean: CheckRegisterStatusReq, callBack: CallBackFunction?) {
        // Registration-status query; results go back through callResultToH5 in the same three
        // shapes as register.
        GCLog.i(TAG, "webPage ->  checkRegisterStatus start")
        requestData({
            mRepository.checkRegisterStatus(bean)
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  checkRegisterStatus suc")
            if (resp.isSuccess()) {
                GCLog.i(TAG, "checkRegisterStatus success")
                // toString on a null field yields the text "null", so a missing mobile number is
                // sent as "null", not omitted.
                val callBackData: MutableMap<String, String> = HashMap()
                callBackData["registStatus"] = resp.data?.registStatus.toString()
                callBackData["mobileNumber"] = resp.data?.mobileNumber.toString()
                callBackData["wxid"] = resp.data?.wxid.toString()

                val code = resp.errorCode

                // data is the map already serialized to a JSON string, so after callResultToH5
                // serializes the whole bean the page gets it as a nested string.
                val result = H5ResultBean(
                    code = code, null, data = JsonUtil.toJson(callBackData)
                )
                callResultToH5("checkRegisterStatus", callBack, result)
            } else {
                GCLog.i(TAG, "checkRegisterStatus errorCode, status = ${resp.errorCode}")

                val code = resp.errorCode
                val msg = resp.errorMessage
                val result = H5ResultBean<String>(
                    code = code, msg, data = null
                )
                callResultToH5("checkRegisterStatus", callBack, result)
            }
        }, requestError = {
            GCLog.e(TAG, "webPage ->  checkRegisterStatus fail,${it.errCode} -> ${it.errMsg}")
            callResultToH5("checkRegisterStatus", callBack, H5ResultBean<String>(code = it.errCode, it.errMsg, data = null))
            true
        })
    }

    /**
     * Serializes a result bean and hands it to the page's callback on the IO dispatcher; a null
     * callback is logged and the result dropped.
     */
    fun <T> callResultToH5(
        methodName: String,
        function: CallBackFunction?,
        data: H5ResultBean<T>
    ) {
        if (function == null) {
            GCLog.i(TAG, "callResultToH5 $methodName function is null")
            return
        }
        GCLog.i(
            TAG,
            "callResultToH5 $methodName  code = ${data.code} , msg = ${data.msg} ,  "
        )
        viewModelScope.launch(Dispatchers.IO) {
            // These four method names get their bean serialized as is, so a null data stays null
            // in the JSON.
            if ("addTriggerCallback" == methodName || methodName == "callLogin" ||
                methodName == "relations" || methodName == "queryItems"
            ) {
                function.onCallBack(JsonUtil.toJson(data))
                return@launch
            }

            // For every other method a null data becomes the string "{}". The cast is needed
            // because T may not be String, and it modifies the caller's bean in place.
            if (data.data == null) {
                @Suppress("UNCHECKED_CAST")
                (data as H5ResultBean<Any?>).data = "{}"
            }
            function.onCallBack(JsonUtil.toJson(data))
        }
    }

    /**
     * Verify-code request; it sends the same three result shapes as register through
     * callResultToH5.
     */
    fun sendVerifyCode(bean: SendVerifyCodeReq, callBack: CallBackFunction?) {
        GCLog.i(TAG, "webPage ->  sendVerifyCode start")
        requestData({
            mRepository.sendVerifyCode(bean)
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  sendVerifyCode suc")
            if (resp.isSuccess()) {
                GCLog.i(TAG, "sendVerifyCode success")
                val code = resp.errorCode
                val result = H5ResultBean<String>(
                    code = code, null, data = null
                )
                callResultToH5("sendVerifyCode", callBack, result)
            } else {
                GCLog.i(TAG, "sendVerifyCode errorCode, status = ${resp.errorCode}")
                val code = resp.errorCode
                val msg = resp.errorMessage
                val result = H5ResultBean<String>(
                    code = code, msg, data = null
                )
                callResultToH5("sendVerifyCode", callBack, result)
            }
        }, requestError = {
            GCLog.e(TAG, "webPage ->  sendVerifyCode fail,${it.errCode} -> ${it.errMsg}")
            callResultToH5("sendVerifyCode", callBack, H5ResultBean<String>(code = it.errCode, it.errMsg, data = null))
            true
        })
    }

    /**
     * 获取livelink绑定状态
     */
    fun getLiveLinkBindInfo(packageName: String, actId: String, callBack: CallBackFunction?) {
        // Results go through jsMessageQueue: JSON with the response under "data" on success,
        // otherwise an empty string on both the server-failure and request-error paths.
        GCLog.i(TAG, "webPage ->  getLiveLinkBindInfo start")
        requestData({
            mRepository.getLiveLinkBindInfo(packageName, actId)
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  getLiveLinkBindInfo suc")
            if (resp.isSuccess() && resp.data != null) {
                // Wrapping in a map gives the page the payload under the "data" field.
                val callBackData: MutableMap<String, Any?> = HashMap()
                callBackData["data"] = resp.data
                jsMessageQueue.addMessage(
                    "getLiveLinkBindInfo", callBack, GsonUtil.toJson(callBackData)
                )
            } else {
                jsMessageQueue.addMessage("getLiveLinkBindInfo", callBack, "")
            }
        }, requestError = {
            GCLog.e(TAG, "webPage ->  getLiveLinkBindInfo fail,${it.errCode} -> ${it.errMsg}")
            jsMessageQueue.addMessage("getLiveLinkBindInfo", callBack, "")
            false
        })
    }

    /**
     * 获取livelink绑定签名并跳转小程序
     */
    fun getLiveLinkBindSign(packageName: String, actId: String, callBack: CallBackFunction?) {
        // A successful response leads to a jump to the mini program; the page is only sent "-1" on
        // failure, whether from the response, the request or the jump itself.
        GCLog.i(TAG, "webPage ->  getLiveLinkBindSign start")
        requestData({
            mRepository.getLiveLinkBindSign(packageName, actId)
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  getLiveLinkBindSign suc")
            if (resp.isSuccess() && resp.data != null) {
                // A null mini-program id or path becomes an empty string before the jump.
                resp.data?.let { liveLinkBindSignBean ->
                    val miniProgramId = liveLinkBindSignBean.miniProgramId ?: ""
                    val path = liveLinkBindSignBean.path ?: ""
                    val isSuccess: Boolean =
                        WXAppletHelper.jumpApplet(miniProgramId, path)
                    // A successful jump queues no message, so the page gets no answer on that
                    // path.
                    if (isSuccess) {
                        GCLog.e(TAG, "getLiveLinkBindSign jumpApplet success")
                    } else {
                        GCLog.e(TAG, "getLiveLinkBindSign jumpApplet failed")
                        jsMessageQueue.addMessage("getLiveLinkBindSign", callBack, "-1")
                    }
                }
            } else {
                GCLog.e(TAG, "getLiveLinkBindSign jumpApplet data==null or errorCode ！= 0")
                jsMessageQueue.addMessage("getLiveLinkBindSign", callBack, "-1")
            }
        }, requestError = {
            GCLog.e(TAG, "webPage ->  getLiveLinkBindSign fail,${it.errCode} -> ${it.errMsg}")
            jsMessageQueue.addMessage("getLiveLinkBindSign", callBack, "-1")
            false
        })
    }

    /**
     * 发送活动推送状态
     */
    private fun sendActivitiesPushStatus(isActivitiesPush: Boolean, callBack: CallBackFunction?) {
        // Sends {"activitiesPushStatus": true|false} through jsMessageQueue; both settings methods
        // use this to answer the page.
        GCLog.i(TAG, "webPage ->  sendActivitiesPushStatus status -> $isActivitiesPush")
        val callBackData = HashMap<String, Any>()
        callBackData["activitiesPushStatus"] = isActivitiesPush
        jsMessageQueue.addMessage(
            "sendActivitiesPushStatus", callBack, GsonUtil.toJson(callBackData)
        )
    }

    /**
     * 查询会员数据迁移参加状态
     */
    fun getVipParticipateStatus(onViewModelListListener: OnViewModelListListener) {
        // Both the success and error paths pass code, message and data to the same listener
        // method, so it must tell them apart by the code.
        GCLog.i(TAG, "webPage ->  participateStatus start")
        requestData({
            mRepository.vipParticipateStatus()
        }, dealData = { resp ->
            GCLog.i(TAG, "webPage ->  participateStatus suc")
            onViewModelListListener.onMessage(resp.errorCode, resp.errorMessage, resp.data)
        }, requestError = {
            GCLog.e(TAG, "webPage ->  participateStatus fail,${it.errCode} -> ${it.errMsg}")
            onViewModelListListener.onMessage(it.errCode, it.errMsg, it.data)
            true
        })
    }

    /**
     * 获取白名单组信息
     */
    suspend fun getWhitelistGroup(): Flow<JsApiWhiteListGroupConfigResp> =
        flow {
            // Cold flow; the whitelist request runs on the IO dispatcher only when collected.
            emitWhitelistGroup()
        }.flowOn(Dispatchers.IO)

    /**
     * 刷新白名单
     */
    fun setJSRuleManager(
        data: List<JsApiWhiteListGroupConfigVO>,
        webViewWrapper: WebViewWrapper
    ) {
        // Each group's name is granted to every domain in its domainNameSet. Example: group g with
        // domains {a, b} adds the pairs (a, g) and (b, g); a group with a null set adds nothing.
        val builder = JsRuleManager.Builder()
        for (j in data.indices) {
            val jsApiName = data[j].groupName
            val set = data[j].domainNameSet
            set?.forEach { domainName ->
                builder.addPathPermissionGroups(domainName, jsApiName)
            }
        }
        val jsRuleManager = builder.build()
        // An empty list still builds a manager but does not install it, so the web view keeps the
        // rules it already has.
        if (data.isNotEmpty()) {
            webViewWrapper.setJsRuleManager(jsRuleManager)
        }
    }

    /**
     * Releases the manager that was started on viewModelScope.
     */
    override fun onCleared() {
        jsMethodManager.onCleared()
    }

    /**
     * 显示确认/取消提示弹窗
     */
    fun showTips(
        context: Context?,
        fragment: Fragment,
        content: String,
        ackCallback: DialogBtnClick,
        cancelCallback: DialogBtnClick
    ) {
        // Without a context no dialog is shown and neither callback is called.
        if (context == null) {
            GCLog.d(TAG, "showTips context is null")
            return
        }
        // The message goes into the dialog_only_title layout; the dialog is then shown in the
        // given fragment with cancel wired to cancelCallback and confirm to ackCallback.
        val onlyTitleView = View.inflate(context, R.layout.dialog_only_title, null)
        val onlyTipsText = onlyTitleView.findViewById<TextView>(R.id.dialog_only_title_tv)
        onlyTipsText?.text = content
        //弹窗
        DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setCustomView(onlyTitleView).setNegative(
                LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel)
            ).setPositive(
                LanguageHelper.lowercaseWithFirstCaps(R.string.confirm)
            ).setOnClickPositiveListener(ackCallback).setOnClickNegativeListener(cancelCallback)
            .build().showInFragment(fragment)
    }

    /**
     * 处理预约应用返回的结果
     * 2-- 关注了，其它-- 预约了
     */
    fun dealWithReserveResult(
        bean: H5ResultBean<Int>,
        showToast: String?,
        methodTag: String,
        function: CallBackFunction?,
        pkg: String?,
        proType: Int?,
        trackingParameter: String?,
        externalJson: String?
    ) {
        // Success needs both code 0 and non-null data; anything else takes the failure branch at
        // the end.
        if (bean.code == 0 && bean.data != null) {
            var status = 1
            // Data "2" means followed (status 2); any other value means reserved (status 1) with
            // the pin_success toast. Example: data 5 gives status 1.
            if (TextUtils.equals("2", bean.data.toString())) {
                status = 2
                val appInfoBean =
                    getAppDetailInfoBean(pkg, proType)
                val appNode = appInfoBean?.upgradeOrderInfo
                // Auto-follow happens only when no cached bean or node exists or the node type is
                // not 4, and only for a logged-in user; a type-4 node or a logged-out user just
                // gets the subscribe tip.
                if (null == appInfoBean || null == appNode || appNode.nodeType != 4) {
                    //是否已登录
                    val isLogin = GcAccountManager.isUserLogin()
                    if (isLogin) {
                        // 关注游戏
                        DownloadingCountHelper.autoFollow(appInfoBean?.apkId, appInfoBean?.pName)
                        showToastFromTag(
                            showToast,
                            R.string.game_detail_follow_success_reserved_toast
                        )
                    } else {
                        showToastFromTag(
                            showToast,
                            R.string.subscribe_tip_content_new
                        )
                    }
                } else {
                    showToastFromTag(
                        showToast,
                        R.string.subscribe_tip_content_new
                    )
                }
            } else {
                // Each toast here appears only when showToast is "1", as enforced by
                // showToastFromTag.
                showToastFromTag(showToast, R.string.pin_success)
            }
            // A new bean with the same code, message and data is sent, leaving the caller's bean
            // unchanged by callResultToH5's null substitution.
            val result = H5ResultBean(
                code = bean.code, bean.msg, data = bean.data
            )
            callResultToH5(methodTag, function, result)
            viewModelScope.launch(Dispatchers.IO) {
                // Nothing is refreshed when the package is not cached. The status is set on the
                // bean returned by getAppInfoBean, whose node and reservation lists are then
                // refreshed on the main thread.
                val refreshAppInfo =
                    getAppInfoBean(pkg, proType, trackingParameter, externalJson) ?: return@launch
                refreshAppInfo.orderInfo?.status = status
                val refreshNode = getAppDetailInfoBean(pkg, proType)?.upgradeOrderInfo
                // The cached node is read on the IO thread; the overload taking node, status and
                // app bean is then called on the main thread.
                withContext(Dispatchers.Main) {
                    dealWithReserveResult(refreshNode, status, refreshAppInfo)
                }

            }
        } else {
            // On failure the caller's own bean is returned to the page unchanged, after an
            // optional pin_fail toast.
            showToastFromTag(showToast, R.string.pin_fail)
            callResultToH5(methodTag, function, bean)
        }
    }

    /**
     * 处理查询预约应用返回的结果
     *
     */
    fun dealWithReserveStatusResult(
        bean: H5ResultBean<Map<String, ReserveInfoDataBean>>,
        showToast: String?,
        methodTag: String,
        function: CallBackFunction?,
    ) {
        // The page receives the bean in both branches; only the failure branch may add a pin_fail
        // toast.
        if (bean.code == 0 && bean.data != null) {
            callResultToH5(methodTag, function, bean)
        } else {
            showToastFromTag(showToast, R.string.pin_fail)
            callResultToH5(methodTag, function, bean)
        }
    }

    /**
     * 状态转换
     */
    fun transState(downLoadState: Int): Int {
        // Maps a download status to the page's state constants. Example: FAILED gives
        // DOWNLOAD_PAUSED_STATE, INSTALL_FAILED gives DOWNLOAD_COMPLETE_STATE, and any unlisted
        // status gives DOWNLOAD_FREE_STATE.
        return when (downLoadState) {
            DownloadStatus.WAITING.status -> {
                BaseWebViewFragment.DOWNLOAD_WAITING_STATE
            }
            DownloadStatus.START.status,
            DownloadStatus.DOWNLOADING.status,
            -> {
                BaseWebViewFragment.DOWNLOADING_STATE
            }
            // A failed download is shown as paused.
            DownloadStatus.PAUSED.status,
            DownloadStatus.FAILED.status,
            -> {
                BaseWebViewFragment.DOWNLOAD_PAUSED_STATE
            }
            // A failed install is shown the same as a completed download.
            DownloadStatus.INSTALL_FAILED.status,
            DownloadStatus.COMPLETED.status,
            -> {
                BaseWebViewFragment.DOWNLOAD_COMPLETE_STATE
            }
            DownloadStatus.INSTALLING.status -> {
                BaseWebViewFragment.INSTALLING_STATE
            }
            DownloadStatus.INSTALLED.status -> {
                BaseWebViewFragment.INSTALL_COMPLETE_STATE
            }
            else -> {
                BaseWebViewFragment.DOWNLOAD_FREE_STATE
            }
        }
    }

    /**
     * 仅支持1（开启Toast），其他类型不进行Toast显示。
     */
    fun showToastFromTag(show: String?, sourceId: Int? = null, sourceString: String? = null) {
        // Any value other than "1", including null, suppresses the toast.
        if (!TextUtils.equals("1", show)) {
            return
        }
        if (sourceId == null && null == sourceString) {
            return
        }
        when {
            // When both are given, the resource id wins and the string is ignored.
            null != sourceId -> XToast.showShortToast(sourceId)
            null != sourceString -> XToast.showShortToast(sourceString)
            else -> {}
        }
    }

    /**
     * 按钮状态转换：9 已预约，8 未预约，11 云玩，10 需更新
     */
    fun transInfoState(
        downloadState: Int, state: Int, btnText: String, appNode: AppNode? = null, appInfoBean: AppInfoBean? = null
    ): Int {
        // A reservable node uses the same three-field test as addAppInfo and returns 9 or 8 from
        // the bean's order info alone; button text and download state are not read on this path.
        if (null != appNode && appNode.nodeType == 4 && appNode.onlineStatus == 0 && appNode.enabledReserveStatus == 1) {
            val isReserved = appInfoBean?.orderInfo?.isReserved() == true
            return if (isReserved) {
                9
            } else {
                8
            }
        } else {
            // Otherwise the button text is compared with localized strings, so the match depends
            // on the current language, and text matches take priority over download state.
            // Example: text equal to zy_reserve gives 8 even if downloadState is INSTALL_FAILED.
            val reserved = AppContext.appContext.getString(R.string.zy_Booked)
            val reserve = AppContext.appContext.getString(R.string.zy_reserve)
            val cloudPlay = AppContext.appContext.getString(R.string.cloud_play_btn)
            return when {
                TextUtils.equals(btnText, reserved) -> 9
                TextUtils.equals(btnText, reserve) -> 8
                TextUtils.equals(btnText, cloudPlay) -> 11
                // A failed install maps to the completed state, as in transState; UPDATE gives 10
                // and anything else returns the caller's state unchanged.
                downloadState == DownloadStatus.INSTALL_FAILED.status -> {
                    BaseWebViewFragment.DOWNLOAD_COMPLETE_STATE
                }
                downloadState == DownloadStatus.UPDATE.status -> {
                    10
                }
                else -> state
            }
        }
    }
}
