package com.hihonor.hm.watermark.bean;

/**
 * 水印信息父类
 */
public abstract class WatermarkInfo {
    /**
     * 倾斜角度
     */
    public int mDegrees;
    /**
     * X轴间距
     */
    public int mDx;
    /**
     * Y轴间距
     */
    public int mDy;

    /**
     * 倾斜角度
     *
     * @return 角度
     */
    public abstract int getDegrees();

    /**
     * X轴间距
     *
     * @return 间距
     */
    public abstract int getDx();

    /**
     * Y轴间距
     *
     * @return 间距
     */
    public abstract int getDy();
}
