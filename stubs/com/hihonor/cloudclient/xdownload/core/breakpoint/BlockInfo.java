/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.breakpoint;

public class BlockInfo {
    private final long startOffset;
    private final long contentLength;
    private long currentOffset;

    public BlockInfo(long startOffset, long contentLength, long currentOffset) {
        this.startOffset = startOffset;
        this.contentLength = contentLength;
        this.currentOffset = currentOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void increaseCurrentOffset(long increaseLength) {
        currentOffset += increaseLength;
    }

    @Override
    public String toString() {
        return "[" + startOffset + ", " + contentLength + ", " + currentOffset + "]";
    }
}
