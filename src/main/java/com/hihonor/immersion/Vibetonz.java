/*
 * Declares a class with a private constructor that always throws, so it can never be instantiated.
 */
package com.hihonor.immersion;

public class Vibetonz {
    private Vibetonz() {
        throw new RuntimeException("Stub!");
    }
}
