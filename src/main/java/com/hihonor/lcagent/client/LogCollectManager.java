/*
 * Holds an empty nested CallBack interface, and its finalize always throws when invoked.
 */
package com.hihonor.lcagent.client;

public class LogCollectManager {
    public interface CallBack {
    }

    @Override
    protected void finalize() {
        throw new RuntimeException("Stub!");
    }
}
