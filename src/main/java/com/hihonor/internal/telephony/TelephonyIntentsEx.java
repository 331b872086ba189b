/*
 * Declares a class whose public constructor throws RuntimeException, so it cannot be instantiated.
 */
package com.hihonor.internal.telephony;

public class TelephonyIntentsEx {
    public TelephonyIntentsEx() {
        throw new RuntimeException("Stub!");
    }
}
