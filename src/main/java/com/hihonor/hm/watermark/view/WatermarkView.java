/*
 * Draws a transparent, touch-ignoring overlay that tiles one block of text lines across its whole
 * area, rotated about the view centre. The constructor reads angle and spacing attributes from
 * XML. When WatermarkManager.INFO is set it supplies their defaults. Text, colour, size and
 * alignment come from an XML resource named by the refs attribute. create() instead builds the
 * view in code and overrides these through private setters. The setters and the constructor keep
 * mTextWidth/mTextHeight, the size of one text block, in step with the paint. onDraw uses those
 * sizes to step a staggered grid and calls drawTexts once per tile.
 */
package com.hihonor.hm.watermark.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.hm.watermark.R;
import com.hihonor.hm.watermark.Util;
import com.hihonor.hm.watermark.WatermarkManager;
import com.hihonor.hm.watermark.bean.WatermarkTextInfo;
import com.hihonor.hm.watermark.bean.WatermarkTextStyle;

public class WatermarkView extends View {
    /**
     * One paint is used both to measure the lines and to draw them, so the measured block size
     * matches what is drawn.
     */
    private final TextPaint mTextPaint = new TextPaint();
    /**
     * Refreshed from the paint before each block of lines is drawn, so it follows text size and
     * typeface changes.
     */
    Paint.FontMetrics mFontMetrics = mTextPaint.getFontMetrics();
    private int mTextColor = Color.parseColor("#33000000");
    private int mTextSize = 20;
    private int mDegrees;
    /**
     * Horizontal gap in pixels between neighbouring tiles in a row.
     */
    private int mDx;
    /**
     * Vertical gap in pixels between rows of tiles.
     */
    private int mDy;
    private boolean mTextBold = true;
    private String[] mTextArray;
    /**
     * Size of one text block: width of the widest line, and the sum of the line heights with 10 px
     * added per line.
     */
    private int mTextHeight, mTextWidth;
    private Paint.Align mAlign = Paint.Align.LEFT;

    public WatermarkView(Context context) {
        this(context, null);
    }

    @SuppressLint("CustomViewStyleable")
    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.watermark_view);
        mDegrees = ta.getInt(R.styleable.watermark_view_watermark_degree, WatermarkManager.INFO != null ? WatermarkManager.INFO.getDegrees() : -30);
        try {
            String refs = ta.getString(R.styleable.watermark_view_watermark_refs);
            if (!TextUtils.isEmpty(refs)) {
                // Keeps the part between the last "/" and the last ".", so "res/xml/style.xml"
                // gives "style". If there is no "." the substring call throws, and the catch below
                // skips the whole style.
                String name = refs.substring(refs.lastIndexOf("/") + 1, refs.lastIndexOf("."));
                int resId = Util.getXmlId(context, name);
                if (resId > 0) {
                    WatermarkTextStyle waterProModel = Util.loadWatermarkRefs(context, resId);
                    Paint.Align align = waterProModel.getAlign();
                    if (align != null) {
                        mAlign = align;
                    }
                    String[] textArray = waterProModel.getTextArray();
                    if (textArray != null) {
                        mTextArray = textArray;
                    }
                    int textColor = waterProModel.getTextColor();
                    // A colour of 0 counts as "not set", so the default colour is kept.
                    if (textColor != 0) {
                        mTextColor = textColor;
                    }
                    int textSize = waterProModel.getTextSize();
                    if (textSize > 0) {
                        mTextSize = textSize;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attribute values are converted to pixels. The fallbacks 100 and 240 are used as raw
        // pixel counts.
        mDx = ta.getDimensionPixelSize(R.styleable.watermark_view_watermark_dx, WatermarkManager.INFO != null ? WatermarkManager.INFO.getDx() : 100);
        mDy = ta.getDimensionPixelSize(R.styleable.watermark_view_watermark_dy, WatermarkManager.INFO != null ? WatermarkManager.INFO.getDy() : 240);
        ta.recycle();

        setBackgroundColor(Color.TRANSPARENT);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(mTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTextPaint.setTextAlign(mAlign);

        // The block is measured with the paint configured above. For two lines with bounds 14 and
        // 16 px high, the block height is 14+10+16+10 = 50.
        int maxWidth = 0;
        int maxHeight = 0;
        if (mTextArray != null && mTextArray.length > 0) {
            for (String msg : mTextArray) {
                Rect rect = new Rect();
                mTextPaint.getTextBounds(msg, 0, msg.length(), rect);
                maxWidth = Math.max(maxWidth, rect.width());
                maxHeight += (rect.height() + 10);
            }
        }
        mTextWidth = maxWidth;
        mTextHeight = maxHeight;
    }

    /**
     * Degrees, dx and dy are always applied, even when they are 0. Align, colour, size and text
     * are applied only when non-null or non-zero. Text is set after the size and alignment so that
     * its bounds are measured with the final paint.
     */
    public static WatermarkView create(Activity activity, WatermarkTextInfo watermarkProInfo) {
        WatermarkView waterMaskView = new WatermarkView(activity);
        int degrees = watermarkProInfo.getDegrees();
        int dx = watermarkProInfo.getDx();
        int dy = watermarkProInfo.getDy();
        Paint.Align align = watermarkProInfo.getAlign();
        String text = watermarkProInfo.getText();
        int textColor = watermarkProInfo.getTextColor();
        int textSize = watermarkProInfo.getTextSize();
        waterMaskView.setDegrees(degrees);
        waterMaskView.setDx(dx);
        waterMaskView.setDy(dy);
        if (align != null) {
            waterMaskView.setAlign(align);
        }
        if (textColor != 0) {
            waterMaskView.setTextColor(textColor);
        }
        if (textSize != 0) {
            waterMaskView.setTextSize(textSize);
        }
        if (text != null) {
            waterMaskView.setText(text);
        }
        waterMaskView.setTextBold(watermarkProInfo.isTextBold());
        return waterMaskView;
    }

    private void setDegrees(int degrees) {
        mDegrees = degrees;
    }

    private void setDx(int dx) {
        mDx = dx;
    }

    private void setDy(int dy) {
        mDy = dy;
    }

    private void setAlign(Paint.Align align) {
        mAlign = align;
        mTextPaint.setTextAlign(mAlign);
    }

    /**
     * Recomputes the block size from the current paint, so it must run after any change to text
     * size. create() passes a single string, which gives a one-line block.
     */
    private void setText(String... textArray) {
        mTextArray = textArray;
        int maxWidth = 0;
        int maxHeight = 0;
        if (mTextArray != null && mTextArray.length > 0) {
            for (String msg : mTextArray) {
                Rect rect = new Rect();
                mTextPaint.getTextBounds(msg, 0, msg.length(), rect);
                maxWidth = Math.max(maxWidth, rect.width());
                maxHeight += (rect.height() + 10);
            }
        }
        mTextWidth = maxWidth;
        mTextHeight = maxHeight;
    }

    private void setTextBold(boolean isTextBold) {
        mTextBold = isTextBold;
        mTextPaint.setTypeface(mTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private void setTextColor(int color) {
        mTextColor = color;
        mTextPaint.setColor(mTextColor);
    }

    private void setTextSize(int size) {
        mTextSize = size;
        mTextPaint.setTextSize(mTextSize);
    }

    /**
     * Returning false means the view never handles touches, so events go on to the views beneath
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTextArray == null || mTextArray.length <= 0) {
            return;
        }

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Before the first layout the size is 0 and there is nothing to cover.
        if (width == 0 || height == 0) {
            return;
        }

        // Saving here keeps the rotation below confined to this draw call; restore() at the end
        // undoes it.
        canvas.save();

        double compositeWidth;
        double compositeHeight;
        double anchorX;
        double anchorY;
        // The absolute angle gives the size of the box that still covers the view once rotated.
        // For 1000x2000 at -30°, sin is 0.5 and cos is about 0.866. That gives a box about 1866
        // wide, 500+1732 = 2232 high, anchored at (-433, -116).
        double radians = Math.toRadians(Math.abs(mDegrees));
        compositeWidth = Math.abs(height * Math.sin(radians) + width * Math.cos(radians));
        compositeHeight = Math.abs(width * Math.sin(radians) + height * Math.cos(radians));

        anchorX = (width - compositeWidth) / 2;
        anchorY = (height - compositeHeight) / 2;
        double xEnd = anchorX + compositeWidth;
        double yEnd = anchorY + compositeHeight;

        int centerX = width / 2;
        int centerY = height / 2;
        // The grid is laid out on that larger box centred on the view. Rotating about the centre
        // then leaves no corner of the view without text.
        canvas.rotate(mDegrees, centerX, centerY);

        // every second row is shifted by half a step
        boolean line = false;
        // Rows advance by block height plus dy, e.g. 50+240 = 290. Going one step past yEnd lets
        // partly visible rows at the edge still be drawn.
        for (int y = (int) anchorY; y < yEnd + mDy + mTextHeight; y = y + mTextHeight + mDy) {
            int startX = (int) anchorX;
            if (line) {
                // With a block 200 wide and dx 100, odd rows start 150 px further right.
                startX = startX + (mTextWidth + mDx) / 2;
            }
            // Columns advance by block width plus dx, and the bound runs one step past xEnd for
            // the same edge reason as the rows.
            for (int x = startX; x < xEnd + mDx + mTextWidth; x = x + mTextWidth + mDx) {
                drawTexts(mTextArray, mTextPaint, canvas, x, y);
            }
            line = !line;
        }
        canvas.restore();
    }

    private void drawTexts(String[] texts, Paint paint, Canvas canvas, int x, int y) {
        paint.getFontMetrics(mFontMetrics);
        // Line spacing is the paint's full top-to-bottom height, and each line is placed that far
        // above the next.
        float fontTotalHeight = mFontMetrics.bottom - mFontMetrics.top;
        int offY = texts.length - 1;
        // Baseline of the last line. Example: ascent -18, descent 5, top -20, bottom 6 gives
        // spacing 26. One line gives newY = y + 23/2 - 6 = y + 5.5, drawn at y + 15.5 after the
        // extra 10.
        float newY = y + (mFontMetrics.descent - mFontMetrics.ascent + fontTotalHeight * offY) / 2 - mFontMetrics.bottom;
        for (int i = 0; i < texts.length; i++) {
            // x is the alignment anchor: with LEFT the text starts at x, with CENTER it is centred
            // on it. Earlier lines are drawn a whole line spacing higher for each line that
            // follows them.
            canvas.drawText(texts[i], x, newY - (fontTotalHeight * (texts.length - i - 1)) + 10, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes only from the parent's constraints; the text block size has no effect on
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
