/*
 * Module entry that only adds its "bu_ai" route group to RouteCenter's shared group map.
 */
package com.dalrarix.router.module.route;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

public class BuAi$$Route implements IRouteModule {
    @Override
    public final void load() {
        RouteCenter.getGroups().put("bu_ai", new BuAi$$Route$1(this));
    }
}
