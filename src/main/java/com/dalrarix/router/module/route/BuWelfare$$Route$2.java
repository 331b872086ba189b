/*
 * Registers the two activity routes of the "bu_welfare" group, card renewal detail and card
 * opening records, when RouteCenter first misses a path in that group.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_welfare.card.CardAutoRenewDetailActivity;
import com.hihonor.gamecenter.bu_welfare.card.CardOpeningRecordActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

/**
 * Group for "/bu_welfare/" paths.
 */
class BuWelfare$$Route$2 implements IRouteModuleGroup {
    final BuWelfare$$Route owner;

    BuWelfare$$Route$2(BuWelfare$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        // The key differs from the other welfare group's "bu_welfware", so these paths load only
        // this group.
        new Card("/bu_welfare/CardAutoRenewDetailActivity").registerActivity(CardAutoRenewDetailActivity.class);
        new Card("/bu_welfare/CardOpeningRecordActivity").registerActivity(CardOpeningRecordActivity.class);
    }
}
