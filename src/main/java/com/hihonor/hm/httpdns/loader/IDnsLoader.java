package com.hihonor.hm.httpdns.loader;

import com.hihonor.hm.httpdns.dns.IDns;

/**
 * DNS解析的接口定义
 */
@Deprecated
public abstract class IDnsLoader implements IDns {}
