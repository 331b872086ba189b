package com.hihonor.hm.httpdns.filter;

/**
 * 触发降级的条件过滤类
 */
@Deprecated
public interface IDegradationFilter {
}
