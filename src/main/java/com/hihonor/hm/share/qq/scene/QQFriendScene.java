/*
 * Shares a web page, image or music entity with QQ friends. doShare checks that the context is an
 * Activity, passes the entity to shareToQQ on the QQShareManager singleton together with a
 * listener, and then reports a successful launch through the base class. The other overrides
 * supply this scene's fixed id, icon and label resources.
 */
package com.hihonor.hm.share.qq.scene;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hihonor.hm.share.qq.QQShareManager;
import com.hihonor.hm.share.qq.R;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.annotation.ShareTypeSupported;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享至QQ好友的分享场景
 */
@ShareTypeSupported(value = {ShareType.WEB_PAGE, ShareType.IMAGE, ShareType.MUSIC})
public class QQFriendScene extends AbsShareScene {
    private static final String TAG = "QQFriendScene";

    // Fixed id that getSceneId returns. It differs from the QQ Zone scene's id by one.
    public static final int SCENE_ID = -268435423;

    @Override
    protected void doShare(Context context, IShareEntity shareEntity, ShareLaunchCallback callback)
            throws ShareException {
        // shareToQQ takes an Activity, so any other Context, such as an application context, fails
        // here with IllegalStateException before anything is sent.
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("Context is unsupported. it must be a Activity.");
        }
        // The listener only logs cancel, completion, error and warning, and none of these reach
        // the caller. launchSuccess runs as soon as shareToQQ returns, not when QQ reports the
        // outcome.
        QQShareManager.getInstance().shareToQQ((Activity) context, shareEntity, new IUiListener() {
            @Override
            public void onCancel() {
                Log.i(TAG, "QQ friend share cancel.");
            }

            @Override
            public void onComplete(Object response) {
                Log.i(TAG, "QQ friend share completed, o=" + response.toString());
            }

            @Override
            public void onError(UiError uiError) {
                Log.e(TAG, "QQ friend share error, error is: " + uiError.toString());
            }

            @Override
            public void onWarning(int warnCode) {
                Log.w(TAG, "QQ friend share warning, warn code=" + warnCode);
            }
        });
        // 通用启动成功回调
        launchSuccess(callback);
    }

    @Override
    public int getSceneId() {
        return SCENE_ID;
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_share_qq_friend;
    }

    @Override
    public int getSceneStringId() {
        return R.string.hm_share_name_qq_friend;
    }
}
