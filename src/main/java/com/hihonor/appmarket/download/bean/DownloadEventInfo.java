/*
 * Holds one app download and install task: package identity, the list of files to fetch, an
 * optional diff patch, caller and report fields, and a coarse list bucket kept alongside the base
 * class state. An instance is built in one of two ways. One path restores it from a DownloadBean,
 * reading flat bean fields plus two JSON string maps. The other builds it from parameters: the
 * long constructors chain into one master constructor and then write their values into
 * extDownloadDataMap and extReportMap under the same keys the DownloadBean constructor reads back.
 * Lifecycle overrides call the base class and then move mDownloadArray. isDiff decides, on every
 * call, whether URL, size, meta-path and id queries use the diff patch or the per-file ApkDetails.
 */
package com.hihonor.appmarket.download.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.hihonor.appmarket.bean.DiffApkInfo;
import com.hihonor.appmarket.download.AppContext;
import com.hihonor.appmarket.download.AppSignUtil;
import com.hihonor.appmarket.download.DownloadConstant;
import com.hihonor.appmarket.download.ResumeDlConfig;
import com.hihonor.appmarket.network.data.AlgoInfoVO;
import com.hihonor.appmarket.network.data.ApkDetails;
import com.hihonor.appmarket.network.data.CommerceRight;
import com.hihonor.appmarket.network.data.PackageStrategy;
import com.hihonor.appmarket.network.data.ProfileFileBto;
import com.hihonor.appmarket.network.data.StationReport;
import com.hihonor.appmarket.network.data.VDexFileBto;
import com.hihonor.appmarket.utils.ApkDetailsUtil;
import com.hihonor.appmarket.utils.DiffUtil;
import com.hihonor.appmarket.utils.GsonUtil;
import com.hihonor.appmarket.utils.MarketLog;
import com.hihonor.appmarket.utils.PackageInfoUtils;
import com.hihonor.appmarket.utils.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import unnamed.CodeHelpers;
import unnamed.MiscHelperUtils;
import unnamed.CommonUtilsKt;

/**
 * Task record that extends DownBaseInfo with an app-store layer: the mDownloadArray bucket, the
 * file list, the diff patch, priority, flags and a large set of report and tracking values. Most
 * of those values live both in a field and in one of the two string maps. Setters change only the
 * field, except setTaskStateInfo and setSilentUpdateType, which write to extDownloadDataMap.
 */
public class DownloadEventInfo extends DownBaseInfo {
    /**
     * Values stored in mDownloadArray, the bucket a task is listed under. No constant with value 3
     * is defined. downloadFailed and downloadPause leave ARRAY_UPDATE in place, while every other
     * lifecycle override overwrites it.
     */
    public static final int ARRAY_COMPLETE = 4;
    public static final int ARRAY_DOWNLOADING = 1;
    public static final int ARRAY_PAUSED = 2;
    public static final int ARRAY_UPDATE = 5;
    public static final int ARRAY_WAITING = 0;
    public static final int DEFAULT_VERSION_CODE = 0;
    /**
     * Priority levels held in downloadPriority. upgradePriority only bumps ORDINARY, 10, 90 and
     * 100 by PRIORITY_OFFSET_1; every other level is left unchanged.
     */
    public static final int DOWNLOAD_PRIORITY_10 = 10;
    public static final int DOWNLOAD_PRIORITY_100 = 100;
    public static final int DOWNLOAD_PRIORITY_3 = 3;
    public static final int DOWNLOAD_PRIORITY_4 = 4;
    public static final int DOWNLOAD_PRIORITY_5 = 5;
    public static final int DOWNLOAD_PRIORITY_7 = 7;
    public static final int DOWNLOAD_PRIORITY_8 = 8;
    public static final int DOWNLOAD_PRIORITY_90 = 90;
    public static final int DOWNLOAD_PRIORITY_ORDINARY = 0;
    /**
     * Flag value for zero-traffic updates. isSilentUpdate requires the flag to equal this exactly,
     * while shouldResumeDownload treats any flag containing it as silent.
     */
    public static final String FROM_AUTO_UPDATE = "ZeroTraffic";
    /**
     * Values meant for pauseReason, which is restored from the bean and printed by toString.
     */
    public static final String PAUSE_REASON_NETWORK = "network";
    public static final String PAUSE_REASON_NOTIFICATION = "notification";
    public static final String PAUSE_REASON_PRIORITY_INSERT = "priority_insert";
    public static final String PAUSE_REASON_WAITING_WIFI = "waiting_wifi";
    public static final int PRIORITY_OFFSET_1 = 1;
    /**
     * Key under which the silent update type is stored in extDownloadDataMap; there is no separate
     * field for it.
     */
    public static String SILENT_UPDATE_TYPE = "silentUpdateType";
    public static final String SRC_AGENT_PAUSE = "agent_pause";
    public static final String SRC_AGENT_SER_NOT_AVAIL = "server_not_available";
    public static final String SRC_COUNTRY_CHANGED = "country_changed";
    public static final String SRC_DL_INSTALL_SDK_CANCEL = "dl_install_sdk_cancel";
    public static final String SRC_LOGOUT_SERVICE = "logout_service";
    public static final String SRC_NOTIFY_RECEIVER = "nottify_receiver";
    public static final String SRC_OUTER_INSTALLED = "outer_installed";
    public static final String SRC_STOP_SERVICE = "stop_service";
    public static final String SRC_UNINSTALLED = "uninstalled";
    private static final String TAG = "eventInfo";
    /**
     * Set through setCancelSource and read back through getCancelSource; no constructor fills it.
     */
    private String cancelSource;
    public String dlAssType;
    public String dlIp;
    public String dlPageCode;
    private boolean haveProblem;
    public boolean isDownResume;
    public boolean isNeedInstallExistApk;
    public boolean isNotificationPaused;
    /**
     * One entry per file to download. Every constructor fills it through initApks, which falls
     * back to a single entry built from the base download URL, meta path and total size.
     * getApkDetails rebuilds that fallback if the field is still null. Other readers such as
     * caculateTotalSize and getFileTypes index it directly.
     */
    protected ApkDetails[] mApkDetails;
    private long profileFileSize;
    private String profilePath;
    private String profileSha256;
    private int profileTaskId;
    private ResumeDlConfig resumeDlConfig;
    private String silentTaskId;
    private String vDexFilePath;
    private String vDexFileSha256;
    private int vDexFileTaskId;
    public String app_detail_from;
    /**
     * Current list bucket, one of the ARRAY_ constants. It is volatile so that a write made by a
     * lifecycle call is seen by readers on other threads without locking.
     */
    private volatile int mDownloadArray;
    /**
     * Whether the task may only download on Wi-Fi. It defaults to true and is replaced by the bean
     * or constructor value.
     */
    private volatile boolean mOnlyDownInWifi;
    private String mFlag;
    private int mVersionCode;
    private int mAppId;
    private int mCreativeTemplateId;
    private String mSceneId;
    private boolean isSelfApk;
    private boolean isAutoInstall;
    /**
     * Download id. The DownloadBean constructor keeps a stored id when one is present; otherwise
     * resetDlId generates pkg_version_uuid. The master constructor always generates a new one.
     */
    private String mDlId;
    private int companyType;
    private String subChannel;
    private int business;
    private int adType;
    private String mAssId;
    private String mAssName;
    private String mAssTypeStyle;
    private String mLastAssId;
    private String mLastAssName;
    private String mLastAssTypeStyle;
    public String downloadPath;
    /**
     * Extra reporting values such as ass_id, item_pos and promotionPurpose. The DownloadBean
     * constructor fills it from JSON and then copies several entries into fields.
     */
    public Map<String, String> extReportMap;
    /**
     * Extra per-task data stored as strings: numbers are held as decimal text and booleans as
     * "1"/"0" or as marker values. The DownloadBean constructor parses each entry back into its
     * field, so a key written here must match the key read there.
     */
    public Map<String, String> extDownloadDataMap;
    private int downloadPriority;
    private String verName;
    public int statFlag;
    public int downloadSrc;
    private String mAppName;
    private String mMd5;
    private String mApkSignMultiple;
    private String newApkSha256;
    /**
     * Patch download information. It is used in place of mApkDetails whenever isDiff returns true.
     * updateDiffApkInfo and the getters dereference it without a null check on that path.
     */
    private DiffApkInfo diffApkInfo;
    public String overseaInfo;
    private int launcherInstallType;
    private String extraData;
    public boolean isAdRecommend;
    public String channelInfo;
    public String extraJson;
    public String trackingParameter;
    private StationReport stationReport;
    public String traceId;
    private boolean isWashPackageMark;
    private long beginTime;
    private String pauseReason;
    private int alreadyIntegrateType;
    private String delayDpLink;
    private String marketingCopy;
    public String referrer;
    private String appSourceForLog;
    private String sourcePkgName;
    public String callerApkVer;
    private String callerAppName;
    private String callerPkgName;
    private String callerRequestId;
    private String requestIdentifier;
    public String iconRightType;
    private int mAdv;
    private String removeDuplicateAlgoInfo;
    private int appInfoKey;
    private String marketingSlangName;
    public boolean isImmersiveDetailPage;
    public boolean isSecondOn;
    private String algoId;
    private String algoTraceId;
    public String darkWordInfo;
    public String extTrackParam;
    /**
     * Explicit package kind. getPackageTypeValue maps 1, 2 and 3 directly and otherwise falls back
     * to isApex (value 9) or the file count.
     */
    private int packageType;
    private long minVersionCode;
    private PackageStrategy packageStrategy;
    public int appType;
    public int proType;
    public int coopType;
    private boolean isVisibleFlag;
    private boolean isSlientUpdateFlag;
    private int trackingExpiredTime;
    public String strGameId;
    private String exItemReportInfo;
    private String taskStateInfo;
    public String promotionPurpose;
    private String mFirstPageCode;
    private String mItemPos;
    private String sceneAction;
    private String activityCode;
    private String activitySource;
    @Nullable
    public ExtraDownloadInfo extraDownloadInfo;
    private List<CommerceRight> commerceRights;
    private int mAttr;
    private String mBidId;
    private String[] mReport;
    private String mAppSource;
    private String mAssPos;
    public ProfileFileBto profileFileBto;
    public VDexFileBto vDexFileBto;

    public interface AdType {
        public static final int IS_CALLBACK = 0;
        public static final int NORMAL = -1;
    }

    /**
     * Restores a task from a stored DownloadBean. All defaults are assigned before the try block
     * so that, if any step throws, the fields not yet reached keep these defaults rather than
     * Java's null or zero. The exception is logged and never rethrown, so construction always
     * succeeds.
     */
    public DownloadEventInfo(DownloadBean downloadBean) {
        super(downloadBean);
        this.app_detail_from = "";
        this.mDownloadArray = ARRAY_WAITING;
        this.mOnlyDownInWifi = true;
        this.mFlag = "";
        this.mVersionCode = 0;
        this.mAppId = 0;
        this.mCreativeTemplateId = 0;
        this.mSceneId = "";
        this.isSelfApk = false;
        this.isAutoInstall = true;
        this.mDlId = "";
        this.companyType = -1;
        this.subChannel = "";
        this.business = -1;
        this.adType = -1;
        this.mAssId = "";
        this.mAssName = "";
        this.mAssTypeStyle = "";
        this.mLastAssId = "";
        this.mLastAssName = "";
        this.mLastAssTypeStyle = "";
        this.downloadPath = "";
        this.extReportMap = new HashMap<>();
        this.extDownloadDataMap = new HashMap<>();
        this.downloadPriority = DOWNLOAD_PRIORITY_ORDINARY;
        this.verName = "";
        this.statFlag = 0;
        this.downloadSrc = 0;
        // Everything below runs inside one catch-all. A failure part way, such as a non-numeric
        // trackingExpiredTime or key_download_src, stops all later assignments but keeps the
        // earlier ones.
        try {
            this.mAppName = downloadBean.getAppName();
            String md5 = downloadBean.getMd5();
            this.mMd5 = md5;
            // The literal text "null" in storage is turned back into a real null, so getMd5 and
            // isDiff never see the four-letter string.
            this.mMd5 = "null".equals(md5) ? null : this.mMd5;
            String apkSignMultiple = downloadBean.getApkSignMultiple();
            this.mApkSignMultiple = apkSignMultiple;
            this.mApkSignMultiple = "null".equals(apkSignMultiple) ? null : this.mApkSignMultiple;
            this.mDownloadArray = downloadBean.getDownloadArray();
            this.mOnlyDownInWifi = downloadBean.getOnlyDownInWifi();
            // A null stored flag leaves the "" default in place, so mFlag is not null after this
            // path.
            if (downloadBean.getFlag() != null) {
                this.mFlag = downloadBean.getFlag();
            }
            this.mVersionCode = downloadBean.getVersionCode();
            this.mAppId = downloadBean.getAppId();
            // Recomputed from the device rather than restored: updateType becomes 1 when the
            // package is not installed and 0 when it is.
            this.updateType = !PackageInfoUtils.INSTANCE.checkInstalled(AppContext.INSTANCE.get(), downloadBean.getPkgName()) ? 1 : 0;
            // Compares the app's own package name with getPkgName, which the base constructor set
            // from the bean.
            initSelfDownloadFlag();
            String downloadId = downloadBean.getDownloadId();
            // A task stored without an id gets a fresh one; resetDlId uses mVersionCode, which was
            // assigned just above.
            if (TextUtils.isEmpty(downloadId)) {
                resetDlId();
            } else {
                this.mDlId = downloadId;
            }
            // Must run after the base constructor and after mTotalSize is known, because the
            // fallback entry copies mDownloadUrl, mDownMetaPath and mTotalSize from the base
            // class.
            initApks(downloadBean.getApksJson());
            this.business = downloadBean.getBusiness();
            this.companyType = downloadBean.getCompanyType();
            this.subChannel = downloadBean.getSubChannel();
            this.newApkSha256 = downloadBean.getNewApkSha256();
            // A fresh DiffApkInfo is always built here, so on this path diffApkInfo is never null.
            // The XDownloadId is only copied when the bean holds one; otherwise DiffApkInfo keeps
            // its own default.
            DiffApkInfo diffApkInfo = new DiffApkInfo();
            this.diffApkInfo = diffApkInfo;
            diffApkInfo.setDownUrl(downloadBean.getDiffDownUrl());
            this.diffApkInfo.setFileSize(downloadBean.getDiffSize());
            this.diffApkInfo.setFileSha256(downloadBean.getDiffSha256());
            this.diffApkInfo.setDownMetaPath(downloadBean.getDiffMetaPath());
            if (downloadBean.getDiffXDownloadID() != null) {
                this.diffApkInfo.setXDownloadId(downloadBean.getDiffXDownloadID());
            }
            this.adType = downloadBean.getAdType();
            this.overseaInfo = downloadBean.getOverseaInfo();
            this.launcherInstallType = downloadBean.getLauncherInstallType();
            this.extraData = downloadBean.getExtraData();
            this.downloadPath = downloadBean.getDownloadPath();
            // deserializeReportMap returns an empty map for missing or unparseable JSON, so putAll
            // never receives null here.
            this.extReportMap.putAll(deserializeReportMap(downloadBean.getExtReportMapString()));
            this.isAdRecommend = downloadBean.isAdRecommend();
            this.channelInfo = downloadBean.getChannelInfo();
            this.extraJson = downloadBean.getExtraJson();
            this.trackingParameter = downloadBean.getTrackingParameter();
            this.extDownloadDataMap.putAll(deserializeReportMap(downloadBean.getExtDownloadDataMapString()));
            // Reads from extDownloadDataMap, so it must stay after the map is filled on the line
            // above.
            this.diffApkInfo.setDiffType(this.extDownloadDataMap.get("diff_type"));
            this.stationReport = initStationReport(this.extDownloadDataMap.get("key_direct_station_report"));
            this.traceId = downloadBean.getTraceId();
            this.isWashPackageMark = downloadBean.isWashPackageMark();
            this.beginTime = downloadBean.getBeginTime();
            this.pauseReason = downloadBean.getPauseReason();
            this.statFlag = downloadBean.getStatFlag();
            // parseIntSafely falls back to 0 when the entry is absent or not a number, unlike the
            // Integer.parseInt calls further down.
            this.alreadyIntegrateType = StringUtil.parseIntSafely(this.extDownloadDataMap.get("alreadyIntegrateType"), 0);
            this.delayDpLink = this.extDownloadDataMap.get("delayDpLink");
            this.marketingCopy = this.extDownloadDataMap.get("marketingCopy");
            this.referrer = this.extDownloadDataMap.get("referrer");
            this.appSourceForLog = this.extDownloadDataMap.get("app_source_for_log");
            this.sourcePkgName = this.extDownloadDataMap.get("source_pkg_name");
            this.callerApkVer = this.extDownloadDataMap.get("caller_apk_ver");
            this.callerAppName = this.extDownloadDataMap.get("caller_name");
            this.callerPkgName = this.extDownloadDataMap.get("caller_package");
            this.callerRequestId = this.extDownloadDataMap.get("caller_request_id");
            this.requestIdentifier = this.extDownloadDataMap.get("key_request_identifier");
            this.iconRightType = this.extDownloadDataMap.get("key_icon_right_type");
            this.mAdv = StringUtil.parseIntSafely(this.extDownloadDataMap.get("adv"), 0);
            this.removeDuplicateAlgoInfo = this.extDownloadDataMap.get("remove_duplicate_algo_info");
            this.appInfoKey = StringUtil.parseIntSafely(this.extDownloadDataMap.get("app_info_key"), 0);
            this.marketingSlangName = this.extDownloadDataMap.get("key_marketing_slang_name");
            // True only for the exact text "2"; the parameter constructor stores "2" or "-1" under
            // this key. isSecondOn below follows the same pattern with "3".
            this.isImmersiveDetailPage = TextUtils.equals(String.valueOf(2), this.extDownloadDataMap.get("key_immersive_detail_page"));
            this.isSecondOn = TextUtils.equals(String.valueOf(3), this.extDownloadDataMap.get("key_second_on"));
            this.algoId = this.extDownloadDataMap.get("algoId");
            this.algoTraceId = this.extDownloadDataMap.get("algoTraceId");
            this.darkWordInfo = this.extDownloadDataMap.get("key_dark_word_info");
            this.extTrackParam = this.extDownloadDataMap.get("ext_track_param");
            this.packageType = StringUtil.parseIntSafely(this.extDownloadDataMap.get("packageType"), 0);
            this.minVersionCode = StringUtil.parseLongSafely(this.extDownloadDataMap.get("minVersionCode"), 0L);
            // Has its own try so that a malformed packageStrategy JSON leaves packageStrategy null
            // without aborting the rest of the restore.
            try {
                this.packageStrategy = GsonUtil.fromJson(this.extDownloadDataMap.get("packageStrategy"), PackageStrategy.class);
            } catch (Throwable e) {
                MarketLog.e("eventInfo", "parse packageStrategy catch error:" + e.getMessage());
            }
            this.appType = StringUtil.parseIntSafely(this.extDownloadDataMap.get("key_app_type"), 0);
            this.proType = StringUtil.parseIntSafely(this.extDownloadDataMap.get("key_pro_type"), 0);
            this.coopType = StringUtil.parseIntSafely(this.extDownloadDataMap.get("key_coop_type"), 0);
            this.isVisibleFlag = TextUtils.equals("1", this.extDownloadDataMap.get("isVisibleFlag"));
            this.isSlientUpdateFlag = TextUtils.equals("1", this.extDownloadDataMap.get("isSlientUpdateFlag"));
            String expiredTime = this.extDownloadDataMap.get("trackingExpiredTime");
            // An absent or empty value gives 0. Any other text goes through Integer.parseInt, so a
            // non-numeric value throws and ends the outer try here.
            this.trackingExpiredTime = TextUtils.isEmpty(expiredTime) ? 0 : Integer.parseInt(expiredTime);
            this.strGameId = this.extDownloadDataMap.get("key_strategy_game_id");
            this.exItemReportInfo = this.extDownloadDataMap.getOrDefault("ex_item_report_info", null);
            // An external ad download forces downloadSrc to -1 and ignores key_download_src.
            // Otherwise the stored value is parsed, or 0 is used when absent, with the same
            // parseInt behaviour as above.
            if (TextUtils.equals(this.extDownloadDataMap.get("is_external_ad_download"), "1")) {
                this.downloadSrc = -1;
            } else {
                String downloadSrcValue = this.extDownloadDataMap.get("key_download_src");
                this.downloadSrc = !TextUtils.isEmpty(downloadSrcValue) ? Integer.parseInt(downloadSrcValue) : 0;
            }
            this.taskStateInfo = this.extDownloadDataMap.get("key_task_state_info");
            // These values come from the report map, not the data map. The parameter constructor
            // writes them there only when they are non-empty, so a missing key gives null here and
            // overrides the "" defaults for mAssId and mLastAssId.
            this.promotionPurpose = this.extReportMap.get("promotionPurpose");
            this.mFirstPageCode = this.extReportMap.get("first_page_code");
            this.mAssId = this.extReportMap.get("ass_id");
            this.mLastAssId = this.extReportMap.get("@ass_id");
            this.mItemPos = this.extReportMap.get("item_pos");
            this.sceneAction = this.extReportMap.get("sceneAction");
            this.activityCode = this.extReportMap.get("activity_code");
            this.activitySource = this.extReportMap.get("activity_source");
            this.extraDownloadInfo = downloadBean.getExtraDownloadInfo();
            this.verName = this.extReportMap.get("ver_name");
        } catch (Throwable e) {
            MarketLog.e("eventInfo", "DownloadEventInfo: e is " + e.getMessage());
        }
        MarketLog.i(TAG, "create info," + this.mPkgName + "," + this.mFlag);
    }

    /**
     * Restores the file list from JSON. Empty text, or JSON that parses to null, falls back to a
     * single entry built from the base URL, meta path and size. getApksJson produces the text this
     * method reads.
     */
    private void initApks(String apksJson) {
        if (TextUtils.isEmpty(apksJson)) {
            newApkDetails();
        } else {
            this.mApkDetails = GsonUtil.fromJson(apksJson, ApkDetails[].class);
            if (this.mApkDetails == null) {
                newApkDetails();
            }
        }
    }

    /**
     * Uses the fallback entry when ApkDetailsUtil reports the array has no URLs. Otherwise it
     * keeps a copy of the array; Arrays.copyOf is shallow, so the ApkDetails objects are still
     * shared with the caller.
     */
    public void initApks(ApkDetails[] apkDetails) {
        if (ApkDetailsUtil.INSTANCE.urlsIsEmpty(apkDetails)) {
            newApkDetails();
        } else {
            this.mApkDetails = Arrays.copyOf(apkDetails, apkDetails.length);
        }
    }

    /**
     * Short form for callers without caller, ad or tracking data. It passes null caller fields, 0
     * for attr and adv, a null algo list and report, "" for most report strings, and "" for
     * strGameId. Unlike the long form, it writes nothing into the two maps.
     */
    public DownloadEventInfo(String pkgName, String appName, String md5, String apkSignMultiple, String downloadUrl,
            String imgUrl, String flag, boolean onlyDownInWifi, boolean isUpdate, int versionCode, int appId,
            long totalSize, String downMetaPath, ApkDetails[] apkDetails, int business, int companyType,
            String subChannel, boolean isAdRecommend, String newApkSha256, DiffApkInfo diffApkInfo, String sceneId,
            String appSource, int creativeTemplateId, ProfileFileBto profileFileBto, VDexFileBto vDexFileBto,
            String verName) {
        this(null, null, null, pkgName, appName, md5, apkSignMultiple, downloadUrl, imgUrl, flag, onlyDownInWifi,
                isUpdate, versionCode, appId, totalSize, downMetaPath, apkDetails, business, companyType, subChannel,
                isAdRecommend, newApkSha256, diffApkInfo, 0, 0, null, "", null, "", "", "", "", "", "", sceneId,
                appSource, creativeTemplateId, "", "", "", 0, "", "", profileFileBto, vDexFileBto, verName, "");
    }

    /**
     * Full form. It first runs the master constructor with verName "", then assigns the remaining
     * fields and writes most of them into extDownloadDataMap or extReportMap under the keys the
     * DownloadBean constructor reads. isAdRecommend is a Boolean that is unboxed, so passing null
     * throws NullPointerException.
     */
    public DownloadEventInfo(String callerAppName, String callerPkgName, String callerRequestId, String pkgName,
            String appName, String md5, String apkSignMultiple, String downloadUrl, String imgUrl, String flag,
            boolean onlyDownInWifi, boolean isUpdate, int versionCode, int appId, long totalSize, String downMetaPath,
            ApkDetails[] apkDetails, int business, int companyType, String subChannel, String newApkSha256,
            DiffApkInfo diffApkInfo, int attr, int adv, List<AlgoInfoVO> algoInfoList, String bidId, String[] report,
            String assId, String lastAssId, String assName, String lastAssName, String assTypeStyle,
            String lastAssTypeStyle, String sceneId, String appSource, int creativeTemplateId, String assPos,
            String itemPos, String firstPageCode, int launcherInstallType, String extraData, String overseaInfo,
            Boolean isAdRecommend, ProfileFileBto profileFileBto, VDexFileBto vDexFileBto, String channelInfo,
            String extraJson, String trackingParameter, String extTrackParam, String traceId, String callerApkVer,
            int downloadSrc, boolean isWashPackageMark, String requestIdentifier, String iconRightType,
            boolean isImmersiveDetailPage, boolean isSecondOn, String algoId, String algoTraceId,
            String darkWordInfo, boolean isVisibleFlag, boolean isSlientUpdateFlag, int trackingExpiredTime,
            String marketingSlangName, String strGameId, String promotionPurpose, int appType, int coopType,
            String appSourceForLog, String sourcePkgName, String sceneAction, int proType, String activityCode,
            String activitySource, int appInfoKey, String referrer, String marketingCopy,
            List<CommerceRight> commerceRights, int alreadyIntegrateType) {
        this(callerAppName, callerPkgName, callerRequestId, pkgName, appName, md5, apkSignMultiple, downloadUrl, imgUrl,
                flag, onlyDownInWifi, isUpdate, versionCode, appId, totalSize, downMetaPath, apkDetails, business,
                companyType, subChannel, isAdRecommend.booleanValue(), newApkSha256, diffApkInfo, attr, adv,
                algoInfoList, bidId, report, assId, lastAssId, assName, lastAssName, assTypeStyle, lastAssTypeStyle,
                sceneId, appSource, creativeTemplateId, assPos, itemPos, firstPageCode, launcherInstallType, extraData,
                overseaInfo, profileFileBto, vDexFileBto, "", strGameId);
        // mAdv, mAssId, mItemPos, mFirstPageCode and the other fields passed through the chain
        // were already assigned by the master constructor; only fields it does not take are set
        // from here on.
        this.channelInfo = channelInfo;
        this.extraJson = extraJson;
        this.trackingParameter = trackingParameter;
        this.extTrackParam = extTrackParam;
        this.traceId = traceId;
        this.callerApkVer = callerApkVer;
        this.downloadSrc = downloadSrc;
        this.darkWordInfo = darkWordInfo;
        this.strGameId = strGameId;
        this.appSourceForLog = appSourceForLog;
        this.sourcePkgName = sourcePkgName;
        this.appInfoKey = appInfoKey;
        this.referrer = referrer;
        this.marketingCopy = marketingCopy;
        this.commerceRights = commerceRights;
        // Must run before delayDpLink is written into the map two lines down, because it is what
        // sets delayDpLink from the commerce rights.
        realRommerceRights(commerceRights);
        this.alreadyIntegrateType = alreadyIntegrateType;
        this.extDownloadDataMap.put("alreadyIntegrateType", String.valueOf(alreadyIntegrateType));
        this.extDownloadDataMap.put("delayDpLink", this.delayDpLink);
        this.extDownloadDataMap.put("marketingCopy", marketingCopy);
        this.extDownloadDataMap.put("referrer", referrer);
        this.extDownloadDataMap.put("source_pkg_name", sourcePkgName);
        this.extDownloadDataMap.put("app_source_for_log", appSourceForLog);
        this.extDownloadDataMap.put("caller_apk_ver", callerApkVer);
        this.extDownloadDataMap.put("key_download_src", String.valueOf(downloadSrc));
        this.isWashPackageMark = isWashPackageMark;
        this.requestIdentifier = requestIdentifier;
        this.extDownloadDataMap.put("key_request_identifier", requestIdentifier);
        this.iconRightType = iconRightType;
        this.extDownloadDataMap.put("key_icon_right_type", iconRightType);
        // Writes the mAdv value the master constructor stored from the adv parameter, so the
        // DownloadBean constructor restores the same number.
        this.extDownloadDataMap.put("adv", String.valueOf(this.mAdv));
        this.extDownloadDataMap.put("app_info_key", String.valueOf(appInfoKey));
        this.isImmersiveDetailPage = isImmersiveDetailPage;
        // The algo list is stored as JSON only when non-empty; the master constructor also put the
        // same JSON into the removeDuplicateAlgoInfo field.
        if (algoInfoList != null && algoInfoList.size() > 0) {
            this.extDownloadDataMap.put("remove_duplicate_algo_info", GsonUtil.toJson(algoInfoList));
        }
        // Booleans go into the map as marker text, "2" or "-1" here and "3" or "-1" for
        // isSecondOn, and the DownloadBean constructor treats only "2" and "3" as true.
        String immersiveValue = isImmersiveDetailPage ? String.valueOf(2) : "-1";
        this.extDownloadDataMap.put("key_immersive_detail_page", immersiveValue);
        this.isSecondOn = isSecondOn;
        String secondOnValue = isSecondOn ? String.valueOf(3) : "-1";
        this.extDownloadDataMap.put("key_second_on", secondOnValue);
        this.marketingSlangName = marketingSlangName;
        // Only the marker "4" is stored, not the name itself, so a task restored from a
        // DownloadBean gets "4" as marketingSlangName. getReportRightType only checks that the
        // value is non-empty, so it still emits 4 after a restore.
        if (!TextUtils.isEmpty(marketingSlangName)) {
            this.extDownloadDataMap.put("key_marketing_slang_name", String.valueOf(4));
        }
        if (!TextUtils.isEmpty(strGameId)) {
            this.extDownloadDataMap.put("key_strategy_game_id", strGameId);
        }
        // Caller fields are written only when non-empty, so a restore leaves them null when they
        // were empty here.
        if (!TextUtils.isEmpty(callerAppName)) {
            this.extDownloadDataMap.put("caller_name", callerAppName);
        }
        if (!TextUtils.isEmpty(callerPkgName)) {
            this.extDownloadDataMap.put("caller_package", callerPkgName);
        }
        if (!TextUtils.isEmpty(callerRequestId)) {
            this.extDownloadDataMap.put("caller_request_id", callerRequestId);
        }
        // Report map entries are also conditional. Each one skipped here stays absent after a
        // restore, and the DownloadBean constructor then reads null for it.
        if (!TextUtils.isEmpty(firstPageCode)) {
            this.extReportMap.put("first_page_code", firstPageCode);
        }
        if (!TextUtils.isEmpty(assId)) {
            this.extReportMap.put("ass_id", assId);
        }
        if (!TextUtils.isEmpty(lastAssId)) {
            this.extReportMap.put("@ass_id", lastAssId);
        }
        if (!TextUtils.isEmpty(itemPos)) {
            this.extReportMap.put("item_pos", itemPos);
        }
        if (!TextUtils.isEmpty(sceneAction)) {
            this.extReportMap.put("sceneAction", sceneAction);
        }
        if (!TextUtils.isEmpty(activityCode)) {
            this.extReportMap.put("activity_code", activityCode);
        }
        if (!TextUtils.isEmpty(activitySource)) {
            this.extReportMap.put("activity_source", activitySource);
        }
        // Unlike the conditional writes above, these puts run even for null arguments, so the map
        // can hold keys with null values.
        this.extDownloadDataMap.put("algoId", algoId);
        this.extDownloadDataMap.put("algoTraceId", algoTraceId);
        this.extDownloadDataMap.put("key_dark_word_info", darkWordInfo);
        this.extDownloadDataMap.put("ext_track_param", extTrackParam);
        this.extDownloadDataMap.put("key_app_type", String.valueOf(appType));
        this.extDownloadDataMap.put("key_pro_type", String.valueOf(proType));
        this.extDownloadDataMap.put("key_coop_type", String.valueOf(coopType));
        // diff_type is copied from the caller's DiffApkInfo so that the DownloadBean constructor
        // can put it back onto the rebuilt patch info.
        if (diffApkInfo != null && !TextUtils.isEmpty(diffApkInfo.getDiffType())) {
            this.extDownloadDataMap.put("diff_type", diffApkInfo.getDiffType());
        }
        this.algoId = algoId;
        this.algoTraceId = algoTraceId;
        this.isVisibleFlag = isVisibleFlag;
        this.isSlientUpdateFlag = isSlientUpdateFlag;
        this.trackingExpiredTime = trackingExpiredTime;
        this.appType = appType;
        this.coopType = coopType;
        this.proType = proType;
        // Stored as "1"/"0", and the DownloadBean constructor treats only "1" as true.
        // trackingExpiredTime below is stored as decimal text and is parsed back with
        // Integer.parseInt.
        this.extDownloadDataMap.put("isVisibleFlag", isVisibleFlag ? "1" : "0");
        this.extDownloadDataMap.put("isSlientUpdateFlag", isSlientUpdateFlag ? "1" : "0");
        this.extDownloadDataMap.put("trackingExpiredTime", "" + trackingExpiredTime);
        // An empty promotionPurpose leaves both the field and the map untouched, so the field
        // stays null.
        if (!TextUtils.isEmpty(promotionPurpose)) {
            this.promotionPurpose = promotionPurpose;
            this.extReportMap.put("promotionPurpose", promotionPurpose);
        }
        MarketLog.i(TAG, "create info," + this.mPkgName + "," + this.mFlag);
    }

    /**
     * Always returns a new mutable HashMap, which is empty when the JSON is absent or does not
     * parse to a map. The parsed map is a raw Map, so a failing putAll is caught and logged, and
     * the result may then hold only part of the entries.
     */
    public static Map<String, String> deserializeReportMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        Map parsed = (Map) GsonUtil.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (parsed != null) {
            try {
                map.putAll(parsed);
            } catch (Throwable e) {
                MarketLog.e("eventInfo", "deserializeReportMap: error: " + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Static because it is evaluated inside the master constructor's super(...) call, where
     * instance members cannot yet be used. The file name is the same task id that getTaskId
     * returns.
     */
    private static String getApkFileNameWithoutSuffix(String pkgName, int versionCode) {
        return DownloadConstant.INSTANCE.getTaskId(pkgName, versionCode);
    }

    /**
     * isSelfApk is true only when the task's package equals the app's own package name; a null own
     * name gives false.
     */
    private void initSelfDownloadFlag() {
        String packageName = AppContext.INSTANCE.getPackageName();
        this.isSelfApk = packageName != null && packageName.equals(getPkgName());
    }

    /**
     * An absent or empty entry gives null without calling Gson.
     */
    private StationReport initStationReport(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.fromJson(json, StationReport.class);
    }

    /**
     * Keeps the first ceil(n/2) characters and replaces the rest with '*'. For example, "abcde"
     * has half 2 and becomes "abc**". The new char array is filled with '\0', and those characters
     * are then turned into stars. Null and empty values are returned unchanged.
     */
    private String maskHalfString(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        int half = value.length() / 2;
        return value.substring(0, value.length() - half) + new String(new char[half]).replace("\0", "*");
    }

    /**
     * Builds the single fallback entry from base class fields, with an empty SHA-256. It must only
     * run after those fields are set.
     */
    private void newApkDetails() {
        ApkDetails apkDetails = new ApkDetails();
        apkDetails.setDownUrl(this.mDownloadUrl);
        apkDetails.setDownMetaPath(this.mDownMetaPath);
        apkDetails.setFileSize(this.mTotalSize);
        apkDetails.setFileSha256("");
        this.mApkDetails = new ApkDetails[]{apkDetails};
    }

    /**
     * Scans the list for entries whose rights type equals 6 and takes their delay link. When
     * several match, the last one wins. A null list leaves delayDpLink unchanged.
     */
    private void realRommerceRights(List<CommerceRight> list) {
        if (list != null) {
            for (CommerceRight commerceRight : list) {
                if (Objects.equals(commerceRight.getRightsType(), 6)) {
                    this.delayDpLink = commerceRight.getDelayDpLink();
                }
            }
        }
    }

    /**
     * Gives "" instead of null, so the stored text can always be passed back to
     * deserializeReportMap.
     */
    public static String serializeReportMap(Map<String, String> map) {
        String json = GsonUtil.toJson(map);
        return json == null ? "" : json;
    }

    /**
     * Sums getFileSize over every entry; for example, entries of 30 and 12 give 42. It reads
     * mApkDetails directly, so it needs the array to be non-null.
     */
    public long caculateTotalSize() {
        long totalSize = 0L;
        int i = 0;
        while (true) {
            ApkDetails[] apkDetails = this.mApkDetails;
            if (i >= apkDetails.length) {
                return totalSize;
            }
            totalSize += apkDetails[i].getFileSize();
            i++;
        }
    }

    /**
     * Sets the bucket before delegating to the no-argument base method; the Context parameter is
     * not read.
     */
    public void downloadComplete(Context context) {
        this.mDownloadArray = ARRAY_COMPLETE;
        super.downloadComplete();
    }

    /**
     * A failure moves the task to the paused bucket unless it is in the update bucket, which is
     * kept so update tasks stay listed as updates.
     */
    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void downloadFailed() {
        super.downloadFailed();
        if (this.mDownloadArray != ARRAY_UPDATE) {
            this.mDownloadArray = ARRAY_PAUSED;
        }
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void downloadPause() {
        super.downloadPause();
        if (this.mDownloadArray != ARRAY_UPDATE) {
            this.mDownloadArray = ARRAY_PAUSED;
        }
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void downloadPend() {
        super.downloadPend();
        this.mDownloadArray = ARRAY_PAUSED;
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void downloading() {
        super.downloading();
        this.mDownloadArray = ARRAY_DOWNLOADING;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getAdv() {
        return this.mAdv;
    }

    public String getAlgoId() {
        return this.algoId;
    }

    public String getAlgoTraceId() {
        return this.algoTraceId;
    }

    public int getAlreadyIntegrateType() {
        return this.alreadyIntegrateType;
    }

    /**
     * Rebuilds the single fallback entry if the array was never set, so callers such as isBundle
     * always get at least one entry.
     */
    public ApkDetails[] getApkDetails() {
        if (this.mApkDetails == null) {
            newApkDetails();
        }
        return this.mApkDetails;
    }

    public String getApkSignMultiple() {
        return this.mApkSignMultiple;
    }

    /**
     * Counterpart of initApks(String). It returns "" when there is no array or serialization
     * throws, and initApks treats "" as "use the fallback entry".
     */
    public String getApksJson() {
        ApkDetails[] apkDetails = this.mApkDetails;
        if (apkDetails == null) {
            return "";
        }
        try {
            return GsonUtil.toJson(apkDetails);
        } catch (Exception e) {
            return "";
        }
    }

    public int getAppId() {
        return this.mAppId;
    }

    public int getAppInfoKey() {
        return this.appInfoKey;
    }

    public String getAppName() {
        return this.mAppName;
    }

    public String getAppSource() {
        return this.mAppSource;
    }

    public String getAppSourceForLog() {
        return this.appSourceForLog;
    }

    public String getAssId() {
        return this.mAssId;
    }

    public String getAssName() {
        return this.mAssName;
    }

    public String getAssPos() {
        return this.mAssPos;
    }

    public String getAssTypeStyle() {
        return this.mAssTypeStyle;
    }

    public int getAttr() {
        return this.mAttr;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public String getBidId() {
        return this.mBidId;
    }

    public int getBusiness() {
        return this.business;
    }

    public String getCallerAppName() {
        return this.callerAppName;
    }

    public String getCallerPkgName() {
        return this.callerPkgName;
    }

    public String getCallerRequestId() {
        return this.callerRequestId;
    }

    public String getCancelSource() {
        return this.cancelSource;
    }

    public String getChannelInfo() {
        return this.channelInfo;
    }

    public List<CommerceRight> getCommerceRights() {
        return this.commerceRights;
    }

    public int getCompanyType() {
        return this.companyType;
    }

    public int getCreativeTemplateId() {
        return this.mCreativeTemplateId;
    }

    public String getDarkWordInfo() {
        return this.darkWordInfo;
    }

    public String getDelayDpLink() {
        return this.delayDpLink;
    }

    public DiffApkInfo getDiffApkInfo() {
        return this.diffApkInfo;
    }

    public String getDlId() {
        return this.mDlId;
    }

    public int getDownloadArray() {
        return this.mDownloadArray;
    }

    /**
     * Never returns null: a null flag set through setDownloadFlag is reported as "".
     */
    public String getDownloadFlag() {
        String flag = this.mFlag;
        return flag == null ? "" : flag;
    }

    public int getDownloadPriority() {
        return this.downloadPriority;
    }

    /**
     * For a diff there is one task for the patch, with its own SHA-256 and size. Otherwise there
     * is one task per entry, and only the base file gets newApkSha256: the entry with no bundle
     * type whose URL equals the main download URL. For example, a base file plus two splits gives
     * hashes [sha, "", ""].
     */
    public DlInstTaskInfo[] getDownloadTaskInfos() {
        String sha256;
        if (isDiff()) {
            String downUrl = this.diffApkInfo.getDownUrl();
            String fileSha256 = this.diffApkInfo.getFileSha256();
            return new DlInstTaskInfo[]{new DlInstTaskInfo(downUrl, "", fileSha256, this.diffApkInfo.getFileSize())};
        }
        int length = this.mApkDetails.length;
        DlInstTaskInfo[] taskInfos = new DlInstTaskInfo[length];
        for (int i = 0; i < length; i++) {
            ApkDetails apkDetails = this.mApkDetails[i];
            String downUrl = apkDetails.getDownUrl();
            if (TextUtils.isEmpty(apkDetails.getBundleType()) && TextUtils.equals(downUrl, this.mDownloadUrl)) {
                sha256 = getNewApkSha256();
            } else {
                sha256 = "";
            }
            taskInfos[i] = new DlInstTaskInfo(downUrl, "", sha256, apkDetails.getFileSize());
        }
        return taskInfos;
    }

    /**
     * Same value as getDownloadArray; the two names are paired with setEventArray.
     */
    public int getEventArray() {
        return this.mDownloadArray;
    }

    public String getExItemReportInfo() {
        return this.exItemReportInfo;
    }

    public String getExtTrackParam() {
        return this.extTrackParam;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getExtraJson() {
        return this.extraJson;
    }

    /**
     * A diff reports only the patch size; otherwise it reports the sum over all entries.
     */
    public long getFileSize() {
        return isDiff() ? this.diffApkInfo.getFileSize() : caculateTotalSize();
    }

    /**
     * Bundle type of each entry in array order, so index i matches getTargetApkUrls()[i]. Entries
     * without a type give null or empty values.
     */
    public String[] getFileTypes() {
        int length = this.mApkDetails.length;
        String[] fileTypes = new String[length];
        for (int i = 0; i < length; i++) {
            fileTypes[i] = this.mApkDetails[i].getBundleType();
        }
        return fileTypes;
    }

    public String getFirstPageCode() {
        return this.mFirstPageCode;
    }

    /**
     * Percentage with a fractional part. The current size is multiplied by 100 before the
     * division, and the result is clamped to 100. For example, 250 of 1000 gives 25.0. A zero or
     * negative total or current size returns 0 and avoids dividing by zero. For a diff, the total
     * is the patch size.
     */
    public float getFloatProgressPercent() {
        long totalDiffSize = getTotalDiffSize();
        long currDownloadSize = getCurrDownloadSize();
        if (totalDiffSize <= 0 || currDownloadSize <= 0) {
            return 0.0f;
        }
        float percent = (float) (currDownloadSize * 100L) / totalDiffSize;
        return percent >= 100.0f ? 100.0f : percent;
    }

    /**
     * Same id as getTaskId, derived from package name and version code, so changing the version
     * code with setVersionCode changes the id.
     */
    public String getId() {
        return DownloadConstant.INSTANCE.getTaskId(this.mPkgName, this.mVersionCode);
    }

    public boolean getIsAdRecommend() {
        return this.isAdRecommend;
    }

    public String getItemPos() {
        return this.mItemPos;
    }

    public String getLastAssId() {
        return this.mLastAssId;
    }

    public String getLastAssName() {
        return this.mLastAssName;
    }

    public String getLastAssTypeStyle() {
        return this.mLastAssTypeStyle;
    }

    public int getLauncherInstallType() {
        return this.launcherInstallType;
    }

    public String getMarketingCopy() {
        return this.marketingCopy;
    }

    public String getMd5() {
        return this.mMd5;
    }

    public long getMinVersionCode() {
        return this.minVersionCode;
    }

    public String getNewApkSha256() {
        return this.newApkSha256;
    }

    public PackageStrategy getPackageStrategy() {
        return this.packageStrategy;
    }

    public int getPackageType() {
        return this.packageType;
    }

    /**
     * An explicit packageType of 1, 2 or 3 wins. Otherwise 9 means apex, more than one file means
     * bundle, and anything else is apk. For example, packageType 0 with two entries gives
     * "bundle". isBundle may create the fallback entry.
     */
    public String getPackageTypeValue() {
        int packageType = this.packageType;
        if (packageType == 1) {
            return "apk";
        }
        if (packageType == 2) {
            return "bundle";
        }
        if (packageType == 3) {
            return "hap";
        }
        if (isApex()) {
            return "apex";
        }
        if (isBundle()) {
            return "bundle";
        }
        return "apk";
    }

    public String getPauseReason() {
        return this.pauseReason;
    }

    public long getProfileFileSize() {
        return this.profileFileSize;
    }

    public String getProfilePath() {
        return this.profilePath;
    }

    public String getProfileSha256() {
        return this.profileSha256;
    }

    public int getProfileTaskId() {
        return this.profileTaskId;
    }

    /**
     * Integer version of the percentage. It multiplies before dividing, and the division
     * truncates, so 999 of 1000 gives 99 and only a full download reaches 100. Values over 100 are
     * clamped, and a zero or negative size gives 0.
     */
    public int getProgressPercent() {
        long totalDiffSize = getTotalDiffSize();
        long currDownloadSize = getCurrDownloadSize();
        if (totalDiffSize <= 0 || currDownloadSize <= 0) {
            return 0;
        }
        long percent = (currDownloadSize * 100L) / totalDiffSize;
        if (percent < 100) {
            return (int) percent;
        }
        return 100;
    }

    public String getReferrer() {
        return this.referrer;
    }

    /**
     * For a diff, it returns the whole patch size whatever the progress. Otherwise it returns
     * total minus current, with no clamping at zero, unlike getRemainderCurSize.
     */
    public long getRemainSize() {
        if (isDiff()) {
            DiffApkInfo diffApkInfo = this.diffApkInfo;
            if (diffApkInfo != null) {
                return diffApkInfo.getFileSize();
            }
        }
        return getTotalSize() - getCurrDownloadSize();
    }

    /**
     * Remaining bytes, never below zero. When getTotalDiffSize is positive it is the base, and
     * that is the patch size for a diff or the total size otherwise. Only when it is zero or
     * negative is getTotalSize used instead. For example, a total of 1000 with 1200 received gives
     * 0, not -200.
     */
    public Long getRemainderCurSize() {
        long totalDiffSize = getTotalDiffSize();
        long remain = 0L;
        if (totalDiffSize > 0) {
            long diffRemain = totalDiffSize - getCurrDownloadSize();
            if (diffRemain >= 0L) {
                remain = diffRemain;
            }
            MarketLog.i(TAG, MiscHelperUtils.builderOf("getRemainderCurSize , downloadInfo totalDiffSize=", remain,
                    " ,curSize=").append(getCurrDownloadSize()).toString());
            return remain;
        }
        long totalRemain = getTotalSize() - getCurrDownloadSize();
        if (totalRemain >= 0L) {
            remain = totalRemain;
        }
        MarketLog.i(TAG, MiscHelperUtils.builderOf("getRemainderCurSize , totalSize= ", remain, " ,curSize=")
                .append(getCurrDownloadSize()).toString());
        return remain;
    }

    public String getRemoveDuplicateAlgoInfo() {
        return this.removeDuplicateAlgoInfo;
    }

    public String[] getReport() {
        return this.mReport;
    }

    /**
     * Builds a comma-separated list of right types. iconRightType is included only when it is
     * exactly "0" or "1", followed by 2 for the immersive page, 3 for second-on and 4 when a slang
     * name is set. For example, icon "1" with immersive and slang set gives "1,2,4". No flags
     * gives "".
     */
    public String getReportRightType() {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.equals(this.iconRightType, String.valueOf(0)) || TextUtils.equals(this.iconRightType, String.valueOf(1))) {
            sb.append(this.iconRightType);
            sb.append(",");
        }
        if (this.isImmersiveDetailPage) {
            sb.append("2,");
        }
        if (this.isSecondOn) {
            sb.append("3,");
        }
        if (!TextUtils.isEmpty(this.marketingSlangName)) {
            sb.append("4,");
        }
        String rightTypes = sb.toString();
        // drop the trailing separator
        return (rightTypes.length() <= 0 || rightTypes.charAt(rightTypes.length() - 1) != ',') ? rightTypes : CommonUtilsKt.substringTrimEnd(rightTypes, 1, 0);
    }

    public String getRequestIdentifier() {
        return this.requestIdentifier;
    }

    public ResumeDlConfig getResumeDlConfig() {
        return this.resumeDlConfig;
    }

    public String getSceneId() {
        return this.mSceneId;
    }

    public String getSilentTaskId() {
        return this.silentTaskId;
    }

    /**
     * Read from extDownloadDataMap, so it survives a DownloadBean restore without a dedicated
     * field.
     */
    public String getSilentUpdateType() {
        return this.extDownloadDataMap.get(SILENT_UPDATE_TYPE);
    }

    public String getSourcePkgName() {
        return this.sourcePkgName;
    }

    public int getStatFlag() {
        return this.statFlag;
    }

    public StationReport getStationReport() {
        return this.stationReport;
    }

    public String getSubChannel() {
        String subChannel = this.subChannel;
        return subChannel == null ? "" : subChannel;
    }

    /**
     * Meta paths in the same order as getTargetApkUrls: just the patch's path for a diff,
     * otherwise one per entry.
     */
    public String[] getTargetApkMetaPaths() {
        if (isDiff()) {
            return new String[]{this.diffApkInfo.getDownMetaPath()};
        }
        int length = this.mApkDetails.length;
        String[] metaPaths = new String[length];
        for (int i = 0; i < length; i++) {
            metaPaths[i] = this.mApkDetails[i].getDownMetaPath();
        }
        return metaPaths;
    }

    /**
     * Download URLs: a single patch URL when isDiff, otherwise one URL per entry in array order.
     */
    public String[] getTargetApkUrls() {
        if (isDiff()) {
            return new String[]{this.diffApkInfo.getDownUrl()};
        }
        int length = this.mApkDetails.length;
        String[] urls = new String[length];
        for (int i = 0; i < length; i++) {
            urls[i] = this.mApkDetails[i].getDownUrl();
        }
        return urls;
    }

    /**
     * Downloader ids parallel to the URLs above. For a diff it reads the patch's id;
     * resetApkXDownloadIDs sets these to -1.
     */
    public Integer[] getTargetApkXDownloadIDs() {
        if (isDiff()) {
            return new Integer[]{this.diffApkInfo.getXDownloadId()};
        }
        int length = this.mApkDetails.length;
        Integer[] downloadIds = new Integer[length];
        for (int i = 0; i < length; i++) {
            downloadIds[i] = this.mApkDetails[i].getXDownloadId();
        }
        return downloadIds;
    }

    public String getTaskId() {
        return DownloadConstant.INSTANCE.getTaskId(this.mPkgName, this.mVersionCode);
    }

    public String getTaskStateInfo() {
        return this.taskStateInfo;
    }

    /**
     * Patch size for a diff with patch info present, otherwise the full size; it is the
     * denominator for both progress methods.
     */
    public long getTotalDiffSize() {
        if (isDiff()) {
            DiffApkInfo diffApkInfo = this.diffApkInfo;
            if (diffApkInfo != null) {
                return diffApkInfo.getFileSize();
            }
        }
        return getTotalSize();
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getTrackingParameter() {
        return this.trackingParameter;
    }

    public String getVDexFilePath() {
        return this.vDexFilePath;
    }

    public String getVDexFileSha256() {
        return this.vDexFileSha256;
    }

    public int getVDexFileTaskId() {
        return this.vDexFileTaskId;
    }

    public String getVerName() {
        String verName = this.verName;
        return verName == null ? "" : verName;
    }

    public int getVersionCode() {
        return this.mVersionCode;
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void installFailed() {
        // Install outcomes all put the task in the complete bucket, including a failed install.
        super.installFailed();
        this.mDownloadArray = ARRAY_COMPLETE;
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void installed() {
        super.installed();
        this.mDownloadArray = ARRAY_COMPLETE;
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void installingApk() {
        // The bucket is set before the base call here and in uninstallApk, but after it in
        // installed and installFailed.
        this.mDownloadArray = ARRAY_COMPLETE;
        super.installingApk();
    }

    /**
     * Package type 9 is the only value treated as apex.
     */
    public boolean isApex() {
        return 9 == this.packageType;
    }

    public boolean isAutoInstall() {
        return this.isAutoInstall;
    }

    /**
     * More than one file counts as a bundle; getApkDetails guarantees at least one entry.
     */
    public boolean isBundle() {
        return getApkDetails().length > 1;
    }

    /**
     * Nothing is cached: every size, URL, meta path and id query re-runs both the DiffUtil check
     * and the signature comparison. Both must pass before the patch is used.
     */
    public boolean isDiff() {
        return DiffUtil.INSTANCE.isDiff(this.mPkgName, this.diffApkInfo, this.newApkSha256, this.mMd5) && AppSignUtil.INSTANCE.isSameSign(this.mPkgName, this.mApkSignMultiple, Boolean.FALSE);
    }

    public boolean isDownloadFail() {
        return getCurrState() == STATE_DOWNLOAD_FAILED;
    }

    /**
     * True across the whole active path, from ready through download to installing, including
     * paused and failed downloads. It is false for no state, installed, install failed and cancel.
     */
    public boolean isDownloadInstall() {
        return getCurrState() == STATE_READY || getCurrState() == STATE_DOWNLOADING || getCurrState() == STATE_PEND || getCurrState() == STATE_DOWNLOAD_PAUSE || getCurrState() == STATE_DOWNLOAD_FAILED || getCurrState() == STATE_DOWNLOAD_COMPLETE || getCurrState() == STATE_INSTALLING;
    }

    public boolean isDownloadInstallFail() {
        return getCurrState() == STATE_DOWNLOAD_FAILED || getCurrState() == STATE_INSTALL_FAILED;
    }

    public boolean isDownloadStatus() {
        return getCurrState() == STATE_READY || getCurrState() == STATE_DOWNLOADING;
    }

    /**
     * True only for an ad-recommended task whose adv is 0 or 1; isFromGame uses adv 4 instead.
     */
    public boolean isFromAdPlatform() {
        if (this.isAdRecommend) {
            int adv = this.mAdv;
            if (adv != 1 && adv != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isFromGame() {
        return this.isAdRecommend && this.mAdv == 4;
    }

    public boolean isHaveProblem() {
        return this.haveProblem;
    }

    public boolean isInstalled() {
        return getCurrState() == STATE_INSTALLED;
    }

    public boolean isInstalling() {
        return getCurrState() == STATE_INSTALLING;
    }

    public boolean isInstallingStatus() {
        return getCurrState() == STATE_INSTALLING || getCurrState() == STATE_UNINSTALLING;
    }

    public boolean isOnlyDownInWifi() {
        return this.mOnlyDownInWifi;
    }

    public boolean isPend() {
        return getCurrState() == STATE_PEND;
    }

    public boolean isSelfApk() {
        return this.isSelfApk;
    }

    /**
     * True from download completion onward, counting uninstalling and installed as well.
     */
    public boolean isShowDownCompleteByIM() {
        return getCurrState() == STATE_DOWNLOAD_COMPLETE || getCurrState() == STATE_UNINSTALLING || getCurrState() == STATE_INSTALLING || getCurrState() == STATE_INSTALLED;
    }

    /**
     * Always false in the update bucket. Otherwise it is true for the active download states plus
     * install failed, uninstall failed and uninstalling, a wider set than
     * isShowDowningOrInstalling.
     */
    public boolean isShowDowningByIM() {
        boolean isUpdateArray;
        boolean inShownState;
        if (this.mDownloadArray == ARRAY_UPDATE) {
            isUpdateArray = true;
        } else {
            isUpdateArray = false;
        }
        if (getCurrState() != STATE_READY && getCurrState() != STATE_DOWNLOADING && getCurrState() != STATE_PEND && getCurrState() != STATE_DOWNLOAD_PAUSE && getCurrState() != STATE_UNINSTALLING && getCurrState() != STATE_INSTALLING && getCurrState() != STATE_INSTALL_FAILED && getCurrState() != STATE_DOWNLOAD_FAILED && getCurrState() != STATE_DOWNLOAD_COMPLETE && getCurrState() != STATE_UNINSTALL_FAILED) {
            inShownState = false;
        } else {
            inShownState = true;
        }
        return !isUpdateArray && inShownState;
    }

    public boolean isShowDowningInstall() {
        return getCurrState() == STATE_READY || getCurrState() == STATE_DOWNLOADING || getCurrState() == STATE_INSTALLING || getCurrState() == STATE_UNINSTALLING;
    }

    /**
     * Same bucket rule as isShowDowningByIM, but install failed and uninstall failed do not count
     * here.
     */
    public boolean isShowDowningOrInstalling() {
        boolean isUpdateArray;
        boolean inShownState;
        if (this.mDownloadArray == ARRAY_UPDATE) {
            isUpdateArray = true;
        } else {
            isUpdateArray = false;
        }
        if (getCurrState() != STATE_READY && getCurrState() != STATE_DOWNLOADING && getCurrState() != STATE_PEND && getCurrState() != STATE_DOWNLOAD_PAUSE && getCurrState() != STATE_DOWNLOAD_FAILED && getCurrState() != STATE_DOWNLOAD_COMPLETE && getCurrState() != STATE_INSTALLING && getCurrState() != STATE_UNINSTALLING) {
            inShownState = false;
        } else {
            inShownState = true;
        }
        return !isUpdateArray && inShownState;
    }

    public boolean isShowDownloading() {
        return getCurrState() == STATE_READY || getCurrState() == STATE_DOWNLOADING;
    }

    public boolean isShowMobileDownloading() {
        return getCurrState() == STATE_READY || getCurrState() == STATE_DOWNLOADING || getCurrState() == STATE_PEND;
    }

    /**
     * Exact comparison with "ZeroTraffic" through getDownloadFlag, so a null flag counts as "" and
     * is not silent.
     */
    public boolean isSilentUpdate() {
        return TextUtils.equals(getDownloadFlag(), "ZeroTraffic");
    }

    public boolean isSlientUpdateFlag() {
        return this.isSlientUpdateFlag;
    }

    /**
     * Pausing is allowed only before or during the transfer: no state, ready, pending or
     * downloading.
     */
    public boolean isSupportPause() {
        return getCurrState() == STATE_NO || getCurrState() == STATE_READY || getCurrState() == STATE_PEND || getCurrState() == STATE_DOWNLOADING;
    }

    /**
     * States in which no transfer or install is under way, including failures, cancel and
     * installed.
     */
    public boolean isTaskIdle() {
        return getCurrState() == STATE_NO || getCurrState() == STATE_DOWNLOAD_FAILED || getCurrState() == STATE_INSTALLED || getCurrState() == STATE_INSTALL_FAILED || getCurrState() == STATE_CANCEL || getCurrState() == STATE_UNINSTALL_FAILED;
    }

    public boolean isVisibleFlag() {
        return this.isVisibleFlag;
    }

    public boolean isWashPackageMark() {
        return this.isWashPackageMark;
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void readyToDownload() {
        // Moves even an update-bucket task to ARRAY_WAITING, so the bucket no longer marks it as
        // an update afterwards.
        super.readyToDownload();
        this.mDownloadArray = ARRAY_WAITING;
    }

    /**
     * When a silent task switches to another flag, it stores the new flag as dl_last_flag.
     * updateAndRecordDownloadFlag stores the old flag instead. For example, going from
     * "ZeroTraffic" to "X", this records "X" and the other records "ZeroTraffic".
     */
    public void recordDownloadFlag(String flag) {
        if (isSilentUpdate() && !"ZeroTraffic".equals(flag) && this.extReportMap != null) {
            this.extReportMap.put("dl_last_flag", flag);
        }
        setDownloadFlag(flag);
    }

    /**
     * Sets every downloader id to -1. A diff resets only the patch's id and leaves the per-entry
     * ids untouched; otherwise every entry is reset.
     */
    public void resetApkXDownloadIDs() {
        if (isDiff()) {
            this.diffApkInfo.setXDownloadId(-1);
            return;
        }
        int length = this.mApkDetails.length;
        Integer[] downloadIds = new Integer[length];
        for (int i = 0; i < length; i++) {
            this.mApkDetails[i].setXDownloadId(-1);
        }
    }

    /**
     * Builds package_versionCode_randomUUID, for example "com.example.app_12_<uuid>", so each call
     * yields a new id even for the same package and version.
     */
    public void resetDlId() {
        this.mDlId = getPkgName() + "_" + this.mVersionCode + "_" + UUID.randomUUID().toString();
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdv(int adv) {
        this.mAdv = adv;
    }

    public void setAlgoId(String algoId) {
        this.algoId = algoId;
    }

    public void setAlgoTraceId(String algoTraceId) {
        this.algoTraceId = algoTraceId;
    }

    public void setAlreadyIntegrateType(int alreadyIntegrateType) {
        this.alreadyIntegrateType = alreadyIntegrateType;
    }

    public void setApkSignMultiple(String apkSignMultiple) {
        this.mApkSignMultiple = apkSignMultiple;
    }

    public void setAppInfoKey(int appInfoKey) {
        this.appInfoKey = appInfoKey;
    }

    public void setAppSource(String appSource) {
        this.mAppSource = appSource;
    }

    public void setAppSourceForLog(String appSourceForLog) {
        this.appSourceForLog = appSourceForLog;
    }

    public void setAssId(String assId) {
        this.mAssId = assId;
    }

    public void setAssName(String assName) {
        this.mAssName = assName;
    }

    public void setAssPos(String assPos) {
        this.mAssPos = assPos;
    }

    public void setAssTypeStyle(String assTypeStyle) {
        this.mAssTypeStyle = assTypeStyle;
    }

    public void setAttr(int attr) {
        this.mAttr = attr;
    }

    public void setAutoInstall(boolean isAutoInstall) {
        this.isAutoInstall = isAutoInstall;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBidId(String bidId) {
        this.mBidId = bidId;
    }

    public void setCallerAppName(String callerAppName) {
        this.callerAppName = callerAppName;
    }

    public void setCallerPkgName(String callerPkgName) {
        this.callerPkgName = callerPkgName;
    }

    public void setCallerRequestId(String callerRequestId) {
        this.callerRequestId = callerRequestId;
    }

    public void setCancelSource(String cancelSource) {
        this.cancelSource = cancelSource;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setCommerceRights(List<CommerceRight> commerceRights) {
        this.commerceRights = commerceRights;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setCreativeTemplateId(int creativeTemplateId) {
        this.mCreativeTemplateId = creativeTemplateId;
    }

    public void setDarkWordInfo(String darkWordInfo) {
        this.darkWordInfo = darkWordInfo;
    }

    public void setDelayDpLink(String delayDpLink) {
        this.delayDpLink = delayDpLink;
    }

    public void setDiffApkInfo(DiffApkInfo diffApkInfo) {
        this.diffApkInfo = diffApkInfo;
    }

    /**
     * Logs the old and new flag before replacing it. A null flag is allowed, and getDownloadFlag
     * then reports it as "".
     */
    public void setDownloadFlag(String flag) {
        MarketLog.i(TAG, "setDownloadFlag " + getDownloadFlag() + ">" + flag);
        this.mFlag = flag;
    }

    public void setDownloadPriority(int downloadPriority) {
        this.downloadPriority = downloadPriority;
    }

    /**
     * Sets the bucket directly and skips the base class state change that each lifecycle override
     * performs.
     */
    public void setEventArray(int downloadArray) {
        this.mDownloadArray = downloadArray;
    }

    public void setExItemReportInfo(String exItemReportInfo) {
        this.exItemReportInfo = exItemReportInfo;
    }

    public void setExtTrackParam(String extTrackParam) {
        this.extTrackParam = extTrackParam;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setFirstPageCode(String firstPageCode) {
        this.mFirstPageCode = firstPageCode;
    }

    public void setHaveProblem(boolean haveProblem) {
        this.haveProblem = haveProblem;
    }

    public void setIsAdRecommend(boolean isAdRecommend) {
        this.isAdRecommend = isAdRecommend;
    }

    public void setItemPos(String itemPos) {
        this.mItemPos = itemPos;
    }

    public void setLastAssId(String lastAssId) {
        this.mLastAssId = lastAssId;
    }

    public void setLastAssName(String lastAssName) {
        this.mLastAssName = lastAssName;
    }

    public void setLastAssTypeStyle(String lastAssTypeStyle) {
        this.mLastAssTypeStyle = lastAssTypeStyle;
    }

    public void setLauncherInstallType(int launcherInstallType) {
        this.launcherInstallType = launcherInstallType;
    }

    public void setMarketingCopy(String marketingCopy) {
        this.marketingCopy = marketingCopy;
    }

    public void setMinVersionCode(long minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setNewApkSha256(String newApkSha256) {
        this.newApkSha256 = newApkSha256;
    }

    /**
     * Logged because this value decides whether the task may download on mobile data.
     */
    public void setOnlyDownInWifi(boolean onlyDownInWifi) {
        MarketLog.i(TAG, this.mPkgName + " setOnlyDownInWifi:" + onlyDownInWifi);
        this.mOnlyDownInWifi = onlyDownInWifi;
    }

    public void setPackageStrategy(PackageStrategy packageStrategy) {
        this.packageStrategy = packageStrategy;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPauseReason(String pauseReason) {
        this.pauseReason = pauseReason;
    }

    public void setProfileFileSize(long profileFileSize) {
        this.profileFileSize = profileFileSize;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public void setProfileSha256(String profileSha256) {
        this.profileSha256 = profileSha256;
    }

    public void setProfileTaskId(int profileTaskId) {
        this.profileTaskId = profileTaskId;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setRemoveDuplicateAlgoInfo(String removeDuplicateAlgoInfo) {
        this.removeDuplicateAlgoInfo = removeDuplicateAlgoInfo;
    }

    public void setReport(String[] report) {
        this.mReport = report;
    }

    public void setRequestIdentifier(String requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public void setResumeDlConfig(ResumeDlConfig resumeDlConfig) {
        this.resumeDlConfig = resumeDlConfig;
    }

    public void setSceneId(String sceneId) {
        this.mSceneId = sceneId;
    }

    public void setSilentTaskId(String silentTaskId) {
        this.silentTaskId = silentTaskId;
    }

    /**
     * Writes straight into extDownloadDataMap under SILENT_UPDATE_TYPE.
     */
    public void setSilentUpdateType(String silentUpdateType) {
        this.extDownloadDataMap.put(SILENT_UPDATE_TYPE, silentUpdateType);
    }

    public void setSlientUpdateFlag(boolean isSlientUpdateFlag) {
        this.isSlientUpdateFlag = isSlientUpdateFlag;
    }

    public void setSourcePkgName(String sourcePkgName) {
        this.sourcePkgName = sourcePkgName;
    }

    public void setStatFlag(int statFlag) {
        this.statFlag = statFlag;
    }

    public void setStationReport(StationReport stationReport) {
        this.stationReport = stationReport;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    /**
     * Unlike most setters here, this one also writes the map. Setters that only change the field
     * leave the map entry, which is what the DownloadBean constructor reads, unchanged.
     */
    public void setTaskStateInfo(String taskStateInfo) {
        this.taskStateInfo = taskStateInfo;
        this.extDownloadDataMap.put("key_task_state_info", taskStateInfo);
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTrackingParameter(String trackingParameter) {
        this.trackingParameter = trackingParameter;
    }

    public void setVDexFilePath(String vDexFilePath) {
        this.vDexFilePath = vDexFilePath;
    }

    public void setVDexFileSha256(String vDexFileSha256) {
        this.vDexFileSha256 = vDexFileSha256;
    }

    public void setVDexFileTaskId(int vDexFileTaskId) {
        this.vDexFileTaskId = vDexFileTaskId;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public void setVersionCode(int versionCode) {
        this.mVersionCode = versionCode;
    }

    public void setVisibleFlag(boolean isVisibleFlag) {
        this.isVisibleFlag = isVisibleFlag;
    }

    public void setWashPackageMark(boolean isWashPackageMark) {
        this.isWashPackageMark = isWashPackageMark;
    }

    /**
     * Any flag containing "ZeroTraffic" blocks a resume. Otherwise it resumes only tasks that were
     * pending, ready, downloading or failed.
     */
    public boolean shouldResumeDownload() {
        String flag = this.mFlag;
        if (flag != null && flag.contains("ZeroTraffic")) {
            return false;
        }
        int currState = getCurrState();
        return currState == STATE_PEND || currState == STATE_READY || currState == STATE_DOWNLOAD_FAILED || currState == STATE_DOWNLOADING;
    }

    public String toSortTimeString() {
        return "DownloadEventInfo{mAppName='" + this.mAppName + "', mSortTime='" + this.mSortTime + "', downloadPriority='" + this.downloadPriority + "', curState='" + getCurrState() + "'}";
    }

    /**
     * Short state line for logs. It prints the flag and sizes unmasked, but not md5 or signature.
     */
    public String toStateString() {
        return "state:{" + this.mPkgName + "', " + this.mVersionCode + ", flag=" + this.mFlag + ", state=" + getCurrState() + ", isSecondOn='" + this.isSecondOn + ", stateDes='" + getStateDescription() + ", " + this.mCurrSize + "/" + this.mTotalSize + ", " + getTaskStateInfo() + "}";
    }

    /**
     * Log string. md5, signature, request identifier and app id go through maskHalfString, so an
     * app id of 123456 prints as "123***". The remaining fields are printed as they are.
     */
    @Override
    @NonNull
    public String toString() {
        String maskedMd5 = maskHalfString(this.mMd5);
        String maskedSign = maskHalfString(this.mApkSignMultiple);
        String maskedRequestIdentifier = maskHalfString(this.requestIdentifier);
        String maskedAppId = maskHalfString(String.valueOf(this.mAppId));
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadEventInfo{mAppName='");
        sb.append(this.mAppName);
        sb.append("', mPkgName='");
        sb.append(this.mPkgName);
        sb.append("', mVersionCode=");
        sb.append(this.mVersionCode);
        sb.append(", mFlag='");
        sb.append(this.mFlag);
        sb.append("', curState='");
        sb.append(getCurrState());
        sb.append("', stateDes='");
        sb.append(getStateDescription());
        sb.append("', mTotalSize=");
        sb.append(this.mTotalSize);
        sb.append(", mCurrSize=");
        sb.append(this.mCurrSize);
        sb.append(", mSg='");
        sb.append(maskedMd5);
        CodeHelpers.appendThree(sb, "', mapkSignMultiple='", maskedSign, "', mDownloadArray=");
        sb.append(this.mDownloadArray);
        sb.append(", mSortTime='");
        sb.append(this.mSortTime);
        sb.append("', mOnlyDownInWifi=");
        sb.append(this.mOnlyDownInWifi);
        sb.append(", mAppId=");
        sb.append(maskedAppId);
        sb.append(", isSelfApk=");
        sb.append(this.isSelfApk);
        sb.append(", p=");
        sb.append(this.p);
        sb.append(", mDownloadUrl='");
        sb.append(this.mDownloadUrl);
        sb.append("', mImgUrl='");
        sb.append(this.mImgUrl);
        sb.append("', isAutoInstall='");
        sb.append(this.isAutoInstall);
        sb.append("', launcherInstallType='");
        sb.append(this.launcherInstallType);
        sb.append("', isAdRecommend='");
        sb.append(this.isAdRecommend);
        sb.append("', isDiff='");
        sb.append(isDiff());
        sb.append("', channelInfo='");
        sb.append(this.channelInfo);
        sb.append("', extraJson='");
        sb.append(this.extraJson);
        sb.append("', trackingParameter='");
        sb.append(this.trackingParameter);
        sb.append("', extTrackParam='");
        sb.append(this.extTrackParam);
        sb.append("', subChannel='");
        sb.append(this.subChannel);
        sb.append("', downloadPriority='");
        sb.append(this.downloadPriority);
        sb.append("', traceId='");
        sb.append(this.traceId);
        sb.append("', callerApkVer='");
        sb.append(this.callerApkVer);
        sb.append("', isWashPackageMark='");
        sb.append(this.isWashPackageMark);
        sb.append("', requestIdentifier='");
        sb.append(maskedRequestIdentifier);
        sb.append("', algoTraceId='");
        sb.append(this.algoTraceId);
        sb.append("', algoId='");
        sb.append(this.algoId);
        sb.append("', isSecondOn='");
        sb.append(this.isSecondOn);
        sb.append("', clickedBtnCurrTime='");
        sb.append(this.beginTime);
        sb.append("', pauseReason='");
        sb.append(this.pauseReason);
        sb.append("', promotionPurpose='");
        sb.append(this.promotionPurpose);
        sb.append("', mFirstPageCode='");
        sb.append(this.mFirstPageCode);
        sb.append("', beginTime='");
        sb.append(this.beginTime);
        sb.append("', exItemReportInfo='");
        sb.append(this.exItemReportInfo);
        sb.append("', haveProblem='");
        sb.append(this.haveProblem);
        sb.append("', mAssPos='");
        sb.append(this.mAssPos);
        sb.append("', mItemPos='");
        sb.append(this.mItemPos);
        sb.append("', mAssName='");
        sb.append(this.mAssName);
        sb.append("', diffSize='");
        DiffApkInfo diffApkInfo = this.diffApkInfo;
        // Prints the patch size, or a placeholder when diffApkInfo is null, so the log line does
        // not throw on tasks without patch info.
        return CodeHelpers.appendObjectAndString(sb, diffApkInfo != null ? Long.valueOf(diffApkInfo.getFileSize()) : "null DiffApkInfo", "'}");
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void uninstallApk() {
        // The bucket is set before the base uninstall call runs.
        this.mDownloadArray = ARRAY_COMPLETE;
        super.uninstallApk();
    }

    @Override // com.hihonor.appmarket.download.bean.DownBaseInfo
    public void uninstallFailed() {
        super.uninstallFailed();
        // A failed uninstall also returns the task to the complete bucket.
        this.mDownloadArray = ARRAY_COMPLETE;
    }

    /**
     * Same condition as recordDownloadFlag, but it stores the flag being replaced, read before
     * setDownloadFlag overwrites it.
     */
    public void updateAndRecordDownloadFlag(String flag) {
        if (isSilentUpdate() && !"ZeroTraffic".equals(flag) && this.extReportMap != null) {
            this.extReportMap.put("dl_last_flag", getDownloadFlag());
        }
        setDownloadFlag(flag);
    }

    /**
     * A null or empty list resets to the single fallback entry. A different length replaces the
     * array with a shallow copy and drops all downloader ids. With the same length, each slot
     * takes the new object directly, and the old downloader id is kept only when the meta path is
     * unchanged. That id is set on the caller's object.
     */
    public void updateApks(ApkDetails[] newApks) {
        if (newApks == null || newApks.length == 0) {
            MarketLog.e("eventInfo", "updateApks, newApks is null or empty");
            newApkDetails();
            return;
        }
        ApkDetails[] currentApks = this.mApkDetails;
        if (currentApks == null || newApks.length != currentApks.length) {
            MarketLog.i(TAG, "copy newApks ");
            this.mApkDetails = Arrays.copyOf(newApks, newApks.length);
            return;
        }
        for (int i = 0; i < this.mApkDetails.length; i++) {
            int xDownloadId = currentApks[i].getXDownloadId();
            // Both values are read before the slot is overwritten on the next line; reading them
            // afterwards would give the new entry's values.
            String downMetaPath = this.mApkDetails[i].getDownMetaPath();
            this.mApkDetails[i] = newApks[i];
            if (downMetaPath != null && downMetaPath.equals(newApks[i].getDownMetaPath())) {
                this.mApkDetails[i].setXDownloadId(xDownloadId);
                MarketLog.i(TAG, "updateApks, setXDownloadId = " + xDownloadId);
            }
        }
    }

    /**
     * Replaces the patch info and keeps the old downloader id only when the old and new meta paths
     * match. The current diffApkInfo must be non-null. The passed object is stored by reference
     * and then modified.
     */
    public void updateDiffApkInfo(DiffApkInfo diffApkInfo) {
        int xDownloadId = this.diffApkInfo.getXDownloadId();
        String downMetaPath = this.diffApkInfo.getDownMetaPath();
        setDiffApkInfo(diffApkInfo);
        if (downMetaPath != null && downMetaPath.equals(diffApkInfo.getDownMetaPath())) {
            this.diffApkInfo.setXDownloadId(xDownloadId);
            MarketLog.i(TAG, "updateDiffApkInfo, setXDownloadId = " + xDownloadId);
        }
    }

    /**
     * Bumps only the listed levels by one: 0→1, 10→11, 90→91, 100→101. A level that has already
     * been bumped, such as 11, matches none of them, so repeated calls raise priority at most
     * once.
     */
    public void upgradePriority() {
        int priority = this.downloadPriority;
        if (priority == DOWNLOAD_PRIORITY_ORDINARY || priority == DOWNLOAD_PRIORITY_10 || priority == DOWNLOAD_PRIORITY_90 || priority == DOWNLOAD_PRIORITY_100) {
            int upgraded = priority + PRIORITY_OFFSET_1;
            this.downloadPriority = upgraded;
            MarketLog.i(TAG, "upgradePriority， mPkgName:" + this.mPkgName + " ,downloadPriority: " + upgraded);
        }
    }

    /**
     * Master constructor that every parameter-based path goes through. The base file name is the
     * task id from getApkFileNameWithoutSuffix. Defaults are set first, then the arguments are
     * copied. It always generates a new download id. It writes nothing into the two maps; the long
     * form does that afterwards.
     */
    public DownloadEventInfo(String callerAppName, String callerPkgName, String callerRequestId, String pkgName,
            String mAppName, String mMd5, String mApkSignMultiple, String downloadUrl, String imgUrl, String flag,
            boolean mOnlyDownInWifi, boolean isUpdate, int mVersionCode, int mAppId, long totalSize,
            String downMetaPath, ApkDetails[] apkDetails, int business, int companyType, String subChannel,
            boolean isAdRecommend, String newApkSha256, DiffApkInfo diffApkInfo, int mAttr, int mAdv,
            List<AlgoInfoVO> algoInfoList, String mBidId, String[] mReport, String mAssId, String mLastAssId,
            String mAssName, String mLastAssName, String mAssTypeStyle, String mLastAssTypeStyle, String mSceneId,
            String mAppSource, int mCreativeTemplateId, String mAssPos, String mItemPos, String mFirstPageCode,
            int launcherInstallType, String extraData, String overseaInfo, ProfileFileBto profileFileBto,
            VDexFileBto vDexFileBto, String verName, String strGameId) {
        super(pkgName, getApkFileNameWithoutSuffix(pkgName, mVersionCode), downloadUrl, imgUrl, totalSize, downMetaPath);
        this.app_detail_from = "";
        this.mDownloadArray = ARRAY_WAITING;
        this.mOnlyDownInWifi = true;
        this.mFlag = "";
        this.mVersionCode = 0;
        this.mAppId = 0;
        this.mCreativeTemplateId = 0;
        this.mSceneId = "";
        this.isSelfApk = false;
        this.isAutoInstall = true;
        this.mDlId = "";
        this.companyType = -1;
        this.subChannel = "";
        this.business = -1;
        this.adType = -1;
        this.mAssId = "";
        this.mAssName = "";
        this.mAssTypeStyle = "";
        this.mLastAssId = "";
        this.mLastAssName = "";
        this.mLastAssTypeStyle = "";
        this.downloadPath = "";
        this.extReportMap = new HashMap<>();
        this.extDownloadDataMap = new HashMap<>();
        this.downloadPriority = DOWNLOAD_PRIORITY_ORDINARY;
        this.verName = "";
        this.statFlag = 0;
        this.downloadSrc = 0;
        this.callerAppName = callerAppName;
        this.callerPkgName = callerPkgName;
        this.callerRequestId = callerRequestId;
        // Overwrites the default 0 set above. resetDlId further down depends on this value being
        // assigned first.
        this.mVersionCode = mVersionCode;
        this.mAppName = mAppName;
        this.mAttr = mAttr;
        this.mAdv = mAdv;
        this.mBidId = mBidId;
        this.mReport = mReport;
        this.mAssId = mAssId;
        this.mLastAssId = mLastAssId;
        this.mAssName = mAssName;
        this.mLastAssName = mLastAssName;
        this.mAssTypeStyle = mAssTypeStyle;
        this.mLastAssTypeStyle = mLastAssTypeStyle;
        this.mSceneId = mSceneId;
        this.mAppSource = mAppSource;
        this.mCreativeTemplateId = mCreativeTemplateId;
        this.mAssPos = mAssPos;
        this.mItemPos = mItemPos;
        this.mFirstPageCode = mFirstPageCode;
        this.mAppId = mAppId;
        this.mMd5 = mMd5;
        this.mApkSignMultiple = mApkSignMultiple;
        // An update task starts in ARRAY_UPDATE and gets updateType 0; any other task starts
        // waiting with updateType 1.
        if (isUpdate) {
            this.mDownloadArray = ARRAY_UPDATE;
        } else {
            this.mDownloadArray = ARRAY_WAITING;
        }
        this.mOnlyDownInWifi = mOnlyDownInWifi;
        if (flag != null) {
            this.mFlag = flag;
        }
        this.updateType = !isUpdate ? 1 : 0;
        initSelfDownloadFlag();
        resetDlId();
        // Runs after the base constructor so that the fallback entry can copy the base URL, meta
        // path and total size.
        initApks(apkDetails);
        this.business = business;
        this.companyType = companyType;
        this.subChannel = subChannel;
        this.isAdRecommend = isAdRecommend;
        this.newApkSha256 = newApkSha256;
        // Stored as given, possibly null. In that case isDiff depends on how DiffUtil treats null
        // patch info.
        this.diffApkInfo = diffApkInfo;
        this.launcherInstallType = launcherInstallType;
        this.extraData = extraData;
        this.overseaInfo = overseaInfo;
        this.profileFileBto = profileFileBto;
        this.vDexFileBto = vDexFileBto;
        this.verName = verName;
        this.strGameId = strGameId;
        // Only a non-empty algo list is serialized, so the field stays null otherwise.
        if (algoInfoList != null && algoInfoList.size() > 0) {
            this.removeDuplicateAlgoInfo = GsonUtil.toJson(algoInfoList);
        }
        MarketLog.i(TAG, "create info," + this.mPkgName + "," + this.mFlag);
    }
}
