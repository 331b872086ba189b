// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): file,
// storage, network and hash helpers. There is no plugin server here: the version check always fails and
// logs go to the platform log only.
package com.privilin.pluginsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.privilin.pluginsdk.PluginInitResult;
import com.privilin.pluginsdk.listeners.ResponseListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

public final class Utils {
    private static Context appContext;

    private Utils() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void delFile(String path) {
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }

    public static void delFileOrDir(String path) {
        if (path != null && !path.isEmpty()) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static long getFileSize(String path) {
        return path == null ? 0L : new File(path).length();
    }

    public static long getStorageAvailable() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * 安装需要的空间：安装包大小的三倍
     */
    public static long getAvailableStorageMinSize(long fileSize) {
        return fileSize * 3;
    }

    public static String getSHA1FromFileContent(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hasNetworkPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPluginVersionMatched(Context context) {
        return true;
    }

    public static String getTransId() {
        return UUID.randomUUID().toString();
    }

    public static void versionCheck(Context context, String uid, String bid, String token, int sdkVersion,
                                    int pluginVersion, ResponseListener listener) {
        listener.onFailed(-1, "no plugin server");
    }

    /**
     * The verify file's keys come from the plugin server, which is not here: the installed content
     * counts as not verified. The callback is a listeners.PluginLoadCallback, reached by name so this
     * stand-in builds before that listener does.
     */
    public static void verifyPluginCompleteness(String verifyFilePath, String installPath, Object callback) {
        try {
            Class.forName("com.privilin.pluginsdk.listeners.PluginLoadCallback")
                .getMethod("onPluginLoadResult", PluginInitResult.class)
                .invoke(callback, PluginInitResult.PLUGIN_CONTENT_VERIFY_FAILED);
        } catch (ReflectiveOperationException e) {
            Log.e("PluginSdk", "verifyPluginCompleteness " + e);
        }
    }

    public static void uploadLog(String uid, String bid, String eventCode, int sdkVersion, int pluginVersion,
                                 Map<String, Object> params) {
        Log.d("PluginSdk", eventCode + " " + params);
    }

    public static void updatePluginInfo(Context context, String pluginFilePath, String verifyFilePath, String verifyKey) {
        DataUtils data = DataUtils.getInstance(context);
        data.putString("curPluginFilePath", pluginFilePath);
        data.putString("curPluginVerifyFilePath", verifyFilePath);
        data.putString("curPluginFileVerifyKey", verifyKey);
    }

    public static void updateDownloadData(Context context, String pluginDir, String apkUrl, String verifyUrl,
                                          String apkSha1, int pluginVersion) {
        DataUtils data = DataUtils.getInstance(context);
        data.putString("curDownloadPluginFileUrl", apkUrl);
        data.putString("curDownloadPluginVerifyFileUrl", verifyUrl);
        data.putString("curDownloadPluginFileKey", apkSha1);
    }

    public static void cleanCachePluginInfo(Context context, String pluginFilePath, String verifyFilePath) {
        delFile(pluginFilePath);
        delFile(verifyFilePath);
        DataUtils data = DataUtils.getInstance(context);
        data.cleanByKey("cachePluginFilePath");
        data.cleanByKey("cachePluginVerifyFilePath");
        data.cleanByKey("cachePluginFileVerifyKey");
    }

    public static void cleanDownloadPluginInfo(Context context, String pluginFilePath, String verifyFilePath) {
        delFile(pluginFilePath);
        delFile(verifyFilePath);
        DataUtils data = DataUtils.getInstance(context);
        data.cleanByKey("curDownloadPluginFileUrl");
        data.cleanByKey("curDownloadPluginVerifyFileUrl");
        data.cleanByKey("curDownloadPluginFileKey");
    }
}
