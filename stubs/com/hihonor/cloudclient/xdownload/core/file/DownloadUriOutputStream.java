/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.file;

public class DownloadUriOutputStream {
    /**
     * Configuration slot of OkDownload.Builder; task files are written with java.io.
     */
    public static class Factory {
        public Factory() {
        }
    }
}
