package com.hihonor.config.api;

/**
 * @ClassName BizCallback
 * @Description 业务层回调
 */
public interface BizCallback<RESP> {
  /**
   * 成功回调
   */
  void onResult(RESP resp);

  /**
   * 异常回调
   */
  void onException(Throwable t);
}
