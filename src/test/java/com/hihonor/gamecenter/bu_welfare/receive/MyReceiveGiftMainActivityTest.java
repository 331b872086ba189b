/*
 * Checks that the received-gifts screen opens from an explicit intent and that its fragment pairs
 * each gift with app info by package name. The second test finds the attached
 * MyReceiveGiftFragment and builds gifts and an AppInfoListResp through Gson. It then pushes the
 * response into the fragment view model's LiveData and idles the main looper before reading the
 * gifts back.
 */
package com.hihonor.gamecenter.bu_welfare.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.base_net.response.AppInfoListResp;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My welfare's received-gifts entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyReceiveGiftMainActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, MyReceiveGiftMainActivity.class);
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyReceiveGiftMainActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into its own controller, so the screen is built exactly
        // as the caller asked.
        MyReceiveGiftMainActivity screen = Robolectric.buildActivity(MyReceiveGiftMainActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    public void giftsTakeTheAppInfoOfTheirOwnPackage() {
        MyReceiveGiftMainActivity screen = Robolectric.buildActivity(MyReceiveGiftMainActivity.class).setup().get();
        MyReceiveGiftFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists. If several match, the loop keeps the
            // last one; if none match, page stays null and the setValue call below throws.
            if (f instanceof MyReceiveGiftFragment && f.getView() != null) {
                page = (MyReceiveGiftFragment) f;
            }
        }
        Gson gson = new Gson();
        // Each gift carries only a package name, so any name or icon found on it afterwards came
        // from the response.
        GiftInfoBean giftA = gson.fromJson("{\"packageName\":\"com.example.a\"}", GiftInfoBean.class);
        GiftInfoBean giftB = gson.fromJson("{\"packageName\":\"com.example.b\"}", GiftInfoBean.class);
        // The app info comes back in another order than the gifts were asked for.
        AppInfoListResp resp = gson.fromJson("{\"detailInfo\":["
                + "{\"pName\":\"com.example.b\",\"apkName\":\"App B\",\"iconUrl\":\"b.png\"},"
                + "{\"pName\":\"com.example.a\",\"apkName\":\"App A\",\"iconUrl\":\"a.png\"}]}",
                AppInfoListResp.class);
        // Gifts are listed a then b, while detailInfo lists b then a. A match by index would give
        // gift A the name App B, so the asserts separate a package-name match from a position
        // match.
        resp.setGiftList(Arrays.asList(giftA, giftB));

        page.getViewModel().getAppDetailLiveData().setValue(resp);
        // Runs any work the observer queued on Robolectric's paused main looper before the gifts
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("App A", giftA.getAppName());
        assertEquals("a.png", giftA.getAppIcon());
        assertEquals("App B", giftB.getAppName());
    }
}
