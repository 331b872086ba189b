/*
 * Subclasses android.os.Handler, but its only constructor throws, so no handler instance is ever
 * built.
 */
package com.hihonor.internal.telephony.msim;

import android.os.Handler;

public class SubscriptionManagerEx extends Handler {

    public SubscriptionManagerEx() {
        throw new RuntimeException("Stub!");
    }
}
