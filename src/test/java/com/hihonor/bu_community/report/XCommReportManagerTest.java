/*
 * Checks how XCommReportManager.getPostExposureStr builds the exposure JSON from visible list
 * positions. It also checks how the method records each reported topic id in the shared list, so a
 * second call with the same positions yields an empty string.
 */
package com.hihonor.bu_community.report;

import static org.junit.Assert.assertEquals;

import com.hihonor.gamecenter.base_net.bean.PostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XCommReportManagerTest {

    /**
     * Every post shares forum id "f", so only the topic id tells the posts apart in the JSON.
     */
    private static PostBean post(String topicId) {
        PostBean bean = new PostBean();
        bean.setTopicId(topicId);
        bean.setForumId("f");
        return bean;
    }

    /**
     * With a header the list positions shift by one, positions past the data are skipped, and a
     * post already reported is not reported again.
     */
    @Test
    public void exposureSkipsHeaderOutOfRangeAndReportedPosts() {
        List<PostBean> data = Arrays.asList(post("a"), post("b"));
        List<String> reported = new ArrayList<>(Arrays.asList("b"));
        // With the header flag, position 0 is the header, 1 maps to "a", 2 maps to "b" (already
        // reported), and 5 lies beyond the two posts. Only "a" is reported, at position 1.
        int[] visible = {0, 1, 2, 5};

        String first = XCommReportManager.INSTANCE.getPostExposureStr(visible, data, reported, true);
        assertEquals("[{\"post_pos\":\"1\",\"post_id\":\"a\",\"forum_id\":\"f\"}]", first);
        // The newly reported id is appended after the existing "b".
        assertEquals(Arrays.asList("b", "a"), reported);

        // After the first call every post in range is in the list, so nothing is left to report.
        assertEquals("", XCommReportManager.INSTANCE.getPostExposureStr(visible, data, reported, true));
    }
}
