/*
 * Declares a class with a private constructor that always throws, so no code can create one.
 */
package com.hihonor.internal.telephony;

public class CallForwardInfoEx {
    private CallForwardInfoEx() {
        throw new RuntimeException("Stub!");
    }

}
