/*
 * Placeholder class whose constructor always throws, so it has no usable instances.
 */
package com.hihonor.lcagent.client;

public class MetricConstant {
    public MetricConstant() {
        throw new RuntimeException("Stub!");
    }
}
