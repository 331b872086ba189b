/*
 * Single shared gateway to the Tencent SDK for sharing to QQ friends and QZone. init creates the
 * SDK instance that every later call depends on. A share call first checks that the app is
 * installed and that sharing is supported. It then converts the share entity into a parameter
 * Bundle chosen by its ShareType and hands the Bundle and listener to the SDK. onActivityResult
 * forwards activity results and the listener to the SDK.
 */
package com.hihonor.hm.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hihonor.phoenix.share.exception.AppUnInstallException;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareImageEntity;
import com.hihonor.phoenix.share.model.ShareMusicEntity;
import com.hihonor.phoenix.share.model.ShareTextEntity;
import com.hihonor.phoenix.share.model.ShareType;
import com.hihonor.phoenix.share.model.ShareWebPageEntity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Arrays;

public class QQShareManager {
    private static final String TAG = "QQShareManager";

    /**
     * Null until init succeeds; the share methods dereference it first in ensureQQInstall, so
     * calling them before a successful init throws NullPointerException.
     */
    private Tencent mTencent;

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call, under
     * class-initialisation locking.
     */
    static class InnerClass {
        private static final QQShareManager sInstance = new QQShareManager();
    }

    public static QQShareManager getInstance() {
        return InnerClass.sInstance;
    }

    public void init(@NonNull Context context, @NonNull String tencentAppId, String fpAuthorities) {
        // A failed creation is only logged; mTencent keeps its previous value, which is null if no
        // earlier init worked.
        try {
            mTencent = Tencent.createInstance(tencentAppId, context.getApplicationContext(), fpAuthorities);
        } catch (Exception e) {
            Log.e(TAG, "init error", e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,
                                 IUiListener listener) {
        // Results always go to onActivityResultData; only for the request code and three result
        // codes checked below is handleResultData also called with the same data and listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11104) {
                Tencent.handleResultData(data, listener);
            }
        }
    }

    public void shareToQQ(@NonNull Activity activity, @NonNull IShareEntity entity,
                          IUiListener listener)
            throws ShareException {
        // The install check, which also shows a toast, and the support check both run before any
        // Bundle is built, so nothing reaches the SDK unless every check and the type conversion
        // succeed.
        ensureQQInstall(activity);
        ensureSupportShareToQQ(activity);
        Bundle params = generateQQShareBundle(entity);
        mTencent.shareToQQ(activity, params, listener);
    }

    public void shareToQZone(@NonNull Activity activity, @NonNull IShareEntity entity,
                             IUiListener listener)
            throws ShareException {
        ensureQQInstall(activity);
        ensureSupportPushToQZone(activity);
        Bundle params = generateQZoneShareBundle(activity, entity);
        // Web pages go through shareToQzone; the image and text Bundles go through publishToQzone.
        if (entity.getShareType() == ShareType.WEB_PAGE) {
            mTencent.shareToQzone(activity, params, listener);
        } else {
            mTencent.publishToQzone(activity, params, listener);
        }
    }

    private void ensureQQInstall(@NonNull Context context) throws AppUnInstallException {
        if (!mTencent.isQQInstalled(context)) {
            // Toast.makeText needs a thread with a Looper, so callers must be on such a thread
            // when the app is missing.
            Toast.makeText(context, context.getString(R.string.share_qq_not_install_msg),
                    Toast.LENGTH_SHORT).show();
            throw new AppUnInstallException("QQ is not installed");
        }
    }

    private void ensureSupportPushToQZone(@NonNull Context context) throws ShareException {
        if (!Tencent.isSupportPushToQZone(context)) {
            throw new ShareException("Not support push to QZone");
        }
    }

    private void ensureSupportShareToQQ(@NonNull Context context) throws ShareException {
        if (!Tencent.isSupportShareToQQ(context)) {
            throw new ShareException("Not support share to QQ");
        }
    }

    private String getValidQQTitle(String title) {
        // Null or empty titles become "", and longer ones are cut to 30 chars: a 35-char title
        // keeps chars 0 to 29.
        String simplifyTitle = "";
        if (!TextUtils.isEmpty(title)) {
            simplifyTitle = title;
        }
        final int TITLE_LIMIT_LENGTH = 30;
        if (simplifyTitle != null && simplifyTitle.length() > TITLE_LIMIT_LENGTH) {
            simplifyTitle = simplifyTitle.substring(0, TITLE_LIMIT_LENGTH);
        }
        return simplifyTitle;
    }

    private String getValidQQSummary(String summary) {
        // Same rule as getValidQQTitle, with a 40-char cap.
        String simplifySummary = "";
        if (!TextUtils.isEmpty(summary)) {
            simplifySummary = summary;
        }
        final int SUMMARY_LIMIT_LENGTH = 40;
        if (simplifySummary != null && simplifySummary.length() > SUMMARY_LIMIT_LENGTH) {
            simplifySummary = simplifySummary.substring(0, SUMMARY_LIMIT_LENGTH);
        }
        return simplifySummary;
    }

    private Bundle generateQQShareBundle(@NonNull IShareEntity entity) throws ShareException {
        ShareType shareType = entity.getShareType();
        // Friend sharing accepts web page, music and image; TEXT and other types throw
        // ShareException. Each cast assumes the entity's class matches its reported type,
        // otherwise ClassCastException is thrown.
        switch (shareType) {
            case WEB_PAGE:
                return getWebPageBundle((ShareWebPageEntity) entity);
            case MUSIC:
                return getMusicBundle((ShareMusicEntity) entity);
            case IMAGE:
                return getImageBundle((ShareImageEntity) entity);
            default:
                throw new ShareException("unsupported share type.");
        }
    }

    private Bundle getWebPageBundle(ShareWebPageEntity webPageEntity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getValidQQTitle(webPageEntity.title));
        params.putString("summary", getValidQQSummary(webPageEntity.description));
        params.putString("imageUrl", webPageEntity.thumbUrl);
        params.putString("targetUrl", webPageEntity.webPageUrl);
        return params;
    }

    private Bundle getMusicBundle(ShareMusicEntity musicEntity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 2);
        params.putString("targetUrl", musicEntity.musicUrl);
        params.putString("audio_url", musicEntity.musicDataUrl);
        params.putString("title", getValidQQTitle(musicEntity.title));
        params.putString("summary", getValidQQSummary(musicEntity.description));
        return params;
    }

    private Bundle getImageBundle(ShareImageEntity imageEntity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        if (imageEntity.imagePath != null) {
            if (imageEntity.imagePath.startsWith("http://")
                    || imageEntity.imagePath.startsWith("https://")) {
                params.putString("imageUrl", imageEntity.imagePath);
            } else {
                params.putString("imageLocalUrl", imageEntity.imagePath);
            }
        }
        return params;
    }

    private Bundle generateQZoneShareBundle(@NonNull Activity activity, @NonNull IShareEntity entity)
            throws ShareException {
        ShareType shareType = entity.getShareType();
        // QZone accepts web page, image and text; MUSIC and others throw ShareException.
        switch (shareType) {
            case WEB_PAGE:
                return getQZoneWebPageBundle((ShareWebPageEntity) entity);
            case IMAGE:
                return getQZoneImageBundle(activity, (ShareImageEntity) entity);
            case TEXT:
                return getQZoneTextBundle(activity, (ShareTextEntity) entity);
            default:
                throw new ShareException("unsupported share type.");
        }
    }

    private Bundle getQZoneWebPageBundle(ShareWebPageEntity webPageEntity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // Unlike the friend path, title and summary are passed without trimming; imageUrls must
        // not be null, since Arrays.asList on a null array throws NullPointerException.
        params.putString("title", webPageEntity.title);
        params.putString("summary", webPageEntity.description);
        params.putString("targetUrl", webPageEntity.webPageUrl);
        params.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(webPageEntity.imageUrls)));
        return params;
    }

    private Bundle getQZoneImageBundle(@NonNull Activity activity, ShareImageEntity imageEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt(
                "req_type", 3);
        // For image posts the summary is the app's own label.
        bundle.putString(
                "summary", getAppName(activity));
        ArrayList<String> imagePathArrayList = new ArrayList<>();
        // imagePaths wins when present; otherwise the single imagePath is used, and with both null
        // the list is sent empty.
        if (imageEntity.imagePaths == null) {
            if (imageEntity.imagePath != null) {
                imagePathArrayList.add(imageEntity.imagePath);
            }
        } else {
            imagePathArrayList.addAll(Arrays.asList(imageEntity.imagePaths));
        }
        bundle.putStringArrayList("imageUrl", imagePathArrayList);
        return bundle;
    }

    private Bundle getQZoneTextBundle(@NonNull Activity activity, ShareTextEntity textEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt(
                "req_type", 3);
        // The text becomes the summary, and the app label is sent as appName.
        bundle.putString(
                "summary", textEntity.text);
        bundle.putString(
                "appName", getAppName(activity));
        return bundle;
    }

    @NonNull
    private String getAppName(@NonNull Activity activity) {
        // Reads the label of the activity's own package; if the package lookup fails it logs and
        // returns "Unknown", so the result is never null.
        PackageManager pm = activity.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    activity.getPackageName(), 0);
            String applicationName = pm.getApplicationLabel(applicationInfo).toString();
            return applicationName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return "Unknown";
    }
}
