package com.hihonor.gamecenter.bu_mine.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.base_net.data.WishListBean;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wish-list item's details, opened from the wish list with the item under "WishListBean". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyWishListDetailsActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, MyWishListDetailsActivity.class);
        WishListBean wish = new WishListBean();
        wish.setWishApkName("Example Game");
        wish.setInstall(false);
        intent.putExtra("WishListBean", wish);
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyWishListDetailsActivity.class.getName(), next.getComponent().getClassName());
        MyWishListDetailsActivity screen = Robolectric.buildActivity(MyWishListDetailsActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
