/*
 * Serves as a Kotlin Function1 for web view code and holds an untyped owner and argument whose
 * real types depend on kind. Kinds 0 to 2 pass a string result, the owner fragment and a
 * JavaScript bridge callback to one of three fragment methods. Any other kind hands an app info
 * list to a view model listener.
 */
package unnamed;

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel$getAppInfoListListener$1;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class JsWebViewCallback implements Function1 {
    public final int kind;
    /**
     * For kinds 0 to 2 this must be a JsWebViewFragment. Otherwise it must be a
     * GCWebViewDataViewModel.
     */
    public final Object owner;
    /**
     * For kinds 0 to 2 this must be a CallBackFunction. Otherwise it must be a String. A wrong
     * pairing surfaces only as ClassCastException inside invoke.
     */
    public final Object argument;

    public JsWebViewCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0:
                return JsWebViewFragment.replyJsCallback((JsWebViewFragment) owner, (CallBackFunction) argument, (String) obj);
            case 1:
                return JsWebViewFragment.answerJsCallback((JsWebViewFragment) owner, (CallBackFunction) argument, (String) obj);
            case 2:
                return JsWebViewFragment.respondJsCallback((JsWebViewFragment) owner, (CallBackFunction) argument, (String) obj);
            default:
                // On this branch the invoked value must be an ArrayList rather than a String.
                return GCWebViewDataViewModel$getAppInfoListListener$1.deliverAppInfoList((GCWebViewDataViewModel) owner, (String) argument, (ArrayList) obj);
        }
    }
}
