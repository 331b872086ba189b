/*
 * Loads the third-level classification entries for labelId through the repository and publishes
 * them for display. It posts LOADING first, then handles the response on an IO coroutine. An empty
 * response posts EMPTY, and entries that have apps are synced for reporting and collected into a
 * growing list. That list is posted after each kept entry, so labelId must be set before the call.
 */
package com.hihonor.gamecenter.bu_games_display.classification.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_classification.oversea.repository.OverseaClassificationThirdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverseaClassificationThirdViewModel(application: Application) :
    BaseBuViewModel<OverseaClassificationThirdRepository>(application) {

    val classificationThirdListLiveData = MutableLiveData<List<ItemThirdBean>>()
    var labelId = 0L
    var isActivityStop = false

    fun getClassificationThirdList() {
        pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
        requestData(
            block = {
                mRepository.getClassificationThird(labelId)
            }, requestError = { isActivityStop }, dealData = {
                viewModelScope.launch(Dispatchers.IO) {
                    // One list instance is built up and posted repeatedly. For entries A (with
                    // apps), B (none) and C (with apps), it posts [A], then skips B, then posts
                    // [A, C].
                    mutableListOf<ItemThirdBean>().apply {
                        val data: List<ItemThirdBean>? = it.data
                        if (data == null || data.isEmpty()) {
                            pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
                            return@launch
                        }
                        data.forEach { item ->
                            if (item.ass?.appList.isNullOrEmpty()) {
                                // An entry with no apps is skipped; EMPTY is posted only while no
                                // entry has been kept. Later entries are still processed.
                                if (isEmpty()) pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
                                return@forEach
                            }

                            val isValidAssData =
                                item.ass?.appList?.takeIf { it.isNotEmpty() } != null
                            if (isValidAssData) {
                                // Every app of a kept entry goes through syncItemAppInfo with the
                                // Classification page code before the entry is added.
                                item.ass?.appList?.forEach {
                                    syncItemAppInfo(it, ReportPageCode.Classification.code)
                                }
                                add(item)
                            }
                            // This line is reached only for kept entries, because skipped ones
                            // return earlier. Observers may therefore see partial lists while
                            // processing is still under way.
                            classificationThirdListLiveData.postValue(this)
                        }
                    }
                }
            }
        )
    }
}
