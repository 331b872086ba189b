/*
 * Declares HonorTelephonyManager, whose public constructor throws a RuntimeException on every
 * call.
 */
package com.hihonor.telephony;

public class HonorTelephonyManager {
    public HonorTelephonyManager() {
        throw new RuntimeException("Stub!");
    }
}
