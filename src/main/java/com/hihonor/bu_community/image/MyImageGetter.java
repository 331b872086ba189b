/*
 * Resolves img sources for HTML rendered into a TextView. Only sources that RichTextUtil marks as
 * emoji produce a real image: the emoji name is pulled from the file name, looked up in
 * EmojiManager, and sized to a square matching the TextView's text size. Empty and all other
 * sources get an empty BitmapDrawable, so no remote image is fetched.
 */
package com.hihonor.bu_community.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.hihonor.bu_community.util.EmojiManager;
import com.hihonor.gamecenter.base_net.util.RichTextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyImageGetter implements Html.ImageGetter {
    private final Context context;
    /**
     * Used only to read the text size that sets each emoji's bounds.
     */
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // An empty source gets an empty drawable rather than null.
        if (TextUtils.isEmpty(source)) {
            return new BitmapDrawable(context.getResources(), (Bitmap) null);
        }
        if (RichTextUtil.isEmojiImage(source)) {
            Pattern pattern = Pattern.compile("(emoji_\\d+)\\.webp");
            Pattern patternGIF = Pattern.compile("(i_f\\d+)\\.gif");
            Pattern patternWEBP2 = Pattern.compile("(i_emj_\\d+)\\.webp");
            Pattern patternWEBP3 = Pattern.compile("(i_emj_\\d+)\\.png");
            Matcher matcher = pattern.matcher(source);
            Matcher matcherGIF = patternGIF.matcher(source);
            Matcher matcherWEBP2 = patternWEBP2.matcher(source);
            Matcher matcherWEBP3 = patternWEBP3.matcher(source);
            String emojiName = "";
            // The extension is dropped from the captured name, so ".../i_emj_07.png" and
            // ".../i_emj_07.webp" both give "i_emj_07". EmojiManager then serves that name from
            // emoji_new/i_emj_07.webp.
            if (matcherWEBP3.find()) {
                emojiName = matcherWEBP3.group(1);
            } else if (matcherWEBP2.find()) {
                emojiName = matcherWEBP2.group(1);
            } else if (matcher.find()) {
                emojiName = matcher.group(1);
            } else if (matcherGIF.find()) {
                emojiName = matcherGIF.group(1);
            }

            // Can be null when the name is unknown and its asset cannot be loaded, and that null
            // is returned as is.
            Drawable drawable = EmojiManager.getInstance(context).getDrawable(emojiName);

            if (drawable != null) {
                // EmojiManager returns its cached instance, so a separate instance is taken where
                // possible and these bounds apply only to this view.
                Drawable.ConstantState state = drawable.getConstantState();
                if (state != null) {
                    drawable = state.newDrawable(context.getResources());
                }
                // Bounds are a square the size of the text, so with a 42px text size the emoji is
                // drawn at 42x42.
                drawable.setBounds(0, 0, (int) textView.getTextSize(), (int) textView.getTextSize());
            }

            return drawable;
        }
        // 返回一张空白图片
        return new BitmapDrawable(context.getResources(), (Bitmap) null);
    }
}
