/*
 * Wraps a screenshot call for McCommonWebActivity as a Runnable so it can run later on whichever
 * thread executes it. kind decides whether MyHonorH5JSInterface.invokeDisableScreenshot or
 * invokeEnableScreenshot is called.
 */
package unnamed;

import com.hihonor.membercard.ui.webview.McCommonWebActivity;
import com.hihonor.membercard.ui.webview.MyHonorH5JSInterface;

public final class McWebJsRunnable implements Runnable {
    /**
     * 0 calls invokeDisableScreenshot; every other value calls invokeEnableScreenshot.
     */
    public final int kind;
    public final McCommonWebActivity activity;

    public McWebJsRunnable(McCommonWebActivity mcCommonWebActivity, int kind) {
        this.kind = kind;
        this.activity = mcCommonWebActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MyHonorH5JSInterface.invokeDisableScreenshot(this.activity);
                return;
            default:
                MyHonorH5JSInterface.invokeEnableScreenshot(this.activity);
                return;
        }
    }
}
