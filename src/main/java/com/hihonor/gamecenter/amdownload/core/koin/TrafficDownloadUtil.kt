/*
 * Answers every ITrafficDownload query with a fixed value, so the traffic checks and reminder
 * queries return true, sizes are zero and the level strings are empty. Every dialog method has an
 * empty body, so nothing is shown. The callbacks and listeners passed to these methods are never
 * invoked here, so any caller waiting on them gets no response.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.content.Context
import android.content.DialogInterface
import com.hihonor.appmarket.download.ITrafficDownload
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo

object TrafficDownloadUtil : ITrafficDownload {

    override fun getAppSize(appInfo: BaseAppInfo): Long = 0L

    override fun getSelectTrafficLevel(): Int = 1

    override fun getSelectTrafficShowLevel(): String = ""

    override fun getReportLevel(): String = ""

    /**
     * Returns true for any size, zero or negative included, so a download never waits on a traffic
     * setting.
     */
    override fun checkTrafficSettingSatisfied(downloadSize: Long): Boolean = true

    override fun checkTrafficSettingSatisfied(downloadInfo: DownloadEventInfo): Boolean = true

    override fun isNotRemind(): Boolean = true

    override fun isEveryRemind(): Boolean = true

    override fun showTrafficSettingDialog(
        context: Context,
        firstPageCode: String?,
        levelChangedListener: ITrafficDownload.OnLevelChangedListener?
    ) {}

    /**
     * The empty body leaves callBack, dialogDismissListener and dialogCancelListener unused, so no
     * choice is ever reported back.
     */
    override fun showTrafficTipDialog(
        context: Context,
        title: String?,
        showSet: Boolean,
        downloadSize: String,
        batch: Boolean,
        detailFrom: String?,
        callBack: ITrafficDownload.TrafficSettingCallBack,
        dialogDismissListener: DialogInterface.OnDismissListener?,
        dialogCancelListener: DialogInterface.OnCancelListener?
    ) {}

    override fun showMobilDownloadTipDialog(
        context: Context,
        title: String?,
        showSet: Boolean,
        downloadSize: String,
        batch: Boolean,
        callBack: ITrafficDownload.TrafficSettingCallBack,
        dialogDismissListener: DialogInterface.OnDismissListener?,
        dialogCancelListener: DialogInterface.OnCancelListener?
    ) {}
}
