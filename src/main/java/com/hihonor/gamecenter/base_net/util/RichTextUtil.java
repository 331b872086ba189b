/*
 * Splits a post body into an ordered list of paragraph and image elements. ParseBodyHtml
 * normalizes the HTML with jsoup and scans it for img tags. Text between images becomes "p"
 * elements and each non-emoji image becomes an "img" element holding its src. Emoji images are
 * found by file-name pattern through isEmojiImage and stay inline in the surrounding text, and
 * getEmojiName pulls the emoji's base name out of such a URL.
 */
package com.hihonor.gamecenter.base_net.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.parser.Parser;

public class RichTextUtil {
    private static final String TAG = "RichTextUtil";

    /**
     * 解析html内容
     * @param sourceData 需要解析的原始html内容
     * */
    public static List<HtmlElement> ParseBodyHtml(String sourceData) {

        List<HtmlElement> result = new ArrayList<>(20);
        // Null or empty input yields an empty mutable list, not null.
        if (TextUtils.isEmpty(sourceData)) {
            return result;
        }
        sourceData = sourceData.trim();
        //仅文本内容
        if(!sourceData.startsWith("<") && !sourceData.endsWith(">")){
            // Newlines become <br> inside one paragraph, and the returned singleton list cannot be
            // modified by callers.
            String handleData = "<p>"+ sourceData.replace("\n", "<br>") + "</p>";
            return Collections.singletonList(new HtmlElement("p", handleData));
        }


        // Re-serializing through jsoup writes attributes in double quotes, which the regex below
        // relies on.
        sourceData = Parser.parse(sourceData, "").body().html();
        int offset = 0;
        // Group 1 is the whole tag and group 2 the src value; the tag matches only when src is its
        // first attribute.
        String regImg = "(<img\\s+src=\"([^\"]*)\"(?:\\s+\\w+=\"[^\"]*\")*\\s*>)";
        Pattern pattern = Pattern.compile(regImg);
        Matcher matcher = pattern.matcher(sourceData);
        while (matcher.find()) {
            // Skipping without moving offset leaves the emoji tag inside the next text chunk.
            if (isEmojiImage(matcher.group(2))) {
                continue;
            }
            // Text since the last image becomes a paragraph; parsing it again closes tags cut by
            // the split, so "<p>a" becomes "<p>a</p>".
            if (offset != matcher.start()) {
                String tmp = sourceData.substring(offset, matcher.start()); // substring含头不含尾
                String paragraph = Parser.parse(tmp, "").body().html();
                result.add(new HtmlElement("p", paragraph));
            }
            result.add(new HtmlElement("img", matcher.group(2)));
            // The end of group 1 equals the end of the whole match, so the next chunk starts right
            // after the tag.
            offset = matcher.end(1);
        }
        // Adds the text after the last image, or the whole body when no non-emoji image was found.
        if (offset < sourceData.length()) {
            String tmp = sourceData.substring(offset); // substring含头不含尾
            String paragraph = Parser.parse(tmp, "").body().html();
            result.add(new HtmlElement("p", paragraph));
        }
        return result;
    }
    /**
     * The type is derived from tagName: p→1, img→2, video→3, anything else→-1; ParseBodyHtml
     * creates only p and img elements.
     */
    public static class HtmlElement {
        int type;
        String tagName;
        String value;

        public HtmlElement(String tagName, String value) {
            this.tagName = tagName;
            switch (tagName) {
                case "p":
                    type = 1;
                    break;
                case "img":
                    type = 2;
                    break;
                case "video":
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            this.value = value;
        }

        public String getTagName() {
            return tagName;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Checks i_emj_ .png first, then i_emj_ .webp, then emoji_ .webp, then i_f .gif, and returns
     * "" when none match; ".../i_emj_12.png" gives "i_emj_12".
     */
    public static String getEmojiName(String url) {
        Pattern p = Pattern.compile("(emoji_\\d+)\\.webp");
        Pattern p1 = Pattern.compile("(i_f\\d+)\\.gif");
        Pattern p2 = Pattern.compile("(i_emj_\\d+)\\.webp");
        Pattern p3 = Pattern.compile("(i_emj_\\d+)\\.png");
        Matcher m = p.matcher(url);
        Matcher m1 = p1.matcher(url);
        Matcher m2 = p2.matcher(url);
        Matcher m3 = p3.matcher(url);
        if (m3.find()) {
            return m3.group(1);
        }
        if (m2.find()) {
            return m2.group(1);
        }
        if (m.find()) {
            return m.group(1);
        }
        if (m1.find()) {
            return m1.group(1);
        }
        return "";
    }

    public static boolean isEmojiImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Any of the three prefixes may pair with any of the three extensions, and find() lets the
        // name appear anywhere in the URL.
        Pattern p = Pattern.compile("(emoji_|i_f|i_emj_)\\d+(\\.gif|\\.webp|\\.png)");
        Matcher m = p.matcher(url);
        return m.find();
    }
}
