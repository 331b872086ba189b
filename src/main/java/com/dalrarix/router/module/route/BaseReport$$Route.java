/*
 * Module entry that registers two providers with ServiceCenter and adds no route groups. The
 * second path begins with "/gameCenter/", so service paths are not tied to this module's name.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.base_report.router.NetReserveProviderImpl;
import com.hihonor.gamecenter.base_report.utils.ReportCloudSignImp;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

public class BaseReport$$Route implements IRouteModule {
    @Override
    public final void load() {
        GoRouter.getInstance().getClass();
        ServiceCenter.register(ReportCloudSignImp.class, "/baseReport/ReportCloudSignImp");
        GoRouter.getInstance().getClass();
        ServiceCenter.register(NetReserveProviderImpl.class, "/gameCenter/NetReserveProviderImpl");
    }
}
