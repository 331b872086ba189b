/*
 * Declares HwDetailBatterySipper with one empty static nested class, NetEntryEx, and no other
 * members.
 */
package com.hihonor.systemmanager.power;

public class HwDetailBatterySipper {
    public static class NetEntryEx {
    }
}
