/*
 * Requests the third-level classification list for a label by creating an ICategorize client and
 * sending the label id with the result of getInstalledPackages.
 */
package com.hihonor.gamecenter.bu_classification.oversea.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class OverseaClassificationThirdRepository : BaseRepository() {

    /**
     * Callers that pass no label id send 0, and as a suspend function this must be called from a
     * coroutine.
     */
    suspend fun getClassificationThird(labelId: Long = 0): ClassificationThirdResp? {
        return NetRequestFactory.create<ICategorize>().getClassificationThirdList(
            labelId,
            GetAppInfoRepository.getInstalledPackages()
        )
    }

}
