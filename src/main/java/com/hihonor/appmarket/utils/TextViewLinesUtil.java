/*
 * Predicts how many lines a TextView's text will take at a given width. It lays the text out
 * off-screen with a StaticLayout configured from the view's own paint, spacing, padding, break and
 * hyphenation settings.
 */
package com.hihonor.appmarket.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextViewLinesUtil {
    /**
     * Uses the older constructor with the same spacing and padding, and applies the view's
     * ellipsize at the full width.
     */
    private static StaticLayout getStaticLayout(TextView textView, int width) {
        return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), width);
    }

    @RequiresApi(api = 23)
    private static StaticLayout getStaticLayout23(TextView textView, int width) {
        // Copies the view's layout settings so the line count matches what the TextView would
        // draw. Text direction is fixed to first-strong LTR instead of being read from the view.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency());
        builder.setJustificationMode(textView.getJustificationMode());
        // Ellipsizing is applied only when the view sets one and has no key listener, so editable
        // text is measured without it.
        if (!(textView.getEllipsize() == null || textView.getKeyListener() != null)) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(width);
        }
        return builder.build();
    }

    public static int getTextLines(TextView textView, int MaxWidth) {
        // Subtracts the compound padding, which includes drawable space, from the outer width. For
        // example, 300 with 16 on each side is laid out at 268.
        return getStaticLayout23(textView, MaxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight()).getLineCount();
    }
}
