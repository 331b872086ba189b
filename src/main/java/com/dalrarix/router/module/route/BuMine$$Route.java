/*
 * Puts the one "bu_mine" group into RouteCenter.getGroups(); that single key also covers nested
 * paths such as "/bu_mine/refund/...".
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuMine$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuMine$$Route$1 buMine$$Route$1 = new BuMine$$Route$1(this);
        routeGroups.put("bu_mine", buMine$$Route$1);
    }
}
