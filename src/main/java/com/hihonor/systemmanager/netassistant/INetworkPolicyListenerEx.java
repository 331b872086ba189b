/*
 * A class, not an interface, whose public constructor always throws a RuntimeException.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * INetworkPolicyListener
 */
public class INetworkPolicyListenerEx {
    /**
     * INetworkPolicyListener
     *
     */
    public INetworkPolicyListenerEx() {
        throw new RuntimeException("Stub!");
    }
}
