package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CustomRecycleView;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * This class holds all view bindings in the comment_report_activity layout.
 */
@SuppressWarnings("unchecked")
public abstract class CommentReportActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout detailCommentContentLayout;
    @NonNull
    public final FoldTextView detailCommentContentTextview;
    @NonNull
    public final HwEditText etSupplementaryNotes;
    @NonNull
    public final HwImageView ivAppIcon;
    @NonNull
    public final SearchLoadingLayout loadingLayout;
    /**
     * This field uses the hwtextview.widget HwTextView, not the phone variant used by
     * tvInputLength and userNickname, so both import paths must stay distinct.
     */
    @NonNull
    public final HwTextView openOrFoldTv;
    @NonNull
    public final CustomRecycleView reasonList;
    @NonNull
    public final RelativeLayout rlAppInfo;
    @NonNull
    public final RelativeLayout rlDetailedDescription;
    @NonNull
    public final HwScrollView scrollview;
    /**
     * Fully qualified because the simple name HwTextView is already taken by the other package's
     * import.
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvInputLength;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView userNickname;
    @NonNull
    public final RatingBar zyAppCommentScoreRatingbar;

    /**
     * Binds an existing view hierarchy of the layout using the default binding component.
     */
    @NonNull
    public static CommentReportActivityBinding bind(@NonNull View view) {
        // The default component is process-wide and may be null if none was ever set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater       The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent         Optional view to be the parent of the inflated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component; when attachToParent is true the parent must be
        // non-null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component as a plain Object; the component-free overloads
     * above cover the usual calls.
     */
    @Deprecated
    public static CommentReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built, so the view must be the root of a
        // comment_report_activity hierarchy.
        return (CommentReportActivityBinding)bind(component, view, R.layout.comment_report_activity);
    }

    /**
     * Inflates the layout with the given binding component.
     *
     * @param inflater       The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent         Optional view to be the parent of the inflated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *                       If false, {@code parent} is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CommentReportActivityBinding)inflateInternal(inflater, R.layout.comment_report_activity, parent, attachToParent, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no parent-specific LayoutParams.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent with the given binding component.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root stays detached and its XML layout params are not
        // applied.
        return (CommentReportActivityBinding)inflateInternal(inflater, R.layout.comment_report_activity, null, false, component);
    }

    /**
     * Views are passed in this fixed order and kept in final fields, so a binding cannot be
     * pointed at another hierarchy after construction. Several parameters share a type, so
     * swapping two of them still compiles and binds the wrong view.
     */
    protected CommentReportActivityBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout detailCommentContentLayout, FoldTextView detailCommentContentTextview, HwEditText etSupplementaryNotes
        , HwImageView ivAppIcon, SearchLoadingLayout loadingLayout, HwTextView openOrFoldTv
        , CustomRecycleView reasonList, RelativeLayout rlAppInfo, RelativeLayout rlDetailedDescription
        , HwScrollView scrollview, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvInputLength
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView userNickname
        , RatingBar zyAppCommentScoreRatingbar) {
        // localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0.
        super(bindingComponent, root, localFieldCount);
            this.detailCommentContentLayout = detailCommentContentLayout;
            this.detailCommentContentTextview = detailCommentContentTextview;
            this.etSupplementaryNotes = etSupplementaryNotes;
            this.ivAppIcon = ivAppIcon;
            this.loadingLayout = loadingLayout;
            this.openOrFoldTv = openOrFoldTv;
            this.reasonList = reasonList;
            this.rlAppInfo = rlAppInfo;
            this.rlDetailedDescription = rlDetailedDescription;
            this.scrollview = scrollview;
            this.tvInputLength = tvInputLength;
            this.userNickname = userNickname;
            this.zyAppCommentScoreRatingbar = zyAppCommentScoreRatingbar;
    }
}
