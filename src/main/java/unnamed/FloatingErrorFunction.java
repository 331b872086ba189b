/*
 * Turns a FloatingLayerViewModel failure handler into a Kotlin Function1 that takes a
 * RequestErrorException, so error callbacks can be passed around as values. kind picks one of
 * three handlers.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_floatinglayer.layer.FloatingLayerViewModel;

import kotlin.jvm.functions.Function1;

public final class FloatingErrorFunction implements Function1 {
    /**
     * 0 picks onRequestFailed, 1 onRefreshFailed, and anything else onLoadFailed; each case casts
     * the argument to RequestErrorException.
     */
    public final int kind;
    public final FloatingLayerViewModel viewModel;

    public FloatingErrorFunction(FloatingLayerViewModel floatingLayerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = floatingLayerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingLayerViewModel.onRequestFailed(this.viewModel, (RequestErrorException) obj);
            case 1:
                return FloatingLayerViewModel.onRefreshFailed(this.viewModel, (RequestErrorException) obj);
            default:
                return FloatingLayerViewModel.onLoadFailed(this.viewModel, (RequestErrorException) obj);
        }
    }
}
