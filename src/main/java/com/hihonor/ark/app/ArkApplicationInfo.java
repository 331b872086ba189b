/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.ark.app;

public class ArkApplicationInfo {
    /**
     * constructor method
     */
    public ArkApplicationInfo() {
        throw new RuntimeException("Stub!");

    }
}
