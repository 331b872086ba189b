package com.dalrarix.router.callback;

import com.dalrarix.router.model.Card;

/**
 * 拦截结果回调
 */
public interface InterceptorCallback {
    /** 继续跳转 */
    void onContinue(Card postcard);

    /** 中断跳转 */
    void onInterrupt(Throwable exception);
}
