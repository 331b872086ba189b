/*
 * Declares a class whose constructor throws RuntimeException on every call, so it is never
 * instantiated.
 */
package com.hihonor.internal.telephony;

public class HwIccUtilsEx {
    public HwIccUtilsEx() {
        throw new RuntimeException("Stub!");
    }
}
