/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.listener.assist;

import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo;

public class Listener4Assist {
    private Listener4Assist() {
    }

    /**
     * A task's breakpoint info and the offsets counted so far, overall and per block.
     */
    public static class Listener4Model {
        final BreakpointInfo info;
        long currentOffset;
        final long[] blockCurrentOffsets;

        public Listener4Model(BreakpointInfo info) {
            this.info = info;
            this.currentOffset = info.getTotalOffset();
            this.blockCurrentOffsets = new long[info.getBlockCount()];
            for (int i = 0; i < blockCurrentOffsets.length; i++) {
                blockCurrentOffsets[i] = info.getBlock(i).getCurrentOffset();
            }
        }

        public BreakpointInfo getInfo() {
            return info;
        }

        public long getCurrentOffset() {
            return currentOffset;
        }

        public long getBlockCurrentOffset(int blockIndex) {
            return blockCurrentOffsets[blockIndex];
        }

        public void fetchProgress(int blockIndex, long increaseBytes) {
            currentOffset += increaseBytes;
            blockCurrentOffsets[blockIndex] += increaseBytes;
        }
    }
}
