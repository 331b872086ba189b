/*
 * Adapts a RefundCommitmentLetterViewModel into a Function1 from RequestErrorException to Boolean:
 * invoke hands the stored view model and the error to a static handler and returns that handler's
 * Boolean as is.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundCommitmentLetterViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Error callback for the refund letter view model: the kind picks the handler.
 */
public final class RefundLetterErrorFunction implements Function1<RequestErrorException, Boolean> {
    public final int kind;
    public final RefundCommitmentLetterViewModel viewModel;

    public RefundLetterErrorFunction(RefundCommitmentLetterViewModel refundCommitmentLetterViewModel, int kind) {
        this.kind = kind;
        this.viewModel = refundCommitmentLetterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(RequestErrorException requestErrorException) {
        int kind = this.kind;
        RefundCommitmentLetterViewModel refundCommitmentLetterViewModel = this.viewModel;
        // Kind 0 goes to handleShowError; every other value, not just 1, reaches handleSignError.
        switch (kind) {
            case 0:
                return RefundCommitmentLetterViewModel.handleShowError(refundCommitmentLetterViewModel, requestErrorException);
            default:
                return RefundCommitmentLetterViewModel.handleSignError(refundCommitmentLetterViewModel, requestErrorException);
        }
    }
}
