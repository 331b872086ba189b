/*
 * Puts one group under "bu_mall" into RouteCenter.getGroups(); under the Map.put contract, a later
 * put with the same key replaces it.
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuMall$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuMall$$Route$1 buMall$$Route$1 = new BuMall$$Route$1(this);
        routeGroups.put("bu_mall", buMall$$Route$1);
    }
}
