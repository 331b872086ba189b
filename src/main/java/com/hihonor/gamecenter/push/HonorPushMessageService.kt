/*
 * Handles Honor push SDK callbacks for downstream data messages and token refreshes.
 * onMessageReceived parses the JSON payload into a PushBean, sets launch-scene flags and reports
 * the pass-through before any gating. It then stops if privacy consent is missing or parsing
 * failed. Otherwise it takes exactly one branch, in order: reservation download, welfare-gift
 * event, same-version upgrade, different-package upgrade, or dealMessage for any other typed
 * message. dealMessage handles station, NPS and log-upload types, may post an image notification
 * through showNotification, and reports receipt. onNewToken stores and uploads the token on the
 * app-wide coroutine scope.
 */
package com.hihonor.gamecenter.push

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.PushDownloadHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.diffPkgNameReplacedDownload
import com.hihonor.gamecenter.bu_base.job.DownloadJobService
import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager
import com.hihonor.gamecenter.bu_base.push.ExtraParamData
import com.hihonor.gamecenter.bu_base.push.PushBean
import com.hihonor.gamecenter.bu_base.push.PushEventBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.push.export.IPushService
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.LazyThreadSafetyMode

class HonorPushMessageService : HonorMessageService(), KoinComponent {

    /**
     * The Koin lookup runs on first access and is synchronized, so concurrent token callbacks
     * resolve the service once.
     */
    private val pushService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<IPushService>() }

    /**
     * Receives a downstream message.
     * @param msg Downstream message entity.
     */
    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        // This runs before the null check, so even an empty callback requests the power resource.
        directApplyPowerKit()
        // Check whether the message body is empty during message processing.
        if (null == msg) {
            GCLog.e(TAG, "onMessageReceived() Received message entity is null so return!")
            return
        }
        GCLog.i(TAG, "onMessageReceived() Received message msgId: ${msg.msgId} content: ${msg.data}")
        // With no counted activity, the process is treated as started by a push pass-through, and
        // the launch type used in reports is updated to match.
        if (ActivityManagerHelper.activityNumber() == 0) {
            ProcessHelper.processStartUpType = ProcessHelper.ProcessStartUpScene.PUSH_TRANS.scene
            ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.processStartUpType)
        }

        // Consent is read before parsing so the pass-through report below can include it, even
        // when the message is later dropped for missing consent.
        val isUdidAgreed = BootController.getAmsServiceContext().isUdidAgreed()
        val isNeedShowWelcome = !isUdidAgreed
        val pushBean = GsonUtil.fromJson(msg.data, PushBean::class.java)
        // The flag is true only for station (1) or NPS (7) types. For pushType 7 the first
        // condition holds and the second evaluates to true. For 1 the else branch gives true. For
        // null or any other value the result is false.
        ProcessHelper.processByPushNpsOrStationMsg = when {
            pushBean?.pushType.run { this == null || this != PUSH_TYPE_STATION_MSG } ->
                pushBean?.pushType.run { this != null && this == PUSH_TYPE_NPS_MSG }
            else -> true
        }
        // 是否上报隐私弹窗未show状态下的透传消息上报,true 上报，false 不上报
        GCReportManager.reportPushPassThrough(
            msg.msgId, msg.data, isUdidAgreed, pushBean?.packageName, pushBean?.pushNotifyType,
            pushBean?.clickJumpType, pushBean?.isReplacedUp, pushBean?.isRepeat, pushBean?.appName,
            PushDownloadHelper.getReserveSource(
                pushBean?.pushNotifyType, pushBean?.apks, pushBean?.isAutoInstall() ?: true, msg.msgId
            ),
            null,
            "true"
        )

        if (isNeedShowWelcome) {
            GCLog.e(TAG, "onMessageReceived() isNeedShowWelcome is true so return! ")
            return
        }

        if (pushBean == null) {
            GCLog.e(TAG, "onMessageReceived() pushBean is null so return!")
            return
        }
        // The branches are exclusive and checked in this order, so a message matching an earlier
        // branch never reaches dealMessage.
        if (pushBean.clickJumpType == 3) {
            // The parse result may be null, which is why the code below uses safe calls on
            // extraParamData.
            val extraParamData = GsonUtil.fromJson(pushBean.extraParam, ExtraParamData::class.java)
            // A reservation needs a package name and auto-install enabled; otherwise it is only
            // logged and no download job is scheduled.
            if (pushBean.packageName.isNullOrEmpty() || pushBean.isAutoInstall().not()) {
                GCLog.e(TAG, "onMessageReceived() reserve download fail!")
            } else {
                when (pushBean.pushNotifyType) {
                    2, 6, 7, 10 -> {
                        // The push's type and order type are copied onto the parsed extra params
                        // before they are passed to the reservation download and the event.
                        extraParamData.apply {
                            this?.pushType = pushBean.pushType
                            this?.orderType = pushBean.orderType
                        }
                        PushDownloadHelper.reserveDownload(
                                appName = pushBean.appName,
                                pkgName = pushBean.packageName,
                                verCode = pushBean.verCode,
                                iconUrl = pushBean.iconUrl,
                                apksJson = pushBean.apks.orEmpty(),
                                pushNotifyType = pushBean.pushNotifyType,
                                pushId = msg.msgId,
                                calendarPackageName = pushBean.calendarPackageName,
                                isAutoInstall = pushBean.isAutoInstall(),
                                extraParam = "${pushBean.extraParam}",
                                extraBean = extraParamData)

                        XEventBus.post("reservation_online_start_download",
                                PushEventBean(pushBean.packageName, pushBean.pushNotifyType,
                                        extraParamData?.applyId))
                    }
                    3 -> PushDownloadHelper.wishListDownload(pushBean.appName, pushBean.packageName,
                            pushId = msg.msgId)
                }
                // This runs for any pushNotifyType that reaches this branch, including values
                // matched by neither case above.
                DownloadJobService.scheduleDownloadJob(4,
                    DownloadJobService.LIMIT_TYPE_WIFI)
            }
        } else if (pushBean.clickJumpType == 5) {
            XEventBus.post("RESERVATION_WELFARE_GIFT_ONLINE", "")
        } else if (pushBean.isSameVerReplacedUp()) {
            //同版本升级
            PushDownloadHelper.sameVerReplacedDownload(pushBean.appName, pushBean.packageName,
                msg.msgId)
            DownloadJobService.scheduleDownloadJob(4,
                    DownloadJobService.LIMIT_TYPE_OFFSCREEN_AND_WIFI)
            //异包名升级 4
        } else if (pushBean.replaceTargetPackageName.isNullOrEmpty().not() &&
                pushBean.apks != null && pushBean.pushNotifyType == 4) {
            // This branch is entered only when pushNotifyType is 4, apks is non-null and a
            // replacement target package is given. A null package name is passed as an empty
            // string.
            diffPkgNameReplacedDownload(pushBean.packageName.orEmpty(), pushBean.verCode,
                pushBean.replaceTargetPackageName, pushBean.apks, pushBean.appName,
                pushBean.iconUrl, pushBean.replaceHighVersionEnable, msg.msgId)
            DownloadJobService.scheduleDownloadJob(4,
                    DownloadJobService.LIMIT_TYPE_OFFSCREEN_AND_WIFI)
        } else if (pushBean.pushType != null) {
            // Messages with a null pushType that match none of the earlier branches are dropped
            // without further handling.
            dealMessage(pushBean, msg.msgId)
        }
    }


    @GCVarReportPoint(eventId = "88100000112")
    private fun reportNpsPushReceived(message_id: Long, url: String) {

    }

    /**
     * The body is empty; like reportNpsPushReceived, any effect comes from the annotation.
     */
    @GCVarReportPoint(eventId = "8810000052")
    private fun reportStationPushReceived(message_id: Long, app_package: String?, activity_code: String?) {

    }

    /**
     * 按消息类型处理站内消息、NPS 问卷与日志上传，然后上报接收事件
     */
    private fun dealMessage(pushBean: PushBean, msgId: Long) {
        when (pushBean.pushType) {
            PushType.STATION_MESSAGE_REMINDER.type -> {
                MsgCenterShowRedHotHelper.refreshStationUnreadCount()
            }
            PushType.STATION_MESSAGE_REMINDER_NOTIFICATION.type -> {
                MsgCenterShowRedHotHelper.refreshStationUnreadCount()
                showNotification(pushBean)
            }
            PushType.STATION_MESSAGE_NOTIFICATION.type -> {
                showNotification(pushBean)
            }
            PushType.STATION_MESSAGE_THIRD_APP_REDHOT.type -> {
                // The unread count is refreshed only when the push names this app's own package.
                if (AppContext.appContext.packageName == pushBean.packageName) {
                    MsgCenterShowRedHotHelper.refreshStationUnreadCount()
                }
            }
            PushType.NPS_QUESTIONNAIRE.type -> {
                // The NPS data is stored as JSON together with the receipt time, so later readers
                // can measure validity from msgTime.
                GcSPHelper.mNpsQuestionnaire = PushNpsBean().apply {
                    npsUrl = pushBean.npsUrl
                    nspIconUrl = pushBean.nspIconUrl
                    npsValidDay = pushBean.npsValidDay
                    msgTime = System.currentTimeMillis()
                }.let { GsonUtil.toJson(it) }
                // 埋点上报
                pushBean.npsUrl?.also {
                    // Without an NPS URL the data is still stored, but this NPS event is not
                    // reported.
                    reportNpsPushReceived(msgId, it)
                }
            }
            PushType.STATION_MESSAGE_UPLOAD_LOG.type -> {
                GCLog.upLoad()
            }
            else -> {
            }
        }

        // Both receipt reports run for every pushType, including unknown ones that fall into the
        // empty else branch.
        reportStationPushReceived(msgId, pushBean.packageName, pushBean.activityId)
        // 运营上报
        XNotificationReportManager.reportStationMessageReceived(message_id = msgId)
    }

    /**
     * 通知栏展示 目前展示为图片通知
     */
    private fun showNotification(pushBean: PushBean) {
        // The image load is asynchronous, so the notification is posted later from one of the two
        // callbacks.
        GlideHelper.getBitmap(AppContext.appContext, pushBean.imgUrl, 0, 0,
                object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap,
                                                 transition: Transition<in Bitmap>?) {
                        DownloadNotificationManager.notifyCustom(
                                pushBean.title, pushBean.message, pushBean.packageName,
                                pushBean.customDefinitionUrl, pushBean.deeplinkUri, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // When the image fails, the same notification is still posted, just
                        // without a bitmap, so a bad imgUrl does not suppress it.
                        DownloadNotificationManager.notifyCustom(
                                pushBean.title, pushBean.message, pushBean.packageName,
                                pushBean.customDefinitionUrl, pushBean.deeplinkUri, null)
                    }
                })
    }

    /**
     * Called when a token changes or a new token is obtained.
     * @param pushToken Token.
     */
    override fun onNewToken(pushToken: String?) {
        // Check the token length of the push message.
        if (TextUtils.isEmpty(pushToken)) {
            return
        }
        GCLog.i(TAG, "push onNewToken updateToken")

        // TextUtils.isEmpty already rejects null, but Kotlin cannot infer that, so this check lets
        // pushToken be passed as a non-null String.
        if (pushToken == null) {
            return
        }
        appScope.launch {
            // updatePushToken takes no argument, so the token is set first, in the same coroutine.
            pushService.setPushToken(pushToken)
            GCLog.i(TAG, "onNewToken start updateToken")
            pushService.updatePushToken()
        }
    }

    private fun directApplyPowerKit() {
        appScope.launch {
            (AppContext.appContext as? Application)?.let {
                PowerKitHelper.directApplyRes(it, "user-pushdownload")
            }
        }
    }

    companion object {
        /**
         * simpleName is nullable, so TAG is declared as String?.
         */
        val TAG: String? = HonorPushMessageService::class.simpleName

        const val PUSH_TYPE_STATION_MSG = 1
        const val PUSH_TYPE_NPS_MSG = 7
    }
}
