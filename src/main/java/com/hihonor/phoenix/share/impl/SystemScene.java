/*
 * Shares plain text through the Android system chooser. The annotation limits it to TEXT entities,
 * and the icon and name resources fall back to library defaults when unset.
 */
package com.hihonor.phoenix.share.impl;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.R;
import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.annotation.ShareTypeSupported;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareTextEntity;
import com.hihonor.phoenix.share.model.ShareType;

@ShareTypeSupported(ShareType.TEXT)
public class SystemScene extends AbsShareScene {
    public static final int SCENE_ID = -0x10000000;

    @DrawableRes
    private int iconId; // 资源文件- 分享场景的图标
    @StringRes
    private int textId; // 资源文件- 分享场景的名字

    @Override
    protected void doShare(Context context, IShareEntity entity, ShareLaunchCallback callback) {
        // Any other entity class does nothing and no callback fires. An exception from
        // startActivity skips launchSuccess and reaches launchFail through share's catch.
        if (entity instanceof ShareTextEntity) {
            ShareTextEntity textEntity = (ShareTextEntity) entity;
            shareText(context, textEntity.text);
            // Success here means only that the chooser was launched.
            launchSuccess(callback);
        }
    }

    @Override
    public int getSceneId() {
        return SCENE_ID;
    }

    @Override
    public int getIconId() {
        // Zero means no icon was set, so the default drawable is used.
        return iconId == 0 ? R.drawable.ic_share_hw_more : iconId;
    }

    @Override
    public int getSceneStringId() {
        return textId == 0 ? R.string.hm_share_name_system : textId;
    }

    @Deprecated
    public void setIconId(@DrawableRes int iconId) {
        this.iconId = iconId;
    }

    @Deprecated
    public void setSceneStringId(@StringRes int textId) {
        this.textId = textId;
    }

    private void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.hm_share_system_title));
        // This flag is needed when context is not an Activity, because starting an activity from
        // any other context requires a new task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }
}
