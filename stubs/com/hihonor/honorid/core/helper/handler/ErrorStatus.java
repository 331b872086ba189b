/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.honorid.core.helper.handler;

public class ErrorStatus {
    private final int errorCode;
    private final String errorReason;

    public ErrorStatus(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    @Override
    public String toString() {
        return "ErrorStatus{" + errorCode + ", " + errorReason + "}";
    }
}
