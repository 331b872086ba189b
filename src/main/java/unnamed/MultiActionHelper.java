/*
 * Serves three roles with one string: a constraint-layout interpolator, a dialog button callback
 * and a deferred analytics supplier. Each interface method reads kind in its own way, so one
 * instance can take different branches depending on which method is called.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper;
import com.hihonor.gamecenter.bu_base.preview.GalleryAdapter;
import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.util.SystemUtils;

public final class MultiActionHelper implements DialogBtnClick, Interpolator, Function1 {
    public final int kind;
    public final String text;

    public MultiActionHelper(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.f(this.text, f);
    }

    @Override
    public void onClick(DialogCustomFragment dialogCustomFragment) {
        // Only kind 0 reaches the reservation-cancel handler; every other kind goes to the gallery
        // adapter.
        switch (this.kind) {
            case 0:
                MallAssemblyHelper.onCancelReservationNegative$lambda4(this.text, dialogCustomFragment);
                return;
            default:
                GalleryAdapter.onDialogBtnClick(this.text, dialogCustomFragment);
                return;
        }
    }

    @Override
    public Object apply() {
        // Kinds 1 to 6 each pick a named member. There is no case 0 here, so kind 0, like any
        // value above 6, falls through to SystemUtils.e.
        switch (this.kind) {
            case 1:
                return com.hihonor.hianalytics.hnha.f3.k(this.text);
            case 2:
                return com.hihonor.hianalytics.hnha.h3.p(this.text);
            case 3:
                return com.hihonor.hianalytics.hnha.s0.m(this.text);
            case 4:
                return com.hihonor.hianalytics.hnha.u2.s(this.text);
            case 5:
                return HiAnalyticsManager.Builder.b(this.text);
            case 6:
                return com.hihonor.hianalytics.process.b.j(this.text);
            default:
                return SystemUtils.e(this.text);
        }
    }
}
