/*
 * Placeholder class whose constructor always throws, so it can never be instantiated.
 */
package com.hihonor.kvdb;

public class KVConnection {
    public KVConnection() {
        throw new RuntimeException("Stub!");
    }
}
