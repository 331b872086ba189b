package com.hihonor.security.deviceauth;

/**
 * Device Group Manager
 */
public class HwDeviceGroupManager {
    /**
     * Public, but always throws, so new HwDeviceGroupManager() never returns.
     */
    public HwDeviceGroupManager() {
        throw new RuntimeException("Stub!");
    }

    /** 绑定服务监听器 */
    public interface ServiceConnectionListener {
    }

    /** 回调类 */
    public interface HichainGroupCallback {
    }

    /**
     * HiChain devices in group change listener
     */
    public interface HichainGroupChangeListener {
    }
}
