/*
 * Placeholder class whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.lcagent.client;

public class UploadStatus {
    public UploadStatus() {
        throw new RuntimeException("Stub!");
    }
}
