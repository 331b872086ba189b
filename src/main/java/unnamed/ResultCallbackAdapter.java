/*
 * Serves as both an ActivityResultCallback and a LoginStateCallback over one stored Kotlin
 * Function1. As a result callback, it hands the result and the function to
 * ActivityResultCallerKt.a for classId 0 or to b otherwise. As a login callback, it hands the
 * function, state and code to AccountLoginOutActivity for 0 or to AccountLoginUtil otherwise.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.hihonor.cloudservice.common.handler.LoginStateCallback;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.activity.AccountLoginOutActivity;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.util.AccountLoginUtil;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements ActivityResultCallback, LoginStateCallback {
    public final int classId;
    public final Function1 callback;

    public ResultCallbackAdapter(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                ActivityResultCallerKt.a(obj, this.callback);
                return;
            default:
                ActivityResultCallerKt.b(obj, this.callback);
                return;
        }
    }

    @Override // com.hihonor.cloudservice.common.handler.LoginStateCallback
    public void result(boolean state, int code) {
        switch (this.classId) {
            case 0:
                AccountLoginOutActivity.onLoginStateResult(this.callback, state, code);
                return;
            default:
                AccountLoginUtil.onLoginStateResult(this.callback, state, code);
                return;
        }
    }
}
