/*
 * KVException subclass whose only constructor always throws, so it is never instantiated.
 */
package com.hihonor.kvdb;

public class KVDatabaseDeleteException extends KVException {
    public KVDatabaseDeleteException() {
        throw new RuntimeException("Stub!");
    }
}
