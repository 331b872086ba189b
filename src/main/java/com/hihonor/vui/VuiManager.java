/*
 * Declares VuiManager with a private constructor that throws a RuntimeException.
 */
package com.hihonor.vui;

public class VuiManager {
    private VuiManager() {
        throw new RuntimeException("Stub!");
    }
}
