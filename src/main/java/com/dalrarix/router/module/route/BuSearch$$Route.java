/*
 * Puts one group under "bu_search" into RouteCenter.getGroups(); the group's search entry and its
 * ten calls are registered only when that group's load() runs.
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuSearch$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuSearch$$Route$1 buSearch$$Route$1 = new BuSearch$$Route$1(this);
        routeGroups.put("bu_search", buSearch$$Route$1);
    }
}
