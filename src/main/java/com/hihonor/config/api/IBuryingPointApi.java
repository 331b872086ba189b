/*
 * Declares the two request factories: a blacklist check for one id and type, and the URL whitelist
 * fetch.
 */
package com.hihonor.config.api;

import com.hihonor.config.call.BuryingPointCall;
import com.hihonor.config.call.WhiteListCall;

/**
 * @ClassName IBuryingPointApi
 * @Description 埋点黑名单
 */
public interface IBuryingPointApi {
  BuryingPointCall checkBlack(String id, int type);

  WhiteListCall getWhiteList();
}
