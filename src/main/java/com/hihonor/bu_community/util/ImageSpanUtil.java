/*
 * Puts rounded HOT and NEW badge labels, drawn by RoundBackgroundColorSpan, in front of a post
 * title, or shows the title plain when no flag is set. isOriginal only decides whether the badge
 * branch runs; it adds no badge of its own.
 */
package com.hihonor.bu_community.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.drawable.RoundBackgroundColorSpan;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;

import unnamed.CodeHelpers;

public class ImageSpanUtil {
    private static final String TAG = "ImageSpanUtil";

    public static void setStartDrawable(TextView textView, CharSequence csTitle, boolean isOriginal,
                                        boolean isHot, boolean isNew){
        if(TextUtils.isEmpty(csTitle) || textView == null || textView.getContext() == null){
            return;
        }
        if(!isOriginal && !isHot && !isNew){
            textView.setText(csTitle);
        }else {
            try {
                Context context = textView.getContext();
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(csTitle);

                // Both badges share this text color and the dp-to-pixel sizes below; only the
                // background color differs between them.
                int fontColor = ContextCompat.getColor(context, R.color.post_card_hot_text);
                int leftMargin = SizeHelper.INSTANCE.dp2px(context, 10.0f);
                int topMargin = SizeHelper.INSTANCE.dp2px(context, 4.0f);
                int radius = SizeHelper.INSTANCE.dp2px(context, 4.0f);
                int stroke = SizeHelper.INSTANCE.dp2px(context, 1.3f);
                if(isHot){
                    // The two trailing spaces separate the badge from the title, and the span
                    // covers only the three letters at [0,3).
                    strBuilder.insert(0, "HOT  ");
                    int bgColor = ContextCompat.getColor(context, R.color.post_card_like);
                    strBuilder.setSpan(new RoundBackgroundColorSpan(bgColor,
                            fontColor,leftMargin,topMargin, radius, stroke),
                            0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if(isNew){
                    // Inserting at 0 puts NEW before HOT. Because the HOT span is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at its start is not absorbed, so the
                    // span shifts to [5,8) and both flags give "NEW  HOT  title".
                    strBuilder.insert(0, "NEW  ");
                    int bgColor = ContextCompat.getColor(context, R.color.common_color_256FFF);
                    strBuilder.setSpan(new RoundBackgroundColorSpan(bgColor,fontColor,leftMargin,
                            topMargin, radius, stroke),
                            0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(strBuilder);
            } catch (Exception e) {
                // setText is the last step in the try, so after a failure the view keeps its
                // previous text.
                CodeHelpers.logExceptionToGc(e, new StringBuilder("setStartDrawable e="), TAG);
            }
        }
    }
}
