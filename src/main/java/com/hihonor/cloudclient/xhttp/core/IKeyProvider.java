package com.hihonor.cloudclient.xhttp.core;

/**
 * getKey may return null when no key could be obtained, and callers must handle that.
 */
public interface IKeyProvider
{
    /**
     * 获取密钥
     * @param httpContext 上下文
     * @return 密钥
     */
    byte[] getKey(XHttpContext httpContext);

    /**
     * 重置密钥
     */
    void reset();
}
