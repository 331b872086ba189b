/*
 * Holds typed references to the views of one feedback screen layout: an app header, two issue
 * pickers, a description field with a length label, an image list and a bottom button. Views are
 * passed in by a subclass, stored in final fields once in the constructor, and never replaced
 * afterwards. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view through
 * ViewDataBinding.bind. Every factory casts the library's result to this type, so the cast only
 * succeeds when the library maps this layout to a subclass of this class.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CustomRecycleView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Callers depend on this abstract type rather than on a concrete subclass; the subclass decides
 * how each view is found and supplies them all to the constructor.
 */
public abstract class ZyOneKeyFeedbackActivityBinding extends ViewDataBinding {

    @NonNull
    public final HwTextView appDesc;

    @NonNull
    public final HwTextView appName;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout feedbackBottomLayout;

    @NonNull
    public final HwButton feedbackBtn;

    @NonNull
    public final HwColumnLinearLayout feedbackButtonLayout;

    /**
     * Root container of the layout; the concrete binding passes the view in slot 0 of its mapped
     * array here.
     */
    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final HnCardAnimLinearLayout hcalIssueType;

    @NonNull
    public final HnCardAnimLinearLayout hcalSpecificIssue;

    @NonNull
    public final HwImageView ivAppIcon;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final RelativeLayout rlAppInfo;

    @NonNull
    public final RelativeLayout rlDetailedDescription;

    @NonNull
    public final HwRecyclerView rvAddImage;

    @NonNull
    public final HwScrollView scrollview;

    @NonNull
    public final HwTextView tvInputLength;

    @NonNull
    public final View vDividerIssueType;

    @NonNull
    public final View vDividerSpecificIssue;

    @NonNull
    public final HwTextView zyFeedbackImg;

    @NonNull
    public final HwImageView zyIvIssueType;

    @NonNull
    public final HwImageView zyIvSpecificIssue;

    @NonNull
    public final LinearLayout zyLlInputQuestionDes;

    /**
     * Editable description input; it sits inside rlDetailedDescription next to tvInputLength in
     * the id map.
     */
    @NonNull
    public final HwEditText zyQuestionDes;

    @NonNull
    public final HwTextView zyQuestionDesTitle;

    @NonNull
    public final RelativeLayout zyRlIssueType;

    @NonNull
    public final RelativeLayout zyRlSpecificIssue;

    @NonNull
    public final CustomRecycleView zyRvIssueType;

    @NonNull
    public final CustomRecycleView zyRvSpecificIssue;

    @NonNull
    public final HwTextView zyTvIssueType;

    @NonNull
    public final HwTextView zyTvSpecificIssue;

    /**
     * Arguments follow field declaration order, not layout order, and many share a type (several
     * HwTextView, RelativeLayout, HwImageView), so swapping two of them still compiles but binds
     * the wrong view. _localFieldCount goes straight to ViewDataBinding as the number of observed
     * fields.
     */
    protected ZyOneKeyFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HwTextView appDesc, HwTextView appName, FrameLayout bottomLayout, LinearLayout feedbackBottomLayout, HwButton feedbackBtn, HwColumnLinearLayout feedbackButtonLayout, FrameLayout frameContent, HnCardAnimLinearLayout hcalIssueType, HnCardAnimLinearLayout hcalSpecificIssue, HwImageView ivAppIcon, LinearLayout linearContent, RelativeLayout rlAppInfo, RelativeLayout rlDetailedDescription, HwRecyclerView rvAddImage, HwScrollView scrollview, HwTextView tvInputLength, View vDividerIssueType, View vDividerSpecificIssue, HwTextView zyFeedbackImg, HwImageView zyIvIssueType, HwImageView zyIvSpecificIssue, LinearLayout zyLlInputQuestionDes, HwEditText zyQuestionDes, HwTextView zyQuestionDesTitle, RelativeLayout zyRlIssueType, RelativeLayout zyRlSpecificIssue, CustomRecycleView zyRvIssueType, CustomRecycleView zyRvSpecificIssue, HwTextView zyTvIssueType, HwTextView zyTvSpecificIssue) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a constructor argument into its final field; nothing here checks
        // for null despite the NonNull annotations.
        this.appDesc = appDesc;
        this.appName = appName;
        this.bottomLayout = bottomLayout;
        this.feedbackBottomLayout = feedbackBottomLayout;
        this.feedbackBtn = feedbackBtn;
        this.feedbackButtonLayout = feedbackButtonLayout;
        this.frameContent = frameContent;
        this.hcalIssueType = hcalIssueType;
        this.hcalSpecificIssue = hcalSpecificIssue;
        this.ivAppIcon = ivAppIcon;
        this.linearContent = linearContent;
        this.rlAppInfo = rlAppInfo;
        this.rlDetailedDescription = rlDetailedDescription;
        this.rvAddImage = rvAddImage;
        this.scrollview = scrollview;
        this.tvInputLength = tvInputLength;
        this.vDividerIssueType = vDividerIssueType;
        this.vDividerSpecificIssue = vDividerSpecificIssue;
        this.zyFeedbackImg = zyFeedbackImg;
        this.zyIvIssueType = zyIvIssueType;
        this.zyIvSpecificIssue = zyIvSpecificIssue;
        this.zyLlInputQuestionDes = zyLlInputQuestionDes;
        this.zyQuestionDes = zyQuestionDes;
        this.zyQuestionDesTitle = zyQuestionDesTitle;
        this.zyRlIssueType = zyRlIssueType;
        this.zyRlSpecificIssue = zyRlSpecificIssue;
        this.zyRvIssueType = zyRvIssueType;
        this.zyRvSpecificIssue = zyRvSpecificIssue;
        this.zyTvIssueType = zyTvIssueType;
        this.zyTvSpecificIssue = zyTvSpecificIssue;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil, then defers to the
     * four-argument overload so both paths share one inflate call.
     */
    @NonNull
    public static ZyOneKeyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the parent for layout parameters; with attachToRoot true the inflated tree is
     * also added to root, and with a null root it stays detached.
     */
    @Deprecated
    @NonNull
    public static ZyOneKeyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.zy_one_key_feedback_activity and returns whatever
        // binding the library creates for that layout, which this cast narrows.
        return (ZyOneKeyFeedbackActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zy_one_key_feedback_activity, root, attachToRoot, component);
    }

    /**
     * For callers with no parent view; the result is never attached anywhere.
     */
    @NonNull
    public static ZyOneKeyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZyOneKeyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the root view keeps no parent-derived layout parameters, and
        // the caller must add it to a hierarchy itself.
        return (ZyOneKeyFeedbackActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zy_one_key_feedback_activity, null, false, component);
    }

    /**
     * view must be the root of a view tree inflated from this same layout resource, because the
     * library selects the binding class by layout id.
     */
    public static ZyOneKeyFeedbackActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZyOneKeyFeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding class to construct for view; the
        // cast fails if that class is not this type.
        return (ZyOneKeyFeedbackActivityBinding) ViewDataBinding.bind(component, view, R.layout.zy_one_key_feedback_activity);
    }
}
