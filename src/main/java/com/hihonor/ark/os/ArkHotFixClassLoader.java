/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.ark.os;

public class ArkHotFixClassLoader {
    /**
     * constructor method
     */
    public ArkHotFixClassLoader() {
        throw new RuntimeException("Stub!");
    }
}
