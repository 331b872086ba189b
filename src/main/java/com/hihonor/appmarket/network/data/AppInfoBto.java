package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

/**
 * 列表、卡片与更新接口下发的应用信息
 */
@Keep
public class AppInfoBto extends BaseAppInfo {
}
