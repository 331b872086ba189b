/*
 * Declares the first-version category calls: a paged app list for a classification, the
 * second-level category list, and the third-level list for a label. All are suspending and return
 * typed responses.
 */
package com.hihonor.gamecenter.base_net.i_categorize

import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.ClassificationAppListReq
import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp

interface ICategorize {
    suspend fun getClassificationAppMoreList(
        req: ClassificationAppListReq
    ): ClassificationAppListResp

    suspend fun getClassificationSecondList(): ClassificationSecondResp

    /**
     * appList is nullable, so callers may omit it.
     */
    suspend fun getClassificationThirdList(
        labelId: Long,
        appList: List<GameUpdateBean>?
    ): ClassificationThirdResp
}
