/*
 * Constants use lower camel case, so name() yields strings such as onBack.
 */
package com.hihonor.hm.h5.container.js;

/**
 * 容器可通知给 H5 的事件
 */
public enum SupportEvents {
    onBack,
    onResume,
    onPause,
    onRotate,
    onFold,
    onNetChange,
    onScreenShot,
    onKeyboardStateChange
}
