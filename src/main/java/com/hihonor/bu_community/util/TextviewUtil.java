/*
 * Turns web addresses found in the text, plus any URLSpans it already carries, into colored
 * clickable spans that pass their url to a listener. Existing spans are saved on a copy, Linkify
 * runs, the saved ones are put back, and then each URLSpan is replaced by a ClickableSpan over the
 * same range.
 */
package com.hihonor.bu_community.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 帖子/评论正文中的链接：网址与 html 链接都变成点击后交给 UrlClickListener 的彩色链接
 */
public class TextviewUtil {

    public interface UrlClickListener {
        void onClick(String url);
    }

    public static SpannableString makeTextLinkWithListener(TextView textView, CharSequence text,
            UrlClickListener listener, int linkColor, boolean underline) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Linkify.addLinks drops every URLSpan already present, so this copy keeps the originals
        // to restore.
        SpannableString htmlLinks = new SpannableString(spannable);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (URLSpan htmlSpan : htmlLinks.getSpans(0, htmlLinks.length(), URLSpan.class)) {
            spannable.setSpan(htmlSpan, htmlLinks.getSpanStart(htmlSpan), htmlLinks.getSpanEnd(htmlSpan),
                    htmlLinks.getSpanFlags(htmlSpan));
        }
        for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            spannable.removeSpan(urlSpan);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With a null listener the links are still colored but clicks do nothing.
                    if (listener != null) {
                        listener.onClick(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A pressed link keeps the text's own background.
        textView.setHighlightColor(Color.TRANSPARENT);
        // The textView only gets its highlight color changed; the returned text is not set on it.
        return spannable;
    }
}
