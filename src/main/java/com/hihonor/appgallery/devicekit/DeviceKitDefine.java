package com.hihonor.appgallery.devicekit;

import com.hihonor.hmf.services.ModuleProvider;

/**
 * The module definition of the device kit.
 */
public class DeviceKitDefine extends ModuleProvider {
}
