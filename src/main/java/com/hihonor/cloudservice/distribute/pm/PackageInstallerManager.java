package com.hihonor.cloudservice.distribute.pm;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.api.IPackageInstaller;
import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.impl.PackageInstallerImpl;
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;
import com.hihonor.cloudservice.distribute.pm.install.core.process.InstallerProcessFactory;
import com.hihonor.cloudservice.distribute.pm.log.IInstallLog;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.cloudservice.distribute.pm.uninstall.IUninstallListener;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.UninstallerProcessFactory;

/**
 * 安装/卸载管理类
 *
 */
public class PackageInstallerManager {
    /**
     * One shared implementation, created when the class loads, serves every static method below.
     */
    private static final IPackageInstaller mPackageInstaller = new PackageInstallerImpl();

    /**
     * 设置显示顶层安装/卸载界面信息的回调
     */
    public static void setCommonInstallerErrorListener(IInstallerErrorListener l) {
        // The listener is held statically by InstallerProcessFactory, so it applies to every
        // install, not to a single request.
        InstallerProcessFactory.setInstallerErrorListener(l);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context, PackageInstallerParam param) {
        // The param fields are read directly, so a null param throws NullPointerException. Any of
        // its fields may be null if the builder never set it.
        InstallerProcessFactory.init(context, param.installAction, param.installPermission);
        UninstallerProcessFactory.init(context, param.uninstallAction);
    }

    /**
     * 安装方法
     *
     * @param context 上下文
     * @param request 安装请求
     * @param l       安装监听器
     */
    public static void install(Context context, InstallRequest request, IInstallListener l) {
        // The listener is registered under request.taskId before the request is started, so it is
        // already in place when the install begins.
        PackageMessageDispatcher.getInstance().setInstallListener(request.taskId, l);
        mPackageInstaller.install(context, request);
    }

    /**
     * 安装已安装的应用
     *
     * @param context 上下文
     * @param request 安装请求
     * @param l       安装监听器
     */
    public static void installExistingPkg(Context context, InstallRequest request, IInstallListener l) {
        // The listener is registered under request.taskId before the request is started, as in
        // install.
        PackageMessageDispatcher.getInstance().setInstallListener(request.taskId, l);
        mPackageInstaller.installExistingPkg(context, request);
    }

    /**
     * Get the same application task task that is downloading
     *
     * @param packageName package name
     * @param processType process type
     * @return same application task
     */
    public static PackageTask getSamePackageTask(String packageName, ProcessType processType) {
        return mPackageInstaller.getSamePackageTask(packageName, processType);
    }

    /**
     * Update the maximum number of executable downloads
     *
     * @param count 数量
     */
    public static void setMaxRunningTask(int count) {
        PackageProcessListManager.setMaxRunningTask(count);
    }

    public static int getMaxRunningTask() {
        return PackageProcessListManager.getsMaxRunningTask();
    }

    /**
     * 卸载方法
     *
     * @param context       上下文
     * @param uninstallRequest 卸载请求
     * @param l             卸载监听器
     */
    public static void uninstall(Context context, UninstallRequest uninstallRequest, IUninstallListener l) {
        // The listener is registered under uninstallRequest.taskId before the uninstall is
        // started.
        PackageMessageDispatcher.getInstance().setUninstallListener(uninstallRequest.taskId, l);
        mPackageInstaller.uninstall(context, uninstallRequest);
    }

    /**
     * 取消方法
     *
     * @param context 上下文
     * @param taskId  任务id
     */
    public static boolean cancelTask(Context context, String packageName, String taskId, boolean delete) {
        // The delete flag is passed on as deleteFile, which decides whether the source file is
        // removed. The returned value is the implementation's cancel result.
        return mPackageInstaller.cancelTask(context, packageName, taskId, delete);
    }

    /**
     * 设置外部传入的日志对象
     *
     * @param installLog 日志对象
     */
    public static void setInstallLog(IInstallLog installLog) {
        // The caller's log object is handed to InstallLog, which the classes here use for their
        // log output.
        InstallLog.init(installLog);
    }
}
