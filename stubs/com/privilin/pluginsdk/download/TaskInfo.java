// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): a download
// task's id and progress.
package com.privilin.pluginsdk.download;

public class TaskInfo {
    private final String taskID;
    private int progress;

    public TaskInfo(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskID() {
        return taskID;
    }

    public int getProgress() {
        return progress;
    }
}
