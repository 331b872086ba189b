/*
 * KVException subclass that cannot be created, because its constructor always throws.
 */
package com.hihonor.kvdb;

public class KVFullException extends KVException {
    public KVFullException() {
        throw new RuntimeException("Stub!");
    }
}
