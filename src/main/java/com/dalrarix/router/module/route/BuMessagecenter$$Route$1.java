/*
 * Registers the single "/bu_messagecenter/MsgCenterActivity" route with no add...Param calls;
 * owner and GoRouter.getInstance() are dereferenced first, so a null for either throws before the
 * Card exists.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_messagecenter.MsgCenterActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuMessagecenter$$Route$1 implements IRouteModuleGroup {
    final BuMessagecenter$$Route owner;

    BuMessagecenter$$Route$1(BuMessagecenter$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_messagecenter/MsgCenterActivity").registerActivity(MsgCenterActivity.class);
    }
}
