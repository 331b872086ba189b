/*
 * Kotlin one-argument function that casts its argument to String and returns what the
 * application's init callback returns for it.
 */
package unnamed;

import com.hihonor.gamecenter.app.GameCenterBizApplication;

import kotlin.jvm.functions.Function1;

public final class AppHostFunction implements Function1 {
    public AppHostFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return GameCenterBizApplication.onAppInitCallback((String) obj);
    }
}
