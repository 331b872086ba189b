/*
 * Supplies a view from FollowTypeTwoView on demand: invoke() returns findIvImage for type 0 and
 * findTvText otherwise, so the lookup runs each time invoke() is called rather than at
 * construction.
 */
package unnamed;

import com.hihonor.gamecenter.bu_gamedetailpage.widgets.FollowTypeTwoView;

import kotlin.jvm.functions.Function0;

public final class FollowTypeTwoFunction implements Function0 {
    public final int type;
    public final FollowTypeTwoView view;

    public FollowTypeTwoFunction(FollowTypeTwoView followTypeTwoView, int type) {
        this.type = type;
        this.view = followTypeTwoView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return FollowTypeTwoView.findIvImage(this.view);
            default:
                return FollowTypeTwoView.findTvText(this.view);
        }
    }
}
