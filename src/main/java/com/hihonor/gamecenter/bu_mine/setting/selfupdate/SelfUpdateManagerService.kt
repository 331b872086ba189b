/*
 * Checks the server for a newer build of this app and acts on the answer by its policy code: it
 * shows a toast, posts a "SELF_UPDATE_CHECK" event, shows a notification, starts a background
 * update, or opens a popup or forced-update dialog. checkUpdate sends the request on the IO
 * dispatcher and hands the reply to procUpdateRespones on the main thread. That reply is kept in a
 * companion field, so forceUpdate, showDialog and update can act on it only after a check has
 * stored one. release cancels the latest check and drops the context reference.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.InstallManagerService
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.i_ams.AmsReqImpl
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_floatinglayer.FloatingLayerReqImpl
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink
import com.hihonor.gamecenter.base_net.i_livelink.LiveLinkReqImpl
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_message.MessageReqImpl
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.base_net.i_replacepkg.ReplacePkgReqImpl
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.i_upload.UploadImpl
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.i_user.UserReqImpl
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.i_wish.WishReqImpl
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.bu_mine.R
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * Three update helpers are built once in init, so both ForceUpdate and PopWindowUpdate receive the
 * context as it was at construction, or null if none was given.
 */
class SelfUpdateManagerService(context: Context?) {
    /**
     * Weak reference to the constructor's context; it stays null when the context passed in was
     * null.
     */
    private var mContextRef: WeakReference<Context>? = null
    /**
     * Only the most recently launched check is kept, so a second checkUpdate replaces this
     * reference and release cancels just that job.
     */
    private var mCheckUpdateJob: Job? = null
    private var context: Context? = context
    private val forceUpdate: ForceUpdate
    private val backgroundUpdate: BackgroundUpdate
    private val popWindowUpdate: PopWindowUpdate

    companion object {
        const val TAG = "SelfUpdateManagerService"

        /**
         * Shared by every instance: the last server reply from any check, which the public update
         * methods read later.
         */
        var mStoreSelfUpdateResp: GameSelfUpdateResp? = null
    }

    /**
     * setContext must run before getContext, or the helpers would always receive null.
     */
    init {
        setContext(context)
        forceUpdate = ForceUpdate(getContext())
        backgroundUpdate = BackgroundUpdate()
        popWindowUpdate = PopWindowUpdate(getContext())
    }

    /**
     * Returns null when no reference was set, after release cleared it, or once the context has
     * been garbage collected.
     */
    private fun getContext(): Context? {
        return if (mContextRef != null) {
            mContextRef!!.get()
        } else {
            null
        }
    }


    /**
     * Stores the reply first so the later calls see it, then picks a path. Missing md5, missing
     * fileUrl or policy 3 means no update. A user tap in settings or a silent notification request
     * downloads directly. Any other source follows the policy: 4 updates in the background, 2
     * shows a notification, 1 does nothing here, and any other value, null included, shows the
     * "latest version" toast.
     */
    private fun procUpdateRespones(from: SelfUpdateFrom, resp: GameSelfUpdateResp) {
        mStoreSelfUpdateResp = resp
        // Example: policy 2 but an empty fileUrl still counts as "no update", and the event
        // carries 3 instead of 2.
        if (TextUtils.isEmpty(resp.md5) || TextUtils.isEmpty(resp.fileUrl) || resp.policy == 3) {
            // If ver is null, the event gets the string "null", because toString on a null value
            // returns that text.
            XEventBus.post(
                "SELF_UPDATE_CHECK",
                SelfUpdateType.SelfUpdateFrequencyInfoResp(3, resp.ver.toString())
            )
            // Only a check the user started in settings gets the "already latest" toast in this
            // branch; other sources stay silent.
            if (from == SelfUpdateFrom.SELF_UPDATE_REQ_FROM_SETTING_USER) {
                XToast.showShortToast(R.string.zy_already_latest_version)
            }
            return
        }
        // A null policy is posted as 0.
        XEventBus.post(
            "SELF_UPDATE_CHECK",
            SelfUpdateType.SelfUpdateFrequencyInfoResp(resp.policy ?: 0, resp.ver.toString())
        )
        if (from == SelfUpdateFrom.SELF_UPDATE_REQ_FROM_SETTING_USER || from == SelfUpdateFrom.SELF_UPDATE_REQ_FROM_NOTIFICATION_SILENT) {
            val strPName = resp.pName
            // The task key comes from the package name joined with the version through pNameDiv;
            // it is null when the reply has no package name.
            val taskId = strPName?.let { with(TransToAppInfoHelper) { it.pNameDiv(resp.ver) } }
            // A new update starts only when no download task for this key is running and the
            // package is not being installed; otherwise the user is told to try again.
            if (!GcDownInstallProxy.isRunningTask(taskId) && !GcDownInstallProxy.isTaskInstalling(
                    resp.pName
                )
            ) {
                // A silent notification request installs in the background with a toast, while a
                // settings request shows the popup instead.
                if (from == SelfUpdateFrom.SELF_UPDATE_REQ_FROM_NOTIFICATION_SILENT) {
                    XToast.showShortToast(R.string.app_updating)
                    backgroundUpdate.update(resp)
                } else {
                    popWindowUpdate.update(resp)
                }
            } else {
                XToast.showShortToast(R.string.app_updating_try_again_hint)
            }
        } else {
            // Reached for sources other than settings and the silent notification. Policy 1 falls
            // through with no action, so a forced update is left for showDialog.
            if (resp.policy == 4) {
                backgroundUpdate.update(resp)
            } else if (resp.policy == 2) {
                val content = resp.content
                if (content != null) {
                    // A policy 2 reply with null content produces no notification.
                    LocalFunctionNotificationManager.showSelfUpdateTip(resp.ver, content)
                }
            } else if (resp.policy != 1) {
                XToast.showShortToast(R.string.zy_already_latest_version)
            }
        }
    }

    private fun setContext(ctx: Context?) {
        if (ctx != null) {
            mContextRef = WeakReference(ctx)
        }
    }

    /**
     * 检查更新
     */
    fun checkUpdate(from: SelfUpdateFrom): Boolean {
        // If isFastExecute reports true for this key, the call returns false without reporting or
        // sending a request.
        if (isFastExecute(key = TAG)) {
            return false
        }

        // 客态数据上报：检查更新开始
        reportCheckStart()
        xReportCheckStart()

        // The scope is created per call and is not kept; only the Job is stored, which release can
        // cancel.
        mCheckUpdateJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    // 按接口类型取对应的请求实现
                    val config = when (IConfig::class.java) {
                        // The subject is IConfig's own class, so the IConfig branch below is the
                        // one that matches, and ConfigReqImpl's singleton sends the request.
                        IReserve::class.java -> ReserveReqImpl.getSingleton() as IConfig
                        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IConfig
                        IWelfare::class.java -> WelfareReqImpl.getSingleton() as IConfig
                        IVip::class.java -> VipReqImpl.singleton as IConfig
                        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IConfig
                        ISearch::class.java -> SearchReqImpl.singleton as IConfig
                        ICommunity::class.java -> CommunityReqImpl.singleton as IConfig
                        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IConfig
                        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IConfig
                        IComment::class.java -> CommentReqImpl.getSingleton() as IConfig
                        IConfig::class.java -> ConfigReqImpl.getSingleton() as IConfig
                        IWish::class.java -> WishReqImpl.getSingleton() as IConfig
                        IPush::class.java -> PushReqImpl.getSingleton() as IConfig
                        IUser::class.java -> UserReqImpl.getSingleton() as IConfig
                        IUpload::class.java -> UploadImpl.getSingleton() as IConfig
                        IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IConfig
                        IAms::class.java -> AmsReqImpl.singleton as IConfig
                        IMessage::class.java -> MessageReqImpl.getSingleton() as IConfig
                        IMall::class.java -> MallReqImpl.getSingleton() as IConfig
                        IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IConfig
                        ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IConfig
                        IRefund::class.java -> RefundReqImpl.singleton as IConfig
                        IRecommend::class.java -> RecommendReqImpl.getSingleton() as IConfig
                        IImitate::class.java -> ImitateReqImpl.singleton as IConfig
                        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IConfig
                        IAiSearch::class.java -> AiSearchReqImpl.singleton as IConfig
                        IQuickGame::class.java -> QuickGameReqImpl.singleton as IConfig
                        IMock::class.java -> MockImpl.singleton as IConfig
                        else -> ReserveReqImpl.getSingleton() as IConfig
                    }
                    // A null reply throws here; that exception, like any failure or cancellation
                    // of the job, lands in the catch below and is only logged.
                    config.selfUpdateReq()!!
                }
                // A non-zero errorCode is treated like "no update": the event carries 3 and the
                // result report carries version 0.
                if (resp.errorCode == 0) {
                    // 更新数据
                    procUpdateRespones(from, resp)

                    // 客态数据上报：检查更新结束
                    resp.ver?.toInt()?.let { reportCheckResult(it) }
                } else {
                    // 请求服务端失败
                    XEventBus.post(
                        "SELF_UPDATE_CHECK",
                        SelfUpdateType.SelfUpdateFrequencyInfoResp(3, resp.ver.toString())
                    )
                    // 客态数据上报：检查更新结束
                    reportCheckResult(0)
                }
            } catch (e: Exception) {
                // No event or toast follows a failure, so listeners of "SELF_UPDATE_CHECK" hear
                // nothing for this check.
                LogRegistryHelper.logError(
                    "CheckUpdate get UpdateReq Exception is: ",
                    e.message,
                    TAG
                )
            }
        }
        // True means the request was launched, not that an update exists; the outcome arrives
        // later through procUpdateRespones.
        return true
    }

    /**
     * 强制升级
     */
    fun forceUpdate() {
        // Passes the stored reply, which may be null, without checking its policy, unlike
        // update().
        backgroundUpdate.update(mStoreSelfUpdateResp)
    }

    /**
     * 更新弹窗样式
     */
    fun showDialog() {
        // Policy 1 opens the forced-update flow and 2 the popup; any other value, or no stored
        // reply, does nothing.
        val policy = mStoreSelfUpdateResp?.policy
        if (policy == 1) {
            forceUpdate.update(mStoreSelfUpdateResp)
        } else if (policy == 2) {
            popWindowUpdate.update(mStoreSelfUpdateResp)
        }
    }

    @GCVarReportPoint(eventId = "8810000014")
    fun reportCheckStart() {
    }

    fun xReportCheckStart() {
    }

    /**
     * Receives the reply's version as an Int after a successful check, or 0 after a server error.
     */
    @GCVarReportPoint(eventId = "8810000015")
    fun reportCheckResult(after_app_version: Int) {
        xReportCheckResult(after_app_version)
    }

    fun xReportCheckResult(after_app_version: Int) {
    }

    /**
     * 释放资源
     */
    fun release() {
        // Cancelling an active job makes its pending request end in the catch block of
        // checkUpdate.
        if (mCheckUpdateJob != null) {
            if (!mCheckUpdateJob!!.isCancelled) {
                mCheckUpdateJob!!.cancel(null)
            }
        }
        // After this, getContext returns null; the stored companion reply is not cleared.
        if (mContextRef != null) {
            mContextRef!!.clear()
            mContextRef = null
        }
        context = null
    }

    /**
     * 后台升级安装
     */
    fun update() {
        // Installs only when a reply is stored and its policy is exactly 4; a null reply or any
        // other policy is logged and ignored.
        if (mStoreSelfUpdateResp != null) {
            val policy = mStoreSelfUpdateResp!!.policy
            if (policy == null || policy != 4) {
                GCLog.e(
                    TAG,
                    "SelfUpdate update is not background so return policy is: " + mStoreSelfUpdateResp!!.policy
                )
                return
            }
        }else{
            GCLog.e(
                TAG,
                "SelfUpdate update is not background so return policy is: " + mStoreSelfUpdateResp?.policy
            )
            return//响应为空
        }

        // The APK location is built from md5 and ver, with "" and 0 used when either is missing.
        val apkFile: File? = mStoreSelfUpdateResp?.let {
            SelfUpdateHelper.joinTogetherSelfUpdateApkFile(
                it.md5 ?: "",
                it.ver ?: 0
            )
        }

        // Null when the reply has no package name info that PackageHelper can resolve.
        val installedVerCode =
            mStoreSelfUpdateResp?.let { PackageHelper.getInstalledApkVersionCode(it.pName) }
        val curVerCode = mStoreSelfUpdateResp?.ver
        GCLog.i(
            TAG,
            "SelfUpdate update installedVerCode and curVerCode are: $installedVerCode, $curVerCode"
        )
        // Installs only when the server version is strictly higher, e.g. installed 100 and ver 101
        // installs, while ver 100 does nothing.
        if (installedVerCode != null && mStoreSelfUpdateResp != null && mStoreSelfUpdateResp!!.ver != null && mStoreSelfUpdateResp!!.ver!! > installedVerCode) {
            val info = InstallInfo()
            info.apkFile = apkFile
            info.sha256 = mStoreSelfUpdateResp?.md5
            info.pkgName = mStoreSelfUpdateResp?.pName
            // The install request lists just one path, the canonical path of the built APK file.
            info.apkPaths = arrayOf(apkFile?.canonicalPath.toString())
            InstallManagerService.install(info)
        }
    }
}
