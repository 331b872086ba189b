/*
 * Interface holding only a nested DataState enum of four constants; an enum nested in an interface
 * is implicitly public and static.
 */
package com.hihonor.internal.telephony;

public interface PhoneConstantsEx {
        enum DataState {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            SUSPENDED
        }
}
