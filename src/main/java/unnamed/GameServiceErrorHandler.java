/*
 * A Kotlin one-argument function that receives a request error and hands it, with the stored view
 * model, to one of two static GameServiceControlViewModel error handlers. It returns that
 * handler's result unchanged.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlViewModel;

import kotlin.jvm.functions.Function1;

public final class GameServiceErrorHandler implements Function1 {
    public final int kind;
    public final GameServiceControlViewModel viewModel;

    public GameServiceErrorHandler(GameServiceControlViewModel gameServiceControlViewModel, int kind) {
        this.kind = kind;
        this.viewModel = gameServiceControlViewModel;
    }

    @Override
    public final Object invoke(Object error) {
        int kind = this.kind;
        GameServiceControlViewModel gameServiceControlViewModel = this.viewModel;
        // The argument must be a RequestErrorException; a non-null value of another type throws
        // ClassCastException before either handler runs.
        RequestErrorException requestErrorException = (RequestErrorException) error;
        // Kind 0 calls onSubscribingStatusError; any other value calls onSettingSwitchListError.
        switch (kind) {
            case 0:
                return GameServiceControlViewModel.onSubscribingStatusError(gameServiceControlViewModel, requestErrorException);
            default:
                return GameServiceControlViewModel.onSettingSwitchListError(gameServiceControlViewModel, requestErrorException);
        }
    }
}
