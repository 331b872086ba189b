package com.dalrarix.router.core.interfaces;

import com.dalrarix.router.callback.InterceptorCallback;
import com.dalrarix.router.interfaces.IService;
import com.dalrarix.router.model.Card;

/**
 * 处理路由event的拦截
 */
public interface IInterceptorService extends IService {
    /**
     * 拦截器
     *
     * @param postcard 当前路由信息
     * @param callback 拦截结果回调
     */
    void doInterceptions(Card postcard, InterceptorCallback callback);
}
