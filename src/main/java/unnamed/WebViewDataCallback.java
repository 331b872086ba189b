/*
 * Turns a request failure into a call on the web view data view model, passing the JavaScript
 * bridge callback captured at construction together with the RequestErrorException. There are four
 * static error routines, and kind picks one, so each construction site chooses its routine by
 * number.
 */
package unnamed;

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;

import kotlin.jvm.functions.Function1;

public final class WebViewDataCallback implements Function1 {
    /**
     * Zero, 1 and 2 select reportRequestError, notifyRequestError and sendRequestError. Any other
     * value selects handleRequestError.
     */
    public final int kind;
    public final GCWebViewDataViewModel viewModel;
    /**
     * Forwarded, together with the view model, to whichever routine runs.
     */
    public final CallBackFunction callback;

    public WebViewDataCallback(GCWebViewDataViewModel gCWebViewDataViewModel, CallBackFunction callBackFunction, int kind) {
        this.kind = kind;
        this.viewModel = gCWebViewDataViewModel;
        this.callback = callBackFunction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        GCWebViewDataViewModel gCWebViewDataViewModel = this.viewModel;
        CallBackFunction callBackFunction = this.callback;
        // The cast runs before the switch, so every kind needs a RequestErrorException and
        // anything else throws ClassCastException. A null value passes through.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        switch (i) {
            case 0:
                return GCWebViewDataViewModel.reportRequestError(gCWebViewDataViewModel, callBackFunction, requestErrorException);
            case 1:
                return GCWebViewDataViewModel.notifyRequestError(gCWebViewDataViewModel, callBackFunction, requestErrorException);
            case 2:
                return GCWebViewDataViewModel.sendRequestError(gCWebViewDataViewModel, callBackFunction, requestErrorException);
            default:
                return GCWebViewDataViewModel.handleRequestError(gCWebViewDataViewModel, callBackFunction, requestErrorException);
        }
    }
}
