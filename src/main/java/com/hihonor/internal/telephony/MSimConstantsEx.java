/*
 * Declares a class whose public constructor always throws RuntimeException, so no instance exists.
 */
package com.hihonor.internal.telephony;

public class MSimConstantsEx {
    public MSimConstantsEx() {
        throw new RuntimeException("Stub!");
    }
}
