/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.bean;

public class ErrorInfo {
    private final int errorCode;
    private final String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
