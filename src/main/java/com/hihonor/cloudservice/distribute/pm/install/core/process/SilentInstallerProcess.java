/*
 * Installs packages without user interaction through the platform PackageInstaller session API,
 * or, for existing-package requests, by calling installExistingPackage through reflection.
 * startInstall picks the path; installApk builds SessionParams and runs doInstall once with a
 * shared directory and, if that returns 1024, once more with an empty one. doInstall either relies
 * on files already in the share dir or streams each APK, plus an optional profile and vdex file,
 * into the session. It then commits with a PendingIntent broadcast whose action is mAction, which
 * init sets while registering the result receiver, so init should run before any install. After a
 * commit that reports 1, a 300-second timeout message is posted to the main-thread handler, and
 * removeTimeoutEvent clears it.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageInstaller.SessionParams;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;
import com.hihonor.cloudservice.distribute.pm.install.core.InstallResultReceiver;
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager;
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ShaderHelper;

public class SilentInstallerProcess implements IInstallerProcess {
    private static final String TAG = "SilentInstallerProcess";
    /**
     * Generic failure code that dealIOException returns for IO errors not classified as storage or
     * rename problems.
     */
    private static final int INSTALL_FAILED = 0;
    /**
     * The delay is 300 * 1000 ms, which is five minutes; removeTimeoutEvent matches pending
     * messages by this what value alone.
     */
    private static final int INSTALL_TIME_OUT_WHAT = 1;
    private static final int INSTALL_TIME_OUT = 300 * 1000;
    /**
     * Returned in place of 1019 when openWrite throws SecurityException on params whose
     * installFlags carry INSTALL_ALLOCATE_AGGRESSIVE.
     */
    private static final int NO_SUPPORT_ALLOCATE_AGGRESSIVE = -2;
    private static final int INSTALL_ALLOCATE_AGGRESSIVE = 0x00008000;
    /**
     * Sub codes attached to result 1014: 1 comes from dealIOException, 2 from a failed openWrite,
     * 3 from a failed read, write or fsync in writeApkFile.
     */
    private static final int INSUFFICIENT_STORAGE_OPEN_SESSION_ERROR = 1;
    private static final int INSUFFICIENT_STORAGE_SESSION_WRITE_ERROR = 2;
    private static final int INSUFFICIENT_STORAGE_SESSION_FSYNC_ERROR = 3;
    /**
     * Fixed entry names used inside the session for the vdex and profile files, whatever the
     * source files are called.
     */
    private static final String FIXED_V_DEX_NAME = "base.vdex";
    private static final String FIXED_PROFILE_NAME = "base.dm";
    /**
     * Bound to the main looper, so the timeout runnables run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by init with a non-empty value; the same string is the commit intent's action and
     * the receiver's filter action.
     */
    private String mAction;
    /**
     * ORed into hwInstallFlags by addHwInstallFlags when the task type is 0.
     */
    private static final int HW_FLAG_USER_INITIATED_INSTALL = 0x00000040;

    /**
     * No-op; the listener is neither stored nor used.
     */
    @Override
    public void setInstallerErrorListener(IInstallerErrorListener listener) {
    }

    @Override
    public InstallResult startInstall(Context context, InstallRequest installRequest) {
        InstallLog.i(TAG, "startInstall: "
            + "taskId is " + installRequest.taskId
            + ",processType is " + installRequest.processType
            + ",hashcode is " + hashCode());
        InstallResult result;
        // INSTALL_EXISTING_PKG requests need no files; every other process type goes through a
        // session install.
        if (installRequest.processType == ProcessType.INSTALL_EXISTING_PKG) {
            result = installPkg(context, installRequest);
        } else {
            result = installApk(context, installRequest);
        }
        InstallLog.i(TAG, "startInstall: result is " + result.code + ",packageName is " + installRequest.taskId);
        return result;
    }

    /**
     * Any Throwable, including a missing method or an InvocationTargetException, becomes code
     * 1025. The return value of invoke is ignored, so code 1 means only that the call did not
     * throw.
     */
    private InstallResult installPkg(Context context, InstallRequest installRequest) {
        InstallResult result;
        PackageManager packageManager = context.getPackageManager();
        try {
            Method installPkg = PackageManager.class.getMethod("installExistingPackage", String.class);
            installPkg.invoke(packageManager, installRequest.packageName);
            result = createInstallResult(1, "installPkg success");
        } catch (Throwable e) {
            InstallLog.e(TAG, "installPkg: e is " + e.getMessage());
            result = createInstallResult(1025,
                "installPkg error,msg is " + e.getMessage());
        }
        return result;
    }

    /**
     * Installs the apk files of the request through a package installer session.
     *
     * @param context Context
     * @param request InstallRequest
     * @return state of the installation
     */
    private InstallResult installApk(final Context context, final InstallRequest request) {
        String packageName = request.packageName;
        // One entry per InstallApk, in the request's order.
        String[] installPath = getApkPath(request);
        String taskId = request.taskId;
        // An empty list returns 1010 before any session is created.
        if (installPath.length <= 0) {
            InstallLog.e(TAG, "apk file source is empty");
            return createInstallResult(1010, "");
        }
        if (request.isApex()) {
            InstallLog.d(TAG, "apex path: " + installPath[0]);
        }
        SessionParams sessionParams =
            getSessionParams(packageName, request.getPackageSource(), request.isApex(), request.getTaskType());
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        // The share path is derived from the APK paths and handed to the first doInstall attempt.
        String shareDir = ShareDirManager.getInstallSharePath(context, installPath);
        InstallResult installResult = doInstall(context, request, sessionParams, packageInstaller, shareDir,
            installPath);
        // 1024 comes only from dealIOException when the IOException message contains "Failed to
        // renameAppInstallPath". The retry reuses the same SessionParams with an empty share dir,
        // so dealWithoutShareDir streams the files into the session.
        if (installResult.code == 1024) {
            installResult = doInstall(context, request, sessionParams, packageInstaller, "", installPath);
        }
        // Only a commit reported as 1 schedules the timeout. Message.obtain with a Runnable sets
        // it as the callback, so the handler runs InstallBroadcastOvertimeRunnable after 300 s
        // unless removeTimeoutEvent drops it first.
        if (installResult.code == 1) {
            final Message message =
                Message.obtain(mHandler, new InstallBroadcastOvertimeRunnable(context, taskId));
            message.what = INSTALL_TIME_OUT_WHAT;
            mHandler.sendMessageDelayed(message, INSTALL_TIME_OUT);
        }
        return installResult;
    }

    /**
     * Reads the public installFlags field through reflection. If the field is missing or
     * inaccessible the flags stay 0 and the answer is false. For example, 0x8040 & 0x8000 is
     * nonzero, so true.
     */
    private boolean checkInstallAggressive(SessionParams sessionParams) {
        boolean useAggressive = false;
        int installFlags = 0;
        try {
            Field installFlagsField = sessionParams.getClass().getField("installFlags");
            installFlags = installFlagsField.getInt(sessionParams);
        } catch (NoSuchFieldException e) {
            InstallLog.i(TAG, "checkInstallAggressive[NoSuchFieldException]: can not get installFlags"
                + e.getMessage());
        } catch (IllegalAccessException e) {
            InstallLog.i(TAG, "checkInstallAggressive[IllegalAccessException]: can not get installFlags"
                + e.getMessage());
        }
        if ((installFlags & INSTALL_ALLOCATE_AGGRESSIVE) != 0) {
            useAggressive = true;
        }
        return useAggressive;
    }

    /**
     * Returns 1 once the session is committed; the final outcome arrives later through the
     * broadcast. Failures map to distinct codes (1015, 1016, 1017, 1021, 0, 1014 or 1024), or to
     * the result from dealWithoutShareDir.
     */
    private InstallResult doInstall(Context context, InstallRequest request, SessionParams sessionParams,
        PackageInstaller packageInstaller, String shareDir, String[] installPath) {
        // Declared outside the try so the finally block can close whatever session was opened.
        PackageInstaller.Session session = null;
        int installId = 0;
        try {
            // An empty return means no share dir is in use, and every file must be streamed into
            // the session.
            String sharePath = ShareDirManager.setSharePath(sessionParams, shareDir);
            InstallLog.d(TAG, "doInstall: sharePath is " + sharePath);
            List<String> specialFiles = new ArrayList<>();
            // Profile and vdex files are only considered when a share dir is used. A file that
            // passes the checks has its name protected from deleteOtherFile even if making it
            // accessible fails, which is only logged.
            if (!TextUtils.isEmpty(sharePath)) {
                String appProfilePath = request.getProfilePath();
                final String msg0 = "doInstall profile";
                if (checkAppFileValid(appProfilePath, request.getProfileSha256(), msg0)) {
                    File profileFile = new File(appProfilePath);
                    if (!ShareDirManager.setWriteAndReadAccessible(profileFile)) {
                        InstallLog.i(TAG, "set profile accessible fail");
                    }
                    specialFiles.add(profileFile.getName());
                }

                String vDexFilePath = request.getVDexFilePath();
                final String msg1 = "doInstall vDexFile";
                if (checkAppFileValid(vDexFilePath, request.getVDexFileSha256(), msg1)) {
                    File vDexFile = new File(vDexFilePath);
                    if (!ShareDirManager.setWriteAndReadAccessible(vDexFile)) {
                        InstallLog.i(TAG, "set vDexFile accessible fail");
                    }
                    specialFiles.add(vDexFile.getName());
                }
            }
            // The installer package name is written into the params only when an install source is
            // given; reflection errors are logged and ignored.
            final String callerPkgName = request.getInstallSource();
            if (!TextUtils.isEmpty(callerPkgName)) {
                setCallerPackageName(callerPkgName, sessionParams);
            }
            // Cleans the share dir before the session exists; with an empty sharePath it only
            // logs.
            deleteOtherFile(sharePath, installPath, specialFiles);
            long startTime = System.currentTimeMillis();
            // The start time is stored per task id before session creation, so it is recorded even
            // if createSession fails.
            InstallLibUtil.putStartSystemTime(request.taskId, startTime);
            // An IOException here is not caught locally; it falls to the outer catch with
            // installId still 0.
            try {
                installId = packageInstaller.createSession(sessionParams);
            } catch (SecurityException e) {
                InstallLog.e(TAG, "Install session unavailable exception: 326");
                return createInstallResult(1015, e.getMessage());
            } catch (IllegalArgumentException e) {
                InstallLog.e(TAG, "Install param invalid exception: 327");
                return createInstallResult(1016, e.getMessage());
            }
            try {
                // A SecurityException when opening maps to 1017; other IOExceptions reach
                // dealIOException with the created installId.
                session = packageInstaller.openSession(installId);
            } catch (SecurityException e) {
                InstallLog.e(TAG, "Install open session invalid exception: 328");
                return createInstallResult(1017, e.getMessage());
            }
            // A non-null result means a file failed to copy and the session was already abandoned;
            // null means every file was written.
            if (TextUtils.isEmpty(sharePath)) {
                InstallLog.i(TAG, "install from normal dir");
                InstallResult createResult = dealWithoutShareDir(request, sessionParams, session, installId,
                    installPath);
                if (createResult != null) {
                    return createResult;
                }
            } else {
                InstallLog.i(TAG, "install from share dir");
            }

            // commitSession returns true only when commit throws SecurityException, which maps to
            // 1021.
            boolean commitError = commitSession(context, session, installId, request.taskId, request.packageName);
            if (commitError) {
                return createInstallResult(1021, "");
            }
        } catch (IOException e) {
            InstallLog.e(TAG, "IOException: " + e.getMessage());
            return dealIOException(packageInstaller, installId, e);
        } finally {
            // APEX sessions are left open here; all other opened sessions are closed on every exit
            // path, including the early returns.
            if (session != null && !request.isApex()) {
                session.close();
            }
        }
        return createInstallResult(1, "");
    }

    /**
     * Removes top-level entries of the share dir that are neither protected special files nor
     * matched by an install path. Matching is by substring: with path "/sdcard/pkg/base.apk",
     * entry "base.apk" is kept and "split.apk" is deleted.
     */
    private void deleteOtherFile(String shareDir, String[] installPath, List<String> specialFiles) {
        if (!TextUtils.isEmpty(shareDir) && installPath != null && installPath.length != 0) {
            File shareFileDir = new File(shareDir);
            if (shareFileDir.isFile()) {
                InstallLog.w(TAG, "deleteOtherFile: is file");
                return;
            }
            // listFiles returns null when the path is not a readable directory, which includes a
            // path that does not exist.
            File[] files = shareFileDir.listFiles();
            if (files == null) {
                InstallLog.w(TAG, "deleteOtherFile: files is null");
                return;
            }
            for (File file : files) {
                String fileName = file.getName();
                if (!specialFiles.contains(fileName)) {
                    boolean isDel = true;

                    // keep files that belong to the apks being installed
                    for (String temp : installPath) {
                        if (temp.contains(fileName)) {
                            isDel = false;
                            break;
                        }
                    }
                    if (isDel) {
                        boolean deleteFile = FileUtil.deleteFile(file);
                        InstallLog.d(TAG, "deleteOtherFile: fileName is " + fileName + ",isSuccess is " + deleteFile);
                    }
                } else {
                    InstallLog.i(TAG, "deleteOtherFile, ignore, fileName is " + fileName);
                }
            }
        } else {
            InstallLog.w(TAG, "deleteOtherFile: shareDir is null or apkPath is null");
        }
    }

    /**
     * Despite its name, false means storage ran out: callers map false to 1014. It is false only
     * for an IOException whose stack holds a frame from ParcelableException.java; every other
     * exception returns true.
     */
    private boolean isSpaceEnough(Exception e) {
        if (e instanceof IOException) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            if (stackTraceElements != null) {
                for (StackTraceElement element : stackTraceElements) {
                    if ("ParcelableException.java".equals(element.getFileName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The method is looked up and invoked reflectively; any failure is only logged, leaving the
     * params without the APEX setting.
     */
    private static void setInstallAsApex(SessionParams sessionParams) {
        try {
            Method method = sessionParams.getClass().getMethod("setInstallAsApex");
            method.setAccessible(true);
            method.invoke(sessionParams);
        } catch (Throwable throwable) {
            InstallLog.w(TAG, "setApexInstall: setInstallAsApex throw throwable: " + throwable);
        }
    }

    /**
     * Reads the public installFlags field and writes back the same value with one extra bit set; a
     * reflection failure leaves the params unchanged.
     */
    private static void addInstallFlags(PackageInstaller.SessionParams params) {
        try {
            Field field = params.getClass().getField("installFlags");
            field.setAccessible(true);
            int value = field.getInt(params);
            // install as APEX
            value |= 0x00020000;
            field.setInt(params, value);
        } catch (Throwable throwable) {
            InstallLog.e(TAG, "addInstallFlags: installFlags throw throwable: " + throwable);
        }
    }

    /**
     * hwInstallFlags is looked up by name; where the field does not exist the error is logged and
     * the params stay as they were.
     */
    private static void addHwInstallFlags(PackageInstaller.SessionParams params) {
        try {
            Field field = params.getClass().getField("hwInstallFlags");
            field.setAccessible(true);
            int value = field.getInt(params);
            value |= HW_FLAG_USER_INITIATED_INSTALL;
            field.setInt(params, value);
        } catch (Throwable throwable) {
            InstallLog.e(TAG, "addHwInstallFlags: e is " + throwable.getMessage());
        }
    }

    /**
     * mark session as staged.
     */
    private static void setStaged(PackageInstaller.SessionParams params) {
        // Reflective call; if setStaged is unavailable the failure is only logged and the session
        // is not staged.
        try {
            Method method = params.getClass().getMethod("setStaged");
            method.setAccessible(true);
            method.invoke(params);
        } catch (Throwable throwable) {
            InstallLog.e(TAG, "setApexInstall: setStaged throw throwable: " + throwable);
        }
    }

    /**
     * Always passes true; a failure is logged and rollback stays at its default.
     */
    private static void setEnableRollback(PackageInstaller.SessionParams params) {
        try {
            Method method = params.getClass().getMethod("setEnableRollback", boolean.class);
            method.invoke(params, true);
        } catch (Throwable throwable) {
            InstallLog.e(TAG, "setEnableRollback: throw throwable: " + throwable);
        }
    }

    /**
     * Overwrites the params' installerPackageName field through reflection; each failure kind is
     * logged separately, and install continues.
     */
    private void setCallerPackageName(final String callerPkgName, final SessionParams sessionParams) {
        try {
            InstallLog.i(TAG, "setCallerPackageName: callerPkgName is " + callerPkgName);
            Field declaredField = sessionParams.getClass().getField("installerPackageName");
            declaredField.setAccessible(true);
            declaredField.set(sessionParams, callerPkgName);
        } catch (NoSuchFieldException e) {
            InstallLog.e(TAG, "setCallerPackageName: NoSuchFieldException is " + e.getMessage());
        } catch (IllegalAccessException e) {
            InstallLog.e(TAG, "setCallerPackageName: IllegalAccessException is " + e.getMessage());
        } catch (Exception e) {
            InstallLog.e(TAG, "setCallerPackageName: Exception is " + e.getMessage());
        }
    }
    /**
     * Null-safe and swallows IOException, so a finally block can close both streams even if the
     * first close fails.
     */
    private void closeIO(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            InstallLog.e(TAG, "closeIO: IOException e is " + e.getMessage());
        }
    }

    /**
     * Streams one file into the session under its own name, with the file length as declared size.
     * Every failure abandons the session before returning: 1018 missing file, 1022 read denied, -2
     * or 1019 openWrite denied, 1023 or 1014/2 openWrite IO error, 1020/0 or 1014/3 copy or fsync
     * error.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private InstallResult writeApkFile(SessionParams sessionParams, File srcFile,
        PackageInstaller.Session session, byte[] buffer) {
        InputStream in = null;
        OutputStream out = null;
        try {
            try {
                in = new FileInputStream(srcFile);
            } catch (FileNotFoundException e) {
                InstallLog.e(TAG, "Install apk file is not exist exception: 329");
                session.abandon();
                return createInstallResult(1018, e.getMessage());
            } catch (SecurityException e) {
                InstallLog.e(TAG,
                        "denies read access to the install apk file exception: 333");
                session.abandon();
                return createInstallResult(1022, e.getMessage());
            }
            // Read after opening, so the size matches the file that is actually streamed.
            final long sizeBytes = srcFile.length();

            try {
                out = session.openWrite(srcFile.getName(), 0, sizeBytes);
            } catch (SecurityException e) {
                session.abandon();
                return openWriteSecurityException(sessionParams, e);
            } catch (IOException e) {
                InstallLog.e(TAG, "session openWrite IOException " + e.getMessage());
                session.abandon();
                if (isSpaceEnough(e)) {
                    InstallLog.e(TAG, "Install session openWrite apk file exception: 334");
                    return createInstallResult(1023, e.getMessage());
                }
                InstallLog.e(TAG, "Install session openWrite apk file insufficient storage exception: 105");
                return createInstallResult(1014, INSUFFICIENT_STORAGE_SESSION_WRITE_ERROR, e.getMessage());
            }
            // Looked up once per file; null disables progress reporting for that file.
            Method progressMethod = getProgressMethod();
            int progress;
            // Each chunk's byte count is reported as its own fraction of the file. For example, a
            // 65536-byte chunk of a 1048576-byte file gives 0.0625, and the chunks of one file sum
            // to 1.
            while ((progress = in.read(buffer)) != -1) {
                out.write(buffer, 0, progress);
                calcProgress(session, sizeBytes, progressMethod, progress);
            }
            // fsync runs while the stream is still open; the finally block closes it afterwards.
            session.fsync(out);
        } catch (IOException e) {
            InstallLog.e(TAG, "write apk failed, e is " + e.getMessage());
            session.abandon();
            if (isSpaceEnough(e)) {
                InstallLog.e(TAG, "Install write output stream exception: 331");
                return createInstallResult(1020, 0, e.getMessage());
            } else {
                InstallLog.e(TAG, "Install write output stream insufficient storage exception: 105");
                return createInstallResult(1014,
                    INSUFFICIENT_STORAGE_SESSION_FSYNC_ERROR, e.getMessage());
            }
        } finally {
            closeIO(out);
            closeIO(in);
        }

        return createInstallResult(1, 0,
            "");
    }

    /**
     * Returns true only when commit throws SecurityException, after abandoning the session. If no
     * PendingIntent is obtained it returns false without committing.
     */
    private boolean commitSession(Context context, PackageInstaller.Session session, int installId, String taskId,
        String packageName) {
        InstallLog.i(TAG, "commitSession: start taskId is " + taskId);
        // The action must match the filter that init registered for InstallResultReceiver.
        final Intent intent = new Intent(mAction);

        // or else, other apps can get this
        // broadcast.
        try {
            // An IllegalArgumentException is only logged, and the intent is still sent.
            intent.setPackage(context.getPackageName());
        } catch (IllegalArgumentException e) {
            InstallLog.e(TAG, "intent.setPackage e is " + e.getMessage());
        }
        // Task id and package name travel as extras so the receiver can match the result to its
        // task.
        intent.putExtra("package_task_result_receiver_taskid", taskId);
        intent.putExtra("package_task_result_receiver_packagename", packageName);

        // installId as the request code gives each session its own PendingIntent. From API 31 a
        // mutability flag is required, and the installer adds status extras to the intent, so
        // FLAG_MUTABLE is used. Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras
        // of an existing match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, installId, intent,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            try {
                session.commit(pendingIntent.getIntentSender());
                InstallLog.i(TAG, "commitSession: commit, taskId is " + taskId);
            } catch (SecurityException e) {
                InstallLog.e(TAG, "commitSession: commit exception is " + e.getMessage());
                session.abandon();
                return true;
            }
        } else {
            InstallLog.e(TAG, "commitSession: no broadcast found, taskId is " + taskId);
        }

        InstallLog.i(TAG, "commitSession: end taskId is " + taskId);
        return false;
    }

    /**
     * Valid only with a non-empty path, a non-empty hash, an existing file and a matching SHA-256;
     * tag only labels the log lines.
     */
    private boolean checkAppFileValid(String path, String sha256, String tag) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(sha256)) {
            InstallLog.i(TAG, tag + " not valid, path:" + path + ", sha256:" + sha256);
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            InstallLog.i(TAG, tag + " not valid, file not exist:" + path);
            return false;
        }
        if (!AppInstallerUtil.checkFileSha256(path, sha256)) {
            InstallLog.i(TAG, tag + " not valid, sha256 check fail");
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Method getProgressMethod() {
        Method method = null;
        try {
            method = PackageInstaller.Session.class.getMethod("addProgress", float.class);
        } catch (NoSuchMethodException e) {
            InstallLog.e(TAG, "addProgress e is " + e.getMessage());
        }
        return method;
    }

    /**
     * Skipped for zero-length files and when addProgress is unavailable; reflection errors are
     * logged and copying continues.
     */
    private void calcProgress(PackageInstaller.Session session, long sizeBytes, Method progressMethod, float progress) {
        if (sizeBytes > 0 && progressMethod != null) {
            float ratio = progress / sizeBytes;
            try {
                progressMethod.invoke(session, ratio);
            } catch (IllegalAccessException e) {
                InstallLog.e(TAG, "calcProgress: invoke IllegalAccessException e is " + e.getMessage());
            } catch (InvocationTargetException e) {
                InstallLog.e(TAG, "calcProgress: invoke InvocationTargetException e is " + e.getMessage());
            }
        }
    }

    /**
     * Copies every path into the open session with one shared 64 KiB buffer. It returns the first
     * non-1 write result, or 1018 after abandoning on a missing file, and null when all files are
     * written.
     */
    public InstallResult dealWithoutShareDir(InstallRequest request, SessionParams sessionParams,
        PackageInstaller.Session session, int installId, String[] installPath) {
        byte[] buffer = new byte[65536];
        boolean profileWrite = false;
        boolean vDexFileWrite = false;
        for (String apkPath : installPath) {
            File source = new File(apkPath);
            if (!source.exists()) {
                InstallLog.e(TAG, "app file not exists: 329");
                session.abandon();
                return createInstallResult(1018, "");
            }

            InstallResult writeApkResult = writeApkFile(sessionParams, source, session, buffer);
            if (writeApkResult.code != 1) {
                return writeApkResult;
            }

            // The write helpers return true when there is nothing valid to write, so each file is
            // attempted at most once per APK. An IO failure returns false, which retries the write
            // after the next APK, and is never fatal to the install.
            if (!profileWrite) {
                profileWrite = writeAppProfile(request, session, buffer);
            }
            if (!vDexFileWrite) {
                vDexFileWrite = writeAppVDexFile(request, session, buffer);
            }

            InstallLog.i(TAG, "innerInstall fsync file end: installId is " + installId);
        }
        return null;
    }

    /**
     * Copies a verified vdex file into the session as base.vdex with unknown size (-1). An
     * IOException, including a missing file, is logged and gives false, and the session is not
     * abandoned.
     */
    private boolean writeAppVDexFile(InstallRequest request, PackageInstaller.Session session,
                    byte[] buffer) {
        String vDexFilePath = request.getVDexFilePath();
        if (!checkAppFileValid(vDexFilePath, request.getVDexFileSha256(), "writeAppVDexFile")) {
            return true;
        }

        final String pkgName = request.getPackageName();
        InstallLog.i(TAG, "begin write vDexFile:" + pkgName + ", path:" + vDexFilePath);
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(new File(vDexFilePath));
            out = session.openWrite(FIXED_V_DEX_NAME, 0, -1);
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            session.fsync(out);
            result = true;
        } catch (IOException e) {
            InstallLog.e(TAG, "write vDexFile failed:" + pkgName + ", e is " + e.getMessage());
        } finally {
            closeIO(out);
            closeIO(in);
            InstallLog.i(TAG, "end vDexFile profile:" + pkgName);
        }
        return result;
    }

    /**
     * Same as writeAppVDexFile but for the profile, written as base.dm after SHA-256 verification.
     */
    private boolean writeAppProfile(InstallRequest request, PackageInstaller.Session session,
                    byte[] buffer) {
        String appProfilePath = request.getProfilePath();
        if (!checkAppFileValid(appProfilePath, request.getProfileSha256(), "writeAppProfile")) {
            return true;
        }

        final String pkgName = request.getPackageName();
        InstallLog.i(TAG, "begin write profile:" + pkgName + ", path:" + appProfilePath);
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(new File(appProfilePath));
            out = session.openWrite(FIXED_PROFILE_NAME, 0, -1);
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            session.fsync(out);
            result = true;
        } catch (IOException e) {
            InstallLog.e(TAG, "write profile failed:" + pkgName + ", e is " + e.getMessage());
        } finally {
            closeIO(out);
            closeIO(in);
            InstallLog.i(TAG, "end write profile:" + pkgName);
        }
        return result;
    }

    /**
     * The rename failure abandons the session by id and returns 1024, which makes installApk retry
     * without the share dir. Other errors become 0, or 1014 with sub code 1 when isSpaceEnough
     * reports no space.
     */
    private InstallResult dealIOException(PackageInstaller packageInstaller, int installId, IOException e) {
        String message = e.getMessage();
        if (message != null && message.contains("Failed to renameAppInstallPath")) {
            try {
                packageInstaller.abandonSession(installId);
            } catch (Exception ex) {
                InstallLog.e(TAG, "failed to abandon session, e is " + ex.getMessage());
            }
            return createInstallResult(1024, message);
        } else {
            if (isSpaceEnough(e)) {
                return createInstallResult(INSTALL_FAILED, message);
            } else {
                return createInstallResult(1014,
                    INSUFFICIENT_STORAGE_OPEN_SESSION_ERROR, message);
            }
        }
    }

    /**
     * Called after the session was abandoned; it only chooses the code, -2 when the
     * aggressive-allocation flag was set, else 1019.
     */
    private InstallResult openWriteSecurityException(SessionParams sessionParams, SecurityException e) {
        if (checkInstallAggressive(sessionParams)) {
            InstallLog.i(TAG, "can not set ALLOCATE_AGGRESSIVE,do install again.");
            return createInstallResult(NO_SUPPORT_ALLOCATE_AGGRESSIVE, e.getMessage());
        } else {
            InstallLog.e(TAG, "can not openWrite"
                + " e is " + e.getMessage()
                + ": 330");
            return createInstallResult(1019, e.getMessage());
        }
    }

    /**
     * Always full-install mode. Each reflective APEX step (install-as-APEX, flag bit, staging,
     * rollback) fails on its own with only a log, so the params may end up partly configured.
     */
    private SessionParams getSessionParams(final String packageName, int packageSource, boolean isApex,
        int taskType) {
        SessionParams sessionParams = new SessionParams(SessionParams.MODE_FULL_INSTALL);
        InstallLog.i(TAG, "getSessionParams: packageName is " + packageName
            + ",packageSource is " + packageSource
            + ",SDK_INT is " + Build.VERSION.SDK_INT);
        // The package source setter exists only from API 33; a source of 0 is handed to
        // ShaderHelper.configureSession instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (packageSource == 0) {
                ShaderHelper.configureSession(sessionParams);
            } else {
                sessionParams.setPackageSource(packageSource);
            }
        }
        if (isApex) {
            sessionParams.setAppPackageName(packageName);
            setInstallAsApex(sessionParams);
            addInstallFlags(sessionParams);
            setStaged(sessionParams);
            setEnableRollback(sessionParams);
        }

        if (taskType == 0) {
            addHwInstallFlags(sessionParams);
        }
        return sessionParams;
    }

    /**
     * An empty packageName returns before setting mAction or registering a receiver. Each
     * successful call registers a new InstallResultReceiver for the action.
     */
    @Override
    public void init(Context context, String packageName, String permission) {
        InstallLog.i(TAG, "init: action is " + packageName
            + ",permission is " + permission);
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        mAction = packageName;
        // Without a permission the receiver is not exported on API 33+. With one it is exported,
        // but senders must hold that permission. Below API 33 the overloads without flags are
        // used.
        if (TextUtils.isEmpty(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new InstallResultReceiver(packageName),
                    new IntentFilter(packageName), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new InstallResultReceiver(packageName),
                    new IntentFilter(packageName));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new InstallResultReceiver(packageName),
                    new IntentFilter(packageName), permission,
                    null, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(new InstallResultReceiver(packageName),
                    new IntentFilter(packageName), permission, null);
            }
        }
    }

    /**
     * Removes every pending timeout message regardless of packageName, which is only logged.
     */
    @Override
    public void removeTimeoutEvent(String packageName) {
        InstallLog.i(TAG, "removeTimeoutEvent packageName is " + packageName);
        mHandler.removeMessages(INSTALL_TIME_OUT_WHAT);
    }

    /**
     * Builds an array the size of the app info list, with entry i taken from the file of entry i.
     */
    private String[] getApkPath(InstallRequest request) {
        String[] filePath = new String[request.getAppInfos().size()];
        for (int i = 0; i < request.getAppInfos().size(); i++) {
            InstallApk installSource = request.getAppInfos().get(i);
            filePath[i] = installSource.file;
        }

        return filePath;
    }

    /**
     * Result with only a code and message; the three-argument overload adds a sub code such as the
     * storage sub codes.
     */
    private InstallResult createInstallResult(int code, String msg) {
        return new InstallResult(code, msg);
    }

    private InstallResult createInstallResult(int code, int subCode, String msg) {
        return new InstallResult(code, subCode, msg);
    }
}
