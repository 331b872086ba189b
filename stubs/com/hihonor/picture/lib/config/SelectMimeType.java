/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
