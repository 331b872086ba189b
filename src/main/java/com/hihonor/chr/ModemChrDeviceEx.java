/*
 * Declares a class with no members; its private constructor throws RuntimeException, so no
 * instance exists.
 */
package com.hihonor.chr;

public class ModemChrDeviceEx {
    private ModemChrDeviceEx() {
        throw new RuntimeException("Stub!");

    }
}
