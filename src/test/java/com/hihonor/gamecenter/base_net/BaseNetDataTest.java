package com.hihonor.gamecenter.base_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.hihonor.gamecenter.base_net.data.PageInfoBean;
import com.hihonor.gamecenter.base_net.data.SubMenuBean;
import com.hihonor.gamecenter.base_net.data.TabMenuBean;
import com.hihonor.gamecenter.base_net.response.AiSearchResp;
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper;
import com.hihonor.gamecenter.com_utils.GsonUtil;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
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

    /** Pages equal in their keys but not in their type, in pages and sub menus alike, hash alike. */
    @Test
    public void equalPagesHashAlike() {
        PageInfoBean page = new PageInfoBean();
        page.setPageId(7);
        page.setSubMenu(new CopyOnWriteArrayList<>(Arrays.asList(new SubMenuBean())));
        PageInfoBean same = new PageInfoBean();
        same.setPageId(7);
        same.setPageType(2);
        SubMenuBean other = new SubMenuBean();
        other.setPageType(3);
        same.setSubMenu(new CopyOnWriteArrayList<>(Arrays.asList(other)));
        assertEquals(page, same);
        assertEquals(page.hashCode(), same.hashCode());
    }

    /** A menu without tabs equals itself, and a list that is only the start of another is not equal to it. */
    @Test
    public void menusAndPagesCompareWholeLists() {
        SubMenuBean menu = new SubMenuBean();
        assertEquals(menu, menu);
        SubMenuBean withTab = new SubMenuBean();
        withTab.setTabMenu(new CopyOnWriteArrayList<>(Arrays.asList(new TabMenuBean())));
        SubMenuBean noTabs = new SubMenuBean();
        noTabs.setTabMenu(new CopyOnWriteArrayList<>());
        assertNotEquals(noTabs, withTab);
        PageInfoBean page = new PageInfoBean();
        page.setSubMenu(new CopyOnWriteArrayList<>(Arrays.asList(noTabs)));
        PageInfoBean longer = new PageInfoBean();
        longer.setSubMenu(new CopyOnWriteArrayList<>(Arrays.asList(noTabs, withTab)));
        assertNotEquals(page, longer);
    }
}
