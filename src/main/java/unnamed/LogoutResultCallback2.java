/*
 * Result callback that only stores the ILogoutCallBack passed at construction and declares no
 * methods of its own.
 */
package unnamed;

import com.hihonor.hm.login.callback.ILogoutCallBack;
import com.hihonor.honorid.lite.result.ResultCallback;

public final class LogoutResultCallback2 implements ResultCallback {
    public final ILogoutCallBack callBack;

    public LogoutResultCallback2(ILogoutCallBack iLogoutCallBack) {
        this.callBack = iLogoutCallBack;
    }
}
