/*
 * Three environment values: production, QA and development testing.
 */
package com.hihonor.gamecenter.attributionsdk.attribution.bean;

import androidx.annotation.Keep;

@Keep
public enum EnvType {
    /**
     * 生产环境
     */
    PROD,
    QA,
    /**
     * 开发测试环境
     */
    DEVP
}
