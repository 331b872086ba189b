package com.hihonor.config.inspector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @ClassName InspectorType
 * @Description Url白名单请求校验器类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InspectorType {
  //瀑布请求白名单检查器
  int URL = 0;
  //埋点黑名单检查器
  int BURYING_POINT = 1;
}
