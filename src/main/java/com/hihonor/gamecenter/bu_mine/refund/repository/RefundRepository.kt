/*
 * Passes refund calls through to the IRefund from RefundReqImpl.singleton and keeps no state of
 * its own. The entry and order lookups turn a null reply into a default-constructed response, so
 * their callers get a non-null object. Every other method hands back whatever refundReq returns,
 * unchanged. The two upload methods differ only in their source: a named byte array or a File.
 */
package com.hihonor.gamecenter.bu_mine.refund.repository

import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundDraftReq
import com.hihonor.gamecenter.base_net.request.RefundOrderReq
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import com.hihonor.gamecenter.base_net.request.SupplementaryMaterialsReq
import com.hihonor.gamecenter.base_net.response.RefundApplyEnterResp
import com.hihonor.gamecenter.base_net.response.RefundOrderGetResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import java.io.File

/**
 * 退款数据仓库
 */
class RefundRepository : BaseRepository() {

    /**
     * This property has a getter and no backing field, so each call reads RefundReqImpl.singleton
     * again instead of holding on to one instance.
     */
    private val refundReq: IRefund
        get() = RefundReqImpl.singleton

    suspend fun refundApplyEnter() = refundReq.refundApplyEnter() ?: RefundApplyEnterResp()

    /**
     * The id is wrapped in a RefundOrderReq and sent without any check, so an empty id goes out as
     * it is.
     */
    suspend fun getRefundOrder(refundApplyId: String) =
        refundReq.getRefundOrder(RefundOrderReq(refundApplyId)) ?: RefundOrderGetResp()

    suspend fun refundPayedGameList() = refundReq.refundPayedGameList()

    suspend fun saveRefundDraft(refundDraftReq: RefundDraftReq) = refundReq.saveRefundRefundDraft(refundDraftReq)

    suspend fun submitRefundOrder(refundDraftReq: RefundDraftReq) = refundReq.refundApplySubmit(refundDraftReq)

    suspend fun submitSupplementaryMaterials(req: SupplementaryMaterialsReq) = refundReq.submitSupplementaryMaterials(req)

    suspend fun commitmentLetterInfoShow(refundApplyId: String?) = refundReq.commitmentLetterInfoShow(refundApplyId)

    suspend fun commitmentLetterSign(refundApplyId: String?, signImageUrl: String?) =
        refundReq.commitmentLetterSign(refundApplyId, signImageUrl)

    /**
     * A byte array carries no name, so fileName travels beside it; refundUploadFile below takes
     * the File alone.
     */
    suspend fun refundUploadByteArray(fileName: String, fileType: PostFileType, byteArray: ByteArray): UploadRefundFileBean =
        refundReq.refundUpload(fileName, fileType, byteArray)

    suspend fun refundUploadFile(fileType: PostFileType, file: File): UploadRefundFileBean =
        refundReq.refundUpload(fileType, file)

    suspend fun previewFile(bean: RefundPostFileReq) = refundReq.previewFile(bean)
}
