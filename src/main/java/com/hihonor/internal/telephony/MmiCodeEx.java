/*
 * Declares a class whose public constructor throws, so new MmiCodeEx() always fails.
 */
package com.hihonor.internal.telephony;

public class MmiCodeEx {
    public MmiCodeEx() {
        throw new RuntimeException("Stub!");
    }
}
