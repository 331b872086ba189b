/*
 * Sends shares to the WeChat timeline. doShare adapts the framework's launch callback into a
 * success Runnable and a failure Consumer for WeChatUtils.shareToTimeline, which calls the
 * Runnable after sending and hands the Consumer on as the error path. A missing registration or
 * app is thrown out of doShare instead. Unlike the session scene, the annotation omits
 * MINI_PROGRAM.
 */
package com.hihonor.phoenix.share.wx.scene;

import android.content.Context;

import androidx.core.util.Consumer;

import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.annotation.ShareTypeSupported;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareType;
import com.hihonor.phoenix.share.wx.R;
import com.hihonor.phoenix.share.wx.util.WeChatUtils;

/**
 * <p>标题: WXTimelineScene</p>
 * <p>功能描述: 微信朋友圈分享场景</p>
 */
@ShareTypeSupported({
        ShareType.TEXT,
        ShareType.IMAGE,
        ShareType.MUSIC,
        ShareType.VIDEO,
        ShareType.WEB_PAGE})
public class WXTimelineScene extends AbsShareScene {
    /**
     * 场景id
     */
    public static final int SCENE_ID = -268435439;

    @Override
    protected void doShare(Context context,
                           IShareEntity shareContent,
                           ShareLaunchCallback launchCallback) throws ShareException {
        Consumer<ShareException> launchConsumer = e -> onLaunchFailure(launchCallback, e);
        Runnable doAfterSend = () -> onLaunchSuccess(launchCallback);
        // Only the scene constant chosen inside shareToTimeline separates this path from the
        // session and favorite scenes; message building is shared.
        WeChatUtils.shareToTimeline(context,
                shareContent,
                doAfterSend,
                launchConsumer);
    }

    @Override
    public int getSceneId() {
        return SCENE_ID;
    }

    // Unlike the other two WeChat scenes, this getter carries @Override, which shows the base
    // class declares getSceneStringId.
    @Override
    public int getSceneStringId() {
        return R.string.share_name_wx_timeline;
    }

    /**
     * 获取场景图标
     *
     * @return 场景图标
     */
    public int getIconId() {
        return R.drawable.ic_share_wx_moments;
    }

    private void onLaunchSuccess(ShareLaunchCallback launchCallback) {
        launchSuccess(launchCallback);
    }

    private void onLaunchFailure(ShareLaunchCallback launchCallback, ShareException e) {
        launchFail(e, launchCallback);
    }
}
