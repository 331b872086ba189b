/*
 * Returning true from intercept hides that scene from AbsShareChannel.getScenes results.
 */
package com.hihonor.phoenix.share;

/**
 * 显示的场景拦截器，拦截则不显示
 */
public interface ShareSceneInterceptor {
    boolean intercept(AbsShareScene scene);
}
