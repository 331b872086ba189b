/*
 * Declares a class whose only constructor always throws, failing every instantiation.
 */
package com.hihonor.internal.telephony.uicc;

public class UiccCardCommonEx {
    public UiccCardCommonEx() {
        throw new RuntimeException("Stub!");
    }
}
