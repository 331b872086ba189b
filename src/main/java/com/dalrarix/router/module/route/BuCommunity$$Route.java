package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

/**
 * Module entry that puts two route groups into the map from RouteCenter.getGroups(), one per path prefix.
 */
public class BuCommunity$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        // The constructor only stores this as owner, so no routes are registered until the group's
        // load() is called.
        BuCommunity$$Route$1 buCommunity$$Route$1 = new BuCommunity$$Route$1(this);
        routeGroups.put("bu_community", buCommunity$$Route$1);
        BuCommunity$$Route$2 buCommunity$$Route$2 = new BuCommunity$$Route$2(this);
        routeGroups.put("community", buCommunity$$Route$2);
    }
}
