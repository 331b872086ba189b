/*
 * Declares TMRManager, whose public constructor throws a RuntimeException, so no instance can be
 * created.
 */
package com.hihonor.tmr.util;

public class TMRManager {
    public TMRManager() {
        throw new RuntimeException("Stub!");
    }
}
