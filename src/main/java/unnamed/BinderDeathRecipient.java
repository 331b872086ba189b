/*
 * Handles the death of a binder connection. binderDied casts the stored target to the owner type
 * chosen by kind and passes it to that owner's static death handler. The kind given to the
 * constructor must match the target's class, or the cast throws ClassCastException when the death
 * is reported.
 */
package unnamed;

import android.os.IBinder;

import com.hihonor.cloudservice.distribute.powerkit.compat.adapter.PowerKitApi;
import com.hihonor.cloudservice.distribute.powerkit.compat.adapter.PowerKitApi$mConnection$1;
import com.hihonor.gameassistant.sdk.AgreeClient;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.service.ClientConnection;
import com.hihonor.gamecenter.service.GCJointProvider;

// Обработчик гибели binder'а: по kind уведомляет соответствующего владельца соединения.
public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final int kind;
    /**
     * Held as Object so that one class can serve four unrelated owner types.
     */
    public final Object target;

    public BinderDeathRecipient(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void binderDied() {
        switch (kind) {
            case 0:
                PowerKitApi$mConnection$1.onBinderDied((PowerKitApi) target);
                return;
            case 1:
                AgreeClient.onBinderDied((AgreeClient) target);
                return;
            case 2:
                ClientConnection.handleServiceDead((ClientConnection) target);
                return;
            default:
                GCJointProvider.GCJointBinder.onBinderDied((GCJointProvider) target);
                return;
        }
    }
}
