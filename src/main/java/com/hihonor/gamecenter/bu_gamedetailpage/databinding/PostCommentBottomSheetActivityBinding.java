/*
 * Declares the typed view fields and factory methods for the post_comment_bottom_sheet_activity
 * layout under the data binding library, leaving setSheet and the binding pass to a concrete
 * subclass. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the library creates the concrete class for it.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.view.StarScoreView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class PostCommentBottomSheetActivityBinding extends ViewDataBinding {

    /**
     * The twelve view fields are filled once by the constructor from the subclass's lookup results
     * and stay final afterwards.
     */
    @NonNull
    public final HwTextView appCommentEditDesc;

    @NonNull
    public final ConstraintLayout clDetailedDescription;

    @NonNull
    public final ConstraintLayout contentArea;

    @NonNull
    public final ConstraintLayout dragContent;

    @NonNull
    public final ConstraintLayout dragView;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final HwTextView postCommentBtn;

    @NonNull
    public final HwEditText questionDes;

    @NonNull
    public final HwTextView sheetTitle;

    @NonNull
    public final HwBottomSheet slidingLayout;

    @NonNull
    public final StarScoreView starScoreView;

    @NonNull
    public final HwTextView tvInputLength;

    /**
     * Activity given to setSheet and exposed to the layout under the variable name sheet; it stays
     * null until setSheet is called.
     */
    @Bindable
    protected PostCommentBottomSheetActivity mSheet;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * remaining arguments are stored unchanged in the fields of the same name.
     */
    protected PostCommentBottomSheetActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            HwTextView appCommentEditDesc, ConstraintLayout clDetailedDescription,
            ConstraintLayout contentArea, ConstraintLayout dragContent, ConstraintLayout dragView,
            FrameLayout mainContent,
            HwTextView postCommentBtn, HwEditText questionDes, HwTextView sheetTitle,
            HwBottomSheet slidingLayout,
            StarScoreView starScoreView, HwTextView tvInputLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCommentEditDesc = appCommentEditDesc;
        this.clDetailedDescription = clDetailedDescription;
        this.contentArea = contentArea;
        this.dragContent = dragContent;
        this.dragView = dragView;
        this.mainContent = mainContent;
        this.postCommentBtn = postCommentBtn;
        this.questionDes = questionDes;
        this.sheetTitle = sheetTitle;
        this.slidingLayout = slidingLayout;
        this.starScoreView = starScoreView;
        this.tvInputLength = tvInputLength;
    }

    /**
     * Returns the last value passed to setSheet, or null if none has been set.
     */
    @Nullable
    public PostCommentBottomSheetActivity getSheet() {
        return mSheet;
    }

    /**
     * Implemented by the subclass; setVariable routes BR.sheet here.
     */
    public abstract void setSheet(@Nullable PostCommentBottomSheetActivity sheet);

    @NonNull
    public static PostCommentBottomSheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload with the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostCommentBottomSheetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostCommentBottomSheetActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Hands inflation and binding to the library, which builds the concrete subclass for this
        // layout id using the given component.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.post_comment_bottom_sheet_activity, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static PostCommentBottomSheetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.post_comment_bottom_sheet_activity, null,
                        false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static PostCommentBottomSheetActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostCommentBottomSheetActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited bind returns a plain ViewDataBinding, so the result is cast; the view must
        // come from this layout for the cast to hold.
        return (PostCommentBottomSheetActivityBinding) bind(component, view,
                R.layout.post_comment_bottom_sheet_activity);
    }
}
