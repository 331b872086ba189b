/*
 * Forwards Android's binder-death notification to GameAssistantClient.onRecipientDied, keeping no
 * state of its own.
 */
package unnamed;

import android.os.IBinder;

import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient;

public final class GameAssistantDeathHandler implements IBinder.DeathRecipient {
    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        GameAssistantClient.onRecipientDied();
    }
}
