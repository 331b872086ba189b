/*
 * Wraps a BaseWebViewFragment call as a Runnable. classId 0 runs runWebViewTask and any other
 * value runs runCheckLoginTimeout$lambda$87$lambda$86, each given the stored fragment.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment;

public final class WebViewRunnable implements Runnable {
    public final int classId;
    public final BaseWebViewFragment fragment;

    public WebViewRunnable(BaseWebViewFragment baseWebViewFragment, int i) {
        this.classId = i;
        this.fragment = baseWebViewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseWebViewFragment.runWebViewTask(this.fragment);
                return;
            default:
                BaseWebViewFragment.runCheckLoginTimeout$lambda$87$lambda$86(this.fragment);
                return;
        }
    }
}
