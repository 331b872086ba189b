/*
 * Declares a class whose public constructor always throws RuntimeException, so it is never
 * instantiated.
 */
package com.hihonor.internal.telephony;

public class PhoneFactoryEx {
    public PhoneFactoryEx() {
        throw new RuntimeException("Stub!");
    }
}
