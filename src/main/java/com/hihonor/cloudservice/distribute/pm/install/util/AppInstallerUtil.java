/*
 * Checks a file on disk against an expected SHA-256, reads the installed version and APK path of a
 * package, and builds the path for a renamed APK. The two getFileSha256Result overloads report
 * through AppPatchResult codes: 0 for no check needed or a match, -1 for a missing file, -2 for a
 * hash mismatch and -3 for any exception. checkFileSha256 runs the same steps but returns only a
 * boolean. The package lookups go through the PackageManager with no flags, and on failure they
 * return default or -1 values instead of throwing.
 */
package com.hihonor.cloudservice.distribute.pm.install.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.bean.AppPatchResult;
import com.hihonor.cloudservice.distribute.pm.install.bean.LocalAppInfo;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;
import com.hihonor.installer.BuildConfig;

import java.io.File;

import unnamed.CommonUtilsKt;
import unnamed.EncoderFactoryHelper;

/**
 * AppInstallerUtil 安装文件工具
 */
public class AppInstallerUtil {
    public static final String SUFFIX_APK = ".apk";

    private static final String TAG = "AppInstallerUtil";

    /**
     * get file sha256 result
     */
    public static AppPatchResult getFileSha256Result(String filePath, String sha256) {
        // An empty expected hash or an empty path means there is nothing to check, so this returns
        // code 0, the same code as a real match, with an empty message.
        if (sha256 == null || sha256.isEmpty() || TextUtils.isEmpty(filePath)) {
            InstallLog.w(TAG, "getFileSha256Result: sha256 or path is null");
            return new AppPatchResult(0, "");
        }
        try {
            File apkFile = new File(filePath);
            if (!apkFile.exists()) {
                InstallLog.w(TAG, "getFileSha256Result: file no exists, name is " + apkFile.getName());
                return new AppPatchResult(-1,
                    "file no exists");
            }
            String fileSHA256 = FileUtil.getFileSHA256(apkFile, true);
            // The comparison ignores case, so an expected hash in upper-case hex matches a
            // lower-case computed hash.
            if (!sha256.equalsIgnoreCase(fileSHA256)) {
                InstallLog.i(TAG, "checkFileSha256:fileSha256 is " + fileSHA256 + ",sha256 is " + sha256);
                // The mismatch message is "computed|expected", so both values can be read back
                // from the result.
                return new AppPatchResult(-2, fileSHA256 + "|" + sha256);
            }
            return new AppPatchResult(0, "sha256 is same");
        } catch (Exception e) {
            InstallLog.e(TAG, "getFileSha256Result: e is " + e.getMessage());
            return new AppPatchResult(-3,
                CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("error is ")));
        }
    }

    /**
     * get file sha256 result
     */
    public static AppPatchResult getFileSha256Result(String filePath, String sha256, int versionCodeLow) {
        // Uses the same codes as the overload above but logs only on a mismatch, and appends
        // versionCodeLow to the -1 and -2 messages, e.g. "file no exists|1200".
        if (sha256 == null || sha256.isEmpty() || TextUtils.isEmpty(filePath)) {
            return new AppPatchResult(0, "");
        }
        try {
            File apkFile = new File(filePath);
            if (!apkFile.exists()) {
                return new AppPatchResult(-1,
                    "file no exists" + "|" + versionCodeLow);
            }
            String fileSHA256 = FileUtil.getFileSHA256(apkFile, true);
            if (!sha256.equalsIgnoreCase(fileSHA256)) {
                InstallLog.i(TAG, "checkFileSha256:fileSha256 is " + fileSHA256 + ",sha256 is "
                    + sha256 + ",versionCode is " + versionCodeLow);
                return new AppPatchResult(-2,
                    fileSHA256 + "|" + sha256 + "|" + versionCodeLow);
            }
            return new AppPatchResult(0, "sha256 is same");
        } catch (Exception e) {
            return new AppPatchResult(-3,
                CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("error is ")));
        }
    }

    /**
     * 校验文件sha256值
     *
     * @param filePath file地址
     * @param sha256 sha256指定值
     * @return 是否一致
     */
    public static boolean checkFileSha256(String filePath, String sha256) {
        if (sha256 == null || sha256.isEmpty() || TextUtils.isEmpty(filePath)) {
            // Nothing to compare counts as a pass, while a missing file or any exception below
            // counts as a failure.
            return true;
        }
        try {
            File apkFile = new File(filePath);
            if (!apkFile.exists()) {
                InstallLog.w(TAG, "checkFileSha256: file no exists, name is " + apkFile.getName());
                return false;
            }
            String fileSHA256 = FileUtil.getFileSHA256(apkFile, true);
            boolean checkResult = sha256.equalsIgnoreCase(fileSHA256);
            if (!checkResult) {
                InstallLog.i(TAG, "checkFileSha256:fileSha256 is " + fileSHA256 + ",sha256 is " + sha256);
            }
            return checkResult;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * getInstalledAppSourceFilepath 获取已安装App信息
     *
     * @param packageName 包名
     */
    public static LocalAppInfo getInstalledAppSourceFilepath(Context context, String packageName) {
        // Returned even when the lookup fails, in which case sourceDir and versionCode keep the
        // values LocalAppInfo starts with.
        LocalAppInfo appInfo = new LocalAppInfo();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch below swallows it.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            InstallLog.i(TAG, "getInstalledAppSourceFilepath: packageName is " + packageName + ",version is " + packageInfo.versionCode);
            appInfo.sourceDir = packageInfo.applicationInfo.sourceDir;
            appInfo.versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            InstallLog.e(TAG, "getInstalledAppSourceFilepath: e is " + e.getMessage());
        }
        return appInfo;
    }

    /**
     * 获取已安装App版本
     *
     * @param packageName 包名
     * @param context 上下文
     * @return 版本号
     */
    public static int getInstalledAppVersion(Context context, String packageName) {
        // Stays -1 when the package is not installed or the lookup throws.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            return versionCode;
        }
        return versionCode;
    }

    /**
     * 获取新apk文件地址
     */
    public static String getNewApkPath(String originPath, String packageName, int versionCode) {
        if (TextUtils.isEmpty(originPath)) {
            return "";
        }
        // Puts the new file beside the original, e.g. "/data/x/a.apk" with "com.foo" and 12 gives
        // "/data/x/com.foo_12.apk".
        String path = EncoderFactoryHelper.newBuilderWith(new File(originPath).getParent())
            .append(File.separator).append(packageName).append("_").append(versionCode).append(SUFFIX_APK).toString();
        // The built path is logged only in debug builds.
        if (BuildConfig.DEBUG) {
            InstallLog.d(TAG, "getNewApkPath: path is " + path);
        }
        return path;
    }
}
