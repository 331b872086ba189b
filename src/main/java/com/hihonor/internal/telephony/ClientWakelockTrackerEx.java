/*
 * Declares a class whose only constructor throws RuntimeException, so instances cannot be created.
 */
package com.hihonor.internal.telephony;

public class ClientWakelockTrackerEx {

    public ClientWakelockTrackerEx() {
        throw new RuntimeException("Stub!");
    }
}
