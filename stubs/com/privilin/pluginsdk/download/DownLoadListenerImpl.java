// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): a download
// listener that ignores every event unless overridden.
package com.privilin.pluginsdk.download;

import com.privilin.pluginsdk.download.dbcontrol.bean.SQLDownLoadInfo;

public class DownLoadListenerImpl implements DownLoadListener {
    @Override
    public void onStart(SQLDownLoadInfo downloadInfo) {
    }

    @Override
    public void onError(SQLDownLoadInfo downloadInfo) {
    }

    @Override
    public void onProgress(SQLDownLoadInfo downloadInfo, boolean isConnected) {
    }

    @Override
    public void onStop(SQLDownLoadInfo downloadInfo, boolean isContinueAutoLoading) {
    }

    @Override
    public void onSuccess(SQLDownLoadInfo downloadInfo) {
    }
}
