/*
 * Registers the single "/bu_game_space/GameSpaceActivity" route with no add...Param calls; owner
 * and GoRouter.getInstance() are dereferenced first, so a null for either throws before the Card
 * is built.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_game_space.activity.GameSpaceActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuGameSpace$$Route$1 implements IRouteModuleGroup {
    final BuGameSpace$$Route owner;

    BuGameSpace$$Route$1(BuGameSpace$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_game_space/GameSpaceActivity").registerActivity(GameSpaceActivity.class);
    }
}
