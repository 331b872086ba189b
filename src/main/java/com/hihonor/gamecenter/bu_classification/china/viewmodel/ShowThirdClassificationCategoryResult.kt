/*
 * Shows an already built result by posting CONTENT and setting the data directly, so callers must
 * already be on the main thread.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

private fun ClassificationViewModel.showThirdClassificationCategoryResult(
    result: ThirdClassificationResult
) {
    thirdClassificationPageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
    thirdClassificationLiveData.value = result
}
