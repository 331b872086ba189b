package com.hihonor.cloudservice.distribute.pm.api;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;

/**
 * 底层处理类
 *
 */
public interface IPackageInstaller {
    /**
     * 安装方法
     *
     * @param context 上下文
     * @param request 安装请求
     */
    void install(Context context, InstallRequest request);

    /**
     * canSilentInstall
     *
     * @param context context
     * @return int
     */
    int canSilentInstall(Context context);

    /**
     * 安装已安装的应用
     *
     * @param context 上下文
     * @param request 安装请求
     */
    void installExistingPkg(Context context, InstallRequest request);

    /**
     * Get the same application task task that is downloading
     *
     * @param packageName package name
     * @param processType process type
     * @return same application task
     */
    PackageTask getSamePackageTask(String packageName, ProcessType processType);

    /**
     * 卸载
     *
     * @param context         上下文
     * @param uninstallRequest 卸载的请求
     */
    void uninstall(Context context, UninstallRequest uninstallRequest);

    /**
     * 取消
     *
     * @param context    上下文
     * @param taskId     任务id
     * @param deleteFile 是否删除原文件
     * @return 取消结果
     */
    boolean cancelTask(Context context, String packageName, String taskId, boolean deleteFile);

    /**
     * 查询是否支持sharedir安装
     *
     * @param context 上下文
     * @return 安装结果
     */
    boolean canInstallShareDir(Context context);
}
