/*
 * Builds and substitutes @-mention markup for post text. createAitString wraps a user name in an
 * HTML anchor whose href is that user's profile path, built from the configured mention base URL
 * or, when that is empty, from the server URL. getAitContent swaps the mention spans in editor
 * text for such prepared strings, and getInstance hands out one shared instance.
 */
package com.hihonor.bu_community.util;

import android.text.Editable;
import android.text.TextUtils;

import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper;

import java.net.URL;
import java.util.List;

import unnamed.CodeHelpers;
import unnamed.MiscHelpers;

public class AitStringUtil {
    private static final String TAG = "AitStringUtil";
    private static AitStringUtil instance = new AitStringUtil();

    private String buildAtiHref(int uid, String language) {
        StringBuilder sb = new StringBuilder();
        try {
            String aiteUrl = CommunitySiteHelper.INSTANCE.getAiteUrl();
            if (TextUtils.isEmpty(aiteUrl)) {
                String url = CommunitySiteHelper.INSTANCE.getServerUrl();
                if (!TextUtils.isEmpty(url)) {
                    url = url.replaceAll("[\\\\#]", "/");
                }
                URL mUrl = new URL(url);
                sb.append(mUrl.getProtocol());
                sb.append("://");
                sb.append(mUrl.getHost());
                sb.append("/");
                sb.append(language);
                sb.append("/user/usercenter/");
                sb.append(uid);
            } else {
                sb.append(aiteUrl);
                sb.append("usercenter/?userId=");
                sb.append(uid);
            }
        } catch (Exception e) {
            CodeHelpers.logExceptionToGc(e, new StringBuilder("buildAtiHref error:"), TAG);
        }
        return sb.toString();
    }

    public static AitStringUtil getInstance() {
        if (instance == null) {
            instance = new AitStringUtil();
        }
        return instance;
    }

    /**
     * The name is HTML-encoded before insertion, and the uid appears both in the href and in the
     * mentionusers attribute.
     */
    public String createAitString(String userName, int uid, String language) {
        StringBuilder sb = new StringBuilder("@<a href=\"");
        MiscHelpers.appendStringsAndInt(sb, buildAtiHref(uid, language), "\" mentionusers=\"", uid,
                "\" target=\"_blank\" rel=\"noopener noreferrer\" class=\"editorLink atName\">");
        return CodeHelpers.appendTwoAndString(sb, userName == null ? null : TextUtils.htmlEncode(userName), " </a>");
    }

    public String getAitContent(Editable content, List<String> aitList) {
        if (content == null) {
            return "";
        }
        Editable copyContent = Editable.Factory.getInstance().newEditable(content);
        MultiPostEditText.MyTextSpan[] spans = copyContent.getSpans(0, copyContent.length(), MultiPostEditText.MyTextSpan.class);
        // Substitution happens only when the span count equals the list size; otherwise the plain
        // text comes back unchanged. Spans and list entries are paired by index, and each span's
        // bounds are read just before its replace, so offsets already shifted by earlier
        // replacements are used.
        if (spans != null && spans.length > 0 && spans.length == aitList.size()) {
            for (int index = 0; index < spans.length; index++) {
                MultiPostEditText.MyTextSpan span = spans[index];
                int spanStart = copyContent.getSpanStart(span);
                int spanEnd = copyContent.getSpanEnd(span);
                copyContent.replace(spanStart, spanEnd, aitList.get(index));
            }
        }
        return copyContent.toString();
    }
}
