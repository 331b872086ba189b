/*
 * Its only constructor throws RuntimeException, so no instance can be created.
 */
package com.hihonor.haptic;

public class HnHapticWave {

    public HnHapticWave() { throw new RuntimeException("Stub!"); }
}
