/*
 * Declares a class whose public constructor throws RuntimeException, so every instantiation
 * attempt fails.
 */
package com.hihonor.internal.telephony;

public class CallManagerCustEx {
    public CallManagerCustEx() {
        throw new RuntimeException("Stub!");
    }
}
