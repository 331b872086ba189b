package com.hihonor.cloudclient.xhttp.exception;

import java.io.IOException;

/**
 * Raised when a reply carries errorCode "599". Being an IOException, it leaves the OkHttp
 * interceptor chain like a network failure.
 */
public class NoServerException extends IOException {

    public NoServerException(String message) {
        super(message);
    }
}
