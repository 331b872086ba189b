/*
 * Carries the details of one pre-inflated layout to the code that handles the finished inflation
 * or builds a report record. Those details are its name, resource id, an index and an extra value.
 * Three constructors fix kind at 0, 1 or 2, and only their parameter order tells them apart.
 * onInflateFinished sends kind 0 to the app-market PreInflater with the extra as a String. Its
 * default branch casts the extra to the game-center PreInflater. apply casts the extra to String
 * for AnalyticsReporter.buildRecord.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.hihonor.gamecenter.com_utils.preload.PreInflater;
import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.threads.Function1;

public final class PreInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener, Function1 {
    public final int index;
    public final int kind;
    public final int layoutRes;
    public final String layoutName;
    // A String for kinds 0 and 1, the owning PreInflater for kind 2
    public final Object extra;

    /**
     * Kind 0: the String extra comes third and the index last.
     */
    public PreInflateListener(String layoutName, int layoutRes, String extra, int index) {
        this.kind = 0;
        this.layoutName = layoutName;
        this.layoutRes = layoutRes;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Kind 1: the same fields as kind 0, but the index comes before the extra, which is the only
     * thing that separates the two overloads.
     */
    public PreInflateListener(String layoutName, int layoutRes, int index, String extra) {
        this.kind = 1;
        this.layoutName = layoutName;
        this.layoutRes = layoutRes;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Kind 2: the owning PreInflater is stored in extra and handed back to it when inflation
     * finishes.
     */
    public PreInflateListener(PreInflater preInflater, int layoutRes, String layoutName, int index) {
        this.kind = 2;
        this.extra = preInflater;
        this.layoutRes = layoutRes;
        this.layoutName = layoutName;
        this.index = index;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        String extra = (String) this.extra;
        return AnalyticsReporter.buildRecord(this.layoutRes, this.index, this.layoutName, extra);
    }

    @Override // androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, int resid, ViewGroup viewGroup) {
        int kind = this.kind;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                com.hihonor.appmarket.preload.PreInflater.onPreInflated(this.layoutName, this.layoutRes, (String) extra, this.index, view, resid, viewGroup);
                return;
            default:
                PreInflater.onPreInflateComplete((PreInflater) extra, this.layoutRes, this.layoutName, this.index, view, resid, viewGroup);
                return;
        }
    }
}
