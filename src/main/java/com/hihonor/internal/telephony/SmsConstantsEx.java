/*
 * Declares a class whose constructor always throws RuntimeException, blocking instantiation.
 */
package com.hihonor.internal.telephony;

public class SmsConstantsEx {
    public SmsConstantsEx() {
        throw new RuntimeException("Stub!");
    }
}
