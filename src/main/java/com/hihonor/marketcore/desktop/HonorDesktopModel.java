/*
 * Holds the constants shared by the launcher broadcasts: the incoming HIHONOR_* status codes, the
 * outgoing status numbers, the extra and bundle keys, and the action and permission strings.
 */
package com.hihonor.marketcore.desktop;

public class HonorDesktopModel {
    /**
     * BroadcastRouter compares the incoming code against these values. Codes 2, 7 and 8 are not
     * defined, so a caller passing them gets the progress action and the task's own state.
     */
    public static final int HIHONOR_DOWNLOADWAIT = 0;
    public static final int HIHONOR_DOWNLOADRUNNING = 1;
    public static final int HIHONOR_DOWNLOADPAUSE = 3;
    public static final int HIHONOR_DOWNLOADEXCEPTION = 4;
    public static final int HIHONOR_DOWNLOAD_FINISH = 5;
    public static final int HIHONOR_INSTALLING = 6;
    public static final int HIHONOR_DOWNLOADDELETE = 9;
    /**
     * Outgoing status sent for a running download. The other outgoing numbers appear as literals
     * in BroadcastRouter.
     */
    public static final int LAUNCHER_DOWNLOADRUNNING = 2;
    /**
     * Keys ending in an underscore label both the nested bundle and the flat extras of the main
     * broadcast.
     */
    public static final String BUNDLE_KEY_STATUS = "status_";
    public static final String BUNDLE_KEY_PACKAGENAME = "packageName_";
    public static final String BUNDLE_KEY_NAME = "name_";
    public static final String BUNDLE_KEY_ICONURL = "iconUrl_";
    public static final String BUNDLE_KEY_FILESIZE = "fileSize_";
    public static final String BUNDLE_KEY_PROGRESS = "progress_";
    public static final String BUNDLE_KEY_ID = "id_";
    public static final String BUNDLE_KEY_FILEPATH = "filepath_";
    public static final int HIHONOR_STATE_CLOUD_FOLDER = 1001;
    public static final String DOWNLOAD_CLOUD_FOLDER_PERMISSION =
            "com.hihonor.popularapps.permission.ACCESS_HIFOLDER_BROADCAST";
    public static final String POPULARAPPS_CLOUD_FOLDER =
            "com.hihonor.popularapps.service.downloadservice.Receiver";
    public static final String POPULARAPPS_CLOUD_FOLDER_DEL =
            "com.hihonor.popularapps.service.removeservice.Receiver";
    /**
     * Action of the separate status report, which is sent before the main broadcast for pause,
     * exception and delete.
     */
    public static final String DOWNLOAD_APPMARKET_STATUS_REPORT =
            "com.hihonor.appmarket.service.DownloadAgent.StatusReport";
    public static final String DOWNLOAD_APPMARKET_STATUS_ACTION =
            "com.hihonor.appmarket.service.downloadservice.Receiver";
    public static final String DOWNLOAD_APPMARKET_PROGRESS_ACTION =
            "com.hihonor.appmarket.service.downloadservice.progress.Receiver";
    public static final String DOWNLOAD_APPMARKET_INSTALL_ACTION =
            "com.hihonor.appmarket.service.installerservice.Receiver";
    public static final String DOWNLOAD_APPMARKET_MANAGER_ACTION =
            "com.hihonor.appmarket.intent.action.downloadmanager";
    /**
     * Same text as the permission literal that BroadcastRouter passes to sendBroadcast, so the two
     * must change together.
     */
    public static final String DOWNLOAD_INSTALL_PERMISSION =
            "com.hihonor.appmarket.permission.downloadmanager";
    public static final String DOWNLOAD_TYPE = "downloadType";
    /**
     * Status placed in the report when a download is deleted.
     */
    public static final int LAUNCHER_ERRORSTATUS = -100;
    /**
     * These three keys label the status report's extras. KEY_STATUS and KEY_PACKAGE_NAME are also
     * copied into the main broadcast.
     */
    public static final String KEY_RETURN_CODE = "returncode";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PACKAGE_NAME = "packagename";
    public static final String CLOUD_FOLDER_PACKAGE_NAME = "packageName";
    public static final String CLOUD_FOLDER_APPID = "appId";
    public static final String MOBILE_DOWNLOAD_TIP = "mobile_download_tip";
    public static final String KEY_DATA_SOURCE = "dataSource";
    public static final String KEY_DATA_SOURCE_NAME = "dataSourceName";
    public static final String KEY_COMMAND = "command";
}
