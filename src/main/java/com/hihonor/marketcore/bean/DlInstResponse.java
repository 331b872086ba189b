/*
 * Describes the state of one download-and-install task: ids, package name, step, result codes,
 * byte counts, speed, and several queueing and diagnostic extras. It crosses processes as a
 * Parcelable that covers a fixed subset of its fields, and it can be duplicated with a copy
 * constructor. When a DownloadEventInfo is attached, it pushes a compact state string into that
 * object whenever the step or the attached info changes. Progress is derived from finished and
 * fileSize rather than stored.
 */
package com.hihonor.marketcore.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.hihonor.appmarket.download.DownloadConstant;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载和安装过程的响应信息
 *
 */
public class DlInstResponse implements Parcelable {

    public static final Creator<DlInstResponse> CREATOR = new Creator<DlInstResponse>() {
        @Override
        public DlInstResponse createFromParcel(Parcel in) {
            return new DlInstResponse(in);
        }

        @Override
        public DlInstResponse[] newArray(int size) {
            return new DlInstResponse[size];
        }
    };
    private String taskId;
    private int channel;
    private String pkgName;
    /**
     * Volatile, so a step written on one thread is seen by readers on another; the other fields
     * carry no such guarantee.
     */
    private volatile int step;
    private int code;
    private String msg;
    /**
     * -1 marks an unknown size, finished count or speed; getProgress treats a non-positive size as
     * 0 percent.
     */
    private long fileSize = -1;
    private long finished = -1;
    private float speed = -1;
    //----------------------------排队信息--------------------------
    public Map<Integer, Integer> priorityQueueMap = null;
    public String syncDlId = null;
    public String ip;
    private int secondCode;
    private String fileMsg;
    private String remark;
    private long downloadStorageSpaceRatio;
    private String realDownloadUrl;
    public DownloadEventInfo downloadEventInfo;
    public String downloadFlag;
    public int waitingState;

    public DlInstResponse(String taskId, int channel, String pkgName, long fileSize, long finished, String downloadFlag) {
        // Defaults code to 1 and msg to WAITING.
        this(taskId, channel, pkgName, fileSize, finished, downloadFlag, 1, "WAITING");
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DlInstResponse(String taskId, int channel, String pkgName, long fileSize, long finished,
                          String downloadFlag, int code, String msg) {
        this.taskId = taskId;
        this.channel = channel;
        // An empty or null package name is derived from the task id through DownloadConstant, so
        // pkgName gets a value even when callers pass only the id.
        if (TextUtils.isEmpty(pkgName)) {
            // 从taskId 中获取数据包名
            this.pkgName = DownloadConstant.INSTANCE.getPackageName(taskId);
        } else {
            this.pkgName = pkgName;
        }

        this.fileSize = fileSize;
        this.finished = finished;
        this.code = code;
        this.msg = msg;
        this.downloadFlag = downloadFlag;
    }

    public void setCode(int code, String codeStr) {
        // Sets msg before code; neither setter refreshes the state string in downloadEventInfo, so
        // call updateTaskStateInfo if that string must show the new code.
        setMsg(codeStr);
        setCode(code);
    }

    /**
     * 拷贝构造方法
     */
    public DlInstResponse(DlInstResponse response) {
        this.taskId = response.taskId;
        this.channel = response.channel;
        this.pkgName = response.pkgName;
        this.step = response.step;
        this.code = response.code;
        this.msg = response.msg;
        this.fileSize = response.fileSize;
        this.finished = response.finished;
        this.speed = response.speed;
        this.secondCode = response.secondCode;
        this.ip = response.ip;
        this.fileMsg = response.fileMsg;
        this.remark = response.remark;
        this.downloadStorageSpaceRatio = response.downloadStorageSpaceRatio;
        this.realDownloadUrl = response.realDownloadUrl;
        this.downloadFlag = response.downloadFlag;
        this.syncDlId = response.syncDlId;
        // The map is copied into a new HashMap so later puts or removes on either object leave the
        // other alone; its Integer entries need no deeper copy. downloadEventInfo and waitingState
        // are not copied and keep their defaults.
        if (response.priorityQueueMap != null) {
            this.priorityQueueMap = new HashMap<>(response.priorityQueueMap);
        }
    }

    /**
     * Reads fourteen fields in writeToParcel's exact order. Fields outside this list, such as
     * downloadFlag, syncDlId, priorityQueueMap, downloadEventInfo, waitingState and
     * downloadStorageSpaceRatio, keep their declared defaults in the rebuilt object.
     */
    protected DlInstResponse(Parcel in) {
        taskId = in.readString();
        channel = in.readInt();
        pkgName = in.readString();
        step = in.readInt();
        code = in.readInt();
        msg = in.readString();
        fileSize = in.readLong();
        finished = in.readLong();
        speed = in.readFloat();
        secondCode = in.readInt();
        ip = in.readString();
        fileMsg = in.readString();
        remark = in.readString();
        realDownloadUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChannel() {
        return channel;
    }

    public int getCode() {
        return code;
    }

    public DownloadEventInfo getDownloadEventInfo() {
        return downloadEventInfo;
    }

    public long getDownloadStorageSpaceRatio() {
        return downloadStorageSpaceRatio;
    }

    public String getFileMsg() {
        return fileMsg;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFinished() {
        return finished;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackageName() {
        return pkgName;
    }

    public int getProgress() {
        // Avoids division by zero and covers the -1 unknown size.
        if (fileSize <= 0) {
            return 0;
        }
        // The multiplication happens in long arithmetic before dividing. For example, 512 of 2048
        // bytes gives 51200 / 2048 = 25, and integer division truncates 2047 of 2048 to 99.
        return (int) (finished * 100 / fileSize);
    }

    public String getRealDownloadUrl() {
        return realDownloadUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getSecondCode() {
        return secondCode;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStep() {
        return step;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDownloadEventInfo(
            DownloadEventInfo downloadEventInfo
    ) {
        this.downloadEventInfo = downloadEventInfo;
        // Attaching the info immediately stamps it with the current state string.
        updateTaskStateInfo();
    }

    public void setDownloadStorageSpaceRatio(long downloadStorageSpaceRatio) {
        this.downloadStorageSpaceRatio = downloadStorageSpaceRatio;
    }

    public void setFileMsg(String fileMsg) {
        this.fileMsg = fileMsg;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackageName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRealDownloadUrl(String realDownloadUrl) {
        this.realDownloadUrl = realDownloadUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondCode(int secondCode) {
        this.secondCode = secondCode;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStep(int step) {
        this.step = step;
        // Each step change refreshes the attached info's state string; the other setters do not.
        updateTaskStateInfo();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String toStateString() {
        // With taskId abc, step 2, code 1 and 512 of 2048 bytes, this yields taskState:{abc',
        // step=2, flag=null, code=1, secondCode=0, progress = 25, msg='WAITING'}.
        return "taskState:{" + taskId + '\'' + ", step=" + step + ", flag=" + downloadFlag + ", code=" + code + ", secondCode=" + secondCode + ", progress = " + getProgress() + ", msg='" + msg + '\'' + '}';
    }

    @Override
    public String toString() {
        return "DlInstResponse{" + "taskId='" + taskId + '\'' + ", step=" + step + ", code=" + code
                + ", msg='" + msg + '\'' + ", fileSize=" + fileSize
                + ", finished=" + finished + ", speed=" + speed
                + ", secondCode = " + secondCode
                + ", ip = " + ip
                + ", remark = " + remark
                + ", downloadStorageSpaceRatio = " + downloadStorageSpaceRatio
                + ", fileMsg = " + fileMsg + '}';
    }

    public void updateTaskStateInfo() {
        // Does nothing until a DownloadEventInfo is attached, so setStep also works on a response
        // that has none.
        if (downloadEventInfo == null) {
            return;
        }
        downloadEventInfo.setTaskStateInfo(toStateString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor; a new field has to be added at the same
        // position in both.
        dest.writeString(taskId);
        dest.writeInt(channel);
        dest.writeString(pkgName);
        dest.writeInt(step);
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeLong(fileSize);
        dest.writeLong(finished);
        dest.writeFloat(speed);
        dest.writeInt(secondCode);
        dest.writeString(ip);
        dest.writeString(fileMsg);
        dest.writeString(remark);
        dest.writeString(realDownloadUrl);
    }
}
