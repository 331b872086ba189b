/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.exception;

import java.io.IOException;

public class PreAllocateException extends IOException {
    public PreAllocateException(String message) {
        super(message);
    }
}
