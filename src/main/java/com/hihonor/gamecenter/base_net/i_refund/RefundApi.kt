/*
 * Retrofit declarations for the refund endpoints. Each one is a POST whose whole request is a
 * single nullable String body, and Retrofit turns the reply into the declared response type. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and ignores
 * any path in the base URL.
 */
package com.hihonor.gamecenter.base_net.i_refund

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.CommitmentLetterShowResp
import com.hihonor.gamecenter.base_net.response.CommitmentLetterSignResp
import com.hihonor.gamecenter.base_net.response.RefundApplyEnterResp
import com.hihonor.gamecenter.base_net.response.RefundDraftStashResp
import com.hihonor.gamecenter.base_net.response.RefundOrderGetResp
import com.hihonor.gamecenter.base_net.response.RefundPayedGameListResp
import com.hihonor.gamecenter.base_net.response.RefundSubmitResp
import com.hihonor.gamecenter.base_net.response.SupplementaryMaterialsSubmitResp
import retrofit2.http.Body
import retrofit2.http.POST

interface RefundApi {
    /**
     * This and refundApplyEnter are declared nullable, the same as their typed counterparts in
     * IRefund.
     */
    @POST("/game/refund/apply/get")
    suspend fun getRefundOrder(@Body body: String?): RefundOrderGetResp?

    @POST("/game/refund/apply/enter")
    suspend fun refundApplyEnter(@Body body: String?): RefundApplyEnterResp?

    @POST("/game/refund/apply/submit")
    suspend fun refundApplySubmit(@Body body: String?): RefundSubmitResp

    @POST("/game/refund/apply/payed/game/list")
    suspend fun refundPayedGameList(@Body body: String?): RefundPayedGameListResp

    /**
     * This is the stash endpoint for saving a draft without submitting it.
     */
    @POST("/game/refund/apply/stash")
    suspend fun refundApplyStash(@Body body: String?): RefundDraftStashResp

    @POST("/game/refund/apply/supply")
    suspend fun submitSupplementaryMaterials(@Body body: String?):SupplementaryMaterialsSubmitResp

    /**
     * The two commitment-letter endpoints live under /game/refund/user rather than
     * /game/refund/apply.
     */
    @POST("/game/refund/user/commitment/show")
    suspend fun commitmentLetterInfoShow(@Body body: String?):CommitmentLetterShowResp

    @POST("/game/refund/user/commitment/sign")
    suspend fun commitmentLetterSign(@Body body: String?):CommitmentLetterSignResp

    /**
     * Deletion returns only the base response fields and carries no data type of its own.
     */
    @POST("/game/refund/apply/delete")
    suspend fun refundApplyDelete(@Body body: String?):BaseResponseInfo
}
