/*
 * Holds typed references to the views of the fragment_fill_refund_other_info layout and provides
 * static factories that build or attach them. Inflation and binding both run through
 * ViewDataBinding with the layout id. ViewDataBinding creates the concrete subclass and passes the
 * found views to the protected constructor, where each final field is set once. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwedittext.widget.HwEditText;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class FragmentFillRefundOtherInfoBinding extends ViewDataBinding {
    /**
     * Fields are final, so the view held here stays the same for the life of the binding. NonNull
     * holds only while the layout keeps a view with the matching id.
     */
    @NonNull
    public final HwButton btnBack;
    @NonNull
    public final HwButton btnSubmit;
    /**
     * etInputQuestion is a kit HwEditText, unlike the plain EditText inputs of the guardian form.
     */
    @NonNull
    public final HwEditText etInputQuestion;
    /**
     * lineErrInfo is typed as plain View, so only generic View calls such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View lineErrInfo;
    @NonNull
    public final LinearLayout llButton;
    /**
     * llEdit is typed ConstraintLayout, and that type must match the widget in the layout for the
     * subclass cast to succeed.
     */
    @NonNull
    public final ConstraintLayout llEdit;
    @NonNull
    public final LinearLayout llOtherMaterial;
    @NonNull
    public final HwRecyclerView rvAddPic;
    /**
     * scrollView is the BounceNestedScrollView from the base_ui module, not a platform scroll
     * view.
     */
    @NonNull
    public final BounceNestedScrollView scrollView;
    /**
     * tvAddPicMaterialError and tvErrNotice use the imported HwTextView, while tvLimit and the
     * title fields below use a same-named class from another package.
     */
    @NonNull
    public final HwTextView tvAddPicMaterialError;
    @NonNull
    public final HwTextView tvErrNotice;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvLimit;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherInfoTitle;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherInfoTitleHint;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherMaterialDesc;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherMaterialTitle;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvQuestionTitle;
    /**
     * Arguments are positional. llButton and llOtherMaterial are both LinearLayout, so swapping
     * them compiles but wires the wrong view.
     */
    protected FragmentFillRefundOtherInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                                 HwButton btnBack, HwButton btnSubmit, HwEditText etInputQuestion, View lineErrInfo, LinearLayout llButton, ConstraintLayout llEdit,
                                                 LinearLayout llOtherMaterial, HwRecyclerView rvAddPic, BounceNestedScrollView scrollView, HwTextView tvAddPicMaterialError, HwTextView tvErrNotice, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvLimit, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherInfoTitle, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherInfoTitleHint, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherMaterialDesc, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvOtherMaterialTitle, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvQuestionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.etInputQuestion = etInputQuestion;
        this.lineErrInfo = lineErrInfo;
        this.llButton = llButton;
        this.llEdit = llEdit;
        this.llOtherMaterial = llOtherMaterial;
        this.rvAddPic = rvAddPic;
        this.scrollView = scrollView;
        this.tvAddPicMaterialError = tvAddPicMaterialError;
        this.tvErrNotice = tvErrNotice;
        this.tvLimit = tvLimit;
        this.tvOtherInfoTitle = tvOtherInfoTitle;
        this.tvOtherInfoTitleHint = tvOtherInfoTitleHint;
        this.tvOtherMaterialDesc = tvOtherMaterialDesc;
        this.tvOtherMaterialTitle = tvOtherMaterialTitle;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    /**
     * The cast assumes this layout id maps to this class. With attachToParent false, viewGroup
     * still gives the root its layout parameters, but the caller attaches the root.
     */
    @NonNull
    @Deprecated
    public static FragmentFillRefundOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentFillRefundOtherInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fill_refund_other_info, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with a null parent, so the root gets no layout parameters from a container and
     * stays unattached.
     */
    @NonNull
    @Deprecated
    public static FragmentFillRefundOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (FragmentFillRefundOtherInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fill_refund_other_info, null, false, bindingComponent);
    }

    /**
     * Resolves the default component and delegates to the two-argument overload above.
     */
    @NonNull
    public static FragmentFillRefundOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, using the default component.
     */
    @NonNull
    public static FragmentFillRefundOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed must be the root of a tree inflated from this layout.
     */
    public static FragmentFillRefundOtherInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind selects the binding class by layout id, and the result is cast to this
     * type.
     */
    @Deprecated
    public static FragmentFillRefundOtherInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFillRefundOtherInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_fill_refund_other_info);
    }
}
