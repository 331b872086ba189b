/*
 * Forwards the clicked view to one of two handlers: code 0 goes to onDownloadAccountClick, and any
 * other code goes to onPauseDownloadClick.
 */
package com.hihonor.gamecenter.router.provider;

import android.view.View;

public final class HiHonorIdClickListener implements View.OnClickListener {
    public final int action;

    public HiHonorIdClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BootProviderImpl$downloadHiHonorId$1$1$1.onDownloadAccountClick(view);
                return;
            default:
                BootProviderImpl$downloadHiHonorId$1$1$1.onPauseDownloadClick(view);
                return;
        }
    }
}
