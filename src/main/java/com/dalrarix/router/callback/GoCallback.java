package com.dalrarix.router.callback;

/**
 * 跳转结果回调
 */
public interface GoCallback {
    /** 已到达（页面已启动） */
    void a();

    /** 没有找到路由 */
    void c();

    /** 找到路由 */
    void d();

    /** 被拦截 */
    void e();
}
