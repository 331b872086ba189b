/*
 * Declares a class whose constructor throws RuntimeException each time it is called.
 */
package com.hihonor.internal.telephony;

public class MccTableEx {

    public MccTableEx() {
        throw new RuntimeException("Stub!");
    }
}
