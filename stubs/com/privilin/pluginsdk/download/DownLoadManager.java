// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): its download
// manager. There is no plugin server here: every task a listener is set for ends in onError.
package com.privilin.pluginsdk.download;

import android.content.Context;

import com.privilin.pluginsdk.download.dbcontrol.bean.SQLDownLoadInfo;

public class DownLoadManager {
    private static DownLoadManager instance;

    public enum TaskStatus {
        TASK_ADDED,
        TASK_EXIST,
        FILE_EXIST
    }

    private DownLoadManager() {
    }

    public static synchronized DownLoadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    public void changeTag(String tag) {
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
    }

    public TaskInfo getTaskInfo(String taskID) {
        return null;
    }

    public void startTask(String taskID) {
    }

    public TaskStatus addTask(String taskID, String url, String fileName) {
        return TaskStatus.TASK_ADDED;
    }

    public void setSingleTaskListener(String taskID, DownLoadListener listener) {
        SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.setTaskID(taskID);
        info.setUrl(taskID);
        info.setErrorMsg("no download service");
        listener.onError(info);
    }

    public void stopAllTask() {
    }
}
