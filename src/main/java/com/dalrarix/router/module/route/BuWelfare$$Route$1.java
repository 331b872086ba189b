/*
 * Registers the "bu_welfware" group: eleven activity routes and one fragment route, each a path
 * under "/bu_welfware/" bound to its destination class. RouteCenter.complete runs load() the first
 * time a path with that first segment is missing from the table, then looks the path up again.
 * These registrations are what that second lookup can find.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;
import com.hihonor.gamecenter.bu_welfare.card.ReleaseRecordActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterActivity;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;
import com.hihonor.gamecenter.bu_welfare.game.GameWelfareListActivity;
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesActivity;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesDetailsActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

/**
 * Group for "/bu_welfware/" paths.
 */
class BuWelfare$$Route$1 implements IRouteModuleGroup {
    /**
     * load() uses it only in the getClass() call.
     */
    final BuWelfare$$Route owner;

    BuWelfare$$Route$1(BuWelfare$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        // Both getClass() calls discard their result; they only dereference the owner and the
        // router singleton, and throw NullPointerException if either is null.
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_welfware/AppWelfareDetailActivity").registerActivity(AppWelfareDetailActivity.class);
        new Card("/bu_welfware/ExclusiveGiftActivity").registerActivity(ExclusiveGiftActivity.class);
        new Card("/bu_welfware/GameWelfareListActivity").registerActivity(GameWelfareListActivity.class);
        new Card("/bu_welfware/GiftDetailActivity").registerActivity(GiftDetailActivity.class);
        new Card("/bu_welfware/MyOtherPrizesActivity").registerActivity(MyOtherPrizesActivity.class);
        new Card("/bu_welfware/MyOtherPrizesDetailsActivity").registerActivity(MyOtherPrizesDetailsActivity.class);
        new Card("/bu_welfware/ReleaseRecordActivity").registerActivity(ReleaseRecordActivity.class);
        new Card("/bu_welfware/WelfareCenterActivity").registerActivity(WelfareCenterActivity.class);
        // The only fragment route here, so navigating to it without an interceptor returns a new
        // WelfareCenterFragment.
        new Card("/bu_welfware/WelfareCenterFragment").registerFragment(WelfareCenterFragment.class);
        new Card("/bu_welfware/WelfareEnjoyCardActivity").registerActivity(WelfareEnjoyCardActivity.class);
        // The extra "card" segment doesn't change the group: the key is still the first segment,
        // "bu_welfware".
        new Card("/bu_welfware/card/EquityStatementActivity").registerActivity(EquityStatementActivity.class);
        new Card("/bu_welfware/card/WelfareEnjoyCardActivatedActivity").registerActivity(WelfareEnjoyCardActivatedActivity.class);
    }
}
