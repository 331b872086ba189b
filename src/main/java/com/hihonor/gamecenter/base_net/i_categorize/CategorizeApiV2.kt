/*
 * Declares Retrofit suspend endpoints for the v2 classify API. The first three calls match the v1
 * calls path for path, and one extra call returns a third-category response. Every call posts a
 * request body that is already a string.
 */
package com.hihonor.gamecenter.base_net.i_categorize

import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdCategoryResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import retrofit2.http.Body
import retrofit2.http.POST

interface CategorizeApiV2 {

    /**
     * Unlike v1, each v2 method has a nullable return type, so callers must handle a null response
     * object.
     */
    @POST("/game/classifyapi/v2/first-level-category/query")
    suspend fun getClassificationSecondListV2(
        @Body reqBody: String?
    ): ClassificationSecondResp?

    @POST("/game/classifyapi/v2/categoryapp/query")
    suspend fun getClassificationThirdListV2(
        @Body reqBody: String?
    ): ClassificationThirdResp?

    @POST("/game/classifyapi/v2/app/list")
    suspend fun getClassificationAppMoreListV2(
        @Body reqBody: String?
    ): ClassificationAppListResp?

    /**
     * 获取某二级分类下的所有三级分类列表
     */
    @POST("game/classifyapi/v2/category/app/list")
    suspend fun getClassificationThirdCategoryListV2(
        @Body reqBody: String?
    ): ClassificationThirdCategoryResp?
}
