/*
 * Shares a web page, image or text entity to QQ Zone. doShare requires an Activity, passes the
 * entity to shareToQZone on the QQShareManager singleton with a listener that only logs, and then
 * reports a launch success. The getters give this scene's own id, icon and label, which separate
 * it from the QQ friend scene.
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
 * 分享至QQ空间的分享场景
 */
@ShareTypeSupported(value = {ShareType.WEB_PAGE, ShareType.IMAGE, ShareType.TEXT})
public class QQZoneScene extends AbsShareScene {
    private static final String TAG = "QQZoneScene";

    // Constant id that getSceneId returns. It is one above the QQ friend scene's id, so the two
    // scenes stay distinct.
    public static final int SCENE_ID = -268435422;

    @Override
    protected void doShare(Context context, IShareEntity shareEntity, ShareLaunchCallback callback)
            throws ShareException {
        // shareToQZone is called with an Activity, so a non-Activity context is rejected here with
        // IllegalStateException and nothing is shared.
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("Context is unsupported. it must be a Activity.");
        }
        // The outcome from QQ Zone (cancel, complete, error, warning) only goes to the log. The
        // callback below is told the launch succeeded once shareToQZone returns, whatever happens
        // later.
        QQShareManager.getInstance().shareToQZone((Activity) context, shareEntity, new IUiListener() {
            @Override
            public void onCancel() {
                Log.i(TAG, "QQ Zone share cancel.");
            }

            @Override
            public void onComplete(Object response) {
                Log.i(TAG, "QQ Zone share completed, o=" + response.toString());
            }

            @Override
            public void onError(UiError uiError) {
                Log.e(TAG, "QQ Zone share error, error is: " + uiError.toString());
            }

            @Override
            public void onWarning(int warnCode) {
                Log.w(TAG, "QQ Zone share warning, warn code=" + warnCode);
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
        return R.drawable.ic_share_qq_zone;
    }

    @Override
    public int getSceneStringId() {
        return R.string.hm_share_name_qq_zone;
    }
}
