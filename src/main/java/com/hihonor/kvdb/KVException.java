/*
 * Checked exception base whose two constructors, with and without a message, both throw
 * unconditionally.
 */
package com.hihonor.kvdb;

public class KVException extends Exception {
    public KVException() {
        throw new RuntimeException("Stub!");
    }

    public KVException(final String detailMessage) {
        throw new RuntimeException("Stub!");
    }
}
