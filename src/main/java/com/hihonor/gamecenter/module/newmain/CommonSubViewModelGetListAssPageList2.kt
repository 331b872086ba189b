/*
 * Starts emitListAssPage on the IO dispatcher in viewModelScope, so the caller returns at once and
 * the work is cancelled when the view model is cleared.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CommonSubViewModel.handleListAssResp(
    repAssList: GetCMSAssemblyAppResp,
    pageId: Int?,
    innerStyle: Int,
    reservationType: Int
) {
    viewModelScope.launch(Dispatchers.IO) {
        emitListAssPage(repAssList, pageId, innerStyle, reservationType)
    }
}
