/*
 * Declares a class whose package-private constructor throws RuntimeException, so only same-package
 * code can call it and it still fails.
 */
package com.hihonor.chr;

public class RadioResponseInfoEx {
    /**
     * Constructor method.
     */

    RadioResponseInfoEx() {
        throw new RuntimeException("Stub!");

    }
}
