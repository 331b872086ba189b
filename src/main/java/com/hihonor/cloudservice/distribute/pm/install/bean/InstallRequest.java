/*
 * Describes one package install: package identity, patch and whole-file hash strings, optional
 * profile and vdex paths with hashes, a list of files, and task metadata. The constructor is
 * private and only the nested Builder calls it: build passes every staged field in one call.
 * newBuilder seeds a Builder from an existing request, so a caller can change a few fields and
 * build a new request. Apart from the patch flag, which setDiff can change, every field is final.
 * toString reports the full file list only in debug builds and otherwise gives just its size.
 */
package com.hihonor.cloudservice.distribute.pm.install.bean;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority;
import com.hihonor.installer.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * install requset
 *
 */
public class InstallRequest extends PackageTask {

    /**
     * Hash strings pass through unchanged from the Builder; this class never computes or checks
     * any of them.
     */
    private final String diffFileSha256;
    private final String newFileSha256;
    /**
     * May be null, in which case getAppInfos hands back an empty list instead of null.
     */
    private final List<InstallApk> apkInfos;
    private final String requestFileSha256;

    private final String profilePath;
    private final String profileSha256;

    private final String vDexFilePath;
    private final String vDexFileSha256;

    /**
     * Defaults to true when the Builder's setter is never called; the other boolean flags default
     * to false.
     */
    private final boolean isCheckAppVersion;
    private final boolean isApex;
    private final int taskType;
    private final String installSource;
    private final int packageSource;
    /**
     * The only non-final field: setDiff can flip it after build, so a request's patch flag may
     * differ from the Builder value it was built from.
     */
    private boolean isDiff;

    /**
     * Every instance is made through Builder.build, so this argument order must match the call
     * there exactly; many neighbouring parameters are Strings, and a swap would still compile.
     */
    private InstallRequest(
            String packageName,
            int versionCode,
            boolean isDiff,
            String diffFileSha256,
            String newFileSha256,
            int taskIndex,
            String taskId,
            String profilePath,
            String profileSha256,
            String vDexFilePath,
            String vDexFileSha256,
            List<InstallApk> apkInfos,
            TaskPriority taskPriority,
            String requestFileSha256,
            boolean isCheckAppVersion,
            String installSource,
            int packageSource,
            boolean isApex,
            int taskType) {
        // The package name and the Builder's appVersion go to the parent, whose packageName and
        // versionCode fields this class reads back.
        super(packageName, versionCode);
        this.isDiff = isDiff;
        this.diffFileSha256 = diffFileSha256;
        this.newFileSha256 = newFileSha256;
        // taskIndex, taskId and taskPriority are not declared here, so they are inherited fields,
        // set directly after the parent constructor has run.
        this.taskIndex = taskIndex;
        this.taskId = taskId;
        this.profilePath = profilePath;
        this.profileSha256 = profileSha256;
        this.vDexFilePath = vDexFilePath;
        this.vDexFileSha256 = vDexFileSha256;
        this.apkInfos = apkInfos;
        this.taskPriority = taskPriority;
        this.requestFileSha256 = requestFileSha256;
        this.isCheckAppVersion = isCheckAppVersion;
        this.installSource = installSource;
        this.packageSource = packageSource;
        this.isApex = isApex;
        this.taskType = taskType;
    }

    /**
     * initialization builder.
     *
     * @return builder
     */
    public Builder newBuilder() {
        // The copy keeps every field; see the copying Builder constructor.
        return new Builder(this);
    }

    /**
     * When no list was given, this returns a new empty list, so callers can iterate and call size
     * without a null check. Otherwise it returns the stored list itself, so a caller's changes
     * reach this request and any other request sharing that list.
     */
    public List<InstallApk> getAppInfos() {
        List<InstallApk> tempList = new ArrayList<>();
        if (apkInfos == null) {
            return tempList;
        }
        return apkInfos;
    }

    public String getDiffFileSha256() {
        return diffFileSha256;
    }

    public String getInstallSource() {
        return installSource;
    }

    public String getNewFileSha256() {
        return newFileSha256;
    }

    public final String getPackageName() {
        return packageName;
    }

    public int getPackageSource() {
        return packageSource;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getProfileSha256() {
        return profileSha256;
    }

    public String getRequestFileSha256() {
        return requestFileSha256;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getVDexFilePath() {
        return vDexFilePath;
    }

    public String getVDexFileSha256() {
        return vDexFileSha256;
    }

    public boolean isApex() {
        return this.isApex;
    }

    public boolean isCheckAppVersion() {
        return isCheckAppVersion;
    }

    public boolean isDiff() {
        return this.isDiff;
    }

    /**
     * Changes only this instance; a Builder already obtained from newBuilder keeps the value it
     * copied.
     */
    public void setDiff(boolean diff) {
        this.isDiff = diff;
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("InstallRequest{");
        logBuilder.append("packageName='").append(this.packageName).append('\'');
        // Labelled appVersion, but the value printed is the inherited versionCode.
        logBuilder.append(", appVersion=").append(this.versionCode);
        logBuilder.append(", isDiff=").append(this.isDiff);
        logBuilder.append(", taskIndex=").append(this.taskIndex);
        // Debug builds write each entry through InstallApk.toString, showing path and type; other
        // builds write only the count, for example apkInfos='2' for two files, so no paths appear.
        if (BuildConfig.DEBUG) {
            logBuilder.append(", apkInfos='")
                    .append(Arrays.toString(this.getAppInfos().toArray()))
                    .append('\'');
        } else {
            logBuilder.append(", apkInfos='").append(getAppInfos().size()).append('\'');
        }
        logBuilder.append(", requestFileSha256='").append(requestFileSha256).append('\'');

        logBuilder.append(", isCheckAppVersion='").append(isCheckAppVersion).append('\'');
        logBuilder.append(", packageSource='").append(packageSource).append('\'');
        // processType is inherited, and neither this class nor its Builder sets it.
        logBuilder.append(", processType='").append(processType).append('\'');
        logBuilder.append(", taskType='").append(taskType).append('\'');
        logBuilder.append('}');
        return logBuilder.toString();
    }

    /**
     * builder for installReuest
     */
    public static class Builder {
        /**
         * Staging fields mirror the request's. Unset ones keep Java defaults (0, false, null),
         * except taskPriority, which starts at NORMAL, and isCheckAppVersion, which starts true;
         * build passes all of them on as they stand.
         */
        private int appVersion;
        private boolean isDiff;
        private String packageName;
        private String diffFileSha256;
        private String newFileSha256;

        private String profilePath;
        private String profileSha256;

        private String vDexFilePath;
        private String vDexFileSha256;

        private int taskIndex;
        private String taskId;
        private List<InstallApk> apkInfos;
        private TaskPriority taskPriority = TaskPriority.NORMAL;
        private String requestFileSha256;

        private boolean isCheckAppVersion = true;
        private String installSource;
        private int packageSource;
        private boolean isApex;
        private int taskType;

        /**
         * Starts from the defaults above. build checks nothing, so skipping setPackageName and
         * setAppVersion yields a request with a null name and version 0.
         */
        public Builder() {}

        /**
         * Copies every field.
         * apkInfos is shared by reference, so both requests see the same list.
         */
        private Builder(InstallRequest request) {
            this.packageName = request.packageName;
            this.appVersion = request.versionCode;
            this.isDiff = request.isDiff;
            this.diffFileSha256 = request.diffFileSha256;
            this.newFileSha256 = request.newFileSha256;
            this.taskIndex = request.taskIndex;
            this.taskId = request.taskId;
            this.profilePath = request.profilePath;
            this.profileSha256 = request.profileSha256;
            this.vDexFilePath = request.vDexFilePath;
            this.vDexFileSha256 = request.vDexFileSha256;
            this.apkInfos = request.apkInfos;
            this.taskPriority = request.taskPriority;
            this.requestFileSha256 = request.requestFileSha256;
            this.isCheckAppVersion = request.isCheckAppVersion;
            this.installSource = request.installSource;
            this.packageSource = request.packageSource;
            this.isApex = request.isApex;
            this.taskType = request.taskType;
        }

        /**
         * build.
         *
         * @return installReuest
         */
        public InstallRequest build() {
            // Each call makes a new request from the current staged values, so one Builder can
            // build several requests. If a list was set, they all share that same apkInfos object.
            return new InstallRequest(packageName, appVersion, isDiff, diffFileSha256,
                    newFileSha256, taskIndex, taskId, profilePath, profileSha256, vDexFilePath,
                    vDexFileSha256, apkInfos, taskPriority, requestFileSha256, isCheckAppVersion,
                    installSource, packageSource, isApex, taskType);
        }

        /**
         * setApex
         *
         * @param isApex isApex
         * @return builder
         */
        public Builder setApex(boolean isApex) {
            this.isApex = isApex;
            return this;
        }

        /**
         * setApkInfos
         *
         * @param apkInfos apkInfos
         * @return builder
         */
        public Builder setApkInfos(List<InstallApk> apkInfos) {
            // Keeps the reference, not a copy, so later edits to the list show up in every request
            // built from this Builder.
            this.apkInfos = apkInfos;
            return this;
        }

        /**
         * setAppVersion
         *
         * @param appVersion appVersion
         * @return builder
         */
        public Builder setAppVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * setCheckAppVersion
         *
         * @param checkAppVersion checkAppVersion
         * @return builder
         */
        public Builder setCheckAppVersion(boolean checkAppVersion) {
            isCheckAppVersion = checkAppVersion;
            return this;
        }

        /**
         * this is a patch or not .
         *
         * @param diff is a patch package
         * @return builder
         */
        public Builder setDiff(boolean diff) {
            // Sets the flag copied into the next build; a built request can still change its own
            // copy through setDiff.
            this.isDiff = diff;
            return this;
        }

        public Builder setDiffFileSha256(String diffFileSha256) {
            this.diffFileSha256=diffFileSha256;
            return this;
        }

        public Builder setInstallSource(String installSource) {
            this.installSource=installSource;
            return this;
        }

        public Builder setNewFileSha256(String newFileSha256) {
            this.newFileSha256=newFileSha256;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName=packageName;
            return this;
        }

        public Builder setPackageSource(int packageSource) {
            this.packageSource=packageSource;
            return this;
        }

        public Builder setProfilePath(String profilePath) {
            this.profilePath=profilePath;
            return this;
        }

        public Builder setProfileSha256(String profileSha256) {
            this.profileSha256=profileSha256;
            return this;
        }

        /**
         * request sha256.
         *
         * @param sha256 sha256
         * @return builder
         */
        public Builder setRequestFileSha256(String sha256) {
            this.requestFileSha256 = sha256;
            return this;
        }

        /**
         * task id .
         *
         * @param taskId taskId
         * @return builder
         */
        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * task priority.
         *
         * @param taskPriority priority
         * @return builder
         */
        public Builder setTaskPriority(TaskPriority taskPriority) {
            // Passing null replaces the NORMAL default with null, and build applies no fallback.
            this.taskPriority = taskPriority;
            return this;
        }

        /**
         * A plain int carried through to getTaskType and toString, with no range check.
         */
        public Builder setTaskType(int taskType) {
            this.taskType=taskType;
            return this;
        }

        public Builder setVDexFilePath(String vDexFilePath) {
            this.vDexFilePath=vDexFilePath;
            return this;
        }

        public Builder setVDexFileSha256(String vDexFileSha256) {
            this.vDexFileSha256=vDexFileSha256;
            return this;
        }
    }
}
