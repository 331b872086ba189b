/*
 * Declares the data-binding type for the topic vote item layout, holding each bound child as a
 * final public field. The static inflate and bind methods pass the layout id
 * item_provider_topic_vote to the ViewDataBinding helpers and cast what they return to this class.
 * The non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * take the component as an argument.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemProviderTopicVoteBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final HwButton btnVote;

    @NonNull
    public final HwImageView ivItemVotePerson;

    @NonNull
    public final HwColumnLinearLayout linearColumn;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final RecyclerView rvItemVoteOptionList;

    @NonNull
    public final HwTextView tvAssTitle;

    @NonNull
    public final HwTextView tvItemVoteChooseType;

    @NonNull
    public final HwTextView tvItemVoteEndTime;

    @NonNull
    public final HwTextView tvItemVoteJoinNum;

    @NonNull
    public final HwTextView tvItemVoteTitle;

    /**
     * Protected, so only subclasses construct it. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected ItemProviderTopicVoteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull View backgroundView, @NonNull HwButton btnVote,
            @NonNull HwImageView ivItemVotePerson, @NonNull HwColumnLinearLayout linearColumn,
            @NonNull LinearLayout llInfo, @NonNull RecyclerView rvItemVoteOptionList,
            @NonNull HwTextView tvAssTitle, @NonNull HwTextView tvItemVoteChooseType,
            @NonNull HwTextView tvItemVoteEndTime, @NonNull HwTextView tvItemVoteJoinNum,
            @NonNull HwTextView tvItemVoteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.btnVote = btnVote;
        this.ivItemVotePerson = ivItemVotePerson;
        this.linearColumn = linearColumn;
        this.llInfo = llInfo;
        this.rvItemVoteOptionList = rvItemVoteOptionList;
        this.tvAssTitle = tvAssTitle;
        this.tvItemVoteChooseType = tvItemVoteChooseType;
        this.tvItemVoteEndTime = tvItemVoteEndTime;
        this.tvItemVoteJoinNum = tvItemVoteJoinNum;
        this.tvItemVoteTitle = tvItemVoteTitle;
    }

    @NonNull
    public static ItemProviderTopicVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app has set one
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProviderTopicVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with no parent, so the result is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProviderTopicVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProviderTopicVoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for this layout id is not an
        // ItemProviderTopicVoteBinding.
        return (ItemProviderTopicVoteBinding)bind(component, view, R.layout.item_provider_topic_vote);
    }

    @NonNull
    @Deprecated
    public static ItemProviderTopicVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated with the given root and attach flag before being bound, so
        // attachToRoot true adds the view to root before this cast runs.
        return (ItemProviderTopicVoteBinding)inflateInternal(inflater, R.layout.item_provider_topic_vote, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemProviderTopicVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root view of the returned binding is detached.
        return (ItemProviderTopicVoteBinding)inflateInternal(inflater, R.layout.item_provider_topic_vote, null, false, component);
    }
}
