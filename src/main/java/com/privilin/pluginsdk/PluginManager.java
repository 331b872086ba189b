/*
 * Gets a plugin APK onto the device, checks it, unpacks it and loads its code through one shared
 * DexClassLoader, reporting each step as an event through Utils.uploadLog. register drives the
 * server-managed path: check the version, download a verification file and then the APK, compare
 * SHA-1, unzip into an internal folder, verify the unzipped content, and load it on a pool thread.
 * install and loadPlugin instead take an APK the caller supplies, unzip it beside itself and load
 * it from there. mPluginInstallType keeps these two paths apart, so once one is chosen the other
 * is refused. Load and verify results reach callers through a handler bound to the main looper.
 */
package com.privilin.pluginsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.privilin.pluginsdk.beans.PluginVersionInfo;
import com.privilin.pluginsdk.download.DownAndLoadHelper;
import com.privilin.pluginsdk.download.DownLoadListener;
import com.privilin.pluginsdk.download.DownLoadListenerImpl;
import com.privilin.pluginsdk.download.DownLoadManager;
import com.privilin.pluginsdk.download.TaskInfo;
import com.privilin.pluginsdk.download.dbcontrol.FileHelper;
import com.privilin.pluginsdk.download.dbcontrol.bean.SQLDownLoadInfo;
import com.privilin.pluginsdk.enums.PluginFrom;
import com.privilin.pluginsdk.listeners.PluginLoadCallback;
import com.privilin.pluginsdk.listeners.ResponseListener;
import com.privilin.pluginsdk.utils.DataUtils;
import com.privilin.pluginsdk.utils.LocalThreadPools;
import com.privilin.pluginsdk.utils.Logger;
import com.privilin.pluginsdk.utils.Utils;
import com.privilin.pluginsdk.utils.ZipUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PluginManager {

    private static final String TAG = "PluginManager";

    /**
     * Set to true once register passes its early checks, and cleared by
     * callbackInitResultInternal. A second register call while it is true returns with no result
     * of its own. Because register stores the new callback before this check, the run already in
     * flight reports to the newest callback.
     */
    private boolean mInitializing;

    /**
     * Paths and SHA-1 key of the plugin that is currently installed. register reads them from the
     * curPlugin* keys, installCachePlugin replaces or clears them, and verifyPluginContent and
     * checkBlockIfFail use them as the fallback plugin to verify and load.
     */
    private String mCurrentPluginFilePath;
    private String mCurrentPluginVerifyFilePath;
    private String mCurrentPluginFileVerifyKey;

    /**
     * Callback from the latest register call; callbackInitResultInternal and the verify and
     * download notifications all read this field at the time they run.
     */
    PluginLoadCallback mPluginInitCallback;
    /**
     * Created with the instance, so every posted callback runs on the main thread no matter which
     * pool or download thread posts it.
     */
    final PluginManagerHandler mPluginManagerHandler = new PluginManagerHandler(this);

    /**
     * Application context stored by register, loadPlugin or install. The internal flow and every
     * event upload use it, so register must run before any of the private steps.
     */
    Context mAppContext;

    /**
     * Files dir plus "hm_p_p". Downloaded or cached APKs are unzipped here. It also serves as the
     * dex output folder, and its lib subfolder is the native library root when the plugin is
     * loaded.
     */
    private String mPluginInternalInstallPath;
    /**
     * Files dir plus "hm_p_a", the same folder name given to FileHelper, so downloaded APK and
     * verify files are looked up here by name.
     */
    private String mPluginDir;

    /**
     * Default of 200 × 1024 × 1024 = 209,715,200 bytes. It is replaced by
     * Utils.getAvailableStorageMinSize before each storage check, so this value only matters until
     * the first check.
     */
    private long mStorageAvailableMinNeed = 200L * 1024 * 1024;

    /**
     * Identity values from register, sent with the version check and with every uploaded event;
     * they stay null until register has been called.
     */
    private String mUid;
    private String mBid;
    private String mToken;

    /**
     * Null until register sets INTERNAL or installBody sets EXTERIOR. No code here resets it, so
     * the choice lasts for the life of the process.
     */
    private PluginFrom mPluginInstallType;

    private PluginManager() {

    }


    /**
     * Static and shared by every caller. Once set, initDexClassLoader hands back this same loader,
     * and register and init report success straight away without loading again.
     */
    private static DexClassLoader dexClassLoader;

    /**
     * 获取单列实例
     *
     * @return PluginManager 实例
     */
    public static PluginManager getInstance() {
        // The holder class is initialised on the first call, and the JVM's class-initialisation
        // locking makes sure only one PluginManager is ever built.
        return PluginManagerInstance.instance;
    }

    private static class PluginManagerInstance {
        private static final PluginManager instance = new PluginManager();
    }

    /**
     * @return SDK版本号
     */
    public int getPluginSdkVersion() {
        return BuildConfig.VERSION_CODE;
    }


    /**
     * 获取插件版本号
     *
     * @return 插件版本号
     */
    public int getPluginVersionCode(Context context) {
        // Returns the stored pluginInstalledVersionCode, or 0 when context is null or the key was
        // never stored; the failure paths remove this key, so it falls back to 0 after a failed
        // install.
        int versionCode = 0;
        if (context != null) {
            versionCode = DataUtils.getInstance(context.getApplicationContext()).getInt("pluginInstalledVersionCode", 0);
        }
        return versionCode;
    }


    /**
     * 返回插件apk的版本信息
     *
     * @param context 应用上下文
     * @param apk     插件apk文件
     * @return 插件版本信息
     */
    public PluginVersionInfo getPluginVersionInfo(Context context, File apk) {
        // Stays null when context or apk is null, or when the package manager cannot parse the
        // archive; isPluginVersionMatched treats null as compatible.
        PluginVersionInfo pluginVersionInfo = null;
        if (context != null && apk != null) {
            final PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo reads the APK without installing it; GET_META_DATA is needed
            // so that applicationInfo.metaData is filled in.
            final PackageInfo packageInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                pluginVersionInfo = new PluginVersionInfo();
                pluginVersionInfo.pluginVersionCode = packageInfo.versionCode;
                pluginVersionInfo.pluginVersionName = packageInfo.versionName;
                // With no meta-data, an empty Bundle yields the open defaults: minimum 0 and
                // maximum Integer.MAX_VALUE, so any SDK version fits.
                final Bundle metaData = packageInfo.applicationInfo.metaData != null ? packageInfo.applicationInfo.metaData : new Bundle();
                pluginVersionInfo.supportMinSDKVersion = metaData.getInt("support.pluginSdk.MinVersion", 0);
                pluginVersionInfo.supportMaxSDKVersion = metaData.getInt("support.pluginSdk.MaxVersion", Integer.MAX_VALUE);
                // String.valueOf turns a missing key into the text "null". That is not empty, so
                // the array becomes {"null"}, which never equals a numeric version string.
                String unSupportVersion = String.valueOf(metaData.get("unsupport.pluginSdk.Version"));
                if (!TextUtils.isEmpty(unSupportVersion)) {
                    // The split does not trim: "3, 4" gives "3" and " 4", and the second entry
                    // will not equal "4".
                    pluginVersionInfo.unSupportSDKVersionCodes = unSupportVersion.split(",");
                }

            }
        }
        return pluginVersionInfo;
    }


    /**
     * 校验此插件是否可以和当前SDK版本进行兼容，包含三种情况:
     * (1)SDK小于插件apk包裹中声明的minSdkVersion
     * (2)SDK大于插件apk包裹中声明的maxSdkVersion
     * (3)SDK版本被插件apk包裹中声明的unSupportSDKVersionCodes标记不兼容
     *
     * @param context 上下文
     * @param apk     插件apk文件
     * @return true可以兼容，false为不兼容
     */
    public boolean isPluginVersionMatched(Context context, File apk) {
        // Compatible unless the APK declares otherwise: unreadable archives (null info) count as
        // matched.
        final PluginVersionInfo pluginVersionInfo = getPluginVersionInfo(context, apk);
        boolean isMatch = true;
        if (pluginVersionInfo != null) {
            boolean isUn_Support_Flag = false;
            String[] unSupportSDKVersionCodes = pluginVersionInfo.unSupportSDKVersionCodes;
            if (unSupportSDKVersionCodes != null && unSupportSDKVersionCodes.length > 0) {
                for (String unSupportSDKVersionCode : unSupportSDKVersionCodes) {
                    if (String.valueOf(BuildConfig.VERSION_CODE).equals(unSupportSDKVersionCode)) {
                        isUn_Support_Flag = true;
                        break;
                    }
                }
            }

            // Example: with SDK version 5, min 2 and max 8, the result is true unless "5" appears
            // in the unsupported list; with max 4, 5 > 4 makes it false.
            isMatch = !(BuildConfig.VERSION_CODE > pluginVersionInfo.supportMaxSDKVersion ||
                    BuildConfig.VERSION_CODE < pluginVersionInfo.supportMinSDKVersion || isUn_Support_Flag);
        }
        return isMatch;
    }


    /**
     * 返回获取插件安装类型
     *
     * @return PluginFrom.EXTERIOR or PluginFrom.INTERNAL
     */
    public PluginFrom getInstallType() {
        return mPluginInstallType;
    }


    /**
     * 设置日志开关
     *
     * @param debug 是否调试状态
     */
    public void setDebugLogAble(boolean debug) {
        // Passes level 5 when debug is true and 0 otherwise; what each level prints is decided
        // inside Logger.
        Logger.setDebugLevel(debug ? 5 : 0);
    }


    /**
     * When a loader already exists it is returned and all four arguments are ignored, so a second
     * APK path never replaces the first loaded plugin.
     */
    private static DexClassLoader initDexClassLoader(String dexPath, String dexOutputDir, String libPath, ClassLoader parent) {
        if (dexClassLoader != null) {
            return dexClassLoader;
        }
        // The result is stored in a DexClassLoader field, so PluginClassLoader must extend
        // DexClassLoader; dexOutputDir is passed where the optimized dex output goes.
        dexClassLoader = new PluginClassLoader(dexPath, dexOutputDir, libPath, parent);
        return dexClassLoader;
    }


    /**
     * @return 已加载插件的类加载器
     */
    public DexClassLoader getDexClassLoader() {
        return dexClassLoader;
    }

    /**
     * Calls "init" with the context and APK path on the class that ReflectConfig.ResourceManager
     * names. Any exception is only logged at info level, so callers still report success when
     * resources fail to set up.
     */
    private void initPluginResource(Context context, String path) {
        try {
            Object[] initInstanceParam = new Object[]{context, path};
            Class[] initInstanceParamType = new Class[]{Context.class, String.class};
            ReflectHelper.invokeMethod(ReflectConfig.ResourceManager.getReflectClassName(), "init", initInstanceParam, initInstanceParamType);
        } catch (Exception e) {
            StringBuilder error = new StringBuilder();
            error.append("initPluginResource failure! ApkPath=")
                    .append(path)
                    .append(",ExceptionMessage:")
                    .append(e.getMessage());
            Logger.i(TAG, error.toString());
        }
    }


    /**
     * 提供插件注册API接口注册获取插件
     * <li>需要网络权限{@value Manifest.permission#INTERNET}</li>
     *
     * @param context  上下文对象
     * @param callback 插件注册结果回调。
     */
    public void register(Context context, String bid, String uid, String token, final PluginLoadCallback callback) {
        // Entry point of the internal flow. It may finish with a callback right away (null
        // context, external install, already loaded, no network) or start the asynchronous chain
        // through installCachePlugin or checkVersion.
        Logger.d(TAG, "register");

        this.mUid = uid;
        this.mBid = bid;
        this.mToken = token;

        // The event carries whether a run was already in progress when register was called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", mInitializing);
        uploadEvent(context, "16100", map);

        // A null callback is kept out, so the earlier callback, if any, stays;
        // callbackInitResultInternal skips delivery when none is set.
        if (callback != null) {
            mPluginInitCallback = callback;
        } else {
            Logger.e(TAG, "callback is null");
        }
        // The null-context failure goes only to a callback registered now or before, because
        // mAppContext may still be unset here.
        if (context == null) {
            callbackInitResultInternal(PluginInitResult.PLUGIN_CONTEXT_IS_NULL, "");
            return;
        }
        // A plugin installed through install() blocks this path for good, since mPluginInstallType
        // is never reset.
        if (mPluginInstallType == PluginFrom.EXTERIOR) {
            callbackInitResultInternal(PluginInitResult.PLUGIN_INSTALL_IN_BOTH_ERROR);
            return;
        }


        // The internal path is claimed before the loader check, so even a register that returns
        // early here makes later install() and loadPlugin() calls refuse.
        mPluginInstallType = PluginFrom.INTERNAL;

        // An already-built loader means a plugin is loaded; success is reported without any
        // download or verify.
        if (getDexClassLoader() != null) {
            callbackInitResultInternal(PluginInitResult.PLUGIN_FILE_INIT_SUCCESS);
            return;
        }

        Logger.d(TAG, "register() mInitializing:" + mInitializing);
        if (mInitializing) {
            return;
        }
        mInitializing = true;
        mAppContext = context.getApplicationContext();
        Utils.setAppContext(mAppContext);

        // Downloads are rooted in the app's private files dir, with the APK folder and temp folder
        // named relative to it; breakpoint support lets interrupted downloads resume.
        final String envDataDir = mAppContext.getFilesDir().getAbsolutePath();
        FileHelper.setBaseFilePath(envDataDir);
        FileHelper.setApkFilePath("hm_p_a");
        FileHelper.setTmpDownloadDir("hm_p_a_tmp");
        DownLoadManager.getInstance(mAppContext).changeTag(mAppContext.getPackageName());
        DownLoadManager.getInstance(mAppContext).setSupportBreakpoint(true);

        mPluginDir = envDataDir + File.separator + "hm_p_a";

        // The cache* keys point at a plugin that an earlier non-forced run downloaded and checked
        // but did not install; doAfterDownloadPluginFile writes them.
        final String cachePluginFilePath = DataUtils.getInstance(mAppContext).getString("cachePluginFilePath", "");
        final String cachePluginVerifyFilePath = DataUtils.getInstance(mAppContext).getString("cachePluginVerifyFilePath", "");
        final String cachePluginFileVerifyKey = DataUtils.getInstance(mAppContext).getString("cachePluginFileVerifyKey", "");

        mPluginInternalInstallPath = envDataDir + File.separator + "hm_p_p";
        mCurrentPluginFilePath = DataUtils.getInstance(mAppContext).getString("curPluginFilePath", "");
        mCurrentPluginVerifyFilePath = DataUtils.getInstance(mAppContext).getString("curPluginVerifyFilePath", "");
        mCurrentPluginFileVerifyKey = DataUtils.getInstance(mAppContext).getString("curPluginFileVerifyKey", "");
        // Both the permission and a live network are required. Without them the run ends with
        // PLUGIN_NETWORK_NOT_AVAILABLE, and the installed plugin is not loaded on this path.
        if (Utils.hasNetworkPermission(mAppContext) && Utils.isNetworkAvailable(mAppContext)) {
            // All three cache values must be non-empty to try the cached plugin; otherwise the
            // flow goes straight to the server version check.
            if (!TextUtils.isEmpty(cachePluginFilePath) && !TextUtils.isEmpty(cachePluginVerifyFilePath) && !TextUtils.isEmpty(cachePluginFileVerifyKey)) {
                installCachePlugin(cachePluginFilePath, cachePluginVerifyFilePath, cachePluginFileVerifyKey);
            } else {
                checkVersion();
            }
        } else {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("msg", PluginInitResult.PLUGIN_NETWORK_NOT_AVAILABLE.getMsg());
            uploadEvent(mAppContext, "16102", map1);
            callbackInitResultInternal(PluginInitResult.PLUGIN_NETWORK_NOT_AVAILABLE);

        }

    }

    /**
     * Installs the plugin left in cache by an earlier run, then always continues with
     * checkVersion, which does the actual load. The cache keys are cleared on every outcome, so a
     * cached plugin is tried at most once.
     */
    private void installCachePlugin(final String cachePluginFilePath, final String cachePluginVerifyFilePath, final String cachePluginFileVerifyKey) {
        final Map<String, Object> cachePluginParams = new HashMap<>();
        cachePluginParams.put("cachePluginFilePath", cachePluginFilePath);
        cachePluginParams.put("cachePluginVerifyFilePath", cachePluginVerifyFilePath);
        cachePluginParams.put("cachePluginFileVerifyKey", cachePluginFileVerifyKey);

        uploadEvent(mAppContext, "16160", cachePluginParams);
        final long availableStorage = Utils.getStorageAvailable();
        // The space needed is derived from the cached file's size rather than the 200 MiB default.
        mStorageAvailableMinNeed = Utils.getAvailableStorageMinSize(Utils.getFileSize(cachePluginFilePath));
        cachePluginParams.put("storageAvailableSize", availableStorage);

        // Too little space skips the cache and goes to checkBlockIfFail, which either reports the
        // failure or falls back to the current plugin, depending on the stored blockIfFail flag.
        if (availableStorage < mStorageAvailableMinNeed) {
            cachePluginParams.put("errorMSG", "storage available size:" + availableStorage);
            uploadEvent(mAppContext, "16162", cachePluginParams);
            checkBlockIfFail(PluginInitResult.PLUGIN_STORAGE_AVAILABLE_NOT_ENOUGH);
            return;
        }


        // The cached file is installed only when its SHA-1 equals the key stored when it was
        // downloaded; on a mismatch the cache is discarded and the server is asked again.
        final String localPluginFileSh1 = Utils.getSHA1FromFileContent(cachePluginFilePath);
        if (TextUtils.equals(cachePluginFileVerifyKey, localPluginFileSh1)) {
            installInternal(mAppContext, cachePluginFilePath, mPluginInternalInstallPath, new PluginInitCallback() {
                final String logMethodName4InstallInternal = "installCachePlugin " + "installInternal ";

                @Override
                public void onInit(PluginInitResult pluginInitResult) {
                    Logger.d(TAG, logMethodName4InstallInternal + " onInit：" + pluginInitResult);

                    // Before looking at the unzip result, the previous current plugin's files and
                    // keys are wiped. On any failure below, no current plugin is left to fall back
                    // on.
                    Utils.delFile(mCurrentPluginFilePath);
                    Utils.delFile(mCurrentPluginVerifyFilePath);
                    DataUtils.getInstance(mAppContext).cleanByKey("curPluginFilePath");
                    DataUtils.getInstance(mAppContext).cleanByKey("curPluginVerifyFilePath");
                    DataUtils.getInstance(mAppContext).cleanByKey("curPluginFileVerifyKey");
                    DataUtils.getInstance(mAppContext).cleanByKey("pluginInstalledVersionCode");
                    mCurrentPluginFilePath = "";
                    mCurrentPluginVerifyFilePath = "";
                    mCurrentPluginFileVerifyKey = "";

                    // Cache keys are dropped whatever the result, so a bad cache is never retried
                    // on the next register.
                    DataUtils.getInstance(mAppContext).cleanByKey("cachePluginFilePath");
                    DataUtils.getInstance(mAppContext).cleanByKey("cachePluginVerifyFilePath");
                    DataUtils.getInstance(mAppContext).cleanByKey("cachePluginFileVerifyKey");

                    if (PluginInitResult.PLUGIN_FILE_INIT_SUCCESS == pluginInitResult) {
                        // Checks the freshly unzipped folder against the cached verify file. Start
                        // and result are forwarded with forceUpdate true, so the caller always
                        // sees them.
                        Utils.verifyPluginCompleteness(cachePluginVerifyFilePath, mPluginInternalInstallPath, new PluginLoadCallback() {
                            @Override
                            public void onPluginVerifyStart() {
                                callbackPluginVerifyStart(true);
                            }

                            @Override
                            public void onPluginVerifyResult(boolean isSuccess, String msg) {
                                callbackPluginVerifyResult(true, isSuccess, msg);
                            }

                            @Override
                            public void onPluginLoadResult(PluginInitResult loadResult) {
                                Logger.d(TAG, logMethodName4InstallInternal + " onPluginLoadResult :" + loadResult);
                                // On success the cached plugin becomes current in memory and,
                                // through updatePluginInfo, in storage, so checkVersion next
                                // reports this plugin's version code.
                                if (loadResult.getCode() == PluginInitResult.PLUGIN_FILE_INIT_SUCCESS.getCode()) {
                                    mCurrentPluginFilePath = cachePluginFilePath;
                                    mCurrentPluginVerifyFilePath = cachePluginVerifyFilePath;
                                    mCurrentPluginFileVerifyKey = cachePluginFileVerifyKey;

                                    Utils.updatePluginInfo(mAppContext, cachePluginFilePath, cachePluginVerifyFilePath, cachePluginFileVerifyKey);
                                    uploadEvent(mAppContext, "16161", cachePluginParams);
                                } else {
                                    cachePluginParams.put("errorMSG", loadResult.getMsg());
                                    uploadEvent(mAppContext, "16162", cachePluginParams);
                                    Utils.cleanCachePluginInfo(mAppContext, cachePluginFilePath, cachePluginVerifyFilePath);

                                    Utils.delFileOrDir(mPluginInternalInstallPath);
                                }
                                // Loading is not done here: checkVersion runs next, and its
                                // non-forced or fallback branches verify and load the current
                                // plugin.
                                checkVersion();
                            }

                        });
                    } else {
                        cachePluginParams.put("errorMSG", pluginInitResult.getMsg());
                        uploadEvent(mAppContext, "16162", cachePluginParams);

                        Utils.cleanCachePluginInfo(mAppContext, cachePluginFilePath, cachePluginVerifyFilePath);
                        Utils.delFileOrDir(mPluginInternalInstallPath);

                        // Unzip or version-match failure also ends in checkVersion after the cache
                        // and install folder are cleared.
                        checkVersion();
                    }
                }
            });
        } else {
            Utils.cleanCachePluginInfo(mAppContext, cachePluginFilePath, cachePluginVerifyFilePath);

            cachePluginParams.put("errorMSG", PluginInitResult.PLUGIN_FILE_VERIFY_FAILED.getMsg() + ",localPluginFileSh1:" + localPluginFileSh1);
            uploadEvent(mAppContext, "16162", cachePluginParams);

            checkVersion();
        }
    }

    /**
     * 校验版本更新
     */
    private void checkVersion() {
        // Sends the SDK version and the installed plugin version code (0 when none); the listener
        // decides between updating, loading the current plugin or failing.
        Utils.versionCheck(mAppContext, mUid, mBid, mToken, BuildConfig.VERSION_CODE, getPluginVersionCode(mAppContext), new ResponseListener() {
            @Override
            public void onFailed(int code, String errorMsg) {

                PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_VERSION_CHECK_FAILED;

                // Code 2 maps to PLUGIN_REQUEST_EXPIRED; every other failure code becomes
                // PLUGIN_VERSION_CHECK_FAILED.
                if (2 == code) {
                    pluginInitResult = PluginInitResult.PLUGIN_REQUEST_EXPIRED;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("errorMSG", errorMsg);
                // The blockIfFail read here is the value stored by the last successful response,
                // defaulting to true; it is uploaded, and checkBlockIfFail reads it again to
                // decide.
                boolean blockIfFail = DataUtils.getInstance(mAppContext).getBoolean("blockIfFail", true);
                map.put("blockIfFail", blockIfFail);
                uploadEvent(mAppContext, "16112", map);
                checkBlockIfFail(pluginInitResult);
            }

            @Override
            public void onSuccess(final String jsonString) {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", jsonString);
                    uploadEvent(mAppContext, "16111", map);
                    JSONObject jsonObject = new JSONObject(jsonString);

                    // optBoolean defaults forceUpdate to false, and blockIfFail is read with a
                    // default of true, so an absent field blocks on later failures.
                    final boolean forceUpdate = jsonObject.optBoolean("forceUpdate");
                    final String apkUrl = jsonObject.optString("apkUrl");
                    final String verifyFileUrl = jsonObject.optString("verifyUrl");
                    final String apkSh1 = jsonObject.optString("apkSha1");
                    final long fileSize = jsonObject.optLong("fileSize");
                    final int latestPluginVersion = jsonObject.optInt("apkVersion");
                    final boolean blockIfFail = jsonObject.optBoolean("blockIfFail", true);
                    // Stored so that later failures in this run and in later runs can decide
                    // whether to fall back to the current plugin.
                    DataUtils.getInstance(mAppContext).putBoolean("blockIfFail", blockIfFail);

                    final String pluginInstallPath = mAppContext.getFilesDir().getAbsoluteFile() + File.separator + "hm_p_p";
                    // An update runs only when apkUrl, apkSha1 and verifyUrl are all present;
                    // otherwise nothing is downloaded and only the non-forced load below runs.
                    if (!TextUtils.isEmpty(apkUrl) && !TextUtils.isEmpty(apkSh1) && !TextUtils.isEmpty(verifyFileUrl)) {
                        final long availableStorage = Utils.getStorageAvailable();
                        mStorageAvailableMinNeed = Utils.getAvailableStorageMinSize(fileSize);

                        // Example: with 100 MB free and a larger minimum, a forced or blocking
                        // response fails with the free size attached. Otherwise the current plugin
                        // is verified and loaded, with forceUpdate true so the caller gets verify
                        // callbacks.
                        if (availableStorage < mStorageAvailableMinNeed) {
                            if (forceUpdate || blockIfFail) {
                                callbackInitResultInternal(PluginInitResult.PLUGIN_STORAGE_AVAILABLE_NOT_ENOUGH, "available size:" + availableStorage);
                            } else {//可用空间不足且非强制更新时，跳过插件更新，直接校验并加载当前插件
                                verifyPluginContent(true, mCurrentPluginFilePath, mCurrentPluginVerifyFilePath, mCurrentPluginFileVerifyKey, true);
                            }
                            Logger.d(TAG, "versionCheck onSuccess return. forceUpdate:" + forceUpdate + ",blockIfFail:" + blockIfFail);
                            return;
                        }

                        // Records the download target so its progress can be tracked; the chain
                        // starts with the verify file because downloadPluginFile needs its path.
                        Utils.updateDownloadData(mAppContext, mPluginDir, apkUrl, verifyFileUrl, apkSh1, latestPluginVersion);

                        downloadPluginVerifyFile(forceUpdate, apkUrl, apkSh1, latestPluginVersion, pluginInstallPath, verifyFileUrl);
                    }
                    // When not forced, the current plugin is verified and loaded at once while any
                    // download goes on in the background; that download is only cached for the
                    // next register. When forced, the load waits for the download chain.
                    if (!forceUpdate) {
                        verifyPluginContent(forceUpdate, mCurrentPluginFilePath, mCurrentPluginVerifyFilePath, mCurrentPluginFileVerifyKey, true);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "e:" + e);
                    checkBlockIfFail(PluginInitResult.PLUGIN_VERSION_CHECK_FAILED);
                }
            }
        });
    }

    /**
     * Decides what a failure means. With blockIfFail true (the default) the caller gets the
     * failure; with false, the current plugin is verified and loaded instead when all three of its
     * values are known.
     */
    private void checkBlockIfFail(PluginInitResult pluginInitResult) {
        boolean blockIfFail = DataUtils.getInstance(mAppContext).getBoolean("blockIfFail", true);
        Map<String, Object> map = new HashMap<>();
        map.put("blockIfFail", blockIfFail);
        uploadEvent(mAppContext, "16116", map);
        Logger.d(TAG, "checkBlockIfFail blockIfFail:" + blockIfFail + ",pluginInitResult:" + pluginInitResult);
        if (blockIfFail) {
            callbackInitResultInternal(pluginInitResult);
        } else {
            // Copied into locals so the verify callback works with the paths as they were at this
            // moment.
            final String currentPluginFilePath = mCurrentPluginFilePath;
            final String currentPluginVerifyFilePath = mCurrentPluginVerifyFilePath;
            final String currentPluginFileVerifyKey = mCurrentPluginFileVerifyKey;

            if (!TextUtils.isEmpty(currentPluginFilePath) && !TextUtils.isEmpty(currentPluginVerifyFilePath) && !TextUtils.isEmpty(currentPluginFileVerifyKey)) {
                verifyPluginContent(true, currentPluginFilePath, currentPluginVerifyFilePath, currentPluginFileVerifyKey, true);
            } else {//插件文件不存在
                final PluginInitResult pluginFileNotExist = PluginInitResult.PLUGIN_FILE_NOTEXIT;
                map.put("msg", pluginFileNotExist.getMsg());
                callbackInitResultInternal(pluginFileNotExist);
            }
        }
    }

    /**
     * Verifies the unzipped folder against verifyFilePath. On success it records the plugin as
     * current and loads it; on failure it deletes the plugin and reports
     * PLUGIN_CONTENT_VERIFY_FAILED. Every call in this class passes isLoadPlugin as true.
     */
    private void verifyPluginContent(final boolean forceUpdate, final String pluginFilePath, final String verifyFilePath, final String pluginFileVerifyKey, final boolean isLoadPlugin) {
        Logger.d(TAG, "verifyPluginContent "
                + " forceUpdate:" + forceUpdate
                + ",verifyFilePath:" + verifyFilePath
                + ",pluginFileVerifyKey:" + pluginFileVerifyKey
                + ",isLoadPlugin:" + isLoadPlugin);

        // The folder checked is always mPluginInternalInstallPath, so the plugin being verified
        // must have been unzipped there first.
        Utils.verifyPluginCompleteness(verifyFilePath, mPluginInternalInstallPath, new PluginLoadCallback() {
            @Override
            public void onPluginVerifyStart() {
                callbackPluginVerifyStart(forceUpdate);
            }

            @Override
            public void onPluginVerifyResult(boolean isSuccess, String msg) {
                callbackPluginVerifyResult(forceUpdate, isSuccess, msg);
            }

            @Override
            public void onPluginLoadResult(PluginInitResult pluginInitResult) {
                // When a newly downloaded plugin is verified, the old current plugin's files are
                // deleted whatever the outcome. Example: with hm_plugin_3.apk current, verifying
                // hm_plugin_4.apk removes version 3's APK and verify file.
                if (!TextUtils.equals(mCurrentPluginFilePath, pluginFilePath) || !TextUtils.equals(mCurrentPluginVerifyFilePath, verifyFilePath)) {
                    Utils.delFile(mCurrentPluginFilePath);
                    Utils.delFile(mCurrentPluginVerifyFilePath);
                }
                if (PluginInitResult.PLUGIN_FILE_INIT_SUCCESS.getCode() == pluginInitResult.getCode()) {
                    if (isLoadPlugin) {
                        // Stores the verified plugin as current before loading, so a later
                        // register finds it even if loading fails.
                        Utils.updatePluginInfo(mAppContext, pluginFilePath, verifyFilePath, pluginFileVerifyKey);
                        loadPluginInternal(mAppContext, pluginFilePath, mPluginInternalInstallPath, new PluginInitCallback() {
                            @Override
                            public void onInit(PluginInitResult pluginInitResult) {
                                callbackInitResultInternal(pluginInitResult);
                            }
                        });
                    }
                } else {
                    // A failed content check removes both the plugin files and the unzipped
                    // folder, and blanks the current keys; register reads empty strings as no
                    // plugin, so this matches removing them.
                    Utils.delFile(pluginFilePath);
                    Utils.delFile(verifyFilePath);

                    Utils.delFileOrDir(mPluginInternalInstallPath);

                    DataUtils.getInstance(mAppContext).putString("curPluginFilePath", "");
                    DataUtils.getInstance(mAppContext).putString("curPluginVerifyFilePath", "");
                    DataUtils.getInstance(mAppContext).putString("curPluginFileVerifyKey", "");
                    DataUtils.getInstance(mAppContext).cleanByKey("pluginInstalledVersionCode");

                    callbackInitResultInternal(PluginInitResult.PLUGIN_CONTENT_VERIFY_FAILED);
                }
            }

        });
    }


    /**
     * 获取traceId
     *
     * @return 返回traceId
     */
    public String getTranceId() {
        return Utils.getTransId();
    }


    /**
     * Walks ReflectConfig and compares declared fields only for entries whose class name passes
     * isJavaBean. It stops at the first mismatch and returns false; with no such entries it
     * returns true.
     */
    private boolean comparePluginClassWithSDK() {
        boolean compareResult = true;
        for (ReflectConfig reflectClass : ReflectConfig.values()) {
            String reflectClassName = reflectClass.getReflectClassName();
            if (isJavaBean(reflectClassName)) {//JavaBean类做反射比较
                Class type = reflectClass.getType();
                Class refClass = reflectClass.getReflectClass();
                compareResult = RefInvoke.compareClassFields(refClass, type);
                if (!compareResult) {
                    Logger.e(TAG, "comparePluginClassWithSDK: " + type.getName() + " is not match class:" + reflectClass.getReflectClassName());
                    break;
                }
            }
        }
        return compareResult;
    }

    private boolean isJavaBean(String reflectClassName) {
        // A class counts as a bean only when its name starts with the beans package prefix; null
        // or empty names do not.
        return !TextUtils.isEmpty(reflectClassName) && reflectClassName.startsWith("com.privilin.hmcp.beans");
    }

    /**
     * 加载Dex 文件动态解析文件
     */
    public static void loadDex(Context context, DexClassLoader appDex) {
        // Assumes the context's class loader is a PathClassLoader; any other loader throws
        // ClassCastException before the try block.
        PathClassLoader pathClassLoader = (PathClassLoader) context.getClassLoader();
        try {
            // dexClassLoader
            final Class clazzBaseDexClassLoader = Class.forName("dalvik.system.BaseDexClassLoader");
            final Field pathListField = clazzBaseDexClassLoader.getDeclaredField("pathList");
            pathListField.setAccessible(true);
            Object pluginPathList = pathListField.get(appDex);

            Field pluginElementsField = pluginPathList.getClass().getDeclaredField("dexElements");
            pluginElementsField.setAccessible(true);
            Object pluginPathElementsList = pluginElementsField.get(pluginPathList);

            // context
            final Class clazzBaseClassLoader = Class.forName("dalvik.system.BaseDexClassLoader");
            final Field pathListField2 = clazzBaseClassLoader.getDeclaredField("pathList");
            pathListField2.setAccessible(true);
            Object appPathList = pathListField2.get(pathClassLoader);

            Field appElementsField = appPathList.getClass().getDeclaredField("dexElements");
            appElementsField.setAccessible(true);
            Object appPathElementsList = appElementsField.get(appPathList);
            // The merged array must have the element type of the app's dexElements, not Object, or
            // the reflective set below would fail.
            Class<?> localClass = appPathElementsList.getClass().getComponentType();
            int mainLength = Array.getLength(appPathElementsList);
            int plugLength = Array.getLength(pluginPathElementsList);
            // Plugin elements go first, so plugin classes win over app classes with the same name.
            // Example: 2 app elements and 1 plugin element give 3 slots, index 0 from the plugin
            // and 1–2 from the app (i − 1).
            int sumLength = mainLength + plugLength;
            Object result = Array.newInstance(localClass, sumLength);
            for (int i = 0; i < sumLength; i++) {
                if (i < plugLength) {
                    Array.set(result, i, Array.get(pluginPathElementsList, i));
                } else {
                    Array.set(result, i, Array.get(appPathElementsList, i - plugLength));
                }
            }
            Field elementsField = appPathList.getClass().getDeclaredField(
                    "dexElements");
            elementsField.setAccessible(true);
            // Replacing the app loader's element array makes later lookups through the app's own
            // class loader search the plugin dex too.
            elementsField.set(appPathList, result);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    private void loadPluginInternal(final Context context, final String pluginFilePath, final String pluginInstallPath, final PluginInitCallback callback) {
        // The body runs on a pool thread, so the callback passed here is invoked on that thread,
        // not on the main thread.
        LocalThreadPools.getInstance().execute(() -> loadPluginBody(pluginFilePath, context, pluginInstallPath, callback));
    }

    private void loadPluginBody(String pluginFilePath, Context context, String pluginInstallPath, PluginInitCallback callback) {
        final Map<String, Object> paramsMap = new HashMap<>();
        // The event records the current plugin path field, which verifyPluginContent has already
        // set to pluginFilePath through updatePluginInfo only in storage, not in this field.
        paramsMap.put("curPluginFilePath", mCurrentPluginFilePath);
        uploadEvent(mAppContext, "16170", paramsMap);


        File pluginFile = new File(pluginFilePath);
        // The APK is made read-only before class loading; recent Android releases reject dynamic
        // code loading from files that are still writable.
        pluginFile.setReadOnly();
        PluginInitResult pluginInitResult;
        if (pluginFile.exists()) {
            if (Utils.isPluginVersionMatched(context)) {
                String libDirName = File.separator + "lib";
                // Build.CPU_ABI is the device's primary ABI. Only armeabi-v7a and arm64-v8a get a
                // subfolder; any other value is logged and leaves the path at the lib folder.
                // Example: arm64 with install path X gives X/lib/arm64-v8a/.
                switch (Build.CPU_ABI) {
                    case "armeabi-v7a":
                        libDirName += File.separator + "armeabi-v7a" + File.separator;
                        break;
                    case "arm64-v8a":
                        libDirName += File.separator + "arm64-v8a" + File.separator;
                        break;
                    default:
                        Logger.e(TAG, "loadPlugin: miss " + Build.CPU_ABI);
                        break;

                }

                final String nativePath = pluginInstallPath + libDirName;
                File nativeFile = new File(nativePath);
                File[] nativeLibFiles = nativeFile.listFiles();
                // Loading needs a native library folder that exists and holds at least one entry.
                // A plugin without native libraries ends as PLUGIN_FILE_NOTEXIT even though the
                // APK exists.
                if (nativeFile.exists() && nativeLibFiles != null && nativeLibFiles.length > 0) {


                    // The host's class loader is the parent, so plugin classes can reach host and
                    // SDK classes; the install folder doubles as the dex output folder.
                    dexClassLoader = initDexClassLoader(pluginFilePath, pluginInstallPath, nativeFile.getAbsolutePath(), context.getClassLoader());


                    initPluginResource(context, pluginFilePath);
                    // Success is reported before the success event is uploaded; the callback from
                    // verifyPluginContent then forwards it to the main thread.
                    if (callback != null) {
                        callback.onInit(PluginInitResult.PLUGIN_FILE_INIT_SUCCESS);
                    }
                    uploadEvent(context, "16171", null);
                    return;
                }

                pluginInitResult = PluginInitResult.PLUGIN_FILE_NOTEXIT;
            } else {
                pluginInitResult = PluginInitResult.PLUGIN_VERSION_NOTMATCH;
            }
        } else {
            pluginInitResult = PluginInitResult.PLUGIN_FILE_NOTEXIT;
        }

        Logger.e(TAG, "pluginInitResult:" + pluginInitResult);
        // Failures report the specific reason both as an event and, below, through the callback;
        // with no callback a second event records that.
        paramsMap.put("msg", pluginInitResult.getMsg());
        uploadEvent(context, "16172", paramsMap);

        if (callback != null) {
            callback.onInit(pluginInitResult);
        } else {
            Logger.e(TAG, "pluginInitCallback is null");
            paramsMap.put("msg", "pluginInitCallback is null");
            uploadEvent(context, "16172", paramsMap);
        }
    }


    /**
     * 加载已安装的插件，必须是Dex文件，即Apk内含有classes.dex 文件
     */
    public boolean loadPlugin(Context context, File apk) {
        // Synchronous load for an APK the caller already placed and unzipped; it returns a boolean
        // and uses no callback. It does not set mPluginInstallType, and it refuses once register
        // has claimed the internal path.
        Logger.d(TAG, "loadPlugin " + (apk == null ? "apk is null" : apk.getName()));
        // With a null context, mAppContext keeps its old value, but context.getClassLoader()
        // further down still needs a context.
        if (context != null) {
            mAppContext = context.getApplicationContext();
            Utils.setAppContext(mAppContext);
        }

        uploadEvent(context, "16190", null);
        Map<String, Object> paramsMap = new HashMap<>();
        if (mPluginInstallType == PluginFrom.INTERNAL) {
            paramsMap.put("msg", PluginInitResult.PLUGIN_FILE_NOTEXIT.getMsg());
            uploadEvent(context, "16192", paramsMap);
            return false;
        }


        if (apk == null) {
            paramsMap.put("msg", PluginInitResult.PLUGIN_FILE_NOTEXIT.getMsg());
            uploadEvent(context, "16192", paramsMap);
            return false;
        }

        // A null or unreadable archive passes this check, since isPluginVersionMatched treats
        // missing info as compatible.
        if (!isPluginVersionMatched(context, apk)) {
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_VERSION_NOTMATCH;
            Logger.e(TAG, pluginInitResult.toString());
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(context, "16192", paramsMap);
            return false;
        }

        String libDirName = File.separator + "lib";
        switch (Build.CPU_ABI) {
            case "armeabi-v7a":
                libDirName += File.separator + "armeabi-v7a" + File.separator;
                break;
            case "arm64-v8a":
                libDirName += File.separator + "arm64-v8a" + File.separator;
                break;
            default:
                Logger.e(TAG, "loadPlugin: miss " + Build.CPU_ABI);
                break;

        }

        // Native libraries are expected beside the APK, under its parent folder's lib/<abi>/,
        // which is where installBody unzips the APK.
        final String nativePath = apk.getParent() + libDirName;
        final File nativeFile = new File(nativePath);
        final File[] nativeLibFiles = nativeFile.listFiles();
        if (apk.exists() && nativeFile.exists() && nativeLibFiles != null && nativeLibFiles.length > 0) {
            apk.setReadOnly();
            // If a loader already exists, initDexClassLoader returns it unchanged, and this call
            // still returns true for a different APK.
            dexClassLoader = initDexClassLoader(apk.getAbsolutePath(), apk.getParent(), nativeFile.getAbsolutePath(), context.getClassLoader());

            initPluginResource(context, apk.getAbsolutePath());
            uploadEvent(context, "16191", paramsMap);
            return true;
        } else {
            paramsMap.put("msg", PluginInitResult.PLUGIN_FILE_NOTEXIT.getMsg());
            uploadEvent(context, "16192", paramsMap);
            return false;
        }
    }


    /**
     * Every event carries the uid, the bid, the SDK version and the installed plugin version code;
     * before register sets them, uid and bid are null.
     */
    final void uploadEvent(Context context, String eventCode, Map<String, Object> params) {
        int pluginVersionCode = getPluginVersionCode(context);
        Utils.uploadLog(mUid, mBid, eventCode, getPluginSdkVersion(), pluginVersionCode, params);
    }

    /**
     * Used by the external install path for its own caller-supplied callback. The result is
     * uploaded and delivered on the main thread, and the event code depends on whether the result
     * is PLUGIN_FILE_INIT_SUCCESS.
     */
    private void callbackInitResult(PluginInitCallback pluginInitCallback, PluginInitResult pluginInitResult) {
        if(mPluginManagerHandler != null) {
            mPluginManagerHandler.post(() -> {
                if (pluginInitCallback != null) {
                    boolean isSuccess = PluginInitResult.PLUGIN_FILE_INIT_SUCCESS == pluginInitResult;
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", pluginInitResult.getCode());
                    map.put("msg", pluginInitResult.getMsg());
                    uploadEvent(mAppContext, isSuccess ? "16101" : "16102", map);
                    pluginInitCallback.onInit(pluginInitResult);
                } else {
                    Logger.e(TAG, "pluginInitResult is null");
                }
            });
        } else {
            Logger.e(TAG, "myHandler is null");
        }
    }

    /**
     * Clears mInitializing right away on the calling thread, before the posted callback runs, so a
     * new register can start while this result is still queued.
     */
    final void callbackInitResultInternal(PluginInitResult pluginInitResult, String... params) {
        mInitializing = false;
        Logger.d(TAG, "callbackInitResultInternal mInitializing:" + mInitializing);
        if (mPluginManagerHandler != null) {
            mPluginManagerHandler.post(() -> {
                // The callback field is read when the Runnable runs, so a callback stored by a
                // newer register in the meantime receives this result.
                if (mPluginInitCallback != null) {
                    if (pluginInitResult != null) {
                        boolean isSuccess = PluginInitResult.PLUGIN_FILE_INIT_SUCCESS == pluginInitResult;
                        Map<String, Object> map = new HashMap<>();
                        // Only the first extra string is kept, sent as errorMSG alongside the
                        // result code and message.
                        if (params != null && params.length > 0) {
                            map.put("errorMSG", params[0]);
                        }
                        map.put("code", pluginInitResult.getCode());
                        map.put("msg", pluginInitResult.getMsg());
                        uploadEvent(mAppContext, isSuccess ? "16101" : "16102", map);
                        mPluginInitCallback.onPluginLoadResult(pluginInitResult);
                    } else {
                        Logger.e(TAG, "pluginInitResult is null");
                    }
                }
            });
        } else {
            Logger.e(TAG, "myHandler is null");
        }
    }

    /**
     * The verify result is uploaded every time, with code 0 for success and -1 for failure, but it
     * reaches the caller only when forceUpdate is true. Background verifies of a non-forced load
     * stay silent.
     */
    private void callbackPluginVerifyResult(boolean forceUpdate, boolean isSuccess, String msg) {
        Logger.d(TAG, "callbackPluginVerifyResult"
                + " forceUpdate:" + forceUpdate
                + ",isSuccess:" + isSuccess
                + ",msg:" + msg);
        final Map<String, Object> map = new HashMap<>();
        map.put("code", isSuccess ? 0 : -1);
        map.put("msg", msg);

        if (forceUpdate) {
            if (mPluginManagerHandler != null) {
                mPluginManagerHandler.post(() -> {
                    PluginLoadCallback callback = mPluginInitCallback;
                    if (callback != null) {
                        callback.onPluginVerifyResult(isSuccess, msg);
                    } else {
                        String errorMsg = "callbackPluginVerifyResult " + " mPluginInitCallback is null";
                        Logger.e(TAG, errorMsg);
                        map.put("errorMSG", errorMsg);
                    }
                });
            } else {
                Logger.e(TAG, "callbackPluginVerifyResult "
                        + " myHandler is null");
                map.put("errorMSG", "callbackPluginVerifyResult "
                        + " myHandler is null");
            }
        }
        String verifyResultCode = isSuccess ? "16121" : "16122";

        uploadEvent(mAppContext, verifyResultCode, map);
    }

    /**
     * The verify start is uploaded with the forceUpdate value; like the result, it is posted to
     * the caller only when forceUpdate is true.
     */
    private void callbackPluginVerifyStart(boolean forceUpdate) {
        Logger.d(TAG, "callbackPluginVerifyStart"
                + " forceUpdate:" + forceUpdate);
        final Map<String, Object> map = new HashMap<>();
        map.put("forceUpdate", forceUpdate);

        if (forceUpdate) {
            if (mPluginManagerHandler != null) {
                mPluginManagerHandler.post(() -> {
                    PluginLoadCallback callback = mPluginInitCallback;
                    if (callback != null) {
                        callback.onPluginVerifyStart();
                    } else {
                        String errorMsg = "callbackPluginVerifyStart " + " mPluginInitCallback is null";
                        Logger.e(TAG, errorMsg);
                        map.put("errorMSG", errorMsg);
                    }
                });
            } else {
                Logger.e(TAG, "callbackPluginVerifyStart "
                        + " myHandler is null");
                map.put("errorMSG", "callbackPluginVerifyStart "
                        + " myHandler is null");
            }
        }
        uploadEvent(mAppContext, "16120", map);
    }


    /**
     * Compares the SHA-1 of the downloaded APK with the server's apkSha1. On a match it moves to
     * install or caching; on a mismatch the download is cleaned up and only a forced update
     * reports PLUGIN_FILE_VERIFY_FAILED, with both hashes in the message.
     */
    final void checkFileSha1(final boolean forceUpdate, final String pluginFilePath, final String pluginVerifyFilePath, final String pluginFileSha1) {
        Logger.d(TAG, "checkFileSha1" + " forceUpdate:" + forceUpdate + ",pluginFilePath:" + pluginFilePath + ",pluginVerifyFilePath:" + pluginVerifyFilePath + ",pluginFileSha1:" + pluginFileSha1);
        final String sh1sum = Utils.getSHA1FromFileContent(pluginFilePath);
        Logger.d(TAG, "checkFileSha1 plugin download sh1sum:" + sh1sum);
        if (TextUtils.equals(sh1sum, pluginFileSha1)) {
            doAfterDownloadPluginFile(forceUpdate, mPluginInternalInstallPath, pluginFilePath, pluginVerifyFilePath, pluginFileSha1);
        } else {
            Utils.cleanDownloadPluginInfo(mAppContext, pluginFilePath, pluginVerifyFilePath);

            if (forceUpdate) {
                callbackInitResultInternal(PluginInitResult.PLUGIN_FILE_VERIFY_FAILED, "plugin file verify failed .download sh1su:" + sh1sum + ",apkSh1:" + pluginFileSha1);
            }
        }
    }

    /**
     * Clears the download bookkeeping keys. A forced update is installed and loaded now; a
     * non-forced one is only recorded in the cache* keys, so the next register installs it through
     * installCachePlugin.
     */
    private void doAfterDownloadPluginFile(final boolean forceUpdate, final String pluginInstallPath, final String pluginFilePath, final String pluginVerifyFilePath, final String pluginFileSha1) {
        Logger.d(TAG, "doAfterDownloadPluginFile forceUpdate:" + forceUpdate + ",pluginInstallPath:" + pluginInstallPath + "," +
                "pluginFilePath:" + pluginFilePath + ",pluginVerifyFilePath:" + pluginVerifyFilePath + ",pluginFileSha1:" + pluginFileSha1);


        DataUtils.getInstance(mAppContext).putString("curDownloadPluginFileUrl", "");
        DataUtils.getInstance(mAppContext).putString("curDownloadPluginVerifyFileUrl", "");
        DataUtils.getInstance(mAppContext).putString("curDownloadPluginFileKey", "");

        if (forceUpdate) {
            installInternal(mAppContext, pluginFilePath, pluginInstallPath, new PluginInitCallback() {
                @Override
                public void onInit(PluginInitResult pluginInitResult) {
                    Logger.d(TAG, "onInit:" + pluginInitResult);
                    if (PluginInitResult.PLUGIN_FILE_INIT_SUCCESS == pluginInitResult) {
                        //校验新插件，校验完成后删除老版本插件文件
                        verifyPluginContent(forceUpdate, pluginFilePath, pluginVerifyFilePath, pluginFileSha1, true);

                    } else {//安装失败， 删掉压缩包
                        // A failed forced install removes the new files and also the current
                        // plugin and its unzipped folder, so no installed plugin is left
                        // afterwards.
                        Utils.delFile(pluginFilePath);
                        Utils.delFile(pluginVerifyFilePath);

                        Utils.delFile(mCurrentPluginFilePath);
                        Utils.delFile(mCurrentPluginVerifyFilePath);
                        Utils.delFileOrDir(mPluginInternalInstallPath);

                        DataUtils.getInstance(mAppContext).cleanByKey("curPluginFilePath");
                        DataUtils.getInstance(mAppContext).cleanByKey("curPluginVerifyFilePath");
                        DataUtils.getInstance(mAppContext).cleanByKey("curPluginFileVerifyKey");
                        DataUtils.getInstance(mAppContext).cleanByKey("pluginInstalledVersionCode");
                        callbackInitResultInternal(pluginInitResult);
                    }
                }

            });
        } else {
            DataUtils.getInstance(mAppContext).putString("cachePluginFilePath", pluginFilePath);
            DataUtils.getInstance(mAppContext).putString("cachePluginVerifyFilePath", pluginVerifyFilePath);
            DataUtils.getInstance(mAppContext).putString("cachePluginFileVerifyKey", pluginFileSha1);
        }
    }


    private void downloadPluginFile(final boolean forceUpdate, final String pluginFileUrl, final String pluginFileSha1, final String pluginInstallPath, final String verifyFilePath, final int latestPluginVersion) {
        // Example: latestPluginVersion 12 gives hm_plugin_12.apk inside mPluginDir, so each
        // version gets its own file name.
        final String pluginFileName = String.format(Locale.getDefault(), "hm_plugin_%d.apk", latestPluginVersion);
        final String pluginFilePath = mPluginDir + File.separator + pluginFileName;
        // An existing task for this URL is resumed by its ID; otherwise a new task is added with
        // the URL as both key and address, and addTask's status is kept for the event and the
        // FILE_EXIST check.
        final TaskInfo apkTaskInfo = DownLoadManager.getInstance(mAppContext).getTaskInfo(pluginFileUrl);
        final DownLoadManager.TaskStatus apkTaskState;
        if (apkTaskInfo != null) {
            apkTaskState = DownLoadManager.TaskStatus.TASK_EXIST;

            Logger.d(TAG, "downloadPluginFile " + " pluginTaskInfo progress:" + apkTaskInfo.getProgress());
            DownLoadManager.getInstance(mAppContext).startTask(apkTaskInfo.getTaskID());
        } else {
            apkTaskState = DownLoadManager.getInstance(mAppContext).addTask(pluginFileUrl, pluginFileUrl, pluginFileName);
        }
        final Map<String, Object> downloadParams = new HashMap<>();
        downloadParams.put("curDownloadPluginVerifyFileUrl", pluginFileUrl);
        downloadParams.put("data", apkTaskState);
        downloadParams.put("forceUpdate", forceUpdate);
        uploadEvent(mAppContext, "16140", downloadParams);
        // Caller notifications are posted to the main thread and only sent for forced updates. The
        // SHA-1 check on success runs for every update, because a non-forced download still has to
        // be cached.
        DownLoadManager.getInstance(mAppContext).setSingleTaskListener(pluginFileUrl, new DownLoadListener() {
            final String methodName = "downloadPluginFile ";

            private void notifyError(String errorMsg) {
                if (mPluginInitCallback != null) {
                    // Before the init failure, the download result is reported with
                    // PLUGIN_PLUGIN_DOWNLOAD_FAILED's message.
                    mPluginInitCallback.onPluginDownloadResult(false, PluginInitResult.PLUGIN_PLUGIN_DOWNLOAD_FAILED.getMsg());
                    callbackInitResultInternal(PluginInitResult.PLUGIN_PLUGIN_DOWNLOAD_FAILED, errorMsg);
                }
            }

            private void notifyProgress(int progress) {
                if (mPluginInitCallback != null) {
                    mPluginInitCallback.onPluginDownloadProgress(progress);
                }
            }

            private void notifyStart() {
                if (mPluginInitCallback != null) {
                    mPluginInitCallback.onPluginDownloadStart();
                }
            }

            private void notifySuccess() {
                if (mPluginInitCallback != null) {
                    mPluginInitCallback.onPluginDownloadResult(true, "");
                }
            }

            @Override
            public void onStart(final SQLDownLoadInfo downloadInfo) {
                Logger.d(TAG, methodName + " apkUrl DownLoadListener onStart forceUpdate:" + forceUpdate + " onStart=" + downloadInfo);
                if (forceUpdate) {
                    if (mPluginManagerHandler != null) {
                        mPluginManagerHandler.post(this::notifyStart);
                    } else {
                        Logger.e(TAG, methodName + "DownLoadListener onStart mPluginManagerHandler is null");
                    }
                }
            }

            @Override
            public void onError(final SQLDownLoadInfo downloadInfo) {
                Logger.d(TAG, methodName + "apkUrl DownLoadListener onError forceUpdate:" + forceUpdate + ",downloadInfo:" + downloadInfo);
                // An APK download error stops every task in the download manager, not only this
                // URL's.
                DownLoadManager.getInstance(mAppContext).stopAllTask();
                final String errorMsg = downloadInfo.getErrorMsg();
                downloadParams.put("errorMSG", errorMsg);
                uploadEvent(mAppContext, "16142", downloadParams);
                if (forceUpdate) {
                    if (mPluginManagerHandler != null) {
                        mPluginManagerHandler.post(() -> notifyError(errorMsg));
                    } else {
                        Logger.e(TAG, methodName + "mPluginManagerHandler is null");
                    }
                }
            }

            @Override
            public void onProgress(final SQLDownLoadInfo downloadInfo, boolean isConnected) {
                // Dividing as double avoids integer truncation: 50 of 200 bytes gives 0.25 × 100 =
                // 25, whereas int division would give 0 until the download finished.
                final int progress = (int) ((double) downloadInfo.getDownloadSize() / downloadInfo.getFileSize() * 100);
                Logger.d(TAG, methodName + "apkUrl DownLoadListener onProgress forceUpdate:" + forceUpdate + ",downloadInfo" + downloadInfo + ",progress=" + progress);
                if (forceUpdate) {
                    if (mPluginManagerHandler != null) {
                        mPluginManagerHandler.post(() -> notifyProgress(progress));
                    } else {
                        Logger.e(TAG, methodName + "apkUrl DownloadListener onProgress mPluginManagerHandler is null");
                    }
                }
            }

            @Override
            public void onStop(SQLDownLoadInfo downloadInfo, boolean isContinueAutoLoading) {
                Logger.d(TAG, methodName + "apkUrl DownLoadListener onStop=" + downloadInfo);
            }

            @Override
            public void onSuccess(final SQLDownLoadInfo downloadInfo) {
                Logger.d(TAG, methodName + "apkUrl DownLoadListener onSuccess forceUpdate:" + forceUpdate + ",downloadInfo:" + downloadInfo);
                uploadEvent(mAppContext, "16141", downloadParams);

                if (forceUpdate) {

                    if (mPluginManagerHandler != null) {
                        mPluginManagerHandler.post(this::notifySuccess);
                    } else {
                        Logger.e(TAG, methodName + "mPluginManagerHandler is null");
                    }
                }
                // Runs on the thread that delivers the listener call, after the forced-update
                // success notice has been posted.
                checkFileSha1(forceUpdate, pluginFilePath, verifyFilePath, pluginFileSha1);
            }
        });
        // When addTask reports that the file already exists, the SHA-1 check runs right away
        // instead of waiting for a listener call.
        if (apkTaskState == DownLoadManager.TaskStatus.FILE_EXIST) {
            checkFileSha1(forceUpdate, pluginFilePath, verifyFilePath, pluginFileSha1);
        }
    }

    /**
     * First step of a download: fetches the verify file named hm_verify_<version> into mPluginDir,
     * then starts downloadPluginFile either from the success listener or at once when the file is
     * already present.
     */
    private void downloadPluginVerifyFile(final boolean forceUpdate, final String pluginFileUrl, final String pluginFileSha1, final int latestPluginVersion, final String pluginInstallPath, final String verifyFileUrl) {
        Logger.d(TAG, "downloadPluginVerifyFile " + " forceUpdate:" + forceUpdate + ",apkUrl:" + pluginFileUrl + ",apkSha1:" + pluginFileSha1 + ",apkPluginVersion:" + latestPluginVersion);
        final String verifyFileName = String.format(Locale.getDefault(), "hm_verify_%d", latestPluginVersion);

        final String verifyFilePath = mPluginDir + File.separator + verifyFileName;
        final TaskInfo verifyTaskInfo = DownLoadManager.getInstance(mAppContext).getTaskInfo(verifyFileUrl);
        final DownLoadManager.TaskStatus verifyUrlTaskState;
        if (verifyTaskInfo != null) {
            verifyUrlTaskState = DownLoadManager.TaskStatus.TASK_EXIST;

            Logger.d(TAG, "downloadPluginVerifyFile " + " progress:" + verifyTaskInfo.getProgress());
            DownLoadManager.getInstance(mAppContext).startTask(verifyFileUrl);
        } else {
            verifyUrlTaskState = DownLoadManager.getInstance(mAppContext).addTask(verifyFileUrl, verifyFileUrl, verifyFileName);
        }
        final Map<String, Object> verifyFileDownloadParams = new HashMap<>();
        verifyFileDownloadParams.put("curDownloadPluginVerifyFileUrl", verifyFileUrl);
        verifyFileDownloadParams.put("data", verifyUrlTaskState);
        verifyFileDownloadParams.put("forceUpdate", forceUpdate);
        uploadEvent(mAppContext, "16146", verifyFileDownloadParams);
        DownLoadManager.getInstance(mAppContext).setSingleTaskListener(verifyFileUrl, new DownLoadListenerImpl() {
            @Override
            public void onError(SQLDownLoadInfo downloadInfo) {
                Logger.d(TAG, "downloadPluginVerifyFile " + " verifyFileUrl DownLoadListener onError forceUpdate:" + forceUpdate + ",downloadInfo:" + downloadInfo);
                final String errorMsg = downloadInfo.getErrorMsg();
                // As with the APK, an error stops all download tasks.
                DownLoadManager.getInstance(mAppContext).stopAllTask();
                verifyFileDownloadParams.put("errorMSG", errorMsg);
                uploadEvent(mAppContext, "16148", verifyFileDownloadParams);
                // A forced update fails straight away with the error text; a non-forced one only
                // uploads the event and keeps the plugin already loaded.
                if (forceUpdate) {
                    callbackInitResultInternal(PluginInitResult.PLUGIN_PLUGIN_DOWNLOAD_FAILED, errorMsg);
                }
            }

            @Override
            public void onSuccess(SQLDownLoadInfo downloadInfo) {
                Logger.d(TAG, "downloadPluginVerifyFile " + " DownLoadListener onSuccess=" + downloadInfo);
                uploadEvent(mAppContext, "16147", verifyFileDownloadParams);
                // The APK download starts only after the verify file is present, because its path
                // goes along to checkFileSha1 and later to verifyPluginContent.
                downloadPluginFile(forceUpdate, pluginFileUrl, pluginFileSha1, pluginInstallPath, verifyFilePath, latestPluginVersion);
            }

        });
        Logger.d(TAG, "downloadPluginVerifyFile " + " verifyUrlTaskState:" + verifyUrlTaskState);
        if (verifyUrlTaskState == DownLoadManager.TaskStatus.FILE_EXIST) {
            downloadPluginFile(forceUpdate, pluginFileUrl, pluginFileSha1, pluginInstallPath, verifyFilePath, latestPluginVersion);
        }
    }

    /**
     * 独立接口， 直接获取插件安装包文件，自己安装插件
     *
     * @param context             应用ApplicationContext
     * @param apk                 插件apk包文件
     * @param pluginInitCallback 安装回调
     */
    public void install(Context context, File apk, PluginInitCallback pluginInitCallback) {
        Logger.d(TAG, "install apk:" + (apk == null ? "apk file is null" : apk.getName()));
        uploadEvent(context, "16150", null);
        if (context != null) {
            mAppContext = context.getApplicationContext();
            Utils.setAppContext(mAppContext);
        }
        // The checks and unzip run on a pool thread, and the result comes back through
        // callbackInitResult on the main thread.
        LocalThreadPools.getInstance().execute(() -> installBody(context, apk, pluginInitCallback));
    }

    private void installBody(Context context, File apk, PluginInitCallback pluginInitCallback) {
        PluginVersionInfo pluginVersionInfo = getPluginVersionInfo(context, apk);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("data", pluginVersionInfo);

        // Refuses after register has claimed the internal path, reporting
        // PLUGIN_INSTALL_IN_BOTH_ERROR.
        if (mPluginInstallType == PluginFrom.INTERNAL) {
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_INSTALL_IN_BOTH_ERROR;
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(context, "16152", paramsMap);

            callbackInitResult(pluginInitCallback, pluginInitResult);
            return;
        }
        // The external path is claimed before the APK is checked, so even a failed install makes
        // register refuse later.
        mPluginInstallType = PluginFrom.EXTERIOR;

        if (apk == null || !apk.exists()) {
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_FILE_NOTEXIT;
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(context, "16152", paramsMap);

            callbackInitResult(pluginInitCallback, pluginInitResult);
            return;
        }

        if (!isPluginVersionMatched(context, apk)) {
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_VERSION_NOTMATCH;
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(context, "16152", paramsMap);

            callbackInitResult(pluginInitCallback, pluginInitResult);
            return;
        }

        try {
            // Unzips into the APK's own folder, which gives the lib/<abi>/ layout that loadPlugin
            // looks for beside the APK.
            ZipUtils.upZipFile(apk, apk.getParent());
            callbackInitResult(pluginInitCallback, PluginInitResult.PLUGIN_FILE_INIT_SUCCESS);
            uploadEvent(context, "16151", paramsMap);
        } catch (IOException e) {
            Logger.e(TAG, "e:" + e);
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_FILE_UNZIPFAIL;
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(context, "16152", paramsMap);

            callbackInitResult(pluginInitCallback, PluginInitResult.PLUGIN_FILE_UNZIPFAIL);
        }


    }

    /**
     * Uploads the start event on the calling thread, then unzips on a pool thread; the callback is
     * invoked on that pool thread.
     */
    private void installInternal(Context context, final String apkPluginFilePath, final String installPath, final PluginInitCallback apcPluginInitCallback) {
        Logger.d(TAG, "installInternal apkPluginFilePath:" + apkPluginFilePath + ",installPath:" + installPath);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("curPluginFilePath", apkPluginFilePath);
        uploadEvent(context, "16130", paramsMap);
        LocalThreadPools.getInstance().execute(() -> installFromZip(apkPluginFilePath, paramsMap, apcPluginInitCallback, context, installPath));
    }

    private void installFromZip(String apkPluginFilePath, Map<String, Object> paramsMap, PluginInitCallback apcPluginInitCallback, Context context, String installPath) {
        File apk = new File(apkPluginFilePath);
        // A missing APK and a version mismatch both report through the callback without touching
        // installPath.
        if (!apk.exists()) {
            PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_FILE_NOTEXIT;
            paramsMap.put("msg", pluginInitResult.getMsg());
            uploadEvent(mAppContext, "16132", paramsMap);
            apcPluginInitCallback.onInit(pluginInitResult);
            return;
        }

        if (isPluginVersionMatched(context, apk)) {
            try {
                // Unzips over whatever installPath already holds; verifyPluginContent later checks
                // the result against the verify file.
                ZipUtils.upZipFile(apk, installPath);
                apcPluginInitCallback.onInit(PluginInitResult.PLUGIN_FILE_INIT_SUCCESS);
                uploadEvent(mAppContext, "16131", paramsMap);
            } catch (IOException e) {
                Logger.e(TAG, "e:" + e);
                PluginInitResult pluginInitResult = PluginInitResult.PLUGIN_FILE_UNZIPFAIL;
                paramsMap.put("msg", pluginInitResult.getMsg());
                uploadEvent(mAppContext, "16132", paramsMap);
                apcPluginInitCallback.onInit(pluginInitResult);
            }

        } else {
            paramsMap.put("msg", PluginInitResult.PLUGIN_VERSION_NOTMATCH.getMsg());
            uploadEvent(mAppContext, "16132", paramsMap);

            apcPluginInitCallback.onInit(PluginInitResult.PLUGIN_VERSION_NOTMATCH);
        }
    }

    /**
     * 获取class
     */
    public Class loadClass(String className) {
        // Returns the class from the shared plugin loader, or null on any failure. Before any
        // plugin is loaded the loader is null, so the call fails, the catch turns that into null,
        // and event 12200 is reported.
        Class classLoadResult;
        try {
            classLoadResult = dexClassLoader.loadClass(className);
        } catch (Exception e) {
            classLoadResult = null;
            String error = "LoadClass failed! ClassName:" + className + ", ExceptionMessage:" + e.getMessage();
            Logger.i(TAG, error);

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("errorMSG", error);

            Logger.i(TAG, error);
            uploadEvent(mAppContext, "12200", paramsMap);
        }
        return classLoadResult;
    }


    /**
     * Third entry path: a given URL and md5 hand the work to DownAndLoadHelper; otherwise the
     * plugin already placed in the files dir is loaded through loadPlugin. Status code 0 means
     * success and -1 failure.
     */
    public void init(Context context, boolean forceUpdate, String url, String md5, PluginInitWithDownLoadCallback pluginInitCallback) {
        if (context == null) {
            if (pluginInitCallback != null) {
                pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(-1, "上下文为空初始化失败"));
            } else {
                Logger.e(TAG, "init 上下文为空初始化失败");
            }
            return;
        }

        // With no callback there is nobody to report to, so init just logs and stops.
        if (pluginInitCallback == null) {
            Logger.e(TAG, "callBack为空初始化失败");
            return;
        }

        // Downloads go to a fixed folder under the cache dir and the installed APK lives in one
        // under the files dir; each is created on demand, and a folder that cannot be created ends
        // init with -1.
        final File pluginDownCacheFile = new File(context.getCacheDir(), "PrivilinPlugin");
        if (!pluginDownCacheFile.exists()) {
            if (!pluginDownCacheFile.mkdirs()) {
                Logger.e(TAG, "下载目录无法创建初始化失败");
                pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(-1, "下载目录无法创建初始化失败"));
                return;
            }
        }
        final File pluginDownFile = new File(pluginDownCacheFile, "plugin.apk");
        final File pluginFile = new File(context.getFilesDir(), "PrivilinPlugin");
        if (!pluginFile.exists()) {
            if (!pluginFile.mkdirs()) {
                Logger.e(TAG, "安装目录无法创建初始化失败");
                pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(-1, "安装目录无法创建初始化失败"));
                return;
            }
        }
        final File pluginLoadFile = new File(pluginFile, "plugin.apk");
        // Any loader already built, by any entry path, counts as initialised and returns status 0
        // without loading.
        if (dexClassLoader != null) {
            pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(0, "已经初始化过了"));
            return;
        }
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5)) {
            Logger.d(TAG, "下载插件存储路径:" + pluginDownFile.getAbsolutePath() + "插件安装路径:" + pluginLoadFile.getAbsolutePath());
            Logger.d(TAG, "下载插件URL:" + url + "下载插件MD5:" + md5);
            DownAndLoadHelper.getDownLoadHelperInstance(context, pluginDownFile, pluginLoadFile).startDownAndLoad(forceUpdate, url, md5, pluginInitCallback);
        } else if (loadPlugin(context, pluginLoadFile)) {
            pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(0, ""));
        } else {
            pluginInitCallback.onInitPluginWithDownload(new PluginSdkStatus(-1, "插件加载失败"));
        }
    }

    /**
     * Main-looper handler used for its post() calls; posted Runnables run directly and never reach
     * handleMessage, which only logs when the manager has been collected.
     */
    @NBSInstrumented
    static class PluginManagerHandler extends Handler {
        private static final String TAG = "MyHandler";

        /**
         * Held weakly so a queued message does not keep the manager alive; the singleton stays
         * reachable through its holder class anyway.
         */
        WeakReference<PluginManager> mPluginManagerWeakReference;

        public PluginManagerHandler(PluginManager pluginManager) {
            super(Looper.getMainLooper());
            mPluginManagerWeakReference = new WeakReference<>(pluginManager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PluginManager pluginManager = mPluginManagerWeakReference.get();
            if (pluginManager == null) {
                Logger.e(TAG, "pluginManager is null");
            }
        }
    }

}
