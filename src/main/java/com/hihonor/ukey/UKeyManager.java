/*
 * Declares UKeyManager with a private constructor that throws, so no instance can be created.
 */
package com.hihonor.ukey;

public class UKeyManager {
    private UKeyManager() {
        throw new RuntimeException("Stub!");
    }
}
