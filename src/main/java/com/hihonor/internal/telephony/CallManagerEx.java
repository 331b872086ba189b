/*
 * Final class, so it cannot be subclassed; its constructor throws, and it holds the empty nested
 * interface disconnectCallbackEx.
 */
package com.hihonor.internal.telephony;

public final class CallManagerEx {
    public CallManagerEx() {
        throw new RuntimeException("Stub!");
    }
    public interface disconnectCallbackEx {

    }
}
