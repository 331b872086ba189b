package com.dorbebex.vieweffect.hnlighteffect.common;

import android.graphics.Color;

/**
 * (scene light effect params) 场景光效参数
 */
public class HnLightSceneParams {

    /**默认背景界面绘制颜色*/
    private static final int COLOR_BACKGROUND_COVER_DEFAULT = Color.parseColor("#475459");

    /**白色*/
    private static final int COLOR_TRANSPARENT = Color.parseColor("#FFFFFF");
}
