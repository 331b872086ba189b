/*
 * Builds ACTION_SEND intents for text, image, music, video and web-page shares and launches them
 * in a chosen target app. Each public share method first calls generateShareIntent to aim the
 * intent at a package or an explicit activity. It then fills the type and extras from its entity
 * and ends in the private startActivity, which turns any launch failure into StartTargetException.
 * Media given as a network URL is sent as plain text, while a local path becomes a content URI
 * from getUriFromLocalPath and is sent as a stream with a read grant.
 */
package com.hihonor.phoenix.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;

import com.hihonor.phoenix.share.exception.AppUnInstallException;
import com.hihonor.phoenix.share.exception.StartTargetException;
import com.hihonor.phoenix.share.model.ShareImageEntity;
import com.hihonor.phoenix.share.model.ShareMusicEntity;
import com.hihonor.phoenix.share.model.ShareTextEntity;
import com.hihonor.phoenix.share.model.ShareVideoEntity;
import com.hihonor.phoenix.share.model.ShareWebPageEntity;

import java.io.File;

/**
 * 分享工具类
 *
 */
public class ShareUtil {
    /**
     * MIME type for plain-text shares and for each network-URL fallback, where the link is sent as
     * text instead of as a stream.
     */
    private static final String SCENE_TYPE_TEXT = "text/plain";

    /**
     * Separator between caption parts and the URL in combined EXTRA_TEXT values.
     */
    private static final String lineFeed = "\n";

    /**
     * uninstallTip是未安装时显示的提示语，如果uninstallTip==0，则不提示
     * 当未安装时，需要抛出AppUnInstallException异常
     *
     * @param appName 应用包名
     * @param uninstallTip 未安装时的提示语资源id
     * @throws AppUnInstallException 应用未安装时的异常
     */
    public static void ensureInstall(@NonNull Context context, @NonNull String appName,
                                     @StringRes int uninstallTip) throws AppUnInstallException {
        // getPackageInfo with flags 0 throws NameNotFoundException when the package manager does
        // not know the package, so reaching the next statement means the target is installed; the
        // toast is shown before the throw.
        try {
            context.getPackageManager().getPackageInfo(appName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (uninstallTip != 0) {
                Toast.makeText(context, context.getString(uninstallTip), Toast.LENGTH_SHORT).show();
            }
            throw new AppUnInstallException(appName + " not installed");
        }
    }

    /**
     * With no class name, the intent is only limited to the package and the system picks a
     * matching SEND activity inside it; with a class name, the intent becomes explicit and that
     * exact activity must exist and be exported, or the launch fails.
     */
    private static Intent generateShareIntent(@NonNull String packageName,
                                              @Nullable String className) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(className)) {
            intent.setPackage(packageName);
        } else {
            intent.setClassName(packageName, className);
        }
        return intent;
    }

    /**
     * A content: string is parsed as it is; any other string is treated as a file path, and null
     * is returned when the file does not exist, which leaves the intent with a null stream extra.
     * The authority is the app package name plus .fileprovider, so a matching FileProvider whose
     * paths cover the file must be declared, otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    @Nullable
    private static Uri getUriFromLocalPath(@NonNull Context context, @NonNull String path) {
        if (URLUtil.isContentUrl(path)) {
            return Uri.parse(path);
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param shareImageEntity 图片分享实体
     * @param packageName 包名
     * @param className class名
     */
    public static void shareImage(@NonNull Context context, @NonNull ShareImageEntity shareImageEntity, @NonNull String packageName, @Nullable String className) throws StartTargetException {
        Intent intent = generateShareIntent(packageName, className);
        // A web image cannot be attached as a stream, so it is shared as text: with text "Look"
        // the extra becomes "Look", a line feed, then the URL.
        if (URLUtil.isNetworkUrl(shareImageEntity.imagePath)) {
            intent.setType(SCENE_TYPE_TEXT);

            String imageText = shareImageEntity.imagePath;
            if (!TextUtils.isEmpty(shareImageEntity.text)) {
                imageText = shareImageEntity.text + ShareUtil.lineFeed + imageText;
            }
            intent.putExtra(Intent.EXTRA_TEXT, imageText);
        } else {
            // The read grant lets the receiving app open the content URI in EXTRA_STREAM; the
            // caption goes alongside it in EXTRA_TEXT and may be null.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, shareImageEntity.text);
            intent.putExtra(Intent.EXTRA_STREAM, getUriFromLocalPath(context, shareImageEntity.imagePath));
        }
        startActivity(context, intent);
    }

    /**
     * 分享音乐
     *
     * @param context 上下文
     * @param shareMusicEntity 音乐分享实体
     * @param packageName 包名
     * @param className class名
     */
    public static void shareMusic(@NonNull Context context, @NonNull ShareMusicEntity shareMusicEntity, @NonNull String packageName, @Nullable String className) throws StartTargetException {
        Intent intent = generateShareIntent(packageName, className);
        // On the network branch below, the type switches to text/plain and EXTRA_TEXT is replaced
        // by the URL, so only the local-file branch sends the title together with the audio
        // stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("audio/*");
        if (!TextUtils.isEmpty(shareMusicEntity.title)) {
            intent.putExtra(Intent.EXTRA_TEXT, shareMusicEntity.title);
        }

        if (URLUtil.isNetworkUrl(shareMusicEntity.musicDataUrl)) {
            intent.setType(SCENE_TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, shareMusicEntity.musicDataUrl);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, getUriFromLocalPath(context, shareMusicEntity.musicDataUrl));
        }
        startActivity(context, intent);
    }

    /**
     * 分享文本
     *
     * @param context 上下文
     * @param shareTextEntity 文本分享实体
     * @param packageName 包名
     * @param className class名
     */
    public static void shareText(@NonNull Context context, @NonNull ShareTextEntity shareTextEntity, @NonNull String packageName, @Nullable String className) throws StartTargetException {
        Intent intent = generateShareIntent(packageName, className);
        intent.setType(SCENE_TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, shareTextEntity.text);
        startActivity(context, intent);
    }

    /**
     * 分享视频
     *
     * @param context 上下文
     * @param shareVideoEntity 视频分享实体
     * @param packageName 包名
     * @param className class名
     */
    public static void shareVideo(@NonNull Context context, @NonNull ShareVideoEntity shareVideoEntity, @NonNull String packageName, @Nullable String className) throws StartTargetException {
        Intent intent = generateShareIntent(packageName, className);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*");
        // Same pattern as shareMusic: a network URL replaces this title and the video type, while
        // a local path keeps the title and attaches the content URI.
        if (!TextUtils.isEmpty(shareVideoEntity.title)) {
            intent.putExtra(Intent.EXTRA_TEXT, shareVideoEntity.title);
        }

        if (URLUtil.isNetworkUrl(shareVideoEntity.videoUrl)) {
            intent.setType(SCENE_TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, shareVideoEntity.videoUrl);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, getUriFromLocalPath(context, shareVideoEntity.videoUrl));
        }
        startActivity(context, intent);
    }

    /**
     * 分享web网页
     *
     * @param context 上下文
     * @param shareWebPageEntity web网页分享实体
     * @param packageName 包名
     * @param className class名
     */
    public static void shareWebPage(@NonNull Context context, @NonNull ShareWebPageEntity shareWebPageEntity, @NonNull String packageName, @Nullable String className) throws StartTargetException {
        Intent intent = generateShareIntent(packageName, className);
        intent.setType(SCENE_TYPE_TEXT);

        // The description is prepended first and the title second, so title T, description D and
        // URL U read T, D, U on separate lines; empty parts are skipped.
        String webPageUrl = shareWebPageEntity.webPageUrl;
        if (!TextUtils.isEmpty(shareWebPageEntity.description)) {
            webPageUrl = shareWebPageEntity.description + ShareUtil.lineFeed + webPageUrl;
        }

        if (!TextUtils.isEmpty(shareWebPageEntity.title)) {
            webPageUrl = shareWebPageEntity.title + ShareUtil.lineFeed + webPageUrl;
        }
        intent.putExtra(Intent.EXTRA_TEXT, webPageUrl);
        startActivity(context, intent);
    }

    /**
     * NEW_TASK is required when starting an activity from a non-Activity context such as the
     * application context, and it is added to the caller's intent itself. Any exception from the
     * launch, such as no matching activity, is replaced by StartTargetException naming the target,
     * without passing the original exception.
     */
    private static void startActivity(@NonNull Context context, @NonNull Intent intent) throws StartTargetException {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // 仅设置了包名时没有ComponentName，此时使用包名
            String target = intent.getComponent() != null ? intent.getComponent().toString() : intent.getPackage();
            throw new StartTargetException("start activity " + target + " exception");
        }
    }
}
