/*
 * Wraps an ILoginCallback as a ResultCallback, keeping it in a final field that is set once at
 * construction.
 */
package unnamed;

import com.hihonor.hm.login.callback.ILoginCallback;
import com.hihonor.honorid.lite.result.ResultCallback;

public final /* synthetic */ class LoginResultCallback implements ResultCallback {
    public final /* synthetic */ ILoginCallback loginCallback;

    public /* synthetic */ LoginResultCallback(ILoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
}
