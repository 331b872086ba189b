/*
 * Tracks one package's download-and-install task: its identity (package, cleaned file name, URL,
 * meta path, image URL), its progress (total size, current size, speed) and a single integer
 * state. Each transition method overwrites that state without checking the previous one, and the
 * predicate methods group state codes so callers can ask what a task is doing. A task is built
 * either from raw values, which cleans the file name and stamps the sort time with the current
 * clock, or from a stored DownloadBean row, which copies every value as saved. The sort time is
 * stamped again when a download completes and when an install finishes.
 */
package com.hihonor.appmarket.download.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class DownBaseInfo {

    /**
     * State codes form one integer range from -1 (STATE_NO) to 11. No method enforces an order
     * between them, so any transition may follow any other.
     */
    public static final int STATE_CANCEL = 9;
    public static final int STATE_DOWNLOAD_COMPLETE = 5;
    public static final int STATE_DOWNLOAD_FAILED = 4;
    public static final int STATE_DOWNLOAD_PAUSE = 3;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_INSTALLED = 7;
    public static final int STATE_INSTALLING = 6;
    public static final int STATE_INSTALL_FAILED = 8;
    public static final int STATE_PEND = 2;
    public static final int STATE_NO = -1;
    public static final int STATE_READY = 0;
    public static final int STATE_UNINSTALLING = 10;
    public static final int STATE_UNINSTALL_FAILED = 11;
    private static final String TAG = "DownBaseInfo";
    private static final char UNVAVAIBLE_REPLACE_CHAR = '_';
    /**
     * 在第三方安装场景下，第三方安装的callerPackageName
     */
    protected String installCallerPackageName = "";
    protected Pattern p = Pattern.compile("\\s");
    protected String mDownMetaPath;
    protected String mDownloadUrl;
    protected String mImgUrl;
    protected String mLinkCode;
    protected String mPkgName;
    /**
     * Stays -1 until it is set. isUpdate is true only for 0, and getUpdateType returns this value
     * boxed as an Integer.
     */
    protected int updateType = -1;
    private String reportType;

    private String mFileName;

    /**
     * Volatile, so a state written on one thread is visible to threads that read it. It starts at
     * STATE_NO until a transition method or the row constructor sets it.
     */
    private volatile int mState = STATE_NO;

    protected long mTotalSize = 0;

    /**
     * -1 means no progress has been recorded yet. cancelEvent sets it to 0, and the row
     * constructor copies the saved value.
     */
    protected volatile long mCurrSize = -1;

    private float mDownloadSpeed = 0;

    protected long mSortTime = 0;

    /**
     * fileName must be non-null, because formatFileName calls replace on it. The state stays
     * STATE_NO and the current size stays -1.
     */
    protected DownBaseInfo(String pkgName, String fileName, String downloadUrl,
                           String mDownMetaPath,
                           long totalSize, String imgUrl) {
        this.mPkgName = pkgName;
        this.mFileName = fileName;
        this.mDownloadUrl = downloadUrl;
        this.mDownMetaPath = mDownMetaPath;

        // Runs right after mFileName is assigned, so the stored name is already cleaned; for
        // example "My App:1.apk" becomes "My_App_1.apk".
        formatFileName();

        this.mTotalSize = totalSize;
        this.mSortTime = System.currentTimeMillis();
        mImgUrl = imgUrl;
    }

    /**
     * Restores a task from a saved row without cleaning the file name again or restamping the sort
     * time. If any getter throws, the exception is swallowed and every field assigned after it
     * keeps its default.
     */
    protected DownBaseInfo(DownloadBean row) {
        try {

            mState = row.getState();
            mPkgName = row.getPkgName();
            mDownloadUrl = row.getDownloadUrl();
            mDownMetaPath = row.getDownMetaPath();
            mTotalSize = row.getTotalSize();
            mFileName = row.getFileName();
            mSortTime = row.getSortTime();
            mImgUrl = row.getImgUrl();
            mDownloadSpeed = row.getDownloadSpeed();
            mCurrSize = row.getCurSize();
        } catch (Exception e) {

        }
    }

    /**
     * Replaces each of ten characters with an underscore, one pass per character: backslash,
     * slash, colon, asterisk, question mark, double quote, the two angle brackets, pipe and space.
     * Other whitespace, such as tabs, is left as it is.
     */
    private void formatFileName() {
       
        mFileName = mFileName.replace('\\', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('/', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace(':', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('*', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('?', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('"', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('<', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('>', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace('|', UNVAVAIBLE_REPLACE_CHAR);
        mFileName = mFileName.replace(' ', UNVAVAIBLE_REPLACE_CHAR);
    }

    /**
     * Besides setting the state, zeroes the current size so a cancelled task reports no progress.
     */
    public void cancelEvent() {
        mState = STATE_CANCEL;
        mCurrSize = 0;
    }

    /**
     * Restamps the sort time with the moment of completion; installed does the same.
     */
    public void downloadComplete() {
        mState = STATE_DOWNLOAD_COMPLETE;
        mSortTime = System.currentTimeMillis();
    }

    public void downloadFailed() {
        mState = STATE_DOWNLOAD_FAILED;
    }

    public void downloadPause() {
        mState = STATE_DOWNLOAD_PAUSE;
    }

    public void downloadPend() {
        mState = STATE_PEND;
    }

    /**
     * download url is empty
     */
    public boolean downloadUrlIsEmpty() {
        return TextUtils.isEmpty(mDownloadUrl);
    }

    public void downloading() {
        mState = STATE_DOWNLOADING;
    }

    public long getCurrDownloadSize() {
        return mCurrSize;
    }

    public int getCurrState() {
        return mState;
    }

    public String getDownMetaPath() {
        return mDownMetaPath;
    }

    public float getDownloadSpeed() {
        return mDownloadSpeed;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    /**
     * @return 获取第三方安装的包名
     */
    @Nullable
    public String getInstallCallerPackageName() {
        return installCallerPackageName;
    }

    /**
     * Never returns null: a null or empty package name both come back as "".
     */
    public String getPkgName() {
        if (TextUtils.isEmpty(mPkgName)) {
            return "";
        }
        return mPkgName;
    }

    public String getReportType() {
        return reportType;
    }

    public long getSortTime() {
        return mSortTime;
    }

    /**
     * Checks the codes in order and falls through to "" for any code without a label, such as
     * STATE_NO, STATE_UNINSTALLING and STATE_UNINSTALL_FAILED.
     */
    public String getStateDescription() {
        return mState == STATE_READY ? "ready"
            : mState == STATE_DOWNLOADING ? "downloading"
                : mState == STATE_DOWNLOAD_PAUSE ? "pause"
                    : mState == STATE_DOWNLOAD_COMPLETE ? "complete"
                        : mState == STATE_DOWNLOAD_FAILED ? "failed"
                            : mState == STATE_INSTALLED ? "installed"
                                : mState == STATE_INSTALL_FAILED ? "installFailed"
                                    : mState == STATE_CANCEL ? "cancel"
                                        : mState == STATE_PEND ? "pend"
                                            : mState == STATE_INSTALLING ? "installing"
                                                : "";
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void installFailed() {
        mState = STATE_INSTALL_FAILED;
    }

    public void installed() {
        mState = STATE_INSTALLED;
        mSortTime = System.currentTimeMillis();
    }

    public void installingApk() {
        mState = STATE_INSTALLING;
    }

    public boolean isDownloadCompleteState() {
        return mState == STATE_DOWNLOAD_COMPLETE;
    }

    public boolean isDownloadingState() {
        return mState == STATE_DOWNLOADING;
    }

    public boolean isInstallingState() {
        return mState == STATE_INSTALLING;
    }

    /**
     * True only for the four states before completion: ready, pending, downloading and paused.
     * Failed and complete are excluded.
     */
    public boolean isOngoingDownloadState() {
        return mState == STATE_READY || mState == STATE_DOWNLOADING || mState == STATE_PEND
            || mState == STATE_DOWNLOAD_PAUSE;
    }

    /**
     * Counts every state as running except no-task, installed, cancelled and the two uninstall
     * states, so failed, complete, install-failed and installing tasks all count as running.
     */
    public boolean isRunningState() {
        return mState != STATE_NO && mState != STATE_INSTALLED && mState != STATE_CANCEL
            && mState != STATE_UNINSTALLING && mState != STATE_UNINSTALL_FAILED;
    }

    public boolean isUpdate() {
        return updateType == 0;
    }

    public void readyToDownload() {
        mState = STATE_READY;
    }

    public void resetState() {
        mState = STATE_NO;
    }

    public void setCurrDownloadSize(long value) {
        mCurrSize = value;
    }

    public void setDownloadSpeed(float downloadSpeed) {
        mDownloadSpeed = downloadSpeed;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public void setInstallCallerPackageName(final String installCallerPackageName) {
        this.installCallerPackageName = installCallerPackageName;
    }

    public void setReportType(String type) {
        reportType = type;
    }

    public void setSortTime(long value) {
        mSortTime = value;
    }

    public void setTotalSize(long value) {
        mTotalSize = value;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void uninstallApk() {
        mState = STATE_UNINSTALLING;
    }

    public void uninstallFailed() {
        mState = STATE_UNINSTALL_FAILED;
    }
}
