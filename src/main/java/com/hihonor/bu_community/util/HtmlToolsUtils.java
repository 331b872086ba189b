/*
 * Turns HTML from the server into display text for a TextView, returning the raw string or an
 * empty one instead of throwing.
 */
package com.hihonor.bu_community.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.hihonor.gamecenter.bu_base.image.MyImageGetter;

public class HtmlToolsUtils {
    private static final String TAG = "HtmlToolsUtils";

    public static CharSequence htmlToCharSequence(String html, TextView textView, Context context) {
        CharSequence charSequence = "";
        try {
            if (!TextUtils.isEmpty(html)) {
                // Only strings that contain '<' or '>' are parsed, and plain text comes back
                // unchanged and untrimmed. If fromHtml throws, the catch returns "" because
                // charSequence has not yet been reassigned.
                if (html.contains("<") || html.contains("</") || html.contains(">")) {
                    charSequence = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY,
                            new MyImageGetter(context, textView),
                            null);
                    charSequence = trimTrailingWhiteSpace(charSequence);
                } else {
                    return html;
                }
            } else {
                return "";
            }
            return charSequence;
        } catch (Exception e) {
            return charSequence;
        }
    }

    /**
     * 去掉末尾的空白字符
     */
    public static CharSequence trimTrailingWhiteSpace(CharSequence charSequence) {
        if (null == charSequence){
            return "";
        }
        // Steps i back over trailing whitespace: "ab \n" (length 4) stops at i=1, giving
        // subSequence(0,2) = "ab". Input that is all whitespace ends at i=-1 and returns an empty
        // sequence.
        int i = charSequence.length();
        while (--i >= 0 && Character.isWhitespace(charSequence.charAt(i))) {
        }
        return charSequence.subSequence(0, i + 1);
    }
}
