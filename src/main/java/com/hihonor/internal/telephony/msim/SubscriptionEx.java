/*
 * Nests a five-state SubscriptionStatusEx enum in a class whose constructor throws; the enum stays
 * usable because nested enums are static.
 */
package com.hihonor.internal.telephony.msim;

public class SubscriptionEx {
    public SubscriptionEx() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Subscription status define
     */
    public enum SubscriptionStatusEx {
        SUB_DEACTIVATE, SUB_ACTIVATE, SUB_ACTIVATED, SUB_DEACTIVATED, SUB_INVALID
    }
}
