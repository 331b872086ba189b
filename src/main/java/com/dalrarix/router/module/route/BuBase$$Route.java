/*
 * Module entry that registers three providers with ServiceCenter, then puts its "bu_base" route
 * group into RouteCenter's shared group map.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_base.provider.ImplBuProvider;
import com.hihonor.gamecenter.bu_base.provider.ImplProcessProvider;
import com.hihonor.gamecenter.bu_base.report.ReportProviderImpl;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

public class BuBase$$Route implements IRouteModule {
    @Override
    public final void load() {
        GoRouter.getInstance().getClass();
        ServiceCenter.register(ReportProviderImpl.class, "/bu_base/reportProviderImpl");
        GoRouter.getInstance().getClass();
        ServiceCenter.register(ImplBuProvider.class, "/baseBu/ImplBuProvider");
        GoRouter.getInstance().getClass();
        // The "/comUtils/" prefix differs from this module's name and from the other two paths, so
        // lookups must use this exact string.
        ServiceCenter.register(ImplProcessProvider.class, "/comUtils/IProcessProvider");
        RouteCenter.getGroups().put("bu_base", new BuBase$$Route$1(this));
    }
}
