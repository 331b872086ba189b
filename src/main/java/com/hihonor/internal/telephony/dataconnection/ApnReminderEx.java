/*
 * Declares a class whose only constructor throws RuntimeException, so instantiation always fails.
 */
package com.hihonor.internal.telephony.dataconnection;

public class ApnReminderEx {
    public ApnReminderEx() {
        throw new RuntimeException("Stub!");
    }
}
