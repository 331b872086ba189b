/*
 * Unchecked error for unmatched paths and failed reflective creation.
 */
package com.dalrarix.router.exception;

public class RouterException extends RuntimeException {
    public RouterException(String message) {
        super(message);
    }
}
