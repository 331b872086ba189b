/*
 * Hands game apps a binder through call() and uses it to give them an encrypted device uuid and to
 * drive a floating layer over the game. call() creates one GCJointBinder and returns it in a
 * Bundle. requestUuid decrypts the caller's package name, then answers from a stored signature
 * whitelist or asks the server, and stores the hash on a match. If udid consent is still missing,
 * the listener is kept, and agreementFinishObserver finishes the work when "BootAmsReadyEvent"
 * arrives. The provider and its inner binder share mPkgName, mIOnGCListener and
 * mFloatingLayerManager, and the floating-layer calls stop before touching the layer while
 * mPkgName is unset.
 */
package com.hihonor.gamecenter.service

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.text.TextUtils

import androidx.core.app.BundleCompat
import androidx.lifecycle.Observer

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatConfig
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerManager
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerSPHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.gcjointoperationsdk.IGCJointInterface
import com.hihonor.gamecenter.gcjointoperationsdk.IOnGCListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.logDebugFlag
import unnamed.LogRegistryHelper

class GCJointProvider : ContentProvider() {
    /**
     * Only acts when requestUuid stored a listener because consent was missing. It first reruns
     * the whitelist check for the stored mPkgName, and any failure there is swallowed by
     * runCatching. After that comes the floating-layer setup.
     */
    private val agreementFinishObserver = Observer<BootAmsReadyEvent> { event ->
        GCLog.d(TAG, "amsReadyObserver -> BootAmsReadyEvent")
        mIOnGCListener?.let {
            runCatching {
                mGCJointBinder?.checkAndSaveInWhiteList(mPkgName, it)
            }
            // The persisted flag is set before the setup runs. So the layer setup or permission
            // dialog below happens at most once while the flag stays true, even if the event fires
            // again.
            if (!GcSPHelper.isFloatingLayerFinishPrivacy) {
                GcSPHelper.isFloatingLayerFinishPrivacy = true
                if (mFloatingLayerManager == null) {
                    mFloatingLayerManager = FloatingLayerManager()
                }
                //初始化FloatWindow
                if (mFloatingLayerManager != null && mFloatingLayerManager!!.checkFloatingLayerPermission(
                        AppContext.appContext
                    )
                ) {
                    //用户同意隐私协议，且udid获取成功
                    if (BootController.getAmsServiceContext().isUdidAgreed()
                    ) {
                        //游戏中心开启悬浮球开关
                        if (mFloatingLayerManager != null && mFloatingLayerManager!!.checkHasAllowFloatingLayerShow()) {
                            // mPkgName is null when decryption failed or the caller did not own
                            // the name, and then nothing is shown.
                            mPkgName?.let {
                                mFloatingLayerManager?.initFloatingLayer(it)
                                //显示悬浮球
                                mFloatingLayerManager?.showFloatingWindow()
                            }
                        }
                    }
                } else {
                    //调用api弹窗
                    runCatching {
                        mIOnGCListener?.onShowPermissionTipDialog()
                    }.onFailure {
                        LogRegistryHelper.logErrorThrowable("onShowPermissionTipDialog onFailure: ", it, TAG)
                    }
                }
            }
        }
    }

    /**
     * Decrypted package of the most recent requestUuid call, or null after a failed decrypt or
     * owner check. It gates every floating-layer call.
     */
    private var mPkgName: String? = null
    /**
     * Created lazily by call() and reused for every caller of the provider.
     */
    private var mGCJointBinder: GCJointBinder? = null
    /**
     * Set in onCreate, set to null by onDestroy or by the game's binder death, and recreated on
     * demand by the floating-layer calls.
     */
    private var mFloatingLayerManager: FloatingLayerManager? = null
    /**
     * Last listener handed over by requestUuid (when consent is pending), callFloatingLayer or
     * onClickFloatingWindow. agreementFinishObserver reads it.
     */
    private var mIOnGCListener: IOnGCListener? = null


    override fun onCreate(): Boolean {
        GCLog.d(TAG, "main process onCreate")
        mFloatingLayerManager = FloatingLayerManager()
        // The registration is posted to the main dispatcher, so it completes after onCreate has
        // already returned.
        initXEventBus()
        return true
    }

    private fun initXEventBus() {
        appScope.launch {
            withContext(Dispatchers.Main) {
                // requestUuid calls initXEventBus again each time consent is missing, always
                // passing this same observer object.
                XEventBus.observeForever("BootAmsReadyEvent", false, agreementFinishObserver)
            }
        }
    }

    /**
     * The provider holds no table data: query, getType and insert return null, delete and update
     * return 0, and only call() does work.
     */
    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    /**
     * Only METHOD_GET_GC_SERVICE is answered. Any other method, or any Throwable on the way,
     * yields a null Bundle.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return try {
            if (METHOD_GET_GC_SERVICE == method) {
                if (mGCJointBinder == null) {
                    // Without an application context the binder stays null, and the reply then
                    // carries a null binder under KEY_GC_BINDER.
                    mGCJointBinder =
                        if (context?.applicationContext as Application? != null) GCJointBinder() else null
                }
                val reply = Bundle()
                BundleCompat.putBinder(reply, KEY_GC_BINDER, mGCJointBinder)
                GCLog.d(TAG, "call")
                val activityCount: Int = ActivityManagerHelper.activityNumber()
                // When ActivityManagerHelper reports zero activities, this process counts as
                // started by a game's joint call. The launch type GAME_JOINT is then recorded for
                // reporting.
                if (activityCount == 0) {
                    ProcessHelper.setProcessStartUpType(ProcessHelper.ProcessStartUpScene.GAME_JOINT.scene)
                    ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.getProcessStartUpType())
                }
                reply
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun removeObserver() {
        // Removal is posted to the main dispatcher, the same way initXEventBus registers the
        // observer.
        appScope.launch {
            withContext(Dispatchers.Main) {
                XEventBus.removeObserve(
                    "BootAmsReadyEvent",
                    agreementFinishObserver
                )
            }
        }
    }

    /**
     * This is not the ContentProvider callback. It runs only from syncGameLifecycle on
     * LIFECYCLE_DESTROY, and after it a later floating call builds a new FloatingLayerManager.
     */
    private fun onDestroy() {
        GCLog.d(TAG, "onDestroy")
        removeObserver()
        mFloatingLayerManager?.destroyFloatingLayer()
        mFloatingLayerManager = null
    }

    /**
     * AIDL stub whose methods run on binder threads for remote calls and share the provider's
     * fields. Only isAllowJointObjectShow and requestUuid synchronize on the binder.
     */
    inner class GCJointBinder : IGCJointInterface.Stub() {

        /**
         * Each requestUuid call decrements it, and success or exhaustion resets it to 3. Failures
         * run 3→2 (retry), 2→1 (retry), 1→0 (no retry, reset), so a request gets three attempts in
         * all.
         */
        var reTryCount = 3 //游戏app 获取uuid 时 尝试次数

        override fun getGcJointSP(encryptPkgName: String?, key: String?): String {
            // Always returns an empty string, and putGcJointSP below stores nothing; both only
            // log.
            GCLog.e(TAG, "call getGcJointSP, but it is empty.")
            return ""
        }

        override fun putGcJointSP(encryptPkgName: String?, key: String?, value: String) {
            GCLog.e(TAG, "call putGcJointSP, but it is empty.")
        }


        /**
         * @param type 0 悬浮球  1 活动弹窗
         * @return 对应开关打开返回1，关闭返回0，其他类型返回空串
         */
        override fun isAllowJointObjectShow(type: String?): String {
            synchronized(this) {
                if (type == null) return ""
                // The value is trimmed, so " 0 " matches the floating-ball type. null and unknown
                // types return "".
                val parseType = type.trim()
                return when (parseType) {
                    ALLOW_TYPE_FLOATING_LAYER_SHOW -> if (GcSPHelper.gcFloatSwitch) "1" else "0"
                    ALLOW_TYPE_ACTIVITY_DIALOG_SHOW -> if (GcSPHelper.activityDialogSwitch) "1" else "0"
                    else -> ""
                }
            }
        }

        // 同步当前游戏中心弹窗状态
        override fun syncActivityDialogState(isShowing: String?) {
            // null or empty input is ignored. After trimming, only exactly "1" means showing: "1 "
            // gives true, while "0" or "yes" gives false.
            if (isShowing != null && isShowing.isNotEmpty()) {
                val state = TextUtils.equals(isShowing.trim(), "1")
                mFloatingLayerManager?.setActivityDialogState(state)
                logDebugFlag("syncActivityDialogState:", state, TAG)
            }
        }

        /**
         * SDK 所有 重要节点 统一传入到服务
         * @param type Activity的重要生命周期
         */
        override fun syncGameLifecycle(type: String?) {
            LogRegistryHelper.logDebug("syncGameLifecycle:", type, TAG)
            // null or blank types are dropped before reaching the layer.
            if (type.isNullOrBlank()) return
            //游戏中心自身在前台时，悬浮层按停止处理
            if (ProcessHelper.isAppOnForeground(AppContext.appContext)) {
                // While the game center app itself is in the foreground, the layer gets
                // LIFECYCLE_STOP whatever type the game reported.
                mFloatingLayerManager?.dispatchLifecycle("LIFECYCLE_STOP")
            } else {
                mFloatingLayerManager?.dispatchLifecycle(type)
            }

            // The destroy check runs after dispatch, so a LIFECYCLE_DESTROY tears down provider
            // state even when STOP was dispatched above.
            if (TextUtils.equals(
                    type,
                    "LIFECYCLE_DESTROY"
                )
            ) {
                GCLog.d(TAG, "syncGameLifecycle: LIFECYCLE_DESTROY 3")
                this@GCJointProvider.onDestroy()
            }
        }

        override fun requestUuid(encryptPkgName: String?, listener: IOnGCListener?) {
            synchronized(this) {
                reTryCount--
                // A name the calling app does not own is dropped, so no other game's uuid is handed out
                mPkgName = decrypt(encryptPkgName)?.takeIf { isCallingPackage(it) }
                runCatching {
                    GCLog.d(TAG, "requestUuid start")
                    // With consent, the uuid is answered now through the whitelist. Otherwise the
                    // listener is kept and the observer is registered, so agreementFinishObserver
                    // answers on BootAmsReadyEvent.
                    if (BootController.getAmsServiceContext().isUdidAgreed()) {
                        // Failures rethrown by checkAndSaveInWhiteList's getOrThrow land in
                        // onFailure and count as a failed attempt.
                        checkAndSaveInWhiteList(mPkgName, listener)
                    } else {
                        //如果未获取udid 需要保存当前客户端listener
                        mIOnGCListener = listener
                        this@GCJointProvider.initXEventBus()
                    }
                    // When the game's process dies, the layer receives LIFECYCLE_DESTROY and the
                    // manager is dropped. linkToDeath throws RemoteException if the listener is
                    // already dead, which also triggers a retry.
                    listener?.asBinder()?.linkToDeath(IBinder.DeathRecipient {
                        // binder异常退出后的回调
                        GCLog.e(TAG, "linkToDeath")
                        mFloatingLayerManager?.dispatchLifecycle("LIFECYCLE_DESTROY")
                        mFloatingLayerManager = null
                    }, 0)
                }.onSuccess {
                    reTryCount = 3
                }.onFailure { ex ->
                    GCLog.e(TAG, "requestUuid onFailure: $ex ,$reTryCount")
                    if (reTryCount > 0) {
                        // The retry runs after 1000 ms with the same encrypted name and listener.
                        // It re-enters requestUuid, which decrements reTryCount again.
                        AppExecutors.mainThread().execute(
                            Runnable { requestUuid(encryptPkgName, listener) },
                            1000
                        )
                    } else {
                        reTryCount = 3
                    }
                }
            }
        }

        override fun callFloatingLayer(listener: IOnGCListener?, json: String) {
            GCLog.i(TAG, "callFloatingLayer gcFloatSwitch -> ${GcSPHelper.gcFloatSwitch}")
            if (!GcSPHelper.gcFloatSwitch) {
                // 游戏中心悬浮球 总开关未打开 直接返回
                return
            }
            GCLog.i(TAG, "callFloatingLayer json -> $json")
            // The JSON is parsed into FloatConfig, and its position is stored before the config is
            // persisted. A null config or null position throws at !!, is only logged, and leaves
            // the previously saved config in place.
            if (!TextUtils.isEmpty(json)) {
                runCatching {
                    val floatConfig = GsonUtil.fromJson(json, FloatConfig::class.java)
                    GcConstant.floatSideBarPosition = floatConfig?.position!!
                    FloatingLayerSPHelper.floatConfig = floatConfig
                    GCLog.i(TAG, "callFloatingLayer floatConfig -> $floatConfig")
                }.onFailure {
                    LogRegistryHelper.logErrorThrowable(
                        "callFloatingLayer onShowPermissionTipDialog onFailure:",
                        it,
                        TAG
                    )
                }
            }
            // A config sent before requestUuid set mPkgName is still saved, but nothing is shown.
            if (mPkgName.isNullOrBlank()) {
                return
            }
            mIOnGCListener = listener
            if (mFloatingLayerManager == null) {
                mFloatingLayerManager = FloatingLayerManager()
            }
            //初始化FloatWindow
            if (mFloatingLayerManager?.checkFloatingLayerPermission(AppContext.appContext) == true) {
                if (mPkgName != null) {
                    // A config marked isScreenOrientation skips initFloatingLayer here. Below, it
                    // calls loadScreenOrientation instead of showFloatingWindow and suppresses the
                    // permission tip dialog.
                    if (FloatingLayerSPHelper.floatConfig?.isScreenOrientation == true
                    ) {
                        GCLog.i(
                            TAG,
                            "callFloatingLayer loadScreenOrientation not need initFloatingLayer"
                        )
                    } else {
                        mFloatingLayerManager?.initFloatingLayer(mPkgName!!)
                        GCLog.d(TAG, "callFloatingLayer initFloatingLayer")
                    }
                }
                //用户同意隐私协议，且udid获取成功
                if (BootController.getAmsServiceContext().isUdidAgreed()
                ) {
                    GCLog.i(TAG, "callFloatingLayer gcFloatSwitch -> " + GcSPHelper.gcFloatSwitch)
                    if (mFloatingLayerManager != null && mFloatingLayerManager!!.checkHasAllowFloatingLayerShow() //游戏中心开启了悬浮球开关
                    ) {
                        if (FloatingLayerSPHelper.floatConfig?.isScreenOrientation == true) {
                            GCLog.i(TAG, "callFloatingLayer loadScreenOrientation")
                            mFloatingLayerManager?.loadScreenOrientation()
                        } else {
                            GCLog.d(TAG, "callFloatingLayer showFloatingWindow")
                            mFloatingLayerManager?.showFloatingWindow()
                        }
                    }
                }
            } else {
                runCatching {
                    if (FloatingLayerSPHelper.floatConfig?.isScreenOrientation == true) {
                        GCLog.i(
                            TAG,
                            "callFloatingLayer loadScreenOrientation not need onShowPermissionTipDialog"
                        )
                    } else {
                        listener?.onShowPermissionTipDialog()
                    }
                }.onFailure {
                    LogRegistryHelper.logErrorThrowable(
                        "callFloatingLayer onShowPermissionTipDialog onFailure:",
                        it,
                        TAG
                    )
                }
            }
        }


        /**
         * Same gating as callFloatingLayer, but with no config to parse and no orientation branch:
         * with permission and consent it always inits and shows the layer.
         */
        override fun onClickFloatingWindow(listener: IOnGCListener?) {
            GCLog.i(TAG, "callFloatingLayer gcFloatSwitch -> ${GcSPHelper.gcFloatSwitch}")
            if (!GcSPHelper.gcFloatSwitch) {
                // 游戏中心悬浮球 总开关未打开 直接返回
                return
            }
            GCLog.d(TAG, "onClickFloatingWindow")
            if (mPkgName.isNullOrBlank()) {
                return
            }
            mIOnGCListener = listener
            if (mFloatingLayerManager == null) {
                mFloatingLayerManager = FloatingLayerManager()
            }
            //初始化FloatWindow
            if (mFloatingLayerManager?.checkFloatingLayerPermission(AppContext.appContext) == true) { //先悬浮窗权限
                if (mPkgName != null) {
                    mFloatingLayerManager?.initFloatingLayer(mPkgName!!)
                    GCLog.d(TAG, "initFloatingLayer")
                }
                //用户同意隐私协议，且udid获取成功
                if (BootController.getAmsServiceContext().isUdidAgreed()
                ) {
                    GCLog.i(TAG, "onClickFloatingWindow gcFloatSwitch -> " + GcSPHelper.gcFloatSwitch)
                    if (mFloatingLayerManager != null && mFloatingLayerManager!!.checkHasAllowFloatingLayerShow() //游戏中心开启了悬浮球开关
                    ) {
                        mFloatingLayerManager?.showFloatingWindow()
                        GCLog.d(TAG, "showFloatingWindow")
                    }
                }
            } else {
                //调用api弹窗
                runCatching { listener?.onShowPermissionTipDialog() }.onFailure {
                    LogRegistryHelper.logErrorThrowable(
                        "onShowPermissionTipDialog onFailure:",
                        it,
                        TAG
                    )
                }
            }
        }


        /**
         * 校验以及保存gamePkg到白名单
         * @param pkgName 当前调用的游戏的pkgName
         * @param listener
         */
        fun checkAndSaveInWhiteList(pkgName: String?, listener: IOnGCListener?) {
            GCLog.d(TAG, "checkAndSaveInWhiteList")
            // Without a listener nothing is checked or sent. If the stored hash for pkgName
            // matches the app's current signature hash, the encrypted udid is returned at once;
            // otherwise the server is asked.
            if (null != listener) {
                runCatching {
                    if (isWhitelist(pkgName)) {
                        val uuid: String? = HonorDeviceUtils.getUdid()
                        listener.onUuidResult(encrypt(uuid)) //直接返回UUID
                    } else {
                        runCatching {
                            // Failures of queryApkInfo are only logged. Failures from isWhitelist
                            // or onUuidResult are rethrown by getOrThrow to requestUuid or the
                            // observer.
                            queryApkInfo(pkgName, listener)
                        }.onFailure {
                            GCLog.d(TAG, "requestUuid:" + it.message)
                        }
                    }
                }.getOrThrow()
            }
        }

        private fun decrypt(decrypt: String?): String? {
            // null input or any exception from KeyStoreUtils yields null. encrypt below works the
            // same way, so a listener may receive null instead of a uuid.
            decrypt?.let {
                return try {
                    KeyStoreUtils.gcJointDecrypt(it)
                } catch (e: Exception) {
                    GCLog.e(TAG, "decrypt Exception: $e")
                    null
                }
            }
            return null
        }

        private fun encrypt(encrypted: String?): String? {
            encrypted?.let {
                return try {
                    KeyStoreUtils.gcJointEncrypt(it)
                } catch (e: Exception) {
                    GCLog.e(TAG, "encrypt Exception: $e")
                    null
                }
            }
            return null
        }

        private fun isWhitelistByEncrypt(
            encryptPkgName: String?
        ): Boolean {
            return if (encryptPkgName != null) {
                isWhitelist(decrypt(encryptPkgName))
            } else false
        }

        /**
         * Whether the binder caller's uid owns pkgName. The retry of requestUuid runs in this
         * process on the main thread, where the calling uid is this app's own, and is accepted.
         */
        private fun isCallingPackage(pkgName: String): Boolean {
            val uid = Binder.getCallingUid()
            // A call outside a binder transaction reports this process's own uid. For a shared uid
            // any package of that uid matches, and an unknown uid (null package list) fails.
            return uid == Process.myUid() ||
                AppContext.appContext.packageManager.getPackagesForUid(uid)?.contains(pkgName) == true
        }

        private fun isWhitelist(
            pkgName: String?
        ): Boolean {
            if (pkgName.isNullOrEmpty()) {
                return false
            }
            // Preferences entry keyed by the package name in the whitelist file, read through the
            // delegate below; it is written by saveFileSha256ToSp.
            val sp = SPreferenceWrap(SP_FILE_NAME_SDK_WHITELIST, pkgName, "")
            val spMd5: String? by sp
            val md5: String = ApkSignHelper.getAppSha256Str(AppContext.appContext, pkgName) ?: ""
            // The locally computed signature SHA-256 must be non-empty and equal the stored value.
            // So a package whose signing hash cannot be read is never whitelisted.
            return (!TextUtils.isEmpty(md5) && md5 == spMd5)
        }

        private fun saveFileSha256ToSp(
            pkgName: String?,
            sha256: String
        ) {
            if (pkgName.isNullOrEmpty() || TextUtils.isEmpty(pkgName)) {
                return
            }
            val sp = SPreferenceWrap(SP_FILE_NAME_SDK_WHITELIST, pkgName, "")
            var valueSp: String by sp
            // Assigning through the delegate persists sha256 under the package-name key, and the
            // next isWhitelist call for that package can then skip the server.
            valueSp = sha256
        }

        private fun queryApkInfo(
            encryptPkgNames: String?,
            listener: IOnGCListener?
        ) {
            // 调用游戏中心查询接口-记录sha256到sp
            GetAppInfoRepository.getSimpleAppInfoByPkgName(
                encryptPkgNames,
                object : GetAppInfoRepository.GetAppInfoListener {
                    override fun onSuccess(simpleAppInfo: SimpleAppInfoResp) {
                        GCLog.d(TAG, "queryApkInfo: $simpleAppInfo")
                        runCatching {
                            // Only developer games qualify. The server's md5 must equal the local
                            // signature SHA-256 of the server-given pName: server "A" with local
                            // "A" sends the uuid and stores "A", while local "B" is logged and no
                            // answer is sent.
                            if (simpleAppInfo.isDeveloperGame) {
                                val pName: String = simpleAppInfo.pName ?: return@runCatching
                                val md5: String = simpleAppInfo.md5 ?: return@runCatching
                                val localMd5: String? = ApkSignHelper.getAppSha256Str(
                                    AppContext.appContext,
                                    pName
                                )
                                if (TextUtils.isEmpty(localMd5) || localMd5 != md5) {
                                    GCLog.e(TAG, "queryApkInfo error sign unequal")
                                    return@runCatching
                                }
                                val uuid = HonorDeviceUtils.getUdid()
                                listener?.onUuidResult(encrypt(uuid)) //返回uuid
                                // The stored key is the server's pName, and a missing pName or md5
                                // returns earlier without sending anything.
                                saveFileSha256ToSp(simpleAppInfo.pName, md5)
                            }
                        }.onFailure {
                            LogRegistryHelper.logErrorThrowable(
                                "queryApkInfo onFailure: ",
                                it,
                                TAG
                            )
                        }
                    }

                    // The listener is never called on error, so the game receives no uuid for this
                    // request.
                    override fun onError(simpleAppInfo: SimpleAppInfoResp) {
                        GCLog.d(TAG, "queryApkInfo onError")
                    }
                })
        }
    }

    companion object {
        private const val TAG = "GCJointProvider"

        /**
         * The key under which the binder is put into call()'s reply Bundle.
         */
        private const val KEY_GC_BINDER = "GCJointService_binder"
        /**
         * The method name a client must pass to call() to get the binder.
         */
        private const val METHOD_GET_GC_SERVICE = "get_GCJointService_binder"
        /**
         * Preferences file mapping each package name to its approved signature hash.
         */
        private const val SP_FILE_NAME_SDK_WHITELIST = "sp_file_name_sdk_whitelist"

        /**
         * isAllowJointObjectShow 的查询类型：0- 悬浮球 1- 活动弹窗
         */
        private const val ALLOW_TYPE_FLOATING_LAYER_SHOW = "0"
        private const val ALLOW_TYPE_ACTIVITY_DIALOG_SHOW = "1"
    }
}
