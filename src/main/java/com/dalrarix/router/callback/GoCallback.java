package com.dalrarix.router.callback;

/**
 * 跳转结果回调
 */
public interface GoCallback {
    /** 已到达（页面已启动） */
    void onArrival();

    /** 没有找到路由 */
    void onLost();

    /** 找到路由 */
    void onFound();

    /** 被拦截 */
    void onInterrupt();
}
