/*
 * Deferred task that registers (kind 0) or unregisters (any other kind) the held performance
 * listener through GameAssistantClient and returns that helper's result. Creating the object does
 * nothing; the work runs on each invoke, so invoking twice repeats the call.
 */
package unnamed;

import com.hihonor.gameassistant.accelerator.aidl.ISpacePerformanceListener;
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient;

import kotlin.jvm.functions.Function0;

public final class GameSpaceSupplier implements Function0 {
    public final int kind;
    public final ISpacePerformanceListener listener;

    public GameSpaceSupplier(ISpacePerformanceListener iSpacePerformanceListener, int kind) {
        this.kind = kind;
        this.listener = iSpacePerformanceListener;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ISpacePerformanceListener iSpacePerformanceListener = this.listener;
        switch (kind) {
            case 0:
                return GameAssistantClient.registerPerformanceListenerTask(iSpacePerformanceListener);
            default:
                return GameAssistantClient.unregisterPerformanceListenerTask(iSpacePerformanceListener);
        }
    }
}
