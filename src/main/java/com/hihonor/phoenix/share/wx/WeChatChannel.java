/*
 * Plugs WeChat into the share framework: it lists the session, timeline and favorite scenes, and
 * init and release start and stop the process-wide WeChatUtils registration using the app id given
 * at construction.
 */
package com.hihonor.phoenix.share.wx;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.phoenix.share.AbsShareChannel;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.wx.scene.WXFavoriteScene;
import com.hihonor.phoenix.share.wx.scene.WXSessionScene;
import com.hihonor.phoenix.share.wx.scene.WXTimelineScene;
import com.hihonor.phoenix.share.wx.util.WeChatUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * <p>标题: WeChatChannel</p>
 * <p>功能描述: 微信分享渠道, 需要传入从微信开放平台申请的AppID</p>
 */
public class WeChatChannel extends AbsShareChannel {
    private static final String TAG = "WeChatChannel";
    private final String appId;
    private WeakReference<Context> contextReference;

    /**
     * 微信分享渠道
     * @param appId 应用Id
     */
    public WeChatChannel(@NonNull String appId) {
        this.appId = appId;
    }

    @Override
    @NonNull
    public List<AbsShareScene> getShareScenes() {
        // Builds new scene instances on every call and returns them in a fixed-size list.
        return Arrays.asList(new WXSessionScene(),
                new WXTimelineScene(),
                new WXFavoriteScene());
    }

    @Override
    public void init(@NonNull Context context) {
        // Registration state is global; when it is already registered, no context is stored, so
        // this channel's release will not unregister.
        if (!WeChatUtils.isRegistered()) {
            contextReference = new WeakReference<>(context);
            WeChatUtils.register(context, appId);
        } else {
            Log.w(TAG, "WXApi is registered.");
        }
    }

    @Override
    public void release() {
        // Skips unregistering when init did not register here or the context has been collected.
        if (contextReference != null && contextReference.get() != null) {
            WeChatUtils.unRegister(contextReference.get());
        }
    }
}
