/*
 * Holds the owning client so AidlServiceConnection callbacks can update its state and listener.
 */
package com.hihonor.iap.sdk;

public final class BindListenerImpl implements AidlServiceConnection.BindListener {
    public final AidlConnectionClientImpl owner;

    public BindListenerImpl(AidlConnectionClientImpl owner) {
        this.owner = owner;
    }
}
