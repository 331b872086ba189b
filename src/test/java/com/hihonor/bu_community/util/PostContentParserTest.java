package com.hihonor.bu_community.util;

import static org.junit.Assert.assertEquals;

import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostContentParserTest {

    /**
     * The post detail page's content: paragraphs merge into one text with a break between them, a
     * sized picture becomes an image item with its style sizes, an iframe a video item.
     */
    @Test
    public void paragraphsMergeAndMediaSplitOut() {
        List<PostDetailContentBean> list = PostContentParser.parseForumContent(
                "<p>first</p><p>second<img src=\"http://h/a.png\" style=\"width:100px;height:50px\"></p>"
                        + "<iframe src=\"http://h/v\"></iframe>");

        assertEquals(3, list.size());
        assertEquals(PostDetailContentBean.TYPE_TEXT, list.get(0).getType());
        assertEquals("first<br>second", list.get(0).getValue());
        assertEquals(PostDetailContentBean.TYPE_IMG, list.get(1).getType());
        assertEquals("http://h/a.png", list.get(1).getValue());
        assertEquals("http://h/a.png", list.get(1).getImageBean().getImagePath());
        assertEquals(PostDetailContentBean.TYPE_VIDEO, list.get(2).getType());
        assertEquals("http://h/v", list.get(2).getValue());
    }

    /** Plain text is one paragraph whose line breaks are kept; a paragraph holding HIDE is hidden. */
    @Test
    public void plainTextKeepsBreaksAndHiddenParagraphStaysWhole() {
        List<PostDetailContentBean> text = PostContentParser.parseForumContent("line1\nline2");
        assertEquals(1, text.size());
        // The HTML printer may break the line after <br>: whitespace only, as the text is shown as HTML.
        assertEquals("line1<br>line2", text.get(0).getValue().replace("\n", ""));

        List<PostDetailContentBean> hidden = PostContentParser.parseForumContent(
                "<p>open</p><p><span class=\"HIDE\">paid</span></p>");
        assertEquals(2, hidden.size());
        assertEquals("open", hidden.get(0).getValue());
        assertEquals(PostDetailContentBean.TYPE_HINE, hidden.get(1).getType());
    }
}
