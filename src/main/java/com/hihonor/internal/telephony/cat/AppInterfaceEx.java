/*
 * Declares a class whose public constructor throws RuntimeException on every call.
 */
package com.hihonor.internal.telephony.cat;

public class AppInterfaceEx {

    public AppInterfaceEx() {
        throw new RuntimeException("Stub!");
    }
}
