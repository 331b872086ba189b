/*
 * Declares TMRManagerProxy, whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.tmr.util;

public class TMRManagerProxy {
    public TMRManagerProxy() {
        throw new RuntimeException("Stub!");
    }
}
