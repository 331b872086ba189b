/*
 * Posts one of two ReceiveGiftDialogHelper install-status reports as a Runnable, each given the
 * stored gift and text.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;

public final class ReceiveGiftRunnable implements Runnable {
    public final int kind;
    public final String text;
    public final GiftInfoBean gift;

    public ReceiveGiftRunnable(String text, GiftInfoBean gift, int kind) {
        this.kind = kind;
        this.text = text;
        this.gift = gift;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The handlers take gift before text, the reverse of the constructor order; kind 0 reports
        // install and any other value reports continued install.
        switch (kind) {
            case 0:
                ReceiveGiftDialogHelper.reportInstallStatusInstall(gift, text);
                break;
            default:
                ReceiveGiftDialogHelper.reportContinueInstallStatus(gift, text);
                break;
        }
    }
}
