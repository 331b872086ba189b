package com.hihonor.softnet;

/**
 * HwConnection
 */
public final class HwConnection {
    /** HwConnection privite constructor */
    private HwConnection() { throw new RuntimeException("Stub!"); }
}
