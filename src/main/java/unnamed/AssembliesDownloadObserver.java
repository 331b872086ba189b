/*
 * Observes a changing value for a BaseAssembliesDownloadActivity and forwards each change to one
 * of two period handlers on that activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseAssembliesDownloadActivity;

import kotlin.Pair;

public final class AssembliesDownloadObserver implements Observer {
    public final int kind;
    public final BaseAssembliesDownloadActivity activity;

    public AssembliesDownloadObserver(BaseAssembliesDownloadActivity baseAssembliesDownloadActivity, int i) {
        this.kind = i;
        this.activity = baseAssembliesDownloadActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a kotlin Pair and any other kind an Integer. A value of another type
        // makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                BaseAssembliesDownloadActivity.period$lambda$4(this.activity, (Pair) obj);
                return;
            default:
                BaseAssembliesDownloadActivity.period$lambda$5(this.activity, (Integer) obj);
                return;
        }
    }
}
