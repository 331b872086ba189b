/*
 * Declares a class whose public constructor throws RuntimeException, so it is never instantiated.
 */
package com.hihonor.internal.telephony.uicc;

public class IccUtilsEx {
    public IccUtilsEx() {
        throw new RuntimeException("Stub!");
    }
}
