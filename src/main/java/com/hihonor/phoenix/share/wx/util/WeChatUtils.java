/*
 * Wraps the WeChat OpenSDK behind process-wide static state. register creates the IWXAPI,
 * registers the app id and listens for a refresh broadcast that registers it again; unRegister
 * removes the receiver and unregisters the app. Each public share method passes a scene constant
 * to share, which checks that register ran and the app is installed, then hands a send step to
 * Util.changeShareEntity. That step builds a WXMediaMessage chosen by share type, wraps it in a
 * SendMessageToWX.Req tagged with a per-type transaction string, sends it and then runs the
 * success callback. register must come before any share.
 */
package com.hihonor.phoenix.share.wx.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import com.hihonor.phoenix.share.exception.AppUnInstallException;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareImageEntity;
import com.hihonor.phoenix.share.model.ShareMusicEntity;
import com.hihonor.phoenix.share.model.ShareTextEntity;
import com.hihonor.phoenix.share.model.ShareType;
import com.hihonor.phoenix.share.model.ShareVideoEntity;
import com.hihonor.phoenix.share.model.ShareWebPageEntity;
import com.hihonor.phoenix.share.util.Util;
import com.hihonor.phoenix.share.wx.R;
import com.hihonor.phoenix.share.wx.ShareMiniProgramEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * <p>标题: WeChatUtils</p>
 * <p>功能描述: 微信工具类</p>
 */
public final class WeChatUtils {
    /**
     * 微信纯文本发送标识
     */
    public static final String ACTION_TEXT = "transaction_text";

    /**
     * 微信纯图片发送标识
     */
    public static final String ACTION_IMAGE = "transaction_image";

    /**
     * 微信纯视频发送标识
     */
    public static final String ACTION_VIDEO = "transaction_video";

    /**
     * 微信纯音乐发送标识
     */
    public static final String ACTION_MUSIC = "transaction_music";

    /**
     * 微信纯网页发送标识
     */
    public static final String ACTION_WEB = "transaction_web";

    /**
     * 微信小程序发送标识
     */
    public static final String ACTION_MINI_PROGRAM = "transaction_mini_program";

    private static final String TAG = "WeChatUtils";

    /**
     * Replaced by every register call and read by every send and by the refresh receiver.
     */
    private static IWXAPI weChatApi;

    /**
     * Tracks registration apart from weChatApi: unRegister clears it while the API object stays,
     * and the refresh receiver sets it back to true.
     */
    private static boolean registered = false;

    /**
     * Created by the first register call with that call's app id and reused by later calls, which
     * may pass another id; unRegister nulls it so the next register builds a fresh one.
     */
    private static BroadcastReceiver weChatReceiver;

    private WeChatUtils() {
    }

    /*
     * 微信刷新广播到达时重新注册
     * */
    static class WeChatReceiver extends BroadcastReceiver {
        private final String weChatAppId;

        WeChatReceiver(String weChatAppId) {
            this.weChatAppId = weChatAppId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-registers with the app id captured when the receiver was created; with no API
            // created yet the broadcast is ignored.
            if (weChatApi != null) {
                weChatApi.registerApp(weChatAppId);
                registered = true;
            }
        }
    }

    private static boolean checkAndroidNotBelowN() {
        boolean rst = false;
        // True on API level 24 and later; getImageMediaMessage converts local paths to
        // FileProvider URIs only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            rst = true;
        }
        return rst;
    }

    private static boolean checkVersionValid() {
        // Compares the installed app's supported SDK level against a fixed threshold; it is
        // reached only on the image path inside share, after ensureWeChatPrepared has confirmed
        // weChatApi is set.
        return weChatApi.getWXAppSupportAPI() >= 0x27000D00;
    }

    private static void ensureWeChatPrepared(Context context) throws ShareException {
        // Runs before any conversion or send. No API means register was never called and raises
        // IllegalStateException, not ShareException; a missing app shows a short toast first and
        // then throws AppUnInstallException.
        if (weChatApi == null) {
            throw new IllegalStateException("IWXAPI is null. use method register for initialization.");
        }
        if (!weChatApi.isWXAppInstalled()) {
            Toast.makeText(context, R.string.share_wx_not_install_msg, Toast.LENGTH_SHORT).show();
            throw new AppUnInstallException("WeChat app is not installed.");
        }
    }

    @Nullable
    private static String getFileUri(@NonNull Context context, File file) {
        // Null or missing files give null. Otherwise the URI comes from the app's FileProvider
        // under the authority packageName + ".fileprovider", which must match the provider
        // declared in the manifest, and the WeChat package is granted read access so it can open
        // the file.
        if (file == null || !file.exists()) {
            return null;
        }
        Uri uri =
                FileProvider.getUriForFile(
                        context, context.getPackageName() + ".fileprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    @Nullable
    private static WXMediaMessage
            getImageMediaMessage(@NonNull Context context, IShareEntity contentData) {
        if (contentData instanceof ShareImageEntity) {
            ShareImageEntity sci = (ShareImageEntity) contentData;
            WXImageObject imageObject = new WXImageObject();
            // Raw imageData takes precedence over imagePath. A path goes through FileProvider only
            // when it is non-empty, passes isFileValid, the installed app passes checkVersionValid
            // and the device runs N or later; any other path string, including http or content
            // URLs, is passed through unchanged.
            if (sci.imageData != null) {
                imageObject.imageData = sci.imageData;
            } else {
                // 本地文件通过 FileProvider 授权给微信访问
                if (!TextUtils.isEmpty(sci.imagePath)
                        && isFileValid(sci.imagePath)
                        && checkVersionValid()
                        && checkAndroidNotBelowN()) {
                    File imageFile = URLUtil.isFileUrl(sci.imagePath)
                            ? new File(Uri.parse(sci.imagePath).getPath())
                            : new File(sci.imagePath);
                    imageObject.imagePath = getFileUri(context, imageFile);
                } else {
                    imageObject.imagePath = sci.imagePath;
                }
            }

            WXMediaMessage msg = new WXMediaMessage(imageObject);
            msg.thumbData = sci.thumbData;
            return msg;
        }
        return null;
    }

    @Nullable
    private static WXMediaMessage
            getMiniProgramMediaMessage(IShareEntity contentData) {
        // Copies every field straight across without re-checking them; the web page URL, type
        // range and user name are only enforced by the entity's checkArgs.
        if (contentData instanceof ShareMiniProgramEntity) {
            ShareMiniProgramEntity smpe = (ShareMiniProgramEntity) contentData;
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = smpe.webPageUrl;
            miniProgramObj.miniprogramType = smpe.miniProgramType;
            miniProgramObj.userName = smpe.userName;
            miniProgramObj.path = smpe.path;
            miniProgramObj.withShareTicket = smpe.withShareTicket;

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = smpe.title;
            msg.description = smpe.description;
            msg.thumbData = smpe.thumbData;
            return msg;
        }
        return null;
    }

    @Nullable
    private static WXMediaMessage getMusicMediaMessage(IShareEntity contentData) {
        // Like the other builders, returns null when the class does not match the reported type,
        // for example an entity reporting MUSIC that is not a ShareMusicEntity.
        if (contentData instanceof ShareMusicEntity) {
            ShareMusicEntity sme = (ShareMusicEntity) contentData;
            WXMusicObject musicObject = new WXMusicObject();
            musicObject.musicUrl = sme.musicUrl;
            musicObject.musicLowBandUrl = sme.musicLowBandUrl;
            musicObject.musicDataUrl = sme.musicDataUrl;
            musicObject.musicLowBandDataUrl = sme.musicLowBandDataUrl;
            WXMediaMessage msg = new WXMediaMessage(musicObject);
            msg.title = sme.title;
            msg.description = sme.description;
            msg.thumbData = sme.thumbData;
            return msg;
        }
        return null;
    }

    @Nullable
    private static WXMediaMessage getTextMediaMessage(IShareEntity contentData) {
        if (contentData instanceof ShareTextEntity) {
            ShareTextEntity ste = (ShareTextEntity) contentData;
            WXTextObject textObject = new WXTextObject();
            textObject.text = ste.text;
            WXMediaMessage msg = new WXMediaMessage(textObject);
            // The text doubles as the description; text messages get no title or thumbnail.
            msg.description = ste.text;
            return msg;
        }
        return null;
    }

    @NonNull
    private static String getTransaction(@NonNull ShareType shareType) {
        String transaction;
        // Gives each of the six types its own ACTION_ tag for req.transaction; any other type
        // falls to the default branch.
        switch (shareType) {
            case TEXT:
                transaction = ACTION_TEXT;
                break;
            case IMAGE:
                transaction = ACTION_IMAGE;
                break;
            case MUSIC:
                transaction = ACTION_MUSIC;
                break;
            case VIDEO:
                transaction = ACTION_VIDEO;
                break;
            case WEB_PAGE:
                transaction = ACTION_WEB;
                break;
            case MINI_PROGRAM:
                transaction = ACTION_MINI_PROGRAM;
                break;
            default:
                transaction = "";
        }
        return transaction;
    }

    @Nullable
    private static WXMediaMessage getVideoMediaMessage(IShareEntity contentData) {
        if (contentData instanceof ShareVideoEntity) {
            ShareVideoEntity sve = (ShareVideoEntity) contentData;
            // Only the two video URLs, title, description and thumbnail are carried over.
            WXVideoObject wxVideo = new WXVideoObject();
            wxVideo.videoUrl = sve.videoUrl;
            wxVideo.videoLowBandUrl = sve.videoLowBandUrl;
            WXMediaMessage msg = new WXMediaMessage(wxVideo);
            msg.title = sve.title;
            msg.description = sve.description;
            msg.thumbData = sve.thumbData;
            return msg;
        }
        return null;
    }

    @Nullable
    private static WXMediaMessage
            getWXMediaMessage(@NonNull Context context, IShareEntity contentData) {
        WXMediaMessage message = null;
        // Dispatches on the reported share type rather than the class; each builder re-checks the
        // class and returns null on a mismatch, and an unrecognised type logs a warning and also
        // yields null.
        switch (contentData.getShareType()) {
            case TEXT:
                message = getTextMediaMessage(contentData);
                break;
            case IMAGE:
                message = getImageMediaMessage(context, contentData);
                break;
            case MUSIC:
                message = getMusicMediaMessage(contentData);
                break;
            case VIDEO:
                message = getVideoMediaMessage(contentData);
                break;
            case WEB_PAGE:
                message = getWebPageMediaMessage(contentData);
                break;
            case MINI_PROGRAM:
                message = getMiniProgramMediaMessage(contentData);
                break;
            default:
                Log.w(TAG, "No matched the shareType");
                break;
        }
        return message;
    }

    /**
     * 获取微信Api, 返回 null 表示没有 register 调用
     *
     * @return 微信API
     */
    @Nullable
    public static IWXAPI getWeChatApi() {
        return weChatApi;
    }

    @Nullable
    private static WXMediaMessage getWebPageMediaMessage(IShareEntity contentData) {
        if (contentData instanceof ShareWebPageEntity) {
            ShareWebPageEntity swpe = (ShareWebPageEntity) contentData;
            // Same shape as the music and video builders: one URL plus title, description and
            // thumbnail.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = swpe.webPageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = swpe.title;
            msg.description = swpe.description;
            msg.thumbData = swpe.thumbData;
            return msg;
        }
        return null;
    }

    private static boolean isFileValid(String filePath) {
        if (URLUtil.isFileUrl(filePath)) {
            return true;
        } else if (URLUtil.isNetworkUrl(filePath) || URLUtil.isContentUrl(filePath)) {
            return false;
        } else {
            try {
                File f = new File(filePath);
                return f.exists();
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 当前是否已经registered过
     *
     * @return boolean
     */
    public static boolean isRegistered() {
        return registered;
    }

    private static void sendAndRun(Context context,
            IShareEntity contentData,
            int session,
            Runnable doAfter) {
        // The boolean returned by the SDK's sendReq is not looked at, so doAfter, and with it the
        // launch success report, runs whenever sending does not throw.
        sendReq(context, contentData, session);
        if (doAfter != null) {
            doAfter.run();
        }
    }

    /**
     * 注册微信, 可以重复注册, 使用之前必须 register
     */
    @SuppressLint("WrongConstant")
    public static synchronized void register(@NonNull Context context, String weChatAppId) {
        // Every call replaces weChatApi with a new instance and sets registered; the receiver
        // below is built only when none exists.
        weChatApi = WXAPIFactory.createWXAPI(context, weChatAppId, true);
        weChatApi.registerApp(weChatAppId);

        registered = true;
        if (weChatReceiver == null) {
            weChatReceiver = new WeChatReceiver(weChatAppId);
        }

        // The receiver takes the refresh action only from senders holding this package-scoped
        // permission and is flagged as not exported.
        String receiverPermission = context.getApplicationInfo().packageName + ".permission.wx.share";
        context.registerReceiver(
                weChatReceiver,
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                receiverPermission,
                null,
                Context.RECEIVER_NOT_EXPORTED);
    }

    private static void sendReq(@NonNull Context context,
            IShareEntity contentData,
            int session) {
        // A null message from an unmatched type or class is still put into the request; the
        // session argument becomes req.scene and picks favorite, session or timeline.
        WXMediaMessage sendData = getWXMediaMessage(context, contentData);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = getTransaction(contentData.getShareType());
        req.message = sendData;
        req.scene = session;
        weChatApi.sendReq(req);
    }

    private static void share(@NonNull Context context,
            int session,
            IShareEntity contentData,
            Runnable doAfter,
            Consumer<ShareException> onError) throws ShareException {
        // Runs outside the try, so IllegalStateException and AppUnInstallException reach the
        // caller unwrapped, while anything thrown by changeShareEntity is wrapped in
        // ShareException.
        ensureWeChatPrepared(context);
        try {
            // The send is deferred into a Runnable that changeShareEntity receives with onError
            // and two fixed int arguments; sending happens only if that utility runs it.
            Util.changeShareEntity(
                    contentData,
                    () -> sendAndRun(context, contentData, session, doAfter),
                    onError,
                    32,
                    0);
        } catch (Exception e) {
            throw new ShareException(e);
        }
    }

    /**
     * 分享内容发送至WX收藏
     *
     * @param context 上下文
     * @param contentData 微信分享对象
     * @param doAfter  执行事件
     * @param onError 事件错误
     * @throws ShareException 错误
     */
    public static void shareToFavorite(@NonNull Context context,
            IShareEntity contentData,
            Runnable doAfter,
            Consumer<ShareException> onError) throws ShareException {
        // Differs from shareToSession and shareToTimeline only in the scene constant.
        share(context,
                SendMessageToWX.Req.WXSceneFavorite,
                contentData,
                doAfter,
                onError);
    }

    /**
     * 微信分享会话
     *
     * @param context 上下文
     * @param shareContent 微信分享对象
     * @param doAfter  执行事件
     * @param onError 事件错误
     * @throws ShareException 错误
     */
    public static void shareToSession(@NonNull Context context,
            IShareEntity shareContent,
            Runnable doAfter,
            Consumer<ShareException> onError) throws ShareException {
        share(context,
                SendMessageToWX.Req.WXSceneSession,
                shareContent,
                doAfter,
                onError);
    }

    /**
     * 微信分享朋友圈
     *
     * @param context 上下文
     * @param shareContent 微信分享对象
     * @param doAfter  执行事件
     * @param onError 事件错误
     * @throws ShareException 错误
     */
    public static void shareToTimeline(@NonNull Context context,
            IShareEntity shareContent,
            Runnable doAfter,
            Consumer<ShareException> onError) throws ShareException {
        share(context,
                SendMessageToWX.Req.WXSceneTimeline,
                shareContent,
                doAfter,
                onError);
    }

    /**
     * 微信解除注册, 解除后再使用要先 register
     */
    public static synchronized void unRegister(@NonNull Context context) {
        // Unregisters with the context given here, which should be one the receiver was registered
        // on; nulling it lets the next register create a new receiver with that call's app id.
        if (weChatReceiver != null) {
            context.unregisterReceiver(weChatReceiver);
            weChatReceiver = null;
        }
        // Needs weChatApi from an earlier register; the object is kept, and only the registered
        // flag records the change.
        weChatApi.unregisterApp();
        registered = false;
    }
}
