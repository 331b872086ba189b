/*
 * Runnable bound to one VerticalViewPager that, each time it runs, calls the static
 * VerticalViewPager.runPendingAction with that pager and returns nothing.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.view.VerticalViewPager;

public final class VerticalViewPagerRunnable implements Runnable {
    public final int kind;
    public final VerticalViewPager pager;

    public VerticalViewPagerRunnable(VerticalViewPager verticalViewPager, int kind) {
        this.kind = kind;
        this.pager = verticalViewPager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        VerticalViewPager.runPendingAction(this.pager);
    }
}
