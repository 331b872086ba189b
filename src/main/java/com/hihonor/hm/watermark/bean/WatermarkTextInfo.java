package com.hihonor.hm.watermark.bean;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 水印文字.
 */
public class WatermarkTextInfo extends WatermarkInfo {
    /**
     * 水印文字
     */
    private String mText;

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

    /**
     * Private, so instances come only from Builder.generate().
     */
    private WatermarkTextInfo(String text, int degrees, int textColor, int textSize,
        boolean textBold, int x, int y, Paint.Align align) {
        mText = text;
        mDegrees = degrees;
        mTextColor = textColor;
        mTextSize = textSize;
        mTextBold = textBold;
        mDx=x;
        mDy=y;
        mAlign = align;
    }

    /**
     * Creates a new builder object
     *
     * @return a builder object
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Gets align.
     *
     * @return the align
     */
    public Paint.Align getAlign() {
        return mAlign;
    }

    /**
     * Gets align as int: 0 left, 1 center, 2 right.
     *
     * @return the align value
     */
    public int getAlignInt() {
        // Must stay the inverse of the integer mapping in Util.loadWatermarkRefs (0 left, 1
        // center, 2 right).
        switch (mAlign) {
            case LEFT:
                return 0;
            case RIGHT:
                return 2;
            case CENTER:
            default:
                return 1;
        }
    }

    /**
     * Gets degrees.
     *
     * @return the degrees
     */
    @Override
    public int getDegrees() {
        return mDegrees;
    }

    /**
     * Gets dx.
     *
     * @return the dx
     */
    @Override
    public int getDx() {
        return mDx;
    }

    /**
     * Gets dy.
     *
     * @return the dy
     */
    @Override
    public int getDy() {
        return mDy;
    }

    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText() {
        return mText;
    }

    /**
     * Gets text color.
     *
     * @return the text color
     */
    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Gets text size.
     *
     * @return the text size
     */
    public int getTextSize() {
        return mTextSize;
    }

    /**
     * Is text bold.
     *
     * @return whether is text bold
     */
    public boolean isTextBold() {
        return mTextBold;
    }

    /**
     * These defaults match the fallbacks Util.loadWatermarkRefs uses when INFO is null, size 42
     * and color #33000000, so both paths give the same look.
     */
    public static class Builder {
        /**
         * Stays null unless setText is called.
         */
        private String mText;

        private int mDegrees = -30;

        /**
         * ARGB color: alpha 0x33, 51 of 255 or about 20% opacity, over black.
         */
        private int mTextColor = Color.parseColor("#33000000");

        private int mTextSize = 42;

        private boolean mTextBold = false;

        private int mDx = 100;

        private int mDy = 240;

        private Paint.Align mAlign = Paint.Align.CENTER;

        private Builder() {
        }

        /**
         * Generate watermark text info.
         *
         * @return the watermark text info
         */
        public WatermarkTextInfo generate() {
            // Each call builds a new object from the current values, so the builder can be reused
            // and later setter calls do not change objects already built.
            return new WatermarkTextInfo(mText,
                mDegrees,
                mTextColor,
                mTextSize,
                mTextBold,
                mDx,
                mDy,
                mAlign);
        }

        /**
         * Sets align.
         *
         * @param align the align
         * @return this builder
         */
        public Builder setAlign(Paint.Align align) {
            mAlign = align;
            return this;
        }

        /**
         * Sets degrees.
         *
         * @param degrees the degrees
         * @return this builder
         */
        public Builder setDegrees(int degrees) {
            mDegrees = degrees;
            return this;
        }

        /**
         * Sets dx.
         *
         * @param x the dx
         * @return this builder
         */
        public Builder setDx(int x) {
            mDx = x;
            return this;
        }

        /**
         * Sets dy.
         *
         * @param y the dy
         * @return this builder
         */
        public Builder setDy(int y) {
            mDy = y;
            return this;
        }

        /**
         * Sets text.
         *
         * @param text the text
         * @return this builder
         */
        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /**
         * Sets text bold.
         *
         * @param textBold the text bold
         * @return this builder
         */
        public Builder setTextBold(boolean textBold) {
            mTextBold = textBold;
            return this;
        }

        /**
         * Sets text color.
         *
         * @param textColor the text color
         * @return this builder
         */
        public Builder setTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        /**
         * Sets text size.
         *
         * @param textSize the text size
         * @return this builder
         */
        public Builder setTextSize(int textSize) {
            mTextSize = textSize;
            return this;
        }
    }
}
