/*
 * Puts one group into RouteCenter.getGroups() under "bu_gamedetailpage", the first segment of all
 * its paths; constructing the group does not run its load().
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuGameDetailPage$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuGameDetailPage$$Route$1 buGameDetailPage$$Route$1 = new BuGameDetailPage$$Route$1(this);
        routeGroups.put("bu_gamedetailpage", buGameDetailPage$$Route$1);
    }
}
