/*
 * Single callback through which a page reports a coded action.
 */
package com.hihonor.membercard.ui.webview;

/**
 * 网页页面向宿主通知的动作，msgCode为-1时表示权益已变化
 */
public interface ActionListener {
    void callback(int msgCode, Object obj);
}
