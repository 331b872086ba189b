/*
 * Calling new on this class always ends in a RuntimeException thrown by the constructor.
 */
package com.hihonor.systemmanager.common;

/**
 * HwServiceManagerCommon
 */
public class HwServiceManagerCommon {
    /**
     * HwServiceManagerCommon
     *
     */
    public HwServiceManagerCommon() {
        throw new RuntimeException("Stub!");
    }
}
