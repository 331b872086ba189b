/*
 * Declares HwMediaFileEx, whose constructor throws a RuntimeException, plus an empty static nested
 * HwMediaFileTypeEx class.
 */
package com.hihonor.systemmanager.util;

public class HwMediaFileEx {
    public HwMediaFileEx() {
        throw new RuntimeException("Stub!");
    }

    public static class HwMediaFileTypeEx {
    }
}
