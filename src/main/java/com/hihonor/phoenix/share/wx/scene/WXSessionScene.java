/*
 * Sends shares to a WeChat chat session. doShare adapts the framework's launch callback into a
 * success Runnable and a failure Consumer and passes them with the entity to
 * WeChatUtils.shareToSession. That method runs one of them once the entity is prepared and the
 * request sent, while preparation errors are thrown instead. Of the three WeChat scenes, only this
 * one's annotation lists MINI_PROGRAM, so mini-program entities can only go out here.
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
 * <p>标题: WXSessionScene</p>
 * <p>功能描述: 微信会话分享场景</p>
 */
@ShareTypeSupported(
        {ShareType.TEXT,
                ShareType.IMAGE,
                ShareType.MUSIC,
                ShareType.VIDEO,
                ShareType.WEB_PAGE,
                ShareType.MINI_PROGRAM})
public class WXSessionScene extends AbsShareScene {
    /**
     * 场景id
     */
    public static final int SCENE_ID = -268435440;

    @Override
    protected void doShare(Context context,
                           IShareEntity shareContent,
                           ShareLaunchCallback launchCallback) throws ShareException {
        Consumer<ShareException> launchConsumer = e -> onLaunchFailure(launchCallback, e);
        Runnable doAfterSend = () -> onLaunchSuccess(launchCallback);
        // The session scene constant passed on inside shareToSession is what sends this request to
        // a chat rather than to the timeline or favorites.
        WeChatUtils.shareToSession(context,
                shareContent,
                doAfterSend,
                launchConsumer);
    }

    @Override
    public int getSceneId() {
        return SCENE_ID;
    }

    /**
     * 获取场景名称
     *
     * @return 场景名称
     */
    public int getSceneStringId() {
        return R.string.share_name_wx_session;
    }

    /**
     * 获取场景图标
     *
     * @return 场景图标
     */
    public int getIconId() {
        return R.drawable.ic_share_wx_friend;
    }

    private void onLaunchSuccess(ShareLaunchCallback launchCallback) {
        launchSuccess(launchCallback);
    }

    private void onLaunchFailure(ShareLaunchCallback launchCallback, ShareException e) {
        launchFail(e, launchCallback);
    }
}
