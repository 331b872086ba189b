/*
 * Hands a drawable back to ImmersiveHScrollBannerHelper inside a Runnable, so that applying it can
 * be posted for later. Kind 0 goes to the tab-loading handler and any other kind to the
 * background-loading handler. Both receive the same helper and drawable captured at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper;

public final class ImmersiveBannerRunnable implements Runnable {
    public final int kind;
    public final ImmersiveHScrollBannerHelper helper;
    public final Drawable drawable;

    public ImmersiveBannerRunnable(ImmersiveHScrollBannerHelper immersiveHScrollBannerHelper, Drawable drawable, int kind) {
        this.kind = kind;
        this.helper = immersiveHScrollBannerHelper;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImmersiveHScrollBannerHelper.loadTab$lambda10(this.helper, this.drawable);
                return;
            default:
                ImmersiveHScrollBannerHelper.loadBg$lambda5(this.helper, this.drawable);
                return;
        }
    }
}
