/*
 * Wraps a logout callback so it can be handed to code that expects a ResultCallback.
 */
package unnamed;

import com.hihonor.hm.login.callback.ILogoutCallBack;
import com.hihonor.honorid.lite.result.ResultCallback;

public final class LogoutResultCallback implements ResultCallback {

    public final ILogoutCallBack callback;

    public LogoutResultCallback(ILogoutCallBack callback) {
        this.callback = callback;
    }
}
