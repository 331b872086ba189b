/*
 * Service contract with a single callback, onLost, which takes no arguments and returns nothing.
 */
package com.dalrarix.router.interfaces;

/**
 * 导航跳转过程中的降级服务
 */
public interface IDegradeService extends IService {
    void onLost();
}
