/*
 * Builds a PullToLeftViewGroupLayout in code with one child RecyclerView. The child uses a
 * horizontal StaggeredGridLayoutManager with two spans and an adapter of three empty views. The
 * layout's onFinishInflate is run by reflection, as inflation would run it, and then an
 * ACTION_DOWN is sent through dispatchTouchEvent. There is no assertion: the test passes when the
 * touch is dispatched without throwing.
 */
package com.hihonor.gamecenter.base_ui.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.test.core.app.ApplicationProvider;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToLeftViewGroupLayoutTest {

    /** A touch on a list laid out by a plain staggered grid is handled without a cast failure. */
    @Test
    public void touchOnPlainStaggeredGridReachesTheList() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PullToLeftViewGroupLayout layout = new PullToLeftViewGroupLayout(context);
        RecyclerView list = new RecyclerView(context);
        // This is the plain StaggeredGridLayoutManager class itself, not a subclass, which is the
        // case under test.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));
        // Three items with nothing to bind give the list content without any binding logic.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        layout.addView(list);
        // As inflating the layout does, this finds the list among the children.
        Method onFinishInflate = PullToLeftViewGroupLayout.class.getDeclaredMethod("onFinishInflate");
        // onFinishInflate is protected in View, so it must be made accessible before the
        // reflective invoke.
        onFinishInflate.setAccessible(true);
        onFinishInflate.invoke(layout);

        // A down event at (10, 10) with time 0 and no meta state is enough to enter the layout's
        // touch handling.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
    }
}
