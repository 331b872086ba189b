/*
 * Posts a change to the SmartLog listener set as a Runnable. Depending on actionId, it either
 * removes the given callback or adds it when it is not already present.
 */
package unnamed;

import com.hihonor.gamecenter.com_utils.smartlog.SmartLog;
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogCallback;

public final class SmartLogTask implements Runnable {
    public final int actionId;
    public final SmartLogCallback callback;

    public SmartLogTask(SmartLogCallback smartLogCallback, int actionId) {
        this.actionId = actionId;
        this.callback = smartLogCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        SmartLogCallback smartLogCallback = this.callback;
        // Any non-zero id adds, so a task built with an unexpected id registers the callback
        // instead of removing it.
        switch (i) {
            case 0:
                SmartLog.removeLogListenerNow(smartLogCallback);
                return;
            default:
                SmartLog.addLogListenerIfAbsent(smartLogCallback);
                return;
        }
    }
}
