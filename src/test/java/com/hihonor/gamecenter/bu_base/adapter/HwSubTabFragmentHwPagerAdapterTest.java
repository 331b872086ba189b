/*
 * Builds a sub-tab strip and a pager in a plain FragmentActivity and joins them with the adapter
 * under test. Two pages are added, and each page's fragment shows its title argument. After laying
 * the views out at a fixed 1080 by 1720 pixels, the test taps the second tab. It checks that the
 * pager moved, the fragment rendered its text, and the tab is selected with a typeface different
 * from the first. layOut runs after each change so that fragment work and layout passes finish
 * before the checks.
 */
package com.hihonor.gamecenter.bu_base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class HwSubTabFragmentHwPagerAdapterTest {

    /**
     * The class is public and static with a default constructor so the fragment manager can create
     * it. Its text comes only from its arguments Bundle, which requireArguments needs, or it
     * throws.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            HwTextView text = new HwTextView(inflater.getContext());
            text.setText(requireArguments().getString("title"));
            return text;
        }
    }

    @Test
    public void tappingASubTabShowsItsPageInThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MySubTabWidget tabs = new MySubTabWidget(activity);
        HwViewPager pager = new HwViewPager(activity);
        // The pager gets an id because fragment pager adapters place and name their pages by the
        // container's id.
        pager.setId(View.generateViewId());
        // The heights, 120 plus 1600, add up to the 1720 pixels that layOut measures with.
        root.addView(tabs, new LinearLayout.LayoutParams(1080, 120));
        root.addView(pager, new LinearLayout.LayoutParams(1080, 1600));
        activity.setContentView(root);

        HwSubTabFragmentHwPagerAdapter adapter =
                new HwSubTabFragmentHwPagerAdapter(activity, pager, tabs, false, false);
        for (String title : new String[] {"first page", "second page"}) {
            Bundle args = new Bundle();
            args.putString("title", title);
            // The last argument is true only for the title starting with "first", so the first
            // page starts selected and the later tap moves away from it.
            adapter.addSubTab(tabs.newSubTab(title), new PageFragment(), args, title.startsWith("first"));
        }
        layOut(root);

        // Index 1 is the second tab added.
        tabs.getSubTabViewAt(1).performClick();
        layOut(root);

        // These checks cover the pager index, that the second fragment's view was created and
        // shows its argument, and the tab's selected state.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("second page", ((TextView) adapter.getItem(1).getView()).getText().toString());
        assertTrue(tabs.getSubTabViewAt(1).isSelected());
        // MySubTabWidget gives the selected tab its own (demi-bold) face.
        assertNotSame(tabs.getSubTabViewAt(0).getTypeface(), tabs.getSubTabViewAt(1).getTypeface());
    }

    /**
     * The helper idles before measuring so pending fragment work creates the page views. It then
     * lays out at exactly 1080 by 1720 and idles again for any work the layout posted.
     */
    private static void layOut(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1720);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
