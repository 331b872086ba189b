/*
 * Wraps one request, run either asynchronously with a callback or synchronously returning the
 * wrapped response.
 */
package com.hihonor.config.api;

import com.hihonor.config.resp.BaseResp;

/**
 * @ClassName ICall
 */
public interface ICall<RESP> {
  void cancel();

  void enqueue(BizCallback<RESP> c);

  BaseResp<RESP> execute();

  boolean isCanceled();

  boolean isExecuted();
}
