/*
 * Runs one of two layout steps for OverseaClassificationThirdActivity: type 0 calls
 * recalculateScreenWidth and any other type calls addRecyclerScrollListener, both with the stored
 * activity, at whatever point the Runnable is executed.
 */
package unnamed;

import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationThirdActivity;

public final class OverseaClassificationRunnable implements Runnable {
    public final int type;
    public final OverseaClassificationThirdActivity activity;

    public OverseaClassificationRunnable(OverseaClassificationThirdActivity overseaClassificationThirdActivity, int type) {
        this.type = type;
        this.activity = overseaClassificationThirdActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                OverseaClassificationThirdActivity.recalculateScreenWidth(this.activity);
                return;
            default:
                OverseaClassificationThirdActivity.addRecyclerScrollListener(this.activity);
                return;
        }
    }
}
