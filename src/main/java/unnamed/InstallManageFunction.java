/*
 * Feeds an Integer count into the install-manage activity as a Kotlin one-argument function; kind
 * 0 updates the downloading tab count and any other kind updates the finished tab count.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageActivity;

import kotlin.jvm.functions.Function1;

public final class InstallManageFunction implements Function1 {
    public final int kind;

    public final InstallManageActivity activity;

    public InstallManageFunction(InstallManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        InstallManageActivity activity = this.activity;
        // The cast happens before the switch, so a non-Integer argument throws ClassCastException
        // whatever the kind; null passes through unchanged.
        Integer count = (Integer) object;
        switch (kind) {
            case 0:
                return InstallManageActivity.updateDownloadingCountTab(activity, count);
            default:
                return InstallManageActivity.updateFinishCountTab(activity, count);
        }
    }
}
