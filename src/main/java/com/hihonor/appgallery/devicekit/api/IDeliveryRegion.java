package com.hihonor.appgallery.devicekit.api;

import android.content.Context;

import com.hihonor.hmf.tasks.Task;

/**
 * Resolves the region that the device is delivered to.
 */
public interface IDeliveryRegion {
    Task<Region> getDeliveryRegion(Context context);

    void setStoreInvoker(IStoreInvoker invoker);
}
