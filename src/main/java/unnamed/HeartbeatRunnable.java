/*
 * Runnable that carries an int value to one of two static SessionReporter methods. The constructor
 * overload used picks the method, not a passed selector.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.heartbeat.SessionReporter;

public final class HeartbeatRunnable implements Runnable {

    public final SessionReporter heartbeat;
    // Set by the constructor used: 0 for (reporter, value), 1 for (value, reporter).
    public final int kind;
    public final int value;

    public HeartbeatRunnable(SessionReporter sessionReporter, int i) {
        this.kind = 0;
        this.heartbeat = sessionReporter;
        this.value = i;
    }

    public HeartbeatRunnable(int i, SessionReporter sessionReporter) {
        this.kind = 1;
        this.value = i;
        this.heartbeat = sessionReporter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionReporter.onBackground(this.value, this.heartbeat);
                return;
            default:
                SessionReporter.onBackgroundSignal(this.value, this.heartbeat);
                return;
        }
    }
}
