/*
 * Constructing this manager always fails, because the public constructor throws a
 * RuntimeException.
 */
package com.hihonor.systemmanager.appcontrol.iaware;

/**
 * iAware Manager Class
 */
public class HwIAwareManager {
    /**
     * Constructor
     *
     */
    public HwIAwareManager() {
        throw new RuntimeException("Stub!");
    }
}
