/*
 * Keeps fragments of one FragmentManager under names of the form tag:index, building one through
 * the Builder callback only when the manager has none under that name, and records each name it
 * adds. Visibility pairs show or hide with menu visibility and a max lifecycle of RESUMED or
 * STARTED. Most public methods commit their own transaction synchronously, while addAttachFragment
 * and getOrCreateFragment write into a transaction the caller commits. removeAll is handed to
 * LifecycleUtils.autoDestroy for the owner.
 */
package com.hihonor.mh.arch.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.mh.arch.core.lifecycle.LifecycleUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentBuilder {

    private final FragmentManager fm;
    /**
     * Full names (tag:index) of fragments this builder added, without duplicates; only these are
     * hidden by hideFragmentExceptTag and removed by removeAll.
     */
    private final List<String> tagList = new ArrayList<>();
    private final Builder builder;

    private FragmentBuilder(@NonNull LifecycleOwner owner, FragmentManager fm, Builder builder) {
        this.fm = fm;
        this.builder = builder;
        LifecycleUtils.autoDestroy(owner, this::removeAll);
    }

    private void addTag(String tag) {
        if (!containsTag(tag)) {
            this.tagList.add(tag);
        }
    }

    public static FragmentBuilder build(@NonNull LifecycleOwner owner, FragmentManager fm, Builder builder) {
        return new FragmentBuilder(owner, fm, builder);
    }

    private boolean containsTag(String tag) {
        return this.tagList.contains(tag);
    }

    private void hideFragmentByTag(FragmentTransaction ft, String tag) {
        Fragment fragment = findFragmentByTag(tag);
        if (fragment != null && !fragment.isHidden()) {
            ft.hide(fragment);
            setFragmentVisible(ft, fragment, false);
        }
    }

    /**
     * Compares against full names, so pass the tag:index name, not the raw tag.
     */
    private void hideFragmentExceptTag(String tag) {
        FragmentTransaction trans = begin();
        for (String current : tagList) {
            if (!TextUtils.equals(tag, current)) {
                hideFragmentByTag(trans, current);
            }
        }
        commit(trans);
    }

    private void removeFragmentByTag(FragmentTransaction ft, String tag) {
        Fragment fragment = findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
        }
    }

    public void addShowFragment(int containerId, String tag) {
        addShowFragment(containerId, tag, 0);
    }

    /**
     * Example: tag "home" with index 2 shows the fragment named "home:2", adding it first if
     * needed; the show is committed before the other recorded fragments are hidden in a second
     * transaction.
     */
    public void addShowFragment(int containerId, String tag, int index) {
        FragmentTransaction trans = begin();
        String tagName = getTagName(tag, index);
        Fragment fragment = getOrCreateFragment(trans, containerId, tag, index);
        trans.show(fragment);
        setFragmentVisible(trans, fragment, true);
        commit(trans);
        hideFragmentExceptTag(tagName);
    }

    public Fragment addAttachFragment(FragmentTransaction ft, int containerId, String tag, int index) {
        Fragment fragment = getOrCreateFragment(ft, containerId, tag, index);
        ft.attach(fragment);
        return fragment;
    }

    public FragmentTransaction begin() {
        return fm.beginTransaction();
    }

    public void commit(FragmentTransaction trans) {
        // Runs the transaction at once, so a following findFragmentByTag already sees its result,
        // and allowing state loss lets it run after the host state was saved.
        trans.commitNowAllowingStateLoss();
    }

    @Nullable
    public Fragment findFragmentByTag(String tag) {
        return fm.findFragmentByTag(tag);
    }

    public FragmentManager fm() {
        return this.fm;
    }

    /**
     * A fragment is added, capped at STARTED and recorded only when getId() is 0; one already in
     * the manager with a container id is returned as is and is not put in tagList.
     */
    public Fragment getOrCreateFragment(FragmentTransaction ft, int containerId, String tag, int index) {
        String tagName = getTagName(tag, index);
        Fragment fragment = findFragmentByTag(tagName);
        if (fragment == null) {
            fragment = builder.buildFragment(index, tag);
        }
        if (fragment.getId() == 0) {
            ft.add(containerId, fragment, tagName);
            setFragmentVisible(ft, fragment, false);
            addTag(tagName);
        }
        return fragment;
    }

    /**
     * Example: ("home", 0) gives "home:0".
     */
    public String getTagName(String tag, int index) {
        return String.format("%1$s:%2$s", tag, index);
    }

    /**
     * Only index 0 is hidden; other indexes of the same tag are untouched.
     */
    public void hideFragment(String tag) {
        FragmentTransaction trans = begin();
        hideFragmentByTag(trans, getTagName(tag, 0));
        commit(trans);
    }

    public void hideFragments(List<String> tagList) {
        FragmentTransaction trans = begin();
        for (String tag : tagList) {
            hideFragmentByTag(trans, getTagName(tag, 0));
        }
        commit(trans);
    }

    /**
     * The list is cleared even for names whose fragment was no longer found.
     */
    public void removeAll() {
        FragmentTransaction trans = begin();
        for (String tags : tagList) {
            removeFragmentByTag(trans, tags);
        }
        commit(trans);
        tagList.clear();
    }

    public void setFragmentVisible(FragmentTransaction trans, Fragment fragment, boolean visible) {
        fragment.setMenuVisibility(visible);
        trans.setMaxLifecycle(fragment, visible ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
    }
    public interface Builder {
        Fragment buildFragment(int index, String tag);
    }
}
