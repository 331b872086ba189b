/*
 * Puts one group under "bu_messagecenter" into RouteCenter.getGroups(); the key matches the first
 * path segment of the group's only route, and the group's load() is not called here.
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuMessagecenter$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuMessagecenter$$Route$1 buMessagecenter$$Route$1 = new BuMessagecenter$$Route$1(this);
        routeGroups.put("bu_messagecenter", buMessagecenter$$Route$1);
    }
}
