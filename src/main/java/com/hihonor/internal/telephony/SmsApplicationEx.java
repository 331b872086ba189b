/*
 * Declares a class whose public constructor throws on every call, so no instance can be made.
 */
package com.hihonor.internal.telephony;

public class SmsApplicationEx {
    public SmsApplicationEx() {
        throw new RuntimeException("Stub!");
    }
}
