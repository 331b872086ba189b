package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_welfare.card.model.ReleaseRecordViewModel;

import kotlin.jvm.functions.Function1;

public final class ReleaseRecordErrorHandler implements Function1 {
    public final int selector;
    public final ReleaseRecordViewModel viewModel;

    public ReleaseRecordErrorHandler(ReleaseRecordViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object e) {
        int selector = this.selector;
        ReleaseRecordViewModel releaseRecordViewModel = this.viewModel;
        // The cast precedes the switch, so a wrong argument type fails before either handler runs.
        RequestErrorException requestErrorException = (RequestErrorException) e;
        switch (selector) {
            case 0:
                return ReleaseRecordViewModel.onCouponRequestError(releaseRecordViewModel, requestErrorException);
            default:
                return ReleaseRecordViewModel.onGiftRequestError(releaseRecordViewModel, requestErrorException);
        }
    }
}
