package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

/**
 * The welfare module's two groups: "bu_welfware" (welfare centre, gifts, prizes, enjoy card) and
 * "bu_welfare" (card renewal and opening records).
 */
public class BuWelfare$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        routeGroups.put("bu_welfware", new BuWelfare$$Route$1(this));
        routeGroups.put("bu_welfare", new BuWelfare$$Route$2(this));
    }
}
