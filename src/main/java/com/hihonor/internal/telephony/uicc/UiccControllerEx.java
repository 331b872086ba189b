/*
 * Declares a class whose constructor always throws, so new UiccControllerEx() fails at run time.
 */
package com.hihonor.internal.telephony.uicc;

public class UiccControllerEx  {

    public UiccControllerEx() {
        throw new RuntimeException("Stub!");
    }
}
