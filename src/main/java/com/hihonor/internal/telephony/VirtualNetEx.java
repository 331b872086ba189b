/*
 * Declares a class whose only constructor always throws, so new VirtualNetEx() fails at run time.
 */
package com.hihonor.internal.telephony;

public class VirtualNetEx {
    public VirtualNetEx() {
        throw new RuntimeException("Stub!");
    }
}
