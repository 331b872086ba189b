package com.hihonor.appgallery.devicekit.api;

/**
 * Sends the store request given by the params and returns the response body (JSON).
 */
public interface IStoreInvoker {
    String invoker(IInvokerParams params) throws Exception;
}
