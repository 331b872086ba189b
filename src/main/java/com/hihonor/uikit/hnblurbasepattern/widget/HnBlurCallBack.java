package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * 模糊状态回调: told whether the blur behind the top and bottom containers is in effect.
 */
public interface HnBlurCallBack {
    default void topBlurEnabled() {
    }

    default void topBlurDisabled() {
    }

    default void bottomBlurEnabled() {
    }

    default void bottomBlurDisabled() {
    }
}
