/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.utils;

public class BitmapUtils {
    private static final int MAX_SIZE = 4096;

    /** The size to decode at: scaled down, keeping the ratio, so that no side exceeds 4096. */
    public static int[] getMaxImageSize(int width, int height) {
        int longer = Math.max(width, height);
        if (longer <= MAX_SIZE) {
            return new int[]{width, height};
        }
        float scale = (float) MAX_SIZE / longer;
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }
}
