/*
 * Any instance creation fails, because the public constructor throws a RuntimeException.
 */
package com.hihonor.systemmanager.common;

/**
 * HwResource
 */
public class HwResourceEx {
    /**
     * HwResourceEx
     *
     */
    public HwResourceEx() {
        throw new RuntimeException("Stub!");
    }
}
