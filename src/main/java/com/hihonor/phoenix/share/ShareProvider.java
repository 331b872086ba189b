/*
 * Holds the process-wide list of registered share channels and the global ShareSceneInterceptor in
 * static fields. register initializes each channel before adding it, and unregisterAll releases
 * and removes them.
 */
package com.hihonor.phoenix.share;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理分享渠道的容器以及分享场景过滤管理
 */
public class ShareProvider {

    private static final List<AbsShareChannel> sShareChannels = new ArrayList<>(10);
    private static ShareSceneInterceptor mSceneInterceptor;

    /**
     * 获取所有分享渠道
     *
     * @return 所有分享渠道
     */
    @NonNull
    public static List<AbsShareChannel> getShareChannels() {
        // Returns the live list, so later register or unregisterAll calls change what callers see.
        return sShareChannels;
    }

    /**
     * 注册并初始化分享渠道
     *
     * @param context  上下文
     * @param channels 分享渠道
     */
    public static void register(@NonNull Context context, @NonNull AbsShareChannel... channels) {
        // Replaces the list rather than appending to it, and release is not called on the channels
        // dropped here. If an init call throws, the channels before it stay registered and the
        // later ones are skipped.
        sShareChannels.clear();
        for (AbsShareChannel channel : channels) {
            channel.init(context);
            sShareChannels.add(channel);
        }
    }

    /**
     * 释放channels,并清空list
     */
    public static void unregisterAll() {
        for (AbsShareChannel channel : sShareChannels) {
            channel.release();
        }
        sShareChannels.clear();
    }

    public static void setShareSceneInterceptor(ShareSceneInterceptor interceptor) {
        mSceneInterceptor = interceptor;
    }

    public static ShareSceneInterceptor getShareSceneInterceptor() {
        return mSceneInterceptor;
    }
}
