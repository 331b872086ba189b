/*
 * Picks one startup promotion window from a server list, posts it to the main view model and walks
 * through the remaining candidates as each one is skipped or dismissed. dealStartUpDialogListData
 * filters candidates through verificationDialog, chooses one by weight and then by modification
 * time, and reports whether a window was found. It then either posts that window or calls
 * updateStateFinished, which sets the finished flag and fires the listener. Display history lives
 * in GcSPHelper.startupDialogPopupTime as "id,millis" entries joined by "_";
 * saveDialogShowTimeCache writes it, filterSaveTime and deleteSaveTime prune it, and the frequency
 * checks read it. initFirstStartUpAppValue should run before verification so that style-74 windows
 * see the right first-launch flag.
 */
package com.hihonor.gamecenter.appstartup

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import java.io.File

object AppStartUpRecommendDialogHelper {

    private const val TAG = "StartUpDialogHelper"

    /**
     * Returns the window modified later; when modifyTime is equal, data2 wins, and in filterDialog
     * data2 is the candidate already held.
     */
    private fun contrastTime(data1: DapWindowBean, data2: DapWindowBean): DapWindowBean {
        return if (data1.modifyTime > data2.modifyTime) data1 else data2
    }

    /**
     * When assInfo.isInstallShow is false, this removes every details entry whose pName is already
     * installed, changing the list in place on the bean that will be posted.
     */
    private fun filterApp(data: DapWindowBean) {
        if (data.assInfo == null) {
            return
        }
        if (!data.assInfo!!.isInstallShow) {
            data.details?.iterator()?.let {
                while (it.hasNext()) {
                    val info = it.next()
                    if (PackageHelper.checkApkIsInstalledWithPkg(info.pName)) {
                        it.remove()
                    }
                }
            }
        }
    }

    /**
     * Keeps the highest weights among the windows that pass verificationDialog, and breaks ties by
     * the larger modifyTime. For example, weights 3 (t=10), 5 (t=1) and 5 (t=2) pick the weight-5
     * window with t=2; the result is null when none pass.
     */
    private fun filterDialog(data: List<DapWindowBean>): DapWindowBean? {
        var dappWindowBean: DapWindowBean? = null
        val cacheTime = GcSPHelper.startupDialogPopupTime
        data.forEach {
            if (verificationDialog(it, cacheTime)) {
                dappWindowBean = if (dappWindowBean == null) {
                    it
                } else {
                    if (it.weights > dappWindowBean!!.weights) {
                        it
                    } else if (it.weights == dappWindowBean!!.weights) {
                        contrastTime(it, dappWindowBean!!)
                    } else {
                        dappWindowBean
                    }
                }
            }
        }
        // A chosen style-74 window that is neither direct-display nor "vip_pop" clears
        // isShowAppRecommendDialog, so verificationDialog rejects style-74 windows on later
        // passes.
        if (dappWindowBean?.direct_display != true && dappWindowBean?.type != "vip_pop") {
            if (dappWindowBean != null && dappWindowBean?.assInfo?.style == 74) {
                GcSPHelper.isShowAppRecommendDialog = false
            }
        }
        return dappWindowBean
    }

    /**
     * Splits the history on "_" and then on ",", and returns the parts of the first entry with a
     * matching id. For example, "a,100_b,200" with id "b" gives ["b","200"]; the result is null
     * when the id is empty or not found.
     */
    private fun getLastTime(dialogId: String?, timeString: String): List<String>? {
        if (dialogId.isNullOrEmpty()) {
            return null
        } else {
            val times = timeString.split("_")
            times.forEach {
                val item = it.split(",")
                if (item[0] == dialogId) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Performs the same lookup as getLastTime but returns the raw "id,millis" entry, so the caller
     * can swap it out textually.
     */
    private fun getLastTimeString(dialogId: String?, timeString: String): String? {
        if (dialogId.isNullOrEmpty()) {
            return null
        } else {
            val times = timeString.split("_")
            times.forEach {
                val item = it.split(",")
                if (item[0] == dialogId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * vip_pop windows are never recorded in history, which matches verificationDialog accepting
     * them unconditionally; postValue lets this run off the main thread.
     */
    private fun popupRecommendDialog(data: DapWindowBean, viewModel: XMainViewModel) {
        if (data.type != "vip_pop") {
            saveDialogShowTimeCache(data)
        }
        viewModel.getAppRecommendDapWindowInfoLiveData().postValue(data)
    }

    /**
     * Replaces the window's existing entry with the current time, or appends a new one after a "_"
     * separator. For example, "a,100" plus id b becomes "a,100_b,<now>".
     */
    private fun saveDialogShowTimeCache(data: DapWindowBean) {
        val cacheTime = GcSPHelper.startupDialogPopupTime
        val lastTimeString = getLastTimeString(data.id, cacheTime)
        val time = "${data.id ?: ""},${System.currentTimeMillis()}"
        GcSPHelper.startupDialogPopupTime = if (lastTimeString.isNullOrEmpty() || !cacheTime.contains(
                lastTimeString
            )
        ) {
            if (cacheTime.isNotEmpty()) {
                "$cacheTime${"_$time"}"
            } else {
                "$cacheTime$time"
            }
        } else {
            cacheTime.replace(lastTimeString, time)
        }
    }

    /**
     * Direct-display and vip_pop windows skip every check. Start and end times arrive in seconds
     * and are scaled to milliseconds; a null or non-positive bound defaults to now. Inside the
     * window, a window never shown before passes; otherwise freq 0 means only once, 1 means every
     * time, 2 means once per calendar day, and any other value fails.
     */
    private fun verificationDialog(data: DapWindowBean?, cacheTime: String): Boolean {
        if (data?.direct_display == true || data?.type == "vip_pop") {
            return true
        }
        val nowTime = System.currentTimeMillis()
        var startTime = nowTime
        var endTime = System.currentTimeMillis()
        if (data?.startTime != null && data.startTime!! > 0) {
            startTime = data.startTime!! * 1000
        }
        if (data?.endTime != null && data.endTime!! > 0) {
            endTime = data.endTime!! * 1000
        }
        if (nowTime < startTime) {
            return false
        }
        if (data?.assInfo?.style == 74) {
            val isShowDialog = GcSPHelper.isShowAppRecommendDialog
            GCLog.e(TAG, "verificationDialog() style = 74, isShowAppRecommendDialog:$isShowDialog , isFirstStartUpApp:$isFirstStartUpApp")
            return isShowDialog && isFirstStartUpApp
        }
        val lastTime = getLastTime(data?.id, cacheTime)

        if (startTime <= nowTime && nowTime <= endTime) {
            if (lastTime.isNullOrEmpty() || lastTime.size < 2 || lastTime[0] != data?.id ?: "") {
                return true
            }
            when (data?.freq) {
                0 -> {
                    return false
                }
                1 -> {
                    return true
                }
                2 -> {
                    val lastDate = lastTime[1].toLong()
                    val nowDate = nowTime
                    // Suppose the last showing was 23:00 yesterday and now is 00:05: today's day
                    // start is later, so the window shows. A second attempt today sees equal day
                    // starts and is rejected.
                    if (DateTimeUtils.getStartTimeOfDay(nowDate) <= DateTimeUtils.getStartTimeOfDay(lastDate)) {
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * isFirstStartUpApp is set by initFirstStartUpAppValue, mIsDialogFinished by
     * updateStateFinished, and dapWindowBeanList holds the candidates left for nextDialog.
     */
    var isFirstStartUpApp = false
    var mIsDialogFinished = false
    var dapWindowBeanList: MutableList<DapWindowBean>? = null

    /**
     * Clears the leftover list first, so an empty input leaves nothing for nextDialog. It then
     * reports 1 or 0 to all three reporters depending on whether a window was chosen.
     */
    fun dealStartUpDialogListData(data: MutableList<DapWindowBean>?, viewModel: XMainViewModel) {
        dapWindowBeanList = null
        if (data.isNullOrEmpty()) {
            updateStateFinished()
            return
        }
        val dataBean = filterDialog(data)
        GCReportManager.reportDialogStatus(if (dataBean != null) 1 else 0)
        XTechEventReportManager.reportDialogStatus(if (dataBean != null) 1 else 0)
        CustomizedReportManager.report(
            "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_DATA", CustomizedReportDataBean(
                null, null, null, null, null, null,
                if (dataBean != null) "1" else "0"
            )
        )
        if (dataBean == null) {
            dapWindowBeanList = null
            GCLog.e(TAG, "dealStartUpDialogListData: no find appropriate dialog")
            updateStateFinished()
        } else {
            // Removes the chosen window from the caller's list and keeps the remainder, so each
            // nextDialog call moves further down without picking the same window again.
            data.remove(dataBean)
            dapWindowBeanList = data
            filterApp(dataBean)
            // A style-74 window whose details were emptied by filterApp has nothing to offer, so
            // the next candidate is tried instead.
            if (dataBean.assInfo?.style == 74 && (dataBean.details.isNullOrEmpty())) {
                GCLog.e(TAG, "dealStartUpDialogListData data.details == null")
                nextDialog(viewModel)
            } else {
                popupRecommendDialog(dataBean, viewModel)
            }
        }
    }

    /**
     * Rebuilds the history so it keeps only the entries whose ids appear in data, in data's order.
     * The result is empty when none match, and the history is left unchanged when data is null or
     * empty.
     */
    fun filterSaveTime(data: List<DapWindowBean>?) {
        if (data.isNullOrEmpty()) return
        val cacheTime = GcSPHelper.startupDialogPopupTime
        var result = ""
        for (index in data.indices) {
            val timeData = getLastTime(data[index].id, cacheTime)
            if (timeData != null) {
                val saveTime =
                    "${timeData.getOrNull(0) ?: ""}${","}${timeData.getOrNull(1) ?: ""}"
                result += (if (result != "") "_$saveTime" else saveTime)
            }
        }
        GcSPHelper.startupDialogPopupTime = result
    }

    /**
     * Treats the launch as the first one when this shared-preferences file is absent from the
     * app's data directory.
     */
    fun initFirstStartUpAppValue() {
        isFirstStartUpApp = !File("${AppContext.appContext.dataDir}/shared_prefs/sp_file_name_main_tab_icon.xml").exists()
    }

    /**
     * Re-enters selection with the remaining list, so the next window is verified again against
     * the current history.
     */
    fun nextDialog(viewModel: XMainViewModel) {
        if (dapWindowBeanList.isNullOrEmpty()) {
            updateStateFinished()
        } else {
            dealStartUpDialogListData(dapWindowBeanList, viewModel)
        }
    }

    var mDialogFinishListener: (() -> Unit)? = null

    /**
     * The flag is set before the listener runs, so the listener sees the finished state.
     */
    fun updateStateFinished() {
        mIsDialogFinished = true
        mDialogFinishListener?.invoke()
    }

    /**
     * Removes the first entry with a matching id together with one adjacent "_": the trailing
     * separator for the first entry, and the leading one for any later entry. For example,
     * "a,1_b,2" becomes "b,2" when a is deleted and "a,1" when b is deleted.
     */
    fun deleteSaveTime(dialogId: String?) {
        if (dialogId.isNullOrEmpty()) return
        val cacheTime = GcSPHelper.startupDialogPopupTime
        val list = cacheTime.split("_")
        var saveTimeArr = ""
        list.forEachIndexed { index, item ->
            if (item.split(",")[0] == dialogId) {
                saveTimeArr = if (index == 0) {
                    item + if (list.size > 1) "_" else ""
                } else {
                    "_$item"
                }
                GcSPHelper.startupDialogPopupTime = cacheTime.replace(saveTimeArr, "")
                return
            }
        }
    }
}
