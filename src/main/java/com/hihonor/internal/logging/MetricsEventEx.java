/*
 * Declares a class whose constructor throws RuntimeException, so it can be referenced but never
 * instantiated.
 */
package com.hihonor.internal.logging;

public class MetricsEventEx {
    public MetricsEventEx() {
        throw new RuntimeException("Stub!");
    }
}
