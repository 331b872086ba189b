/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.listener.assist;

import com.hihonor.cloudclient.xdownload.SpeedCalculator;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo;

public class Listener4SpeedAssistExtend {
    private Listener4SpeedAssistExtend() {
    }

    /**
     * Listener4Model with the speed of the whole task and of each block.
     */
    public static class Listener4SpeedModel extends Listener4Assist.Listener4Model {
        final SpeedCalculator taskSpeed = new SpeedCalculator();
        final SpeedCalculator[] blockSpeeds;

        public Listener4SpeedModel(BreakpointInfo info) {
            super(info);
            blockSpeeds = new SpeedCalculator[info.getBlockCount()];
            for (int i = 0; i < blockSpeeds.length; i++) {
                blockSpeeds[i] = new SpeedCalculator();
            }
        }

        public SpeedCalculator getTaskSpeed() {
            return taskSpeed;
        }

        public SpeedCalculator getBlockSpeed(int blockIndex) {
            return blockSpeeds[blockIndex];
        }

        @Override
        public void fetchProgress(int blockIndex, long increaseBytes) {
            super.fetchProgress(blockIndex, increaseBytes);
            taskSpeed.downloading(increaseBytes);
            blockSpeeds[blockIndex].downloading(increaseBytes);
        }
    }
}
