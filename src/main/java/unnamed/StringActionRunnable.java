/*
 * Runnable that delivers one stored string to one of three unrelated static calls:
 * SilenceInstallResultReceiver.clearClickTime for kind 0, ToastUtils2.showToast for kind 1, and
 * SpeedRecordManager.startRecord for any other kind.
 */
package unnamed;

import com.hihonor.gamecenter.broadcastreceiver.SilenceInstallResultReceiver;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.ToastUtils2;
import com.hihonor.marketcore.statistic.speed.SpeedRecordManager;

public final class StringActionRunnable implements Runnable {
    public final int kind;
    public final String text;

    public StringActionRunnable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.text;
        // The string is read once before the switch and is the only argument each call receives.
        switch (this.kind) {
            case 0:
                SilenceInstallResultReceiver.clearClickTime(str);
                return;
            case 1:
                ToastUtils2.showToast(str);
                return;
            default:
                SpeedRecordManager.startRecord(str);
                return;
        }
    }
}
