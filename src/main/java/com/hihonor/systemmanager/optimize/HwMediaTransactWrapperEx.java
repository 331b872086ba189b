/*
 * Declares HwMediaTransactWrapperEx, whose public constructor throws a RuntimeException, so no
 * instance can be created.
 */
package com.hihonor.systemmanager.optimize;

public class HwMediaTransactWrapperEx {
    public HwMediaTransactWrapperEx() {
        throw new RuntimeException("Stub!");
    }
}
