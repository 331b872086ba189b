/*
 * Holds the mutable result of Util.loadWatermarkRefs: text lines, colour, size in pixels, bold
 * flag and alignment. Fields start at their Java defaults and are filled one at a time by the
 * setters during XML parsing.
 */
package com.hihonor.hm.watermark.bean;

import android.graphics.Paint;

/**
 * 水印文字.
 */
public class WatermarkTextStyle {
    /**
     * 水印文字
     */
    private String[] mTextArray;

    /**
     * 文字颜色
     */
    private int mTextColor;

    /**
     * 文字大小
     */
    private int mTextSize;

    /**
     * 文字是否加粗
     */
    private boolean mTextBold;

    /**
     * 水印绘制位置
     */
    private Paint.Align mAlign;

    public Paint.Align getAlign() {
        return mAlign;
    }

    public String[] getTextArray() {
        return mTextArray;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public boolean isTextBold() {
        return mTextBold;
    }

    public void setAlign(Paint.Align align) {
        mAlign = align;
    }

    /**
     * Stores the array reference as given, with one entry per watermark line; it may stay null
     * when the XML has no text attribute.
     */
    public void setTextArray(String[] textArray) {
        mTextArray = textArray;
    }

    public void setTextBold(boolean textBold) {
        mTextBold = textBold;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }
}
