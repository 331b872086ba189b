/*
 * Exposes the views of the fragment_community_me layout as final fields and holds the
 * CommunityMeFragment that click handling calls into. The static inflate and bind methods pass
 * that layout id to ViewDataBinding, which builds the concrete subclass from a new or existing
 * view. setFragment is abstract so the subclass can store the fragment, mark it dirty and schedule
 * a rebind. Callers get an instance from inflate or bind and then call setFragment; until then,
 * clicks on the layout do nothing.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityMeFragment;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentCommunityMeBinding extends ViewDataBinding {
    @NonNull
    public final View followingsLayout;

    @NonNull
    public final HwEventBadge followsCount;

    @NonNull
    public final View followsLayout;

    @NonNull
    public final HwTextView hintFollowings;

    @NonNull
    public final HwTextView hintLikes;

    @NonNull
    public final HwTextView hintPosts;

    @NonNull
    public final View postsLayout;

    @NonNull
    public final HwTextView tvFollowings;

    @NonNull
    public final HwTextView tvLikes;

    @NonNull
    public final HwTextView tvPosts;

    @NonNull
    public final Guideline v1;

    @NonNull
    public final Guideline v2;

    /**
     * Only the subclass's setFragment assigns this, and it may be null, so click handling checks
     * it on every click.
     */
    @Bindable
    protected CommunityMeFragment mFragment;

    /**
     * The subclass passes views it has already pulled out of the mapped layout array, and 0 for
     * _localFieldCount because it observes no observable fields.
     */
    protected FragmentCommunityMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View followingsLayout, HwEventBadge followsCount, View followsLayout,
        HwTextView hintFollowings, HwTextView hintLikes, HwTextView hintPosts,
        View postsLayout, HwTextView tvFollowings, HwTextView tvLikes, HwTextView tvPosts,
        Guideline v1, Guideline v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followingsLayout = followingsLayout;
        this.followsCount = followsCount;
        this.followsLayout = followsLayout;
        this.hintFollowings = hintFollowings;
        this.hintLikes = hintLikes;
        this.hintPosts = hintPosts;
        this.postsLayout = postsLayout;
        this.tvFollowings = tvFollowings;
        this.tvLikes = tvLikes;
        this.tvPosts = tvPosts;
        this.v1 = v1;
        this.v2 = v2;
    }

    public abstract void setFragment(@Nullable CommunityMeFragment fragment);

    @Nullable
    public CommunityMeFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentCommunityMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned unattached.
        return ViewDataBinding.<FragmentCommunityMeBinding>inflateInternal(inflater, R.layout.fragment_community_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommunityMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the new view detached, with no parent layout parameters
        // applied.
        return ViewDataBinding.<FragmentCommunityMeBinding>inflateInternal(inflater, R.layout.fragment_community_me, null, false, component);
    }

    public static FragmentCommunityMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout id to build the binding for a view
        // that is already inflated.
        return (FragmentCommunityMeBinding)bind(component, view, R.layout.fragment_community_me);
    }
}
