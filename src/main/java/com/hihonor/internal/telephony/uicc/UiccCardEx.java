/*
 * Declares a class whose public constructor throws RuntimeException each time it runs.
 */
package com.hihonor.internal.telephony.uicc;

public class UiccCardEx {

    public UiccCardEx() {
        throw new RuntimeException("Stub!");
    }
}
