/*
 * Pager adapter whose pages are fragments named by string tags and obtained from a FragmentBuilder
 * under the name tag:position. The instantiate, destroy and primary-item callbacks all write into
 * one pending transaction, which finishUpdate commits synchronously before opening the next. Pages
 * leaving the pager are detached rather than removed, and the primary page is capped at RESUMED
 * while the others stay at STARTED.
 */
package com.hihonor.mh.arch.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.hihonor.mh.arch.core.FragmentBuilder;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends PagerAdapter {

    protected FragmentBuilder builder;
    protected List<String> tags = new ArrayList<>();
    /**
     * Pending transaction shared by the pager callbacks; after the first begin or commit it is
     * non-null again, ready for the next callback.
     */
    private FragmentTransaction ft = null;
    private Fragment current;
    private boolean isFinishUpdate = false;
    /**
     * Only the removeItem methods change this, to POSITION_NONE, and nothing sets it back, so
     * after one removal every later notifyDataSetChanged reports all pages as changed.
     */
    private int itemPosition = POSITION_UNCHANGED;

    public FragmentAdapter(@NonNull LifecycleOwner owner, @NonNull FragmentManager fm, @NonNull FragmentBuilder.Builder builder) {
        this(FragmentBuilder.build(owner, fm, builder));
    }

    public FragmentAdapter(@NonNull FragmentBuilder builder) {
        this.builder = builder;
    }

    private void begin() {
        if (ft == null) {
            ft = this.builder.begin();
        }
    }

    private void commit() {
        if (ft != null) {
            this.builder.commit(ft);
            ft = null;
        }
        begin();
    }

    public void addItem(@NonNull String... tags) {
        for (String s : tags) {
            this.tags.add(s);
        }
        this.notifyDataSetChanged();
    }

    public void addItems(@NonNull List<String> tags) {
        this.tags.addAll(tags);
        this.notifyDataSetChanged();
    }

    public void addUniqueItem(String tag) {
        if (!containsItem(tag)) {
            addItem(tag);
        }
    }

    public void clearItem() {
        this.tags.clear();
        this.notifyDataSetChanged();
    }

    public boolean containsItem(String tag) {
        return this.tags.contains(tag);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        begin();
        // Detaching keeps the fragment in the manager, so a later instantiateItem finds it by name
        // and attaches it again instead of building a new one.
        ft.detach(fragment);
        if (fragment.equals(current)) {
            current = null;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // The flag skips a nested finishUpdate during the commit, and the finally block clears it
        // even if the commit throws.
        if (!isFinishUpdate) {
            try {
                isFinishUpdate = true;
                commit();
            } finally {
                isFinishUpdate = false;
            }
        }
    }

    @Override
    public int getCount() {
        return this.tags.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return itemPosition;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getCount()) {
            itemPosition = POSITION_NONE;
            tags.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeItem(String tag) {
        if (tags.remove(tag)) {
            itemPosition = POSITION_NONE;
            notifyDataSetChanged();
        }
    }

    public String getTag(int position) {
        return this.tags.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        begin();
        // The position is part of the name: after removing "a" from ["a", "b"], "b" sits at
        // position 0 and is looked up as "b:0", not the earlier "b:1".
        Fragment fragment = builder.addAttachFragment(ft, container.getId(), getTag(position), position);
        if (fragment != current) {
            builder.setFragmentVisible(ft, fragment, false);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((Fragment) object).getView();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        begin();
        // Switching pages caps the old primary fragment at STARTED and the new one at RESUMED in
        // the same pending transaction.
        if (fragment != current) {
            if (current != null) {
                builder.setFragmentVisible(ft, current, false);
            }
            builder.setFragmentVisible(ft, fragment, true);
            current = fragment;
        }
    }
}
