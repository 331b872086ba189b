/*
 * Kotlin one-argument callback that takes a RequestErrorException and hands it, with the held view
 * model, to the mine-info error handler for kind 0 or the mine-data error handler otherwise,
 * returning that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.module.mine.MineDataViewModel;

import kotlin.jvm.functions.Function1;

public final class MineErrorHandler implements Function1 {
    public final int kind;
    public final MineDataViewModel viewModel;

    public MineErrorHandler(MineDataViewModel mineDataViewModel, int i) {
        this.kind = i;
        this.viewModel = mineDataViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MineDataViewModel mineDataViewModel = this.viewModel;
        // The cast runs before the switch, so an argument that is not a RequestErrorException
        // fails whatever the kind.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        switch (i) {
            case 0:
                return MineDataViewModel.onMineInfoRequestError(mineDataViewModel, requestErrorException);
            default:
                return MineDataViewModel.onMineDataRequestError(mineDataViewModel, requestErrorException);
        }
    }
}
