/*
 * Declares a class whose only constructor throws RuntimeException, preventing any instance.
 */
package com.hihonor.internal.telephony;

public class ModemStackControllerEx {

    public ModemStackControllerEx() {
        throw new RuntimeException("Stub!");
    }
}
