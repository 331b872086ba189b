/*
 * Reports space on the internal data partition from StatFs block counts. The total is rounded up
 * to a capacity-style figure, while the available amount is returned raw. On failure the available
 * size falls back to 0 and the total to 1, because rounding 0 gives 1.
 */
package com.hihonor.appmarket.utils;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {
    private static final String TAG = "StorageUtils";
    private static final long MAX_UNIT = 1000000000L;
    private static final long ROUND_THRESHOLD = 512L;
    private static final long ROUND_BASE_SIZE = 1000L;
    private static final long IEC_UNIT_SIZE = 1024L;

    public static long getAvailableInternalMemorySize() {
        long availableBlocks = 0L;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong() * blockSize;
        } catch (Exception e) {
            MarketLog.e(TAG, "getAvailableInternalMemorySize Exception");
        }
        return availableBlocks;
    }

    public static long getTotalInternalMemorySize() {
        long totalBlocks = 0L;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong() * blockSize;
        } catch (Exception e) {
            MarketLog.e(TAG, "getAvailableInternalMemorySize Exception");
        }
        return roundStorageSize(totalBlocks);
    }

    /**
     * Steps val through 1, 2, 4 … 512 at each unit. The unit grows by 1000 until it reaches 10^9
     * and by 1024 after that. It returns the first val*unit not below size, so 60,000,000,000
     * bytes gives 64 * 10^9 and a size of 0 gives 1.
     */
    private static long roundStorageSize(long size) {
        long val = 1;
        long mult = 1;
        while (true) {
            if (val * mult >= size) {
                return val * mult;
            }
            val <<= 1;
            if (val > ROUND_THRESHOLD) {
                val = 1;
                mult *= mult < MAX_UNIT ? ROUND_BASE_SIZE : IEC_UNIT_SIZE;
            }
        }
    }
}
