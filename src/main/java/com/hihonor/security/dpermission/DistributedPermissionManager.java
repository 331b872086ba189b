package com.hihonor.security.dpermission;

/**
 * Defines a class to manage distributed permissions
 */
public class DistributedPermissionManager {
    /**
     * Private and always throws; only the nested method-less interface is usable.
     */
    private DistributedPermissionManager() {
        throw new RuntimeException("Stub!");
    }

    public interface IRequestPermissionsResult {
    }
}
