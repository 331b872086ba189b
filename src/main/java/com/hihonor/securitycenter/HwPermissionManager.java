package com.hihonor.securitycenter;

/**
 * Permission manager provide interfaces to manage the permissions group.
 */
public class HwPermissionManager {
    /**
     * Private and always throws; the nested listener declares no methods.
     */
    private HwPermissionManager() {
        throw new RuntimeException("Stub!");
    }

    public interface OnHwPermissionChangeListener {
    }
}
