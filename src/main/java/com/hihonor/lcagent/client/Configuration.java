/*
 * Placeholder class whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.lcagent.client;

public class Configuration {
    public Configuration() {
        throw new RuntimeException("Stub!");
    }
}
