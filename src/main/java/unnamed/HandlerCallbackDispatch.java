/*
 * Handler.Callback that lets one class serve five message loops. The untyped target is cast to the
 * type the selector names, and the message is passed to that type's static handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.service.CoreServiceConnection;
import com.hihonor.iap.sdk.AidlServiceConnection;

public final class HandlerCallbackDispatch implements Handler.Callback {

    public final Object target;
    public final int selector;

    public HandlerCallbackDispatch(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.selector) {
            case 0:
                return ListenerSet.b((ListenerSet) this.target, message);
            case 1:
                // This case uses the older exoplayer2 ListenerSet, a different class from the
                // media3 one in case 0.
                return com.google.android.exoplayer2.util.ListenerSet.b((com.google.android.exoplayer2.util.ListenerSet) this.target, message);
            case 2:
                return AppStartupRepository.handleStartupMessage((AppStartupRepository) this.target, message);
            case 3:
                return CoreServiceConnection.onHandleMessage((CoreServiceConnection) this.target, message);
            default:
                return AidlServiceConnection.dispatchMessage((AidlServiceConnection) this.target, message);
        }
    }
}
