/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.tools;

public class MediaUtils {
    public static boolean isLongImage(int width, int height) {
        return com.hihonor.picture.lib.utils.MediaUtils.isLongImage(width, height);
    }
}
