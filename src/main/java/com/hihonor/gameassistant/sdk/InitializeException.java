/*
 * Checked exception thrown by client operations called before init; the no-argument form supplies
 * a default message.
 */
package com.hihonor.gameassistant.sdk;

/**
 * Agree Initialize Exception.
 */
public class InitializeException extends Exception {
    public InitializeException(String message) {
        super(message);
    }

    public InitializeException() {
        super("You must init sdk first!");
    }
}
