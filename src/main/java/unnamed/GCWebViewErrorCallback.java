/*
 * One-argument Kotlin function that receives a request error. It passes that error, together with
 * a stored view model, URL and CallBackFunction, to one of two static GCWebViewDataViewModel
 * handlers chosen by kind, and returns the handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;

import kotlin.jvm.functions.Function1;

public final class GCWebViewErrorCallback implements Function1 {
    public final GCWebViewDataViewModel viewModel;
    public final String url;
    public final CallBackFunction callback;
    /**
     * 0 calls f; every other value calls e.
     */
    public final int kind;

    public GCWebViewErrorCallback(GCWebViewDataViewModel viewModel, String url, CallBackFunction callBackFunction, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.url = url;
        this.callback = callBackFunction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        switch (this.kind) {
            case 0:
                return GCWebViewDataViewModel.f(this.viewModel, this.url, this.callback, (RequestErrorException) error);
            default:
                return GCWebViewDataViewModel.e(this.viewModel, this.url, this.callback, (RequestErrorException) error);
        }
    }
}
