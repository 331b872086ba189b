/*
 * Implements the empty IHWExtDevice interface, but its constructor, clone and nested MotionType
 * constructor each throw RuntimeException, so no object of either class can be built.
 */
package com.hihonor.hwextdevice.devices;

public class HWExtMotion implements IHWExtDevice {
    public HWExtMotion() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Keeps clone protected, so only the class and its package or subclasses can call it, and the
     * call throws instead of copying.
     */
    @Override
    protected Object clone() {
        throw new RuntimeException("Stub!");
    }

    public static class MotionType {
        public MotionType() {
            throw new RuntimeException("Stub!");
        }
    }
}
