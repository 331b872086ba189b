/*
 * Route group holding one three-segment path whose first segment, "bu_games_display", matches the
 * key App$$Route stores this group under. Its load registers that path for
 * ServerNotAvailableActivity.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.servernotavailable.ServerNotAvailableActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class App$$Route$3 implements IRouteModuleGroup {
    // 所属的路由模块
    final App$$Route owner;

    App$$Route$3(App$$Route outer) {
        this.owner = outer;
    }

    @Override
    public final void load() {
        this.owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_games_display/servernotavailable/ServerNotAvailableActivity").registerActivity(ServerNotAvailableActivity.class);
    }
}
