/*
 * Drives ContentTagAdapter inside a RecyclerView with a Flexbox layout manager, set as an
 * activity's content. Each test changes the list through setTagList, addTag or removeTag and idles
 * the main looper so the changes are laid out. It then compares the tag names of the attached
 * rows, in child order.
 */
package com.hihonor.hm.content.tag.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.hihonor.hm.content.tag.bean.TagItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentTagAdapterTest {
    @Test
    public void newTagListOfAnotherLengthShowsEachNewTag() {
        // The first test builds the same setup as shownList inline.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(activity));
        ContentTagAdapter adapter = new ContentTagAdapter();
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);

        // Going from three tags to two checks that no row is left over from the longer list.
        adapter.setTagList(tags("a", "b", "c"));
        // Idling lets the RecyclerView apply and lay out the pending change before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.setTagList(tags("d", "e"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("d", "e"), shownNames(recyclerView));
    }

    @Test
    public void addedTagShowsFirstAndTheOthersStay() {
        RecyclerView recyclerView = shownList();
        ContentTagAdapter adapter = (ContentTagAdapter) recyclerView.getAdapter();
        adapter.setTagList(tags("a", "b"));
        shadowOf(Looper.getMainLooper()).idle();
        // tags("c").get(0) is a single bean named "c".
        adapter.addTag(tags("c").get(0));
        shadowOf(Looper.getMainLooper()).idle();

        // The expected order c, a, b means addTag inserts at the front and keeps the existing
        // rows.
        assertEquals(Arrays.asList("c", "a", "b"), shownNames(recyclerView));
    }

    @Test
    public void removedTagIsNoLongerShown() {
        RecyclerView recyclerView = shownList();
        ContentTagAdapter adapter = (ContentTagAdapter) recyclerView.getAdapter();
        List<TagItemBean> tags = tags("a", "b", "c");
        adapter.setTagList(tags);
        shadowOf(Looper.getMainLooper()).idle();
        // The bean and its position are passed together; position 1 is "b".
        adapter.removeTag(tags.get(1), 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a", "c"), shownNames(recyclerView));
    }

    /**
     * The adapter is read back through getAdapter with a cast.
     */
    private static RecyclerView shownList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(activity));
        recyclerView.setAdapter(new ContentTagAdapter());
        activity.setContentView(recyclerView);
        return recyclerView;
    }

    /**
     * Only attached children are counted, so a row the layout dropped is absent. Each row must be
     * a ViewGroup whose first child is the TextView holding the name.
     */
    private static List<String> shownNames(RecyclerView recyclerView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) recyclerView.getChildAt(i);
            names.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        return names;
    }

    /**
     * Each bean has only its tag name set.
     */
    private static List<TagItemBean> tags(String... names) {
        List<TagItemBean> tags = new ArrayList<>();
        for (String name : names) {
            TagItemBean tag = new TagItemBean();
            tag.setTagName(name);
            tags.add(tag);
        }
        return tags;
    }
}
