/*
 * Holds the UIDTYPE enum of five UID categories, while the class's own constructor throws a
 * RuntimeException.
 */
package com.hihonor.systemmanager.power;

public class HwProcessManager {
    public HwProcessManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Ordinals follow declaration order, from ROOTUID at 0 to NORMALUID at 4.
     */
    public enum UIDTYPE {
        ROOTUID,
        SYSTEMUID,
        MEDIAUID,
        SHELLUID,
        NORMALUID,
    }
}
