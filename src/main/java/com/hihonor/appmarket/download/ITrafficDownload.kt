package com.hihonor.appmarket.download

import android.content.Context
import android.content.DialogInterface
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo

/**
 * 流量相关接口
 */
interface ITrafficDownload {
    /**
     * 获取app大小
     */
    fun getAppSize(appInfo: BaseAppInfo): Long

    /**
     * 埋点中使用的流量等级
     */
    fun getReportLevel(): String

    /**
     * 下载时使用的流量等级
     */
    fun getSelectTrafficLevel(): Int

    /**
     * 获取用户选择的流量提醒的各项时机
     */
    fun getSelectTrafficShowLevel(): String

    /**
     * 是否每次提醒
     */
    fun isEveryRemind(): Boolean

    /**
     * 是否不提醒
     */
    fun isNotRemind(): Boolean

    /**
     * 流量等级变化的回调
     */
    interface OnLevelChangedListener {
        /**
         * Receives the traffic level after the user changes it in the traffic setting dialog, the
         * same int scale that getSelectTrafficLevel returns.
         */
        fun onLevelChanged(level: Int)
        /**
         * Receives a level when a change is cancelled; implementers must handle this separately
         * from onLevelChanged, since neither call implies the other.
         */
        fun onCancelLevelChanged(level: Int)
    }

    /**
     * 检查流量设置是否满足下载条件
     */
    fun checkTrafficSettingSatisfied(downloadInfo: DownloadEventInfo): Boolean

    /**
     * 检查流量设置是否满足下载条件
     * [downloadSize] 当前需要下载的大小
     */
    fun checkTrafficSettingSatisfied(downloadSize: Long): Boolean

    /**
     * 在下载之前显示流量提醒或流量设置弹窗
     *
     * @param context 弹窗使用的context
     * @param title 显示提醒使用的软件名
     * @param showSet 是否显示流量设置的选项
     * @param downloadSize 本次下载的大小
     * @param batch 是否为批量下载
     * @param callBack 回调响应事件，其中[TrafficSettingCallBack.onPositive]与[TrafficSettingCallBack.onNegative]
     * 即为对应的确认与取消事件
     * [TrafficSettingCallBack.getFirstPageCode] 获取当前显示对应的当前页面
     * @param dialogDismissListener 弹窗消失的通知
     */
    fun showTrafficTipDialog(
        context: Context,
        title: String? = null,
        showSet: Boolean,
        downloadSize: String,
        batch: Boolean,
        detailFrom: String? = null,
        callBack: TrafficSettingCallBack,
        dialogDismissListener: DialogInterface.OnDismissListener? = null,
        dialogCancelListener: DialogInterface.OnCancelListener? = null,
    )

    /**
     * 在移动网络下载之前显示流量提醒弹窗
     *
     * @param context 弹窗使用的context
     * @param title 显示提醒使用的软件名
     * @param showSet 是否显示流量设置的选项
     * @param downloadSize 本次下载的大小
     * @param batch 是否为批量下载
     * @param callBack 回调响应事件，其中[TrafficSettingCallBack.onPositive]与[TrafficSettingCallBack.onNegative]
     * 即为对应的确认与取消事件
     * [TrafficSettingCallBack.getFirstPageCode] 获取当前显示对应的当前页面
     * @param dialogDismissListener 弹窗消失的通知
     */
    fun showMobilDownloadTipDialog(
        context: Context,
        title: String? = null,
        showSet: Boolean,
        downloadSize: String,
        batch: Boolean,
        callBack: TrafficSettingCallBack,
        dialogDismissListener: DialogInterface.OnDismissListener? = null,
        dialogCancelListener: DialogInterface.OnCancelListener? = null,
    )

    /**
     * 显示流量选择设置弹框
     *
     * @param context 弹窗使用的context
     * @param firstPageCode 当前显示对应的当前页面
     * @param levelChangedListener 流量变化callback
     */
    fun showTrafficSettingDialog(
        context: Context,
        firstPageCode: String?,
        levelChangedListener: OnLevelChangedListener? = null
    )

    /**
     * 流量弹窗回调
     */
    interface TrafficSettingCallBack {
        /**
         * 对应的确认流程的事件接口
         */
        fun onPositive()

        /**
         * 对应的取消流程的事件接口
         */
        fun onNegative()

        /**
         * 处理弹窗消失的操作事件
         *
         */
        fun onDismiss() {}

        /**
         * 获取当前页面的FirstPageCode
         *
         */
        fun getFirstPageCode(): String? {
            // Defaults to null, so callbacks that do not override this supply no page code;
            // showTrafficSettingDialog accepts a null firstPageCode.
            return null
        }

        /**
         * 流量弹窗流量切换回调，用于独立处理流量变更确定的场景
         * @param level 变更后的流量等级
         *
         * @return 是否为推荐的网络设置
         */
        fun onLevelChanged4Dialog(level: Int) = false
    }

    /**
     * Marks traffic dialogs raised from the self-update flow; callers that check the source must
     * compare against this exact string.
     */
    companion object {
        /**
         * 自升级场景的流量弹窗来源标识
         */
        const val TRAFFIC_DIALOG_FROM_SELF_UPDATE = "traffic_dialog_from_self_update"
    }
}
