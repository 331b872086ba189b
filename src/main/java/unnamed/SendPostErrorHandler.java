/*
 * Kotlin function that receives a RequestErrorException and passes it, with its
 * SendPostDataViewModel, to one of two static error handlers, returning that handler's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.viewmodel.SendPostDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class SendPostErrorHandler implements Function1 {
    public final int caseId;
    public final SendPostDataViewModel viewModel;

    public SendPostErrorHandler(SendPostDataViewModel sendPostDataViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = sendPostDataViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        // The cast happens before the switch, so a non-matching argument fails whatever the
        // caseId.
        RequestErrorException requestErrorException = (RequestErrorException) error;
        // 0 selects the primary handler; any other value selects the secondary one.
        switch (caseId) {
            case 0:
                return SendPostDataViewModel.onPrimaryRequestError(viewModel, requestErrorException);
            default:
                return SendPostDataViewModel.onSecondaryRequestError(viewModel, requestErrorException);
        }
    }
}
