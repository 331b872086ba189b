/*
 * Sends shares to WeChat favorites. doShare turns the framework's launch callback into a success
 * Runnable and a failure Consumer, and WeChatUtils.shareToFavorite runs one or the other after
 * preparing the entity; errors from its own preparation checks are thrown out of doShare instead.
 * The annotation lists the accepted share types, which leave out MINI_PROGRAM, and the two
 * resource getters give the label and icon.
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
 * <p>标题: WXFavoriteScene</p>
 * <p>功能描述: 微信收藏场景</p>
 */
@ShareTypeSupported({
        ShareType.TEXT,
        ShareType.IMAGE,
        ShareType.MUSIC,
        ShareType.VIDEO,
        ShareType.WEB_PAGE})
public class WXFavoriteScene extends AbsShareScene {
    /**
     * 场景id
     */
    public static final int SCENE_ID = -268435438;

    @Override
    protected void doShare(Context context,
                           IShareEntity shareContent,
                           ShareLaunchCallback launchCallback) throws ShareException {
        // Both lambdas capture launchCallback so the outcome reported later reaches the caller
        // that started this share, through the base class's launchFail and launchSuccess.
        Consumer<ShareException> launchConsumer = e -> onLaunchFailure(launchCallback, e);
        Runnable doAfterSend = () -> onLaunchSuccess(launchCallback);
        WeChatUtils.shareToFavorite(
                context,
                shareContent,
                doAfterSend,
                launchConsumer);
    }

    @Override
    public int getSceneId() {
        // A fixed constant that tells this scene apart from the session and timeline scenes.
        return SCENE_ID;
    }

    /**
     * 获取场景名称
     *
     * @return 场景名称
     */
    public int getSceneStringId() {
        return R.string.share_name_wx_favorite;
    }

    /**
     * 获取场景图标
     *
     * @return 场景图标
     */
    public int getIconId() {
        return R.drawable.ic_share_wx_clloect;
    }

    private void onLaunchSuccess(ShareLaunchCallback launchCallback) {
        launchSuccess(launchCallback);
    }

    private void onLaunchFailure(ShareLaunchCallback launchCallback, ShareException e) {
        launchFail(e, launchCallback);
    }
}
