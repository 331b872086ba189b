/*
 * Shared constants: the OBB file-type tag and the numeric pipeline step codes.
 */
package com.hihonor.marketcore.constant;

public interface Constants {
    public static final String FILE_TYPE_OBB = "OBB";

    interface Step {
        int CHECK_READY = 0;
        int DOWNLOAD = 1;
        int INSTALL = 2;
    }
}
