/*
 * Defines a share channel that supplies share scenes and narrows that list for display. Every
 * getScenes variant starts from the subclass's getShareScenes. The type-aware variant first keeps
 * only the scenes whose ShareTypeSupported annotation names the requested type. Each variant then
 * passes the result through a scene interceptor, preferring one passed in over the one set
 * globally on ShareProvider. ShareProvider.register calls init, and unregisterAll calls release.
 */
package com.hihonor.phoenix.share;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.phoenix.share.annotation.ShareTypeSupported;
import com.hihonor.phoenix.share.model.ShareType;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享 api 抽象,{@link ShareProvider#register(Context, AbsShareChannel...)}
 */
public abstract class AbsShareChannel {

    /**
     * Called on every getScenes call; the returned list is read here but never modified.
     */
    protected abstract List<AbsShareScene> getShareScenes();

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public abstract void init(@NonNull Context context);

    /**
     * 释放资源
     */
    public abstract void release();

    @NonNull
    public List<AbsShareScene> getScenes() {
        return getScenes(null);
    }

    @NonNull
    public List<AbsShareScene> getScenes(@Nullable ShareSceneInterceptor interceptor) {
        List<AbsShareScene> scenes = getShareScenes();
        return interceptShareScene(scenes, interceptor);
    }

    /**
     * 根据ShareType返回支持的分享场景
     */
    public List<AbsShareScene> getScenes(@NonNull ShareType shareType,
        @Nullable ShareSceneInterceptor interceptor) {
        List<AbsShareScene> tempScenes = getShareScenes();
        // 根据实体类型过滤支持的分享场景
        List<AbsShareScene> scenes = new ArrayList<>(tempScenes.size());
        for (AbsShareScene scene : tempScenes) {
            ShareTypeSupported shareTypeSupported = scene.getClass().getAnnotation(ShareTypeSupported.class);
            // Scenes without the annotation are kept for every share type.
            if (shareTypeSupported == null) {
                scenes.add(scene);
                continue;
            }
            ShareType[] types = shareTypeSupported.value();
            // A scene is added once for each annotation entry equal to shareType, so a type listed
            // twice yields two entries.
            for (ShareType type : types) {
                if (type == shareType) {
                    scenes.add(scene);
                }
            }
        }
        return interceptShareScene(scenes, interceptor);
    }

    private List<AbsShareScene> interceptShareScene(List<AbsShareScene> scenes, @Nullable ShareSceneInterceptor interceptor) {
        // An explicit interceptor wins over the global one. When both are null, the input list
        // itself is returned, not a copy.
        ShareSceneInterceptor ignoreScene = interceptor == null ? ShareProvider.getShareSceneInterceptor() : interceptor;
        if (ignoreScene == null) {
            return scenes;
        }
        List<AbsShareScene> ignoreScenes = new ArrayList<>(5);
        for (AbsShareScene scene : scenes) {
            // When intercept returns true, the scene is dropped; kept scenes stay in their
            // original order.
            if (!ignoreScene.intercept(scene)) {
                ignoreScenes.add(scene);
            }
        }
        return ignoreScenes;
    }
}
