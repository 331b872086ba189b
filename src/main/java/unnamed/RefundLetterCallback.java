/*
 * Kotlin callback that routes the outcome of commitment-letter requests back into the refund
 * letter activity. Kinds 0 and 1 cover the show request and take a show response or an error. Kind
 * 2 and any other value do the same for the sign request. The kind picks both the handler and the
 * expected argument type.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.CommitmentLetterShowResp;
import com.hihonor.gamecenter.base_net.response.CommitmentLetterSignResp;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;

import kotlin.jvm.functions.Function1;

public final class RefundLetterCallback implements Function1 {
    public final RefundCommitmentLetterActivity activity;
    public final int kind;

    public RefundLetterCallback(RefundCommitmentLetterActivity refundCommitmentLetterActivity, int i) {
        this.kind = i;
        this.activity = refundCommitmentLetterActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RefundCommitmentLetterActivity refundCommitmentLetterActivity = this.activity;
        switch (i) {
            case 0:
                return RefundCommitmentLetterActivity.onLetterShowResult(refundCommitmentLetterActivity, (CommitmentLetterShowResp) obj);
            case 1:
                // Failures arrive as RequestErrorException for both show and sign requests, so
                // only the kind tells them apart.
                return RefundCommitmentLetterActivity.onLetterShowError(refundCommitmentLetterActivity, (RequestErrorException) obj);
            case 2:
                return RefundCommitmentLetterActivity.onLetterSignResult(refundCommitmentLetterActivity, (CommitmentLetterSignResp) obj);
            default:
                return RefundCommitmentLetterActivity.onLetterSignError(refundCommitmentLetterActivity, (RequestErrorException) obj);
        }
    }
}
