package com.dalrarix.router.interfaces;

/**
 * 路由提供的服务，ServiceCenter 创建后先调用 init
 */
public interface IService {
    void init();
}
