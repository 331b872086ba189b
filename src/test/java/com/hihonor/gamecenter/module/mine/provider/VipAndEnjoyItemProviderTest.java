/*
 * Binds one mine-page item through the real adapter in a laid-out list and inspects the row's data
 * binding. The VIP flag is left unset while the enjoy and coin cards are switched on, and the
 * widths of the two shown cards are compared.
 */
package com.hihonor.gamecenter.module.mine.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.databinding.ItemProviderVipAndEnjoyBinding;
import com.hihonor.gamecenter.module.mine.MinePageAdapter;
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine page's card row (VIP, enjoy, honor coin), as the mine page's adapter binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class VipAndEnjoyItemProviderTest {

    @Test
    public void shownCardsShareTheRowWhenTheVipCardIsHidden() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MinePageAdapter adapter = new MinePageAdapter();
        list.setAdapter(adapter);
        // Setting the list as content gives it a parent, so the row is measured and laid out with
        // real widths.
        host.setContentView(list);
        MinePageItemBase item = new MinePageItemBase(1);
        item.setShowEnjoy(true);
        item.setShowHonorCoinCardView(true);

        adapter.setList(Collections.singletonList(item));
        // The idle lets the adapter bind and the list lay out the row before its first child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ItemProviderVipAndEnjoyBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(View.GONE, row.vipCardView.getVisibility());
        // A positive width shows the card got a real size, so the equality below cannot pass
        // merely because both widths are zero.
        assertTrue(row.honorCoinCardView.getLayoutParams().width > 0);
        assertEquals(row.enjoyCardView.getLayoutParams().width, row.honorCoinCardView.getLayoutParams().width);
    }
}
