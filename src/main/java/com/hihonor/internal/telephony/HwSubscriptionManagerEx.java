/*
 * Declares a class with a private constructor that throws, blocking creation from inside or
 * outside.
 */
package com.hihonor.internal.telephony;

public class HwSubscriptionManagerEx {
    private HwSubscriptionManagerEx() {
        throw new RuntimeException("Stub!");
    }

}
