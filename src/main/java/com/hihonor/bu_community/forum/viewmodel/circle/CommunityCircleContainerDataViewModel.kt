/*
 * Loads the forum detail for an apk id through the base class's page-refresh request and posts the
 * id of the first forum in the first category to forumIdLiveData.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.bu_community.forum.repository.CommunityCircleContainerRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class CommunityCircleContainerDataViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleContainerRepository>(application) {

    /**
     * Gets null when the first category or its first forum is absent.
     */
    val forumIdLiveData = MutableLiveData<String>()

    fun getForumDetail(apkId: String) {
        requestData(
            { mRepository.getForumDetail(apkId)!! },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            dealData = { result ->
                val forumId =
                    result.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.forumId
                forumIdLiveData.postValue(forumId)
            })
    }
}
