/*
 * Binds a DefaultWebViewWrapper to click listeners for its back, reload and refresh actions. Each
 * listener serves one action, picked by the variant given at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.hm.h5.container.DefaultWebViewWrapper;

public final class WebViewClickListener implements View.OnClickListener {
    // selects which call onClick() makes
    public final int variant;
    public final DefaultWebViewWrapper wrapper;

    public WebViewClickListener(DefaultWebViewWrapper defaultWebViewWrapper, int variant) {
        this.variant = variant;
        this.wrapper = defaultWebViewWrapper;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back, 1 reloads, and 2 or any other value refreshes; the clicked view is passed
        // on.
        switch (this.variant) {
            case 0:
                DefaultWebViewWrapper.runInitListenerBack(this.wrapper, view);
                return;
            case 1:
                DefaultWebViewWrapper.runInitListenerReload(this.wrapper, view);
                return;
            default:
                DefaultWebViewWrapper.runInitListenerRefresh(this.wrapper, view);
                return;
        }
    }
}
