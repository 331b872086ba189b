// Stand-in for the game assistant SDK's agreement settings watcher (the settings belong to the
// game assistant app on the device, not on this machine): keeps the registered listener; no
// agreement change is ever reported.
package gameassist.sdk.internal.util.settings;

import android.content.Context;

import com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener;

public final class AgreeUtil {
    private static final AgreeUtil INSTANCE = new AgreeUtil();

    private IAgreeServiceListener listener;

    private AgreeUtil() {
    }

    public static AgreeUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void registerAgreementObserver(Context context, IAgreeServiceListener listener) {
        this.listener = listener;
    }
}
