package com.dorbebex.vieweffect.hnlighteffect.common;

/**
 * (source light effect params) 光源光效参数
 *
 */
public class HnLightSourceParams {
}
