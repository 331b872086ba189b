/*
 * Posts one of two ThirdClassificationFragment actions as a Runnable, chosen by the stored
 * selector.
 */
package unnamed;

import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;

public final class ThirdClassificationRunnable implements Runnable {

    public final int type;
    public final ThirdClassificationFragment fragment;

    public ThirdClassificationRunnable(ThirdClassificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        ThirdClassificationFragment fragment = this.fragment;
        // Selector 0 calls syncSelectedCategory. Every other value calls runPendingRefresh, so an
        // unexpected selector triggers the refresh rather than failing.
        switch (type) {
            case 0:
                ThirdClassificationFragment.syncSelectedCategory(fragment);
                return;
            default:
                ThirdClassificationFragment.runPendingRefresh(fragment);
                return;
        }
    }
}
