/*
 * Declares a class whose public constructor always throws, so instantiation fails at run time.
 */
package com.hihonor.internal.app;

public class WindowDecorActionBarEx {
    public WindowDecorActionBarEx() {
        throw new RuntimeException("Stub!");
    }
}
