/*
 * Posts refresh work for CommonServiceItemProvider as a Runnable: run() calls postDatasetRefresh
 * for type 0 and postLayoutRefresh otherwise, with the stored provider, so the refresh happens on
 * whichever thread runs this object.
 */
package unnamed;

import com.hihonor.gamecenter.module.mine.provider.CommonServiceItemProvider;

public final class CommonServiceRunnable implements Runnable {
    public final int type;
    public final CommonServiceItemProvider provider;

    public CommonServiceRunnable(CommonServiceItemProvider commonServiceItemProvider, int type) {
        this.type = type;
        this.provider = commonServiceItemProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CommonServiceItemProvider.postDatasetRefresh(this.provider);
                return;
            default:
                CommonServiceItemProvider.postLayoutRefresh(this.provider);
                return;
        }
    }
}
