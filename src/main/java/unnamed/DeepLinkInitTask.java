/*
 * A Runnable that calls DeepLinkUtils.runClipboardDeeplink each time it runs and holds no state.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils;

public final class DeepLinkInitTask implements Runnable {
    @Override
    public final void run() {
        DeepLinkUtils.runClipboardDeeplink();
    }
}
