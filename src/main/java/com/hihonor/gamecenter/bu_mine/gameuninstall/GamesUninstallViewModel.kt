/*
 * Builds the list of installed games that the user may uninstall. It reads the installed apps that
 * are not system, disabled or hidden, sends them to the repository's updateGames call, and turns
 * each returned entry into a bean. Each bean holds the label and icon from the package manager
 * plus URL fields from the response. Results and page state are published through LiveData, and
 * background work runs on IO. The empty-list path, the error handler and the success path each
 * finish with CONTENT state and a list, which is empty when nothing was found.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.WelfareUnReadCountResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamesUninstallViewModel(application: Application) : BaseBuViewModel<GamesUninstallRepository>(application) {

    /**
     * Gets one list per call of getInstalledGameNames, holding only the beans whose package could
     * be resolved on this device.
     */
    val gameListLiveData: MutableLiveData<List<GamesUninstallBean>> = MutableLiveData()
    val welfareUnReadCountLiveData: MutableLiveData<WelfareUnReadCountResp> = MutableLiveData()

    /**
     * Suppresses the lint warning about querying other installed packages, which both
     * getInstalledAppList and getApplicationInfo do.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getInstalledGameNames() {
        // A fresh list for every call, so a repeated call does not append to old results or share
        // a list with a load that is still running.
        val uninstallBeans: MutableList<GamesUninstallBean> = ArrayList()
        viewModelScope.launch(Dispatchers.IO) {
            val appList = GetAppInfoRepository.getInstalledAppList(
                isContainSystemApp = false,
                isContainDisabledApp = false,
                isContainHiddenApp = false
            )
            // With no qualifying apps, the request is skipped and the page shows an empty list
            // straight away.
            if (appList.isEmpty()) {
                GCLog.e("GamesUninstallViewModel", "queryAllAppUpdate return, appList isEmpty")
                // postValue is used because this runs on an IO thread, where LiveData.setValue is
                // not allowed.
                pageState.postValue(PageState.CONTENT)
                gameListLiveData.postValue(uninstallBeans)
                return@launch
            }
            // Before updateGames is called, the page shows LOADING when a network is connected and
            // RETRY otherwise.
            request(
                block = {
                    pageState.postValue(if (NetworkHelper.isNetworkConnected()) PageState.LOADING else PageState.RETRY)
                    mRepository.updateGames(appList)
                },
                onError = {
                    pageState.setValue(PageState.CONTENT)
                    gameListLiveData.setValue(uninstallBeans)
                    true
                },
                onSuccess = { resp ->
                    viewModelScope.launch(Dispatchers.IO) {
                        val packageManager = AppContext.appContext.packageManager
                        // A null list from the response is treated as empty, so the page ends with
                        // no games.
                        val uninstallAppList = resp.uninstallAppList ?: ArrayList()
                        GCLog.d("GamesUninstallViewModel", "uninstallAppList:$uninstallAppList")
                        try {
                            uninstallAppList.forEach {
                                // a replaced app is looked up under its replacement target when one is given
                                val packageName = if (it.isReplacedUp() && !it.getReplaceTargetPackageName().isNullOrEmpty()) {
                                    it.getReplaceTargetPackageName()
                                } else {
                                    it.getPackageName()
                                }
                                // Entries without a package name are dropped, and so is this app's
                                // own package, so it is never offered for uninstall.
                                if (packageName.isNullOrEmpty() ||
                                    TextUtils.equals(packageName, AppContext.appContext.packageName)) {
                                    return@forEach
                                }
                                // getApplicationInfo throws when the package is not installed, so
                                // the inner catch drops only that entry and the loop goes on.
                                try {
                                    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                                    val bean = GamesUninstallBean()
                                    bean.name = applicationInfo.loadLabel(packageManager).toString()
                                    bean.icon = applicationInfo.loadIcon(packageManager)
                                    bean.packageName = applicationInfo.packageName
                                    bean.iconUrl = it.getUrl()
                                    bean.spanSize = it.getUrlType()
                                    uninstallBeans.add(bean)
                                } catch (t: Throwable) {
                                    GCLog.e("GamesUninstallViewModel", "load apkInfo Exception: ${t.message}")
                                }
                            }
                        } catch (t: Throwable) {
                            // Reached only by errors outside the inner try. The loop stops there,
                            // but the beans already added are still shown.
                            GCLog.e("GamesUninstallViewModel", "${t.message}")
                        }
                        // setValue must run on the main thread, hence the switch from IO before
                        // publishing.
                        withContext(Dispatchers.Main) {
                            pageState.setValue(PageState.CONTENT)
                            gameListLiveData.setValue(uninstallBeans)
                        }
                    }
                }
            )
        }
    }
}
