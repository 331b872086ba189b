// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): where its
// downloads are kept.
package com.privilin.pluginsdk.download.dbcontrol;

public final class FileHelper {
    private static String baseFilePath;
    private static String apkFilePath;
    private static String tmpDownloadDir;

    private FileHelper() {
    }

    public static void setBaseFilePath(String path) {
        baseFilePath = path;
    }

    public static void setApkFilePath(String path) {
        apkFilePath = path;
    }

    public static void setTmpDownloadDir(String dir) {
        tmpDownloadDir = dir;
    }
}
