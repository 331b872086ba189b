/*
 * Checks that AppWelfareDetailAdapter clears the redemption code when one row view is bound first
 * to a received gift that has a code, and then to a received gift of type 4 with an empty code.
 * The row is created and bound by hand instead of by scrolling. That makes the reuse happen in a
 * fixed order against a real parent list.
 */
package com.hihonor.gamecenter.bu_welfare.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AppWelfareDetailAdapterTest {

    /**
     * Builds a gift already marked received, with the given name, type and code.
     */
    private static GiftInfoBean received(String name, int giftType, String code) {
        GiftInfoBean gift = new GiftInfoBean();
        gift.setGiftName(name);
        gift.setGiftReceived(true);
        gift.setGiftType(giftType);
        gift.setGiftCode(code);
        return gift;
    }

    @Test
    public void rowReusedForALongCodeGiftDropsThePreviousGiftsCode() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The click callback returns Unit to fit the adapter's Kotlin function type. It does
        // nothing.
        AppWelfareDetailAdapter adapter = new AppWelfareDetailAdapter(0, gift -> Unit.INSTANCE);
        adapter.setList(new ArrayList<>(Arrays.asList(
                received("Weekly chest", 1, "WEEK-2026"), received("Cloud pass", 4, ""))));
        // Attaching the adapter gives the row a parent list to be created in.
        list.setAdapter(adapter);

        // The row is created with view type 0.
        BaseViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // The second bind reuses the same view, as the list would after a scroll.
        adapter.bindViewHolder(row, 1); // the row scrolled away and came back for the next gift

        // After the second bind, the code view must be empty and not still show the first gift's
        // code.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.app_welfare_redemption_code)).getText().toString());
    }
}
