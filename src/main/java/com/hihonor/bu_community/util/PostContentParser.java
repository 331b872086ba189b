/*
 * Turns forum post HTML into a flat list of typed PostDetailContentBean entries, and separately
 * rewrites post HTML for web display. parseForumContent normalizes the string, parses it with
 * Jsoup and walks the body recursively. Each node is dispatched by tag to an entry type: text (1),
 * image (2), video (3), line break (4), hidden block (5) or list marker (6). fixForumContent then
 * merges neighbouring text-like entries, so it must run only after the whole tree has been walked.
 * changeHtmlImgSize is independent of the list path: it turns newlines into <br> and restyles
 * every video and iframe tag.
 */
package com.hihonor.bu_community.util;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.gamecenter.base_net.bean.ImageBean;
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import unnamed.CommonUtilsKt;
import unnamed.MiscHelperUtils;

public class PostContentParser {

    public static final String NODE_LINE_FEED = "<br>";

    public static final String NODE_BLANK_SPACE = "&nbsp;";

    public static final String NODE_VIDEO = "iframe";

    public static final String NODE_STYLE = "style";

    public static final String NODE_ONLOAD = "onload";

    /**
     * Set as each iframe's onload script. Together with NODE_VIDEO_STYLE, which starts the frame
     * hidden, the frame becomes visible only after it loads, and its width is capped at its
     * container.
     */
    public static final String NODE_VIDEO_FULL_SCREEN_STYLE =
            "this.style.maxWidth = '100%'; this.style.visibility ='visible';this.style.align='center'";

    public static final String NODE_VIDEO_STYLE =
            "visibility: hidden;frameborder:0;border:0;margin:0;scrolling:0";

    /**
     * Reads width and height from the inline style attribute and returns them as {width, height}.
     * The result is {0, 0} for non-elements, and also when the style lacks either keyword.
     * Example: "width: 120px; height: 80px" splits into "width: 120px" and " height: 80px", whose
     * values parse to 120 and 80, giving {120, 80}.
     */
    private static float[] getImageSize(Node el) {
        float[] size = new float[2];
        if (!(el instanceof Element)) {
            return size;
        }
        String style = ((Element) el).attr(NODE_STYLE);
        float width = 0;
        float height = 0;
        if (!TextUtils.isEmpty(style) && style.contains("width") && style.contains("height")) {
            String[] styles = style.split(";");
            for (String s : styles) {
                if (s.contains("width")) {
                    String[] styleStrings = s.split(":");
                    if (styleStrings.length >= 2) {
                        String value = styleStrings[1].trim();
                        try {
                            // A value that cannot be parsed leaves the dimension at 0 rather than
                            // failing the whole image.
                            width = getImageSize(value);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (s.contains("height")) {
                    String[] styleStrings = s.split(":");
                    if (styleStrings.length >= 2) {
                        String value = styleStrings[1].trim();
                        try {
                            height = getImageSize(value);
                        } catch (Exception ignored) {
                        }
                    }
                    // Scanning stops at the first segment containing "height" once a width has
                    // been read, so a width declared after it is still picked up.
                    if (width != 0) {
                        break;
                    }
                }
            }
        }
        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * Returns the entries in document order. Text, font, span and link entries carry raw HTML
     * strings.
     */
    public static ArrayList<PostDetailContentBean> parseForumContent(String content) {
        // Plain text is wrapped in a paragraph here, so the walk below always meets markup.
        content = replaceString(content);

        // The body element itself matches no specific tag, so it is handled by parseOtherNodes,
        // which walks its children.
        Element el = Jsoup.parse(content == null ? "" : content).body();
        ArrayList<PostDetailContentBean> list = new ArrayList<>();
        parseForumContent(el, list);
        fixForumContent(list);
        return list;
    }

    /**
     * The order of checks matters, because the first match wins. Video is tested before span and
     * style tags, and generic containers come last. An unmatched element with no children adds
     * nothing.
     */
    private static void parseForumContent(Node child, List<PostDetailContentBean> contentBeans) {
        if (isNodeVideo(child)) {
            contentBeans.add(new PostDetailContentBean(3, child.attr("src")));
        } else if (isNodeSpan(child) || isStyleNode(child)) {
            // Span and inline style tags are kept as one raw HTML text entry unless they wrap a
            // non-emoji image or an iframe. In that case their children are walked, so the media
            // become separate entries.
            if (needParse(child)) {
                for (int j = 0; j < child.childNodes().size(); j++) {
                    parseForumContent(child.childNodes().get(j), contentBeans);
                }
            } else {
                contentBeans.add(new PostDetailContentBean(1, child.outerHtml()));
            }
        } else if (isNodeText(child)) {
            // outerHtml of a TextNode is escaped text, so a non-breaking space appears as the
            // literal "&nbsp;" compared below. trim() does not remove that entity.
            String text = child.outerHtml();
            // 当前节点是文本，节点的文字前面可能会有&nbsp转译字符
            if (TextUtils.isEmpty(text.trim())) {
                return;
            } else if (isBoldStyle(child)) {
                text = MiscHelperUtils.concatThree("<b>", text, "</b>");
            }
            // 如果前一个元素是视频，并且当前文字节点等于空格字符时，不要此空格
            if (contentBeans.size() > 0) {
                PostDetailContentBean prevBean = (PostDetailContentBean) MiscHelperUtils.getFromEnd(contentBeans, 1);
                // A lone "&nbsp;" text right after a video is dropped.
                if (prevBean.getType() == 3 && NODE_BLANK_SPACE.equals(text)) {
                    return;
                }
            }
            // 这里将当前文字节点对应的文字加入contentBeans
            contentBeans.add(new PostDetailContentBean(1, text));
        } else if (isNodeFont(child)) {
            // A font tag keeps its full markup, nested children included, as one text entry.
            contentBeans.add(new PostDetailContentBean(1, child.outerHtml()));
        } else if (isNodeImg(child)) {
            parseImage(child, contentBeans);
        } else if (isNodeBr(child)) {
            // A break is skipped at the start of the list and directly after an image entry.
            if (shouldAddNewLine(contentBeans)) {
                contentBeans.add(PostDetailContentBean.getNewLineContent());
            }
        } else if (isNodeLink(child)) {
            parseLink(child, contentBeans);
        } else if (child.childNodes().size() > 0) {
            // Reached for containers such as body, p, div, ol, ul and li.
            parseOtherNodes(child, contentBeans);
        }
    }

    /**
     * A trailing "px" is stripped before parsing. Values such as "50%" fail to parse and give 0.
     */
    private static float getImageSize(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        float size = 0;
        if (value.endsWith("px")) {
            value = CommonUtilsKt.substringTrimEnd(value,2,0);
        }
        try {
            size = Float.parseFloat(value);
        } catch (Exception ignored) {
        }
        return size;
    }

    /**
     * @param htmlString 需要处理的html字符串
     * @param isFullScreen 是否全屏播放视频
     * @return 处理后的html字符串
     */
    public static String changeHtmlImgSize(Context context, String htmlString, boolean isFullScreen) {
        // A null input is treated as an empty string.
        if (htmlString == null) {
            htmlString = "";
        }
        try {
            // 换行符替换为<br>
            htmlString = htmlString.replace("\n", NODE_LINE_FEED);
            // parseBodyFragment wraps the fragment in a full document, so the returned string
            // includes the html, head and body wrappers.
            Document parse = Jsoup.parseBodyFragment(htmlString);
            // 将video标签改为iframe
            // Videos are renamed first, so the loop below styles both converted videos and iframes
            // that were already in the HTML.
            parse.select("video").tagName(NODE_VIDEO);
            for (Element video : parse.getElementsByTag(NODE_VIDEO)) {
                video.attr(NODE_STYLE, NODE_VIDEO_STYLE);
                video.attr(NODE_ONLOAD, NODE_VIDEO_FULL_SCREEN_STYLE);
            }
            return parse.toString();
        } catch (Exception ignored) {
            // On any failure, the HTML is returned with only its newlines replaced.
            return htmlString;
        }
    }

    /**
     * Content that neither starts with "<" nor ends with ">" counts as plain text. For example,
     * "hi\nthere" becomes "<p>hi<br>there</p>". A space is then inserted after ";" before color
     * and background-color declarations.
     */
    private static String replaceString(String content) {
        content = content.trim();
        if (!(content.startsWith("<") || content.endsWith(">"))) {
            content = "<p>" + content.replace("\n", NODE_LINE_FEED) + "</p>";
        }
        return content.replace(";background-color", "; background-color")
                .replace(";color", "; color");
    }

    /**
     * Returns false on an empty list and after an image entry, so leading breaks and breaks after
     * images are dropped.
     */
    private static boolean shouldAddNewLine(List<PostDetailContentBean> list) {
        if (list.size() == 0) {
            return false;
        }
        PostDetailContentBean prevContent = (PostDetailContentBean) MiscHelperUtils.getFromEnd(list, 1);
        return prevContent.getType() != 2;
    }

    /**
     * Uses the same both-keywords test as getImageSize, so true means a size parse will be
     * attempted.
     */
    private static boolean containsImageSize(Node child) {
        if (!(child instanceof Element)) {
            return false;
        }
        String style = ((Element) child).attr(NODE_STYLE);
        if (TextUtils.isEmpty(style)) {
            return false;
        }
        return style.contains("width") && style.contains("height");
    }

    /**
     * True for a <b> tag, or when the first font-weight declaration is "bold" or a number from 600
     * to 1000. For example, "font-weight: 700" gives true, while "400" or "normal" give false. A
     * strong tag does not count here.
     */
    private static boolean containBoldValue(Element child) {
        if (child.tagName().equalsIgnoreCase("b")) {
            return true;
        }
        String style = child.attr(NODE_STYLE);
        if (TextUtils.isEmpty(style) || !style.contains("font-weight")) {
            return false;
        }
        String[] styles = style.split(";");
        for (String temp : styles) {
            if (temp.contains("font-weight")) {
                String[] styleStrings = temp.split(":");
                if (styleStrings.length >= 2) {
                    String value = styleStrings[1].trim();
                    if (value.equalsIgnoreCase("bold")) {
                        return true;
                    }
                    try {
                        int num = Integer.parseInt(value);
                        return num >= 600 && num <= 1000;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
                // A font-weight segment without a colon ends the check as not bold.
                return false;
            }
        }
        return false;
    }

    /**
     * True only when the last entry is a type 4 line break.
     */
    private static boolean endWithNewLine(List<PostDetailContentBean> list) {
        int size = list.size();
        if (size == 0) {
            return false;
        }
        PostDetailContentBean forumContent = (PostDetailContentBean) MiscHelperUtils.getFromEnd(list, 1);
        return forumContent.getType() == 4;
    }

    /**
     * Iterates from the end, so each removal only shifts entries that have already been visited.
     * Index 0 is never removed. Example: [text "a", break, image] leaves the image alone at i=2;
     * at i=1 the break turns "a" into "a<br>" and is removed, giving ["a<br>", image].
     */
    private static void fixForumContent(List<PostDetailContentBean> list) {
        // 解析后对整体进行处理：去掉末尾换行，并把换行、文本、列表标记合并到前一个文本中

        removeLastLine(list);
        // Called twice, so at most two trailing breaks are dropped.
        removeLastLine(list);

        for (int i = list.size() - 1; i > 0; i--) {
            PostDetailContentBean element = list.get(i);
            PostDetailContentBean previousElement = list.get(i - 1);
            if (element.getType() == 4) {
                // A break directly before a video is dropped without adding <br> to the previous
                // entry.
                if (i + 1 < list.size() && list.get(i + 1).getType() == 3) {
                    list.remove(i);
                } else {
                    // A break after an image, video or hidden block is simply removed.
                    if (previousElement.getType() == 1 ||
                            previousElement.getType() == 4 ||
                            previousElement.getType() == 6) {
                        previousElement.setType(1);
                        previousElement.setValue(previousElement.getValue() + NODE_LINE_FEED);
                    }
                    list.remove(i);
                }
            } else if (element.getType() == 1) {
                // Text is absorbed into a preceding text, break or marker entry, and that entry
                // becomes type 1. So a "1." marker followed by its text becomes one text entry.
                if (previousElement.getType() == 1 ||
                        previousElement.getType() == 4 ||
                        previousElement.getType() == 6) {
                    previousElement.setType(1);
                    previousElement.setValue(previousElement.getValue() + element.getValue());
                    list.remove(i);
                }
            } else if (element.getType() == 6) {
                if (previousElement.getType() == 1 ||
                        previousElement.getType() == 4 ||
                        previousElement.getType() == 6) {
                    previousElement.setType(1);
                    previousElement.setValue(previousElement.getValue() + element.getValue());
                    list.remove(i);
                }
            }
        }
    }

    /**
     * Text nodes skip the first check and are judged by their parent element.
     */
    private static boolean isBoldStyle(Node child) {
        if (child instanceof Element && containBoldValue((Element) child)) {
            return true;
        }
        return containBoldValue((Element) child.parent());
    }

    /**
     * find() matches the file-name pattern anywhere in the URL, so query strings or path prefixes
     * do not matter.
     */
    private static boolean isEmojiImage(String url) {
        Pattern p = Pattern.compile("(emoji_|i_f|i_emj_)\\d+(\\.gif|\\.webp|\\.png|\\.jpeg)");
        Matcher matcher = p.matcher(url);
        return matcher.find();
    }

    private static boolean isNodeBr(Node child) {
        String tag = "br";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeDiv(Node child) {
        String tag = "div";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeFont(Node child) {
        String tag = "font";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeImg(Node child) {
        String tag = "img";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeLi(Node child) {
        String tag = "li";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeLink(Node child) {
        String tag = "a";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeOl(Node child) {
        String tag = "ol";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeP(Node child) {
        String tag = "p";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeSpan(Node child) {
        String tag = "span";
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    private static boolean isNodeText(Node child) {
        return child instanceof TextNode;
    }

    private static boolean isNodeVideo(Node child) {
        String tag = NODE_VIDEO;
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase(tag);
        } else {
            return false;
        }
    }

    /**
     * Matches the path pattern anywhere in the URL. Only .gif and .webp endings qualify.
     */
    public static boolean isSmallImg(String url) {
        Pattern p = Pattern.compile("images/(expression|Catojis|Party|Daily|Fumojis|Dove|weekend|Buddies|Marshamellos|Relaxing|Simple|Yoga)/\\d+(\\.gif|\\.webp)");
        Matcher matcher = p.matcher(url);
        return matcher.find();
    }

    /**
     * True only when both dimensions are strictly between 0 and 24. An image with no size in its
     * style is never small.
     */
    private static boolean isSmallSizeImg(Node child) {
        float[] size = getImageSize(child);
        return size[0] > 0 && size[0] < 24 && size[1] > 0 && size[1] < 24;
    }

    /**
     * These inline formatting tags are handled like span by parseForumContent.
     */
    private static boolean isStyleNode(Node child) {
        if (child instanceof Element) {
            return ((Element) child).tagName().equalsIgnoreCase("i") ||
                    ((Element) child).tagName().equalsIgnoreCase("em") ||
                    ((Element) child).tagName().equalsIgnoreCase("b") ||
                    ((Element) child).tagName().equalsIgnoreCase("strong") ||
                    ((Element) child).tagName().equalsIgnoreCase("big") ||
                    ((Element) child).tagName().equalsIgnoreCase("small") ||
                    ((Element) child).tagName().equalsIgnoreCase("ins") ||
                    ((Element) child).tagName().equalsIgnoreCase("del") ||
                    ((Element) child).tagName().equalsIgnoreCase("sub") ||
                    ((Element) child).tagName().equalsIgnoreCase("sup");
        } else {
            return false;
        }
    }

    /**
     * True if the element contains any img whose src is not an emoji, or any iframe. Emoji-only
     * spans stay as inline HTML.
     */
    private static boolean needParse(Node child) {
        if (child instanceof Element) {
            // 查找当前元素内嵌套的图片
            List<Element> imgs = ((Element) child).getElementsByTag("img");
            // 如果有嵌套图片
            if (imgs != null && imgs.size() > 0) {
                for (Element e : imgs) {
                    // 如果有嵌套非表情图片，需要进入递归操作
                    if (!isEmojiImage(e.attr("src"))) {
                        return true;
                    }
                }
            }
            List<Element> videos = ((Element) child).getElementsByTag("iframe");
            // 如果有嵌套视频
            return videos.size() > 0;
        } else {
            return false;
        }
    }

    /**
     * data-size defaults to "auto". Emoji images become inline HTML text, which fixForumContent
     * merges with the surrounding text. An image with an empty src adds nothing.
     */
    private static void parseImage(Node child, List<PostDetailContentBean> list) {
        String src = child.attr("src");
        String size = child.attr("data-size");
        if (TextUtils.isEmpty(size)) {
            size = "auto";
        }
        if (isEmojiImage(src)) {
            list.add(new PostDetailContentBean(1, child.outerHtml()));
        } else if (!TextUtils.isEmpty(src)) {
            // 如果图片前面有换行且图片不是表情，则去掉换行
            if (endWithNewLine(list)) {
                list.remove(list.size() - 1);
            }
            if (containsImageSize(child)) {
                PostDetailContentBean imageContentBean = new PostDetailContentBean(2, src, size);
                ImageBean imageBean = new ImageBean();
                float[] sizes = getImageSize(child);
                imageBean.setImagePath(src);
                // Sizes are stored as float strings, such as "120.0".
                imageBean.setWidth(String.valueOf(sizes[0]));
                imageBean.setHeight(String.valueOf(sizes[1]));
                imageContentBean.setImageBean(imageBean);
                // 这里将当前节点的图片加入contentBeans
                list.add(imageContentBean);
            } else {
                list.add(new PostDetailContentBean(2, src, size));
            }
        }
    }

    /**
     * A link whose first child is an image becomes a linked image entry carrying the image src and
     * the href. Any other link is kept whole as HTML text.
     */
    private static void parseLink(Node child, List<PostDetailContentBean> list) {
        String text = child.outerHtml();
        String href = child.attr("href");
        //如果链接的第一个子节点是图片
        if (child.childNodes().size() > 0 && isNodeImg(child.childNodes().get(0))) {
            // 如果上一个元素是换行的就把换行去掉
            if (endWithNewLine(list)) {
                list.remove(list.size() - 1);
            }
            Node img = child.childNodes().get(0);
            String src = img.attr("src");
            if (containsImageSize(img)) {
                PostDetailContentBean forumContent = new PostDetailContentBean(src, href);
                ImageBean imageBean = new ImageBean();
                float[] sizes = getImageSize(img);
                imageBean.setImagePath(src);
                imageBean.setWidth(String.valueOf(sizes[0]));
                imageBean.setHeight(String.valueOf(sizes[1]));
                forumContent.setImageBean(imageBean);
                list.add(forumContent);
            } else {
                list.add(new PostDetailContentBean(src, href));
            }
        } else {
            if (isBoldStyle(child)) {
                text = MiscHelperUtils.concatThree("<b>", text, "</b>");
            }
            //超链接按文本内容处理
            list.add(new PostDetailContentBean(1, text));
        }
    }

    /**
     * In an ol, each li adds a break, then a numbered marker, then its parsed children. Only li
     * children are counted and walked, so whitespace text between items is ignored. Three items
     * give the markers "1.", "2." and "3.".
     */
    private static void parseOtherNodes(Node child, List<PostDetailContentBean> list) {
        if (isNodeOl(child)) {
            int index = 0;
            for (int j = 0; j < child.childNodes().size(); j ++) {
                Node c = child.childNodes().get(j);
                if (isNodeLi(c)) {
                    index++;
                    list.add(PostDetailContentBean.getNewLineContent());
                    list.add(new PostDetailContentBean(6,
                            index + "."));
                    for (int i = 0, size = c.childNodes().size(); i < size; i ++) {
                        parseForumContent(c.childNodes().get(i), list);
                    }
                }
            }
            return;
        }
        // An li outside an ol, such as one in a ul, gets a bullet marker instead of a number.
        if (isNodeLi(child)) {
            list.add(PostDetailContentBean.getNewLineContent());
            list.add(new PostDetailContentBean(6, "•"));
            for (int j = 0; j < child.childNodes().size(); j ++) {
                parseForumContent(child.childNodes().get(j), list);
            }
            return;
        }

        if (isNodeP(child)) {
            // A paragraph holding only whitespace text adds nothing.
            if (child.childNodes().size() == 1 && child.childNodes().get(0) instanceof TextNode && child.childNodes().get(0).outerHtml().trim().isEmpty()) {
                return;
            }
            // 段落中含有class为HIDE的元素时，整段作为隐藏内容
            Document doc = Jsoup.parseBodyFragment(child.outerHtml());
            if (doc.getElementsByClass("HIDE").size() > 0) {
                list.add(new PostDetailContentBean(5, child.outerHtml()));
                return;
            }
            // A paragraph following a text entry starts on a new line.
            if (list.size() > 0 && ((PostDetailContentBean) MiscHelperUtils.getFromEnd(list, 1))
                    .getType() == 1) {
                list.add(PostDetailContentBean.getNewLineContent());
            }
            // A paragraph made only of a break, or of a span holding only a break, becomes a
            // single break entry.
            if (child.childNodes().size() == 1 && isNodeBr(child.childNodes().get(0))) {
                list.add(PostDetailContentBean.getNewLineContent());
                return;
            } else if (child.childNodes().size() == 1 && child.childNodes().get(0).outerHtml().equals("<span><br></span>")) {
                list.add(PostDetailContentBean.getNewLineContent());
                return;
            }
        }
        // div的子节点中含有class为HIDE的元素时，整个div作为隐藏内容
        if (isNodeDiv(child)) {
            // Each child is re-parsed separately, so only the classes of the div's children and
            // their descendants are checked, not the div's own class.
            for (int i = 0; i < child.childNodes().size(); i++) {
                Document doc = Jsoup.parseBodyFragment(child.childNodes().get(i).outerHtml());
                if (doc.getElementsByClass("HIDE").size() > 0) {
                    list.add(new PostDetailContentBean(5, child.outerHtml()));
                    return;
                }
            }
        }
        // The fallback for body, div, p and other containers walks every child in order.
        for (int j = 0, size = child.childNodes().size(); j < size; j ++) {
            parseForumContent(child.childNodes().get(j), list);
        }
    }

    /**
     * Removes at most one trailing type 4 break per call.
     */
    private static void removeLastLine(List<PostDetailContentBean> list) {
        int size = list.size();
        if (size < 1) {
            return;
        }
        PostDetailContentBean lastContent = list.get(size - 1);
        if (lastContent.getType() == 4) {
            list.remove(size - 1);
        }
    }
}
