package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageMallInfoHandler(
    private val model: CommonSubViewModel,
    private val subMenuBean: SubMenuBean
) {

    // An empty assembly list clears the mall data; otherwise it is processed on the IO dispatcher.
    suspend fun invoke(resp: PageAssemblyListResp) {
        val assList = resp.assList
        if (assList == null || assList.isEmpty()) {
            // postValue allows a call from any thread.
            model.mallListLiveData.postValue(null)
        } else {
            // The launch returns at once, so invoke finishes before handlePageMallInfo runs, and
            // the job is cancelled with the view model scope.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.handlePageMallInfo(resp, subMenuBean)
            }
        }
    }
}
