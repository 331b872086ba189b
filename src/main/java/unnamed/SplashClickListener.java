/*
 * A splash click listener that passes the stored operation view and the clicked view to one of two
 * static SplashOperationView handlers.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.widgets.SplashOperationView;

public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashOperationView operationView;

    public SplashClickListener(SplashOperationView splashOperationView, int kind) {
        this.kind = kind;
        this.operationView = splashOperationView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SplashOperationView splashOperationView = this.operationView;
        // Kind 0 selects the skip handler; any other value selects the zone handler.
        switch (kind) {
            case 0:
                SplashOperationView.onSkipClick(splashOperationView, view);
                return;
            default:
                SplashOperationView.onZoneClick(splashOperationView, view);
                return;
        }
    }
}
