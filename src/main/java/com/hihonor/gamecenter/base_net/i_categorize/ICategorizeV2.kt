/*
 * Declares the suspend calls behind the label classification screens. The second-level list and
 * the app list take prebuilt request objects. The two third-level lists are built from a page id,
 * a label id, an optional market id that defaults to null, and a list of GameUpdateBean entries.
 * Every call returns a nullable response.
 */
package com.hihonor.gamecenter.base_net.i_categorize

import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.ClassificationAppListReq
import com.hihonor.gamecenter.base_net.request.ClassificationSecondReq
import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdCategoryResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp

/**
 * The third-category call differs from the third-level list in two ways: its label id is a String
 * rather than a Long, and it adds a start offset and a nullable cursorId.
 */
interface ICategorizeV2 {
    /**
     * 标签筛选列表
     */
    suspend fun getClassificationSecondListV2(req: ClassificationSecondReq): ClassificationSecondResp?

    /**
     * 标签筛选列表
     */
    suspend fun getClassificationThirdListV2(
        pageId: Long,
        labelId: Long,
        marketId: String? = null,
        appList: List<GameUpdateBean>?
    ): ClassificationThirdResp?

    /**
     * 获取标签分类页应用列表
     */
    suspend fun getClassificationAppMoreListV2(req: ClassificationAppListReq): ClassificationAppListResp?

    /**
     * 标签筛选列表
     */
    suspend fun getClassificationThirdCategoryListV2(
        pageId: Long,
        labelId: String,
        marketId: String? = null,
        appList: List<GameUpdateBean>?,
        start: Int,
        cursorId: Long?
    ): ClassificationThirdCategoryResp?
}
