/*
 * Declares the suspend calls for refund work: looking up and entering a refund application,
 * submitting or stashing a draft, adding supplementary materials, showing and signing the
 * commitment letter, deleting an application, and uploading or previewing files. Callers pass
 * typed requests, ids or files. The Retrofit interfaces RefundApi and RefundFileApi take a
 * serialized String or an okhttp RequestBody instead, so an implementation sits between the two.
 * Only getRefundOrder and refundApplyEnter may return null; every other call returns a non-null
 * response.
 */
package com.hihonor.gamecenter.base_net.i_refund

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundDraftReq
import com.hihonor.gamecenter.base_net.request.RefundOrderReq
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import com.hihonor.gamecenter.base_net.request.SupplementaryMaterialsReq
import com.hihonor.gamecenter.base_net.response.CommitmentLetterShowResp
import com.hihonor.gamecenter.base_net.response.CommitmentLetterSignResp
import com.hihonor.gamecenter.base_net.response.RefundApplyEnterResp
import com.hihonor.gamecenter.base_net.response.RefundDraftStashResp
import com.hihonor.gamecenter.base_net.response.RefundOrderGetResp
import com.hihonor.gamecenter.base_net.response.RefundPayedGameListResp
import com.hihonor.gamecenter.base_net.response.RefundSubmitResp
import com.hihonor.gamecenter.base_net.response.SupplementaryMaterialsSubmitResp
import java.io.File
import okhttp3.ResponseBody

/**
 * Submitting and stashing both take RefundDraftReq, so a draft that was saved can be sent to
 * submission as the same type.
 */
interface IRefund {

    /**
     * Gets the refund order.
     */
    suspend fun getRefundOrder(refundOrderReq: RefundOrderReq): RefundOrderGetResp?
    /**
     * Enters the refund application.
     */
    suspend fun refundApplyEnter(): RefundApplyEnterResp?

     /**退款提交接口 */
    suspend fun refundApplySubmit(refundSubmitReq: RefundDraftReq): RefundSubmitResp

     /**获取已经支付过的游戏列表 */
    suspend fun refundPayedGameList(): RefundPayedGameListResp

    /**退款单基本信息暂存 */
    suspend fun saveRefundRefundDraft(refundDraftReq: RefundDraftReq): RefundDraftStashResp

    /**补充材料提交 */
    suspend fun submitSupplementaryMaterials(supplementaryMaterialsReq:SupplementaryMaterialsReq):SupplementaryMaterialsSubmitResp

    /**退款协议，展示*/
    suspend fun commitmentLetterInfoShow(refundApplyId:String?):CommitmentLetterShowResp

    /**退款协议，签署*/
    suspend fun commitmentLetterSign(refundApplyId:String?,signImageUrl:String?):CommitmentLetterSignResp

    /**退款申请删除 */
    suspend fun refundApplyDelete(refundApplyId: String?):BaseResponseInfo
    /**文件上传 */
    suspend fun refundUpload(fileName:String, fileType: PostFileType, byteArray:ByteArray): UploadRefundFileBean
    /**
     * This overload takes a File in place of a name and raw bytes, and returns the same
     * UploadRefundFileBean.
     */
    suspend fun refundUpload(fileType: PostFileType,file: File): UploadRefundFileBean
    /**文件预览 */
    suspend fun previewFile(bean: RefundPostFileReq): ResponseBody
}
