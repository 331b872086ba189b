package com.hihonor.gamecenter.base_net;

import static org.junit.Assert.assertEquals;

import com.hihonor.gamecenter.base_net.data.PageInfoBean;
import com.hihonor.gamecenter.base_net.response.AiSearchResp;
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper;
import com.hihonor.gamecenter.com_utils.GsonUtil;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Beans and helpers of the network layer read and compared as the app uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseNetDataTest {

    /** A body that fails to parse as org.json is reported with the JSON parse code. */
    @Test
    public void jsonExceptionGetsTheJsonParseCode() {
        assertEquals("3_1", NetworkExceptionHelper.INSTANCE.parseThrowable(new JSONException("bad")).getCode());
    }

    /** The AI search stream's position is read from its "position" key. */
    @Test
    public void aiSearchRespReadsPosition() {
        AiSearchResp resp = GsonUtil.INSTANCE.fromJson("{\"code\":\"0\",\"position\":3}", AiSearchResp.class);
        assertEquals(Integer.valueOf(3), resp.getPosition());
    }

    /** Two pages with the same keys and no sub menu are equal, so a cached frame matches a new one. */
    @Test
    public void pagesWithoutSubMenuAreEqual() {
        PageInfoBean page = new PageInfoBean();
        page.setPageId(7);
        PageInfoBean same = new PageInfoBean();
        same.setPageId(7);
        assertEquals(page, same);
    }
}
