/*
 * Module entry that registers one provider, NetProviderImpl, with ServiceCenter under
 * "/baseNet/NetProviderImpl" and adds no route groups.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.boot.provider.NetProviderImpl;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

public class BuBoot$$Route implements IRouteModule {
    @Override
    public final void load() {
        GoRouter.getInstance().getClass();
        ServiceCenter.register(NetProviderImpl.class, "/baseNet/NetProviderImpl");
    }
}
