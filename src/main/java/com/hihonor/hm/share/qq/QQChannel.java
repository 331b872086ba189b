/*
 * Share channel offering a friend scene and a zone scene; on init it configures the shared
 * QQShareManager with the stored app id and fpAuthorities.
 */
package com.hihonor.hm.share.qq;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.share.qq.scene.QQFriendScene;
import com.hihonor.hm.share.qq.scene.QQZoneScene;
import com.hihonor.phoenix.share.AbsShareChannel;
import com.hihonor.phoenix.share.AbsShareScene;

import java.util.Arrays;
import java.util.List;

/**
 * QQ 分享渠道
 */
public class QQChannel extends AbsShareChannel {
    private final String mTencentAppId;
    private final String mFPAuthorities;

    /**
     * @param tencentAppId 腾讯平台申请的 application id
     */
    public QQChannel(@NonNull String tencentAppId, @Nullable String fpAuthorities) {
        mTencentAppId = tencentAppId;
        mFPAuthorities = fpAuthorities;
    }

    @Override
    protected List<AbsShareScene> getShareScenes() {
        // Each call returns a new list with new scene objects.
        return Arrays.asList(new QQFriendScene(), new QQZoneScene());
    }

    @Override
    public void init(@NonNull Context applicationContext) {
        // Every QQChannel writes into the same singleton, so the last init decides which SDK
        // instance all sharing uses.
        QQShareManager.getInstance().init(applicationContext, mTencentAppId, mFPAuthorities);
    }

    @Override
    public void release() {
    }
}
