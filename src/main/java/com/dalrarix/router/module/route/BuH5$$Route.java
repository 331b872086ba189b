/*
 * Puts one group under "bu_h5" into RouteCenter.getGroups(); that group registers one fragment
 * route and one activity route when its load() runs.
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class BuH5$$Route implements IRouteModule {
    @Override
    public final void load() {
        Map routeGroups = RouteCenter.getGroups();
        BuH5$$Route$1 buH5$$Route$1 = new BuH5$$Route$1(this);
        routeGroups.put("bu_h5", buH5$$Route$1);
    }
}
