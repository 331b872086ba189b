/*
 * Callback that receives a package name after its download succeeds.
 */
package com.hihonor.marketcore.core.prox;

public interface IUploadInstallReocrdCallback {
    /**
     * 下载成功回调
     */
    void onDownloadSuccessCallback(String pkgName);
}
