package com.hihonor.appgallery.devicekit;

import com.hihonor.appgallery.log.LogAdaptor;

/**
 * The log of the device kit module.
 */
public class DeviceKitLog extends LogAdaptor {
    public static final DeviceKitLog LOG = new DeviceKitLog();

    private DeviceKitLog() {
        super("DeviceKit", 1);
    }
}
