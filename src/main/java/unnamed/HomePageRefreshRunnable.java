/*
 * Runnable bound to a HomePageComSubFragment. The selector picks one of nine static fragment
 * tasks: configuration change, view setup, load-more refresh, scroll completion, wait timeout,
 * three data-dealing steps and the immersive banner roll.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;

public final class HomePageRefreshRunnable implements Runnable {

    public final HomePageComSubFragment fragment;
    public final int selector;

    public HomePageRefreshRunnable(HomePageComSubFragment homePageComSubFragment, int selector) {
        this.selector = selector;
        this.fragment = homePageComSubFragment;
    }

    @Override
    public final void run() {
        // Each run calls only the chosen task, once. Cases 0 to 7 are explicit, and any other
        // selector rolls the immersive banner.
        switch (this.selector) {
            case 0:
                HomePageComSubFragment.onConfigurationChangedTask(this.fragment);
                return;
            case 1:
                HomePageComSubFragment.onInitViewReady(this.fragment);
                return;
            case 2:
                HomePageComSubFragment.refreshLoadMore(this.fragment);
                return;
            case 3:
                HomePageComSubFragment.onScrollFinished(this.fragment);
                return;
            case 4:
                HomePageComSubFragment.onWaitTimeOut(this.fragment);
                return;
            case 5:
                HomePageComSubFragment.onDealDataComplete(this.fragment);
                return;
            case 6:
                HomePageComSubFragment.postDealData(this.fragment);
                return;
            case 7:
                HomePageComSubFragment.onDealDataRefresh(this.fragment);
                return;
            default:
                HomePageComSubFragment.onRollImmersiveBanner(this.fragment);
                return;
        }
    }
}
