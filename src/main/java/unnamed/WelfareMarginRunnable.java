/*
 * Applies margins to a welfare activity row when run, choosing between the regular-item and
 * last-item margin routines by kind.
 */
package unnamed;

import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.adapter.WelfareActivitiesListAdapter;

public final class WelfareMarginRunnable implements Runnable {
    public final WelfareActivitiesListAdapter.AppWelfareActivitiesViewHolder holder;
    /**
     * The layout params to adjust, passed first to whichever routine runs, with the view holder
     * second.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;
    /**
     * 0 selects applyItemMargin; every other value selects applyLastItemMargin.
     */
    public final int kind;

    public WelfareMarginRunnable(ViewGroup.MarginLayoutParams layoutParams, WelfareActivitiesListAdapter.AppWelfareActivitiesViewHolder holder, int kind) {
        this.kind = kind;
        this.layoutParams = layoutParams;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WelfareActivitiesListAdapter.AppWelfareActivitiesViewHolder appWelfareActivitiesViewHolder = this.holder;
        ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
        switch (kind) {
            case 0:
                WelfareActivitiesListAdapter.applyItemMargin(marginLayoutParams, appWelfareActivitiesViewHolder);
                return;
            default:
                WelfareActivitiesListAdapter.applyLastItemMargin(marginLayoutParams, appWelfareActivitiesViewHolder);
                return;
        }
    }
}
