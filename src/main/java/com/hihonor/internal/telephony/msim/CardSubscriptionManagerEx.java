/*
 * Subclasses android.os.Handler, but its constructor throws, so the type can be referenced yet
 * never constructed.
 */
package com.hihonor.internal.telephony.msim;

import android.os.Handler;

public class CardSubscriptionManagerEx extends Handler {
    public CardSubscriptionManagerEx() {
        throw new RuntimeException("Stub!");
    }
}
