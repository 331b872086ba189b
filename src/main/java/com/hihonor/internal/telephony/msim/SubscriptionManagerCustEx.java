/*
 * Declares a class whose public constructor always throws RuntimeException, preventing any
 * instance.
 */
package com.hihonor.internal.telephony.msim;

public class SubscriptionManagerCustEx {
    public SubscriptionManagerCustEx() {
        throw new RuntimeException("Stub!");
    }

}
