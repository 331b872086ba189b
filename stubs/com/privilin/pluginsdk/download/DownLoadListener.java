// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): the download
// task listener.
package com.privilin.pluginsdk.download;

import com.privilin.pluginsdk.download.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo downloadInfo);

    void onError(SQLDownLoadInfo downloadInfo);

    void onProgress(SQLDownLoadInfo downloadInfo, boolean isConnected);

    void onStop(SQLDownLoadInfo downloadInfo, boolean isContinueAutoLoading);

    void onSuccess(SQLDownLoadInfo downloadInfo);
}
