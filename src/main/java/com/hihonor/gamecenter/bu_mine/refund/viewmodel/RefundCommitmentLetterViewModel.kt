/*
 * Loads and signs a refund commitment letter for a refund application through the repository. Each
 * success is published in a LiveData, and each failure in a separate event. Both calls go through
 * requestData with a RefundLetterErrorFunction built from this model and a code: 0 when showing
 * and 1 when signing. The static handlers log the error code, post the exception to the matching
 * event and return false.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.CommitmentLetterShowResp
import com.hihonor.gamecenter.base_net.response.CommitmentLetterSignResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import org.koin.core.component.KoinComponent
import unnamed.RefundLetterErrorFunction

class RefundCommitmentLetterViewModel(application: Application) :
    BaseDataViewModel<RefundRepository>(application), KoinComponent {
    /**
     * Used by the instance logs and, through the model parameter, by the companion handlers.
     */
    private val TAG = "RefundCommitmentLetterViewModel"

    /**
     * Success and error are kept in separate holders, so observers react to each independently.
     */
    val commitmentLetterShowResp = MutableLiveData<CommitmentLetterShowResp>()
    val commitmentLetterShowError = SingleLiveEvent<RequestErrorException>()

    val commitmentLetterSignResp = MutableLiveData<CommitmentLetterSignResp>()
    val commitmentLetterSignRespError = SingleLiveEvent<RequestErrorException>()


    /**
     * refundApplyId is passed to the repository unchanged, null included.
     */
    fun commitmentLetterInfoShow(refundApplyId: String?) {
        GCLog.i(TAG, "commitmentLetterInfoShow start")
        requestData({ it ->
            mRepository.commitmentLetterInfoShow(refundApplyId)
        }, requestError = RefundLetterErrorFunction(this, 0), dealData = {
            GCLog.i(TAG, "commitmentLetterInfoShow suc")
            commitmentLetterShowResp.postValue(it)
        })
    }

    /**
     * Both ids are forwarded as given, null included; the result is posted to
     * commitmentLetterSignResp.
     */
    fun commitmentLetterSign(refundApplyId: String?, signImageUrl: String?) {
        GCLog.i(TAG, "commitmentLetterSign start")
        requestData({ it ->
            mRepository.commitmentLetterSign(refundApplyId, signImageUrl)
        }, requestError = RefundLetterErrorFunction(this, 1), dealData = {
            GCLog.i(TAG, "commitmentLetterSign suc")
            commitmentLetterSignResp.postValue(it)
        })
    }


    companion object {
        // 展示失败
        @JvmStatic
        fun handleShowError(
            model: RefundCommitmentLetterViewModel, e: RequestErrorException
        ): Boolean {
            GCLog.e(
                model.TAG,
                "commitmentLetterInfoShow fail," + e.errCode + " -> " + e.errCode
            )
            model.commitmentLetterShowError.postValue(e)
            // Returns false in every case after posting the error.
            return false
        }

        // 签名失败
        @JvmStatic
        fun handleSignError(
            model: RefundCommitmentLetterViewModel,
            e: RequestErrorException
        ): Boolean {
            GCLog.e(
                model.TAG,
                "commitmentLetterSign fail," + e.errCode + " -> " + e.errCode
            )
            model.commitmentLetterSignRespError.postValue(e)
            // Returns false in every case, like handleShowError.
            return false
        }
    }
}
