/*
 * Declares a class whose public constructor always throws RuntimeException on every call.
 */
package com.hihonor.internal.logging;

public class MetricsLoggerEx {
    public MetricsLoggerEx() {
        throw new RuntimeException("Stub!");
    }
}
