/*
 * Prepares and checks a shared directory under /data/misc/installer from which the installer can
 * read APKs directly. canShareDirInDevice, called through isSupportShareDir, gates the feature on
 * silent-install capability, a read permission, access to the root directory and the presence of
 * the existingPath field in SessionParams. getSharePath builds and opens up a per-user,
 * per-package directory beneath the namespace, and getInstallSharePath checks APK paths against
 * the root. setSharePath writes the chosen directory into a session by reflection, and
 * changeNameSpace must run before any paths are built.
 */
package com.hihonor.cloudservice.distribute.pm.install.manager;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.InstallCapabilityDetector;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * the class is the configuration of share dir.
 *
 */
public class ShareDirManager {
    private static final String TAG = "ShareDirManager";

    private static final String SHARE_INSTALL_ROOT_PATH = "/data/misc/installer";

    private static String NAME_SPACE = "HnMarket";


    /**
     * make file readable, writeable and executable.
     *
     * @param file the file will operate
     * @return the result of operate
     */
    public static boolean setWriteAndReadAccessible(File file) {
        // Passing false as ownerOnly applies each permission to all users; the result is true only
        // when all three calls succeed, and an exception leaves it false.
        boolean result = false;
        try {
            // make file readable, writable and executable
            boolean canRead = file.setReadable(true, false);
            boolean canWrite = file.setWritable(true, false);
            boolean canExeCute = file.setExecutable(true, false);
            result = canRead && canWrite && canExeCute;
        } catch (Exception e) {
            InstallLog.e(TAG, "setWriteAndReadAccessible:file e is " + e.getMessage());
        }
        return result;
    }

    /**
     * make path readable, writeable and executable. the operate path is path and its parent path, except SHARE_INSTALL_ROOT_PATH and its parent path.
     *
     * @param path: the path will operate
     */
    private static void setWriteAndReadAccessible(String path) {
        try {
            File parnetFile = new File(path);
            // Walks from the given path up through its parents and stops at the first path ending
            // in the root, so the root and its ancestors are untouched. For
            // /data/misc/installer/HnMarket/0/pkg it changes pkg, 0 and HnMarket; a path outside
            // the root climbs to / and stops when getParentFile returns null.
            while (parnetFile != null && !parnetFile.getPath().endsWith(SHARE_INSTALL_ROOT_PATH)) {
                // make file readable, writable and executable
                parnetFile.setReadable(true, false);
                parnetFile.setWritable(true, false);
                parnetFile.setExecutable(true, false);
                parnetFile = parnetFile.getParentFile();
            }
        } catch (Exception e) {
            InstallLog.e(TAG, "setWriteAndReadAccessible:path e is " + e.getMessage());
        }
    }

    /**
     * determine whether the share installation is supported.
     *
     * @return whether can install with dir
     */
    public static boolean canShareDirInDevice(Context context) {
        boolean hasPermission = InstallCapabilityDetector.isCanSilentInstall(context);
        if (!hasPermission) {
            InstallLog.i(TAG, "can not install with share dir, permission denied!!");
            return false;
        }
        if (!PermissionUtil.hasPermission(context, "com.hihonor.permission.READ_INSTALLER_FILE")) {
            InstallLog.i(TAG, "can not install with share dir, read file permission denied!!");
            return false;
        }
        boolean canReadFile = true;
        boolean canWriteFile = true;
        File file = new File(SHARE_INSTALL_ROOT_PATH);
        // A missing root passes this check, because both flags start true and are only read from
        // an existing directory.
        if (file.exists()) {
            canReadFile = file.canRead();
            canWriteFile = file.canWrite();
        }
        if (!canReadFile || !canWriteFile) {
            InstallLog.i(TAG, "can not install with share dir, cannot read file or write file!!");
            return false;
        }
        try {
            // The field is looked up only as a probe: if it is absent, SessionParams cannot take a
            // shared path, and setSharePath depends on that field.
            Field field = PackageInstaller.SessionParams.class.getDeclaredField("existingPath");
        } catch (NoSuchFieldException e) {
            InstallLog.i(TAG, "can not install with share dir, existingPath is not found in SessionParams");
            return false;
        }
        return true;
    }

    /**
     * config name space.
     *
     * @param nameSpace name space
     */
    public static void changeNameSpace(String nameSpace) {
        NAME_SPACE = nameSpace;
    }

    private static int getDuplicateUserId() {
        // Falls back to user 0 when reflection on UserHandle.myUserId fails; the method is static,
        // so invoke ignores the receiver passed to it.
        int dupiUid = 0;
        try {
            Class c = Class.forName("android.os.UserHandle");
            Method mMethod = c.getMethod("myUserId");
            dupiUid = (Integer) mMethod.invoke(c);
        } catch (IllegalArgumentException e) {
            InstallLog.e(TAG, "get current uid IllegalArgumentException! " + e.getMessage());
        } catch (ClassNotFoundException e) {
            InstallLog.e(TAG, "get current uid ClassNotFoundException! " + e.getMessage());
        } catch (NoSuchMethodException e) {
            InstallLog.e(TAG, "get current uid NoSuchMethodException! " + e.getMessage());
        } catch (InvocationTargetException e) {
            InstallLog.e(TAG, "get current uid InvocationTargetException! " + e.getMessage());
        } catch (IllegalAccessException e) {
            InstallLog.e(TAG, "get current uid IllegalAccessException! " + e.getMessage());
        }
        return dupiUid;
    }

    public static String getInstallSharePath(Context context, String[] paths) {
        if (paths == null || paths.length == 0) {
            InstallLog.i(TAG, "paths is null or length is 0");
            return null;
        }
        boolean isSupportShare = isSupportShareDir(context);
        if (!isSupportShare) {
            return null;
        }
        // Returns the parent directory of the first non-empty path, and every non-empty path must
        // start with the root string or the whole call returns null. For example, {"",
        // "/data/misc/installer/HnMarket/0/pkg/base.apk"} yields
        // /data/misc/installer/HnMarket/0/pkg, while an array of only empty strings yields an
        // empty string.
        String path = "";
        for (String currPath : paths) {
            if (!TextUtils.isEmpty(currPath)) {
                if (!currPath.startsWith(SHARE_INSTALL_ROOT_PATH)) {
                    InstallLog.i(TAG, "can not install with share path, path is not correct!!");
                    return null;
                }
                if (TextUtils.isEmpty(path)) {
                    path = new File(currPath).getParent();
                }
            }
        }
        return path;
    }

    public static String getShareInstallPath() {
        // With the default namespace this gives /data/misc/installer/HnMarket/ with a trailing
        // separator.
        return new StringBuilder(SHARE_INSTALL_ROOT_PATH).append(File.separator)
                .append(NAME_SPACE).append(File.separator).toString();
    }

    /**
     * directory is created by client self not installer.
     *
     * @param context context
     * @return path or empty string
     */
    public static String getSharePath(Context context) {
        int currUid = getDuplicateUserId();
        // Joining adds a second separator after the trailing one, as in
        // /data/misc/installer/HnMarket//0/com.example.app; getCanonicalPath below collapses it.
        String filePath = getShareInstallPath() + File.separator + currUid + File.separator
                + context.getPackageName();
        File tmpFile = new File(filePath);
        if (!tmpFile.exists()) {
            // create file
            boolean create = tmpFile.mkdirs();
            // A failed mkdirs is only logged, and the path is still returned, so callers cannot
            // rely on the directory existing.
            if (!create) {
                InstallLog.e(TAG, "failed to create file.");
            }
        }
        try {
            String sharePath = tmpFile.getCanonicalPath();
            // Makes the directory and each parent below the root readable, writable and searchable
            // for all users.
            setWriteAndReadAccessible(sharePath);
            return sharePath;
        } catch (IOException e) {
            InstallLog.e(TAG, "getSharePath e is " + e.getMessage());
        }
        return "";
    }

    public static boolean isSupportShareDir(Context context) {
        if (!canShareDirInDevice(context)) {
            InstallLog.i(TAG, "do not support share dir, condition is limited!!!");
            return false;
        }
        return true;
    }

    /**
     * set share path to install session.
     *
     * @param sessionParams install session params
     * @param sharePath     share path
     * @return share path
     */
    public static String setSharePath(PackageInstaller.SessionParams sessionParams, String sharePath) {
        // Empty or null input leaves the session unchanged and returns an empty string, and so
        // does any reflection failure below, so a caller can compare the return value with its
        // input to see whether the path was applied.
        if (TextUtils.isEmpty(sharePath)) {
            return "";
        }
        try {
            Field field = PackageInstaller.SessionParams.class.getDeclaredField("existingPath");
            field.set(sessionParams, sharePath);
            return sharePath;
        } catch (Exception e) {
            InstallLog.e(TAG, "setSharePath:can not set existingPath:" + e.getMessage());
            return "";
        }
    }
}
