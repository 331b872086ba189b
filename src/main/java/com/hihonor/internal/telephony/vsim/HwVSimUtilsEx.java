/*
 * Placeholder class that cannot be constructed, because its private constructor always throws.
 */
package com.hihonor.internal.telephony.vsim;

public class HwVSimUtilsEx {
    private HwVSimUtilsEx() {
        throw new RuntimeException("Stub!");
    }
}
