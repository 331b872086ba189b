/*
 * Placeholder class whose public constructor always throws, so no instance can exist.
 */
package com.hihonor.internal.util;

public class MemInfoReaderEx {
    public MemInfoReaderEx() {
        throw new RuntimeException("Stub!");
    }
}
