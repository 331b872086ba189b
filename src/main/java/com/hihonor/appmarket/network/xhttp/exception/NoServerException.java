/*
 * I/O exception that NoEcdhForUrlIntercept throws when a response carries error code 599.
 */
package com.hihonor.appmarket.network.xhttp.exception;

import java.io.IOException;

public class NoServerException extends IOException {

    public NoServerException(String message) {
        super(message);
    }
}
