/*
 * Registers the DeviceKit module with a Repository. It builds an ApiSet that maps the
 * IDeliveryRegion interface name to the DeliveryRegion class. It then wraps a new DeviceKitDefine
 * in a ModuleProviderWrapper and bootstraps it under the name returned by name().
 */
package com.hihonor.hmf.md.bootstrap;

import com.hihonor.appgallery.devicekit.DeviceKitDefine;
import com.hihonor.appgallery.devicekit.impl.DeliveryRegion;
import com.hihonor.hmf.repository.Repository;
import com.hihonor.hmf.services.ApiSet;
import com.hihonor.hmf.services.ModuleProviderWrapper;

/**
 * Module Bootstrap for device kit
 *
 */
public final class DeviceKitModuleBootstrap {

    /**
     * @return module name
     */
    public static final String name() {
        return "DeviceKit";
    }

    /**
     * @param repo the repository to be registered
     */
    public static final void register(Repository repo) {
        ApiSet.Builder apiSetBuilder = ApiSet.builder();

        apiSetBuilder.add(DeliveryRegion.class, "com.hihonor.appgallery.devicekit.api.IDeliveryRegion");
        ApiSet apiSet = apiSetBuilder.build();

        DeviceKitDefine module = new DeviceKitDefine();
        ModuleProviderWrapper moduleWrapper = new ModuleProviderWrapper(module, 1);
        moduleWrapper.bootstrap(repo, name(), apiSet);
    }

}
