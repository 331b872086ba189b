/*
 * Final class; its only constructor throws RuntimeException, blocking instantiation.
 */
package com.hihonor.haptic;

public final class HnHapticAttributes {
    public HnHapticAttributes() { throw new RuntimeException("Stub!"); }
}
