/*
 * Declares HonorTelephonyManagerCustEx, whose public constructor throws a RuntimeException on
 * every call.
 */
package com.hihonor.telephony;

public class HonorTelephonyManagerCustEx {
    public HonorTelephonyManagerCustEx() {
        throw new RuntimeException("Stub!");
    }
}
