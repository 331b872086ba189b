/*
 * Registers one service class with ServiceCenter, then puts one route group under "bu_game_space"
 * into RouteCenter.getGroups().
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_game_space.utils.SpaceProviderImpl;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuGameSpace$$Route implements IRouteModule {
    @Override
    public final void load() {
        GoRouter.getInstance().getClass();
        // Runs when this module's load() runs, not in the group's load(). The argument order is
        // class then path, the reverse of Card(path).registerActivity(class).
        ServiceCenter.register(SpaceProviderImpl.class, "/bu_game_space/SpaceProviderImpl");
        Map routeGroups = RouteCenter.getGroups();
        BuGameSpace$$Route$1 buGameSpace$$Route$1 = new BuGameSpace$$Route$1(this);
        routeGroups.put("bu_game_space", buGameSpace$$Route$1);
    }
}
