/*
 * Builds the list of uninstallable games and publishes it with the page state through LiveData.
 * getInstalledGameNames reads installed packages on an IO coroutine and sends them to the
 * repository's updateGames. From the response's uninstall list it keeps only entries still
 * installed on the device. It fills each item with the local label and icon and the server's url
 * data. Every path ends by posting a list and CONTENT, even if the list is empty.
 * getCommonRecommendAppList separately asks for uninstall-scene recommendations, carrying the
 * intent field.
 */
package com.hihonor.gamecenter.bu_mine.manager.uninstall

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamesUninstallViewModel(application: Application) :
    BaseBuViewModel<MineBaseRepository>(application) {

    companion object {
        const val TAG = "GamesUninstallViewModel"
    }

    /**
     * Receives exactly one list per getInstalledGameNames call on every shown path, together with
     * the CONTENT page state.
     */
    var mUninstallableAppLiveData = MutableLiveData<List<AppManagerBean>>()

    /**
     * Forwarded as is to the recommendation request, so set it before calling
     * getCommonRecommendAppList.
     */
    var intent: Intent? = null

    fun getCommonRecommendAppList() {
        getCommonRecommendAppListByPageScene(
            pageScene = RecommendPageScene.PAGE_SCENE_APP_UNINSTALL,
            intent = intent)
    }

    /**
     * 通过 query 获取该用户安装应用列表
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getInstalledGameNames() {
        // This one list is shared by the empty, error and success paths; only the success path
        // adds items to it.
        val uninstallAppArrayList = ArrayList<AppManagerBean>()
        viewModelScope.launch(Dispatchers.IO) {
            val appList = GetAppInfoRepository.getInstalledPackages(
                filterSystem = false,
                filterGameApp = false,
                obtainSha256 = false,
                useLstCache = true)

            // With no packages found, no request is made and an empty list is shown.
            if (appList.isEmpty()) {
                GCLog.e(TAG, "queryAllAppUpdate return, appList isEmpty")
                pageStateLiveData.postValue(PageState.CONTENT)
                mUninstallableAppLiveData.postValue(uninstallAppArrayList)
                return@launch
            }
            /** 批量请求升级信息 */
            requestData(
                block = {
                    pageStateLiveData.postValue(if (NetworkHelper.isNetAvailable()) PageState.LOADING else PageState.RETRY)
                    mRepository.updateGames(appList)
                },
                requestError = {
                    pageStateLiveData.value = PageState.CONTENT
                    mUninstallableAppLiveData.value = uninstallAppArrayList
                    true
                },
                dealData = { it ->
                    viewModelScope.launch(Dispatchers.IO) {
                        val packageManager = AppContext.appContext.packageManager
                        // A null uninstall list is treated as empty, so the page still ends in
                        // CONTENT.
                        val uninstallAppList = it.uninstallAppList ?: ArrayList()
                        GCLog.d(TAG, "uninstallAppList:$uninstallAppList")
                        try {
                            for (uninstallAppInfo in uninstallAppList) {
                                /** 若 isReplacedUpEnabled() 为 true 且 replaceTargetPackageName 不为空，则使用替换包名 */
                                val packageName =
                                    if (uninstallAppInfo.isReplacedUpEnabled() && !uninstallAppInfo.replaceTargetPackageName.isNullOrEmpty()) {
                                        uninstallAppInfo.replaceTargetPackageName
                                    } else {
                                        uninstallAppInfo.packageName
                                    }
                                /** 若 packageName 为空或者为本应用，则丢弃 */
                                if (packageName.isNullOrEmpty() || packageName == AppContext.appContext.packageName) {
                                    continue
                                }
                                try {
                                    /** 能取到 ApplicationInfo 表示该 APP 已安装 */
                                    val appInfo =
                                        packageManager.getApplicationInfo(packageName, 0)
                                    val apkInfo = AppManagerBean()
                                    val appInfoBean = AppInfoBean()
                                    // The name, icon and package name come from the local install,
                                    // while url and urlType come from the server entry.
                                    appInfoBean.name = appInfo.loadLabel(packageManager).toString()
                                    appInfoBean.icon = appInfo.loadIcon(packageManager)
                                    appInfoBean.packageName = appInfo.packageName
                                    appInfoBean.url = uninstallAppInfo.url
                                    appInfoBean.urlType = uninstallAppInfo.urlType
                                    apkInfo.appInfo = appInfoBean
                                    /** 设置上报属性 */
                                    apkInfo.appInfo?.exItemReportInfo =
                                        uninstallAppInfo.exItemReportInfo
                                    // Every item built here gets the same fixed view type.
                                    apkInfo.itemViewType = 3002
                                    uninstallAppArrayList.add(apkInfo)
                                } catch (e: Throwable) {
                                    GCLog.e(TAG, "load apkInfo Exception: ${e.message}")
                                }
                            }
                        } catch (e: Throwable) {
                            // A failure outside the per-item catch ends the loop early, but the
                            // items collected so far are still published below.
                            GCLog.e(TAG, e.message.toString())
                        }
                        /** 不论升级信息结果如何，均发给 UI 展示 */
                        withContext(Dispatchers.Main) {
                            // Setting value directly needs the main thread, which is why this
                            // block switches to Main.
                            pageStateLiveData.value = PageState.CONTENT
                            mUninstallableAppLiveData.value = uninstallAppArrayList
                        }
                    }
                })
        }
    }

}
