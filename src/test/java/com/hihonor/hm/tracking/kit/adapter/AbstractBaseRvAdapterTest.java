/*
 * Checks that an AbstractBaseRvAdapter subclass, which supplies a layout id, item text and a
 * binding holder, fills a RecyclerView. TextAdapter reports two items on the platform's
 * simple_list_item_1 row layout, and its holder writes row N into each row. After the main looper
 * is idled, the list must hold two child views, and the second must read row 1.
 */
package com.hihonor.hm.tracking.kit.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractBaseRvAdapterTest {
    @Test
    public void listShowsTheRowsTheSubclassHolderBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new TextAdapter());
        activity.setContentView(recyclerView);
        // Idling the main looper runs pending work, layout included, so the rows exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, recyclerView.getChildCount());
        // Index 1 is the second row, bound with position 1, so its text is row 1.
        assertEquals("row 1", ((TextView) recyclerView.getChildAt(1)).getText().toString());
    }

    private static final class TextAdapter extends AbstractBaseRvAdapter<String> {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public String getItemText(int position) {
            return "row " + position;
        }

        @Override
        public BaseRvHolder createHolder(View view) {
            // The holder casts itemView to TextView, which holds because simple_list_item_1's root
            // view is a TextView.
            return new BaseRvHolder(view) {
                @Override
                public void bind(int position) {
                    ((TextView) itemView).setText(getItemText(position));
                }
            };
        }

        @Override
        public int resolveItemViewType(int position, Object item) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
