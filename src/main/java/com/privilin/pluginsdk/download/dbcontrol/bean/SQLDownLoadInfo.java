/*
 * Mutable holder for one download task's data: group tag, task id, source URL, target folder and
 * file name, total size, amount downloaded and last error text. Every field is read and written
 * only through its plain getter and setter, so nothing is validated or computed here.
 */
package com.privilin.pluginsdk.download.dbcontrol.bean;

public class SQLDownLoadInfo {
    /**
     * 分组tag
     */
    private String tag;
    /***
     * 任务id
     */
    private String taskID;
    /**
     * 下载地址
     */
    private String url;
    /***
     * 保存的文件路径
     */
    private String filePath;
    /***
     * 保存的文件名称
     */
    private String fileName;
    /**
     * 文件总大小
     */
    private long fileSize;
    /**
     * 下载完成大小
     */
    private long downloadSize;
    /**
     * 下载失败错误信息
     */
    private String errorMsg;


    public long getDownloadSize() {
        return downloadSize;
    }

    /**
     * Nothing ties this value to fileSize, so callers must keep downloadSize within 0..fileSize
     * themselves if they derive progress from the pair.
     */
    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Stored as given; a zero or unknown size is not rejected here, so any progress ratio built on
     * it must guard division by zero.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null ones print as the text null, which
        // keeps unset fields visible in logs.
        return "SQLDownLoadInfo{" +
                "tag='" + tag + '\'' +
                ", taskID='" + taskID + '\'' +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", downloadSize=" + downloadSize +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
