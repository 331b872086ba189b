/*
 * Adapts the view model's retry check to a Kotlin one-argument function. It holds no fields, so
 * every instance behaves the same.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageViewModel;

import kotlin.jvm.functions.Function1;

public final class InstallManageErrorHandler implements Function1 {
    public InstallManageErrorHandler() {
    }

    @Override
    public final Object invoke(Object error) {
        // A non-RequestErrorException argument throws ClassCastException here, before the check
        // runs.
        return InstallManageViewModel.isRetryableError((RequestErrorException)error);
    }
}
