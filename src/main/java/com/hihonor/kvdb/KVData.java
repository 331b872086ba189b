/*
 * Placeholder class whose constructor throws a RuntimeException whenever it is called.
 */
package com.hihonor.kvdb;

public class KVData {
    public KVData() {
        throw new RuntimeException("Stub!");
    }
}
