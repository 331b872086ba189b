/*
 * Checks that the permission sub adapter puts each Detail's title and explanation into its row's
 * two text views and hides the divider only on the last row. The test gives the adapter three
 * entries and attaches it to an HwRecyclerView with a linear layout manager, which gives row
 * layouts a parent to inflate against. It then creates and binds one holder per position by hand
 * instead of laying the list out.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.base_net.response.Detail;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class PermissionDetailSubAdapterTest {

    @Test
    public void rowsShowTheirPermissionTextsWithADividerBetweenRowsOnly() {
        Context context = ApplicationProvider.getApplicationContext();
        HwRecyclerView list = new HwRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        PermissionDetailSubAdapter adapter = new PermissionDetailSubAdapter(Arrays.asList(
                new Detail("Camera", "Takes photos"),
                new Detail("Storage", "Saves files"),
                new Detail("Location", "Finds nearby players")));
        list.setAdapter(adapter);

        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A fresh holder for each position, with view type 0, so nothing from an earlier bind
            // carries into the row being checked.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            View row = holder.itemView;
            // Expected texts are read back from the adapter's own list, so the check follows the
            // order the adapter holds.
            Detail detail = adapter.getList().get(position);
            assertEquals(detail.getTitle(),
                    ((HwTextView) row.findViewById(R.id.tv_permission_desc)).getText().toString());
            assertEquals(detail.getExplain(),
                    ((HwTextView) row.findViewById(R.id.tv_permission_sub_desc)).getText().toString());
            // Index 2 is the last of the three entries and the only row expected to hide its
            // divider; adding or removing an entry means changing this index.
            assertEquals(position == 2 ? View.GONE : View.VISIBLE,
                    row.findViewById(R.id.sub_item_divider).getVisibility());
        }
    }
}
