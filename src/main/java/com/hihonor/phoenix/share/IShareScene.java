package com.hihonor.phoenix.share;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;

import com.hihonor.phoenix.share.model.IShareEntity;

/**
 * 分享场景<br/>
 */
public interface IShareScene {
    /**
     * 分享
     *
     * @param context Context
     * @param shareEntity 分享实体类型{@link IShareEntity}的子类
     * @param callback 分享回调 {@link ShareLaunchCallback}
     */
    void share(@NonNull Context context, @NonNull IShareEntity shareEntity, @UiThread ShareLaunchCallback callback);

    /**
     * 场景的 ID
     */
    int getSceneId();

    /**
     * 资源文件-分享平台图标id
     */
    @DrawableRes
    int getIconId();

    /**
     * 资源文件-分享平台的名字
     */
    @StringRes
    int getSceneStringId();
}
