/*
 * Forwards each string a JS bridge call returns to JsWebViewFragment.refreshTasks$lambda1; the
 * instance holds no state.
 */
package unnamed;

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;

public final class JsCallbackAdapter implements CallBackFunction {
    @Override
    public final void onCallBack(String it) {
        JsWebViewFragment.refreshTasks$lambda1(it);
    }
}
