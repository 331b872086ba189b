/*
 * Layout-change listener for MainNavFragment that forwards every layout pass to one of two static
 * fragment handlers chosen by caseId. Each handler receives the view and its new and old bounds.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;

public final class MainNavLayoutListener implements View.OnLayoutChangeListener {
    public final int caseId;
    public final MainNavFragment fragment;

    public MainNavLayoutListener(MainNavFragment mainNavFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = mainNavFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // caseId 0 routes to the primary handler and any other value routes to the secondary one,
        // so each listener's target is fixed when it is created.
        switch (this.caseId) {
            case 0:
                MainNavFragment.onPrimaryLayoutChange(this.fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                MainNavFragment.onSecondaryLayoutChange(this.fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
