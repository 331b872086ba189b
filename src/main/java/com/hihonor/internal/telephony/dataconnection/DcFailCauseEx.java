/*
 * Enum with the single constant NONE; getErrorCode throws for it, so no error code can ever be
 * read.
 */
package com.hihonor.internal.telephony.dataconnection;

public enum DcFailCauseEx {

    NONE;

    public int getErrorCode() {
        throw new RuntimeException("Stub!");
    }
}
