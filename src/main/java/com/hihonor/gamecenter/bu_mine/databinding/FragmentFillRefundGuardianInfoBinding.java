/*
 * Holds typed references to the views of the fragment_fill_refund_guardian_info layout and
 * provides static factories that create or attach them. A caller either inflates the layout
 * through one of the inflate overloads or wraps an already inflated root with bind. Both paths go
 * through ViewDataBinding, which builds the concrete subclass for this layout id and passes the
 * found views to the protected constructor. Each field is final and set once there. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms that take it explicitly.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract, so instances come only from the factory methods below, which return the concrete
 * subclass ViewDataBinding selects for this layout.
 */
public abstract class FragmentFillRefundGuardianInfoBinding extends ViewDataBinding {
    /**
     * NonNull on each field holds only while the layout keeps a view with the matching id, because
     * the subclass fills every field from its lookup of those ids.
     */
    @NonNull
    public final HwButton btnBack;
    @NonNull
    public final HwButton btnSubmit;
    /**
     * The three inputs are plain platform EditText views, so their text is read with the standard
     * getText() API.
     */
    @NonNull
    public final EditText etCardGuardian;
    @NonNull
    public final EditText etNameGuardian;
    @NonNull
    public final EditText etPhoneGuar;
    /**
     * ivDelOne, ivDelTwo and ivDelThree use the imported HwImageView. ivRelationGuardianArrow uses
     * a same-named class from another package. Each type must match the widget in the layout,
     * since the subclass casts every found view to these declared types.
     */
    @NonNull
    public final HwImageView ivDelOne;
    @NonNull
    public final HwImageView ivDelThree;
    @NonNull
    public final HwImageView ivDelTwo;
    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivRelationGuardianArrow;
    @NonNull
    public final ConstraintLayout layoutGameCharactersFill;
    /**
     * The lineErrInfo views are typed as plain View, so only generic View calls such as
     * setVisibility are available without a cast.
     */
    @NonNull
    public final View lineErrInfoFour;
    @NonNull
    public final View lineErrInfoOne;
    @NonNull
    public final View lineErrInfoThree;
    @NonNull
    public final View lineErrInfoTwo;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llTitleOne;
    @NonNull
    public final HwTextView refundMedicalCertificateExampleHint;
    @NonNull
    public final HwTextView refundRegistrationBookExampleHint;
    @NonNull
    public final HwTextView refundRelationshipPictureTip;
    @NonNull
    public final HwTextView refundUploadGuardianIdHint;
    /**
     * Fields and constructor parameters run alphabetically (rvAddOne, rvAddThree, rvAddTwo), not
     * in on-screen order, so positional arguments must follow that sequence.
     */
    @NonNull
    public final HwRecyclerView rvAddOne;
    @NonNull
    public final HwRecyclerView rvAddThree;
    @NonNull
    public final HwRecyclerView rvAddTwo;
    /**
     * The seven error notices use a HwTextView from a different package than the imported one used
     * by the title and hint fields. Code written against one class's methods may not compile
     * against the other.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddOneNoticeError;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddThreeNoticeError;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddTwoNoticeError;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeFour;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeOne;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeThree;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeTwo;
    @NonNull
    public final HwTextView tvRelationGuardian;
    @NonNull
    public final HwTextView tvTitleFive;
    @NonNull
    public final HwTextView tvTitleFour;
    @NonNull
    public final HwTextView tvTitleGuardian;
    @NonNull
    public final HwTextView tvTitleNotice;
    @NonNull
    public final HwTextView tvTitleOne;
    @NonNull
    public final HwTextView tvTitleSix;
    @NonNull
    public final HwTextView tvTitleThree;
    @NonNull
    public final HwTextView tvTitleTwo;
    /**
     * Stores every view already found in the inflated tree. localFieldCount goes to
     * ViewDataBinding to size its table of observed fields. Arguments are positional, so swapping
     * two of the same type, such as llButton and llTitleOne, compiles but wires the wrong view.
     */
    protected FragmentFillRefundGuardianInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                                    HwButton btnBack, HwButton btnSubmit, EditText etCardGuardian, EditText etNameGuardian, EditText etPhoneGuar,
                                                    HwImageView ivDelOne, HwImageView ivDelThree, HwImageView ivDelTwo, com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivRelationGuardianArrow,
                                                    ConstraintLayout layoutGameCharactersFill, View lineErrInfoFour, View lineErrInfoOne, View lineErrInfoThree, View lineErrInfoTwo,
                                                    LinearLayout llButton, LinearLayout llTitleOne, HwTextView refundMedicalCertificateExampleHint, HwTextView refundRegistrationBookExampleHint, HwTextView refundRelationshipPictureTip, HwTextView refundUploadGuardianIdHint,
                                                    HwRecyclerView rvAddOne, HwRecyclerView rvAddThree, HwRecyclerView rvAddTwo,
                                                    com.hihonor.uikit.hwtextview.widget.HwTextView tvAddOneNoticeError, com.hihonor.uikit.hwtextview.widget.HwTextView tvAddThreeNoticeError, com.hihonor.uikit.hwtextview.widget.HwTextView tvAddTwoNoticeError, com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeFour,
                                                    com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeOne, com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeThree, com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeTwo, HwTextView tvRelationGuardian, HwTextView tvTitleFive,
                                                    HwTextView tvTitleFour, HwTextView tvTitleGuardian, HwTextView tvTitleNotice, HwTextView tvTitleOne,
                                                    HwTextView tvTitleSix, HwTextView tvTitleThree, HwTextView tvTitleTwo) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.etCardGuardian = etCardGuardian;
        this.etNameGuardian = etNameGuardian;
        this.etPhoneGuar = etPhoneGuar;
        this.ivDelOne = ivDelOne;
        this.ivDelThree = ivDelThree;
        this.ivDelTwo = ivDelTwo;
        this.ivRelationGuardianArrow = ivRelationGuardianArrow;
        this.layoutGameCharactersFill = layoutGameCharactersFill;
        this.lineErrInfoFour = lineErrInfoFour;
        this.lineErrInfoOne = lineErrInfoOne;
        this.lineErrInfoThree = lineErrInfoThree;
        this.lineErrInfoTwo = lineErrInfoTwo;
        this.llButton = llButton;
        this.llTitleOne = llTitleOne;
        this.refundMedicalCertificateExampleHint = refundMedicalCertificateExampleHint;
        this.refundRegistrationBookExampleHint = refundRegistrationBookExampleHint;
        this.refundRelationshipPictureTip = refundRelationshipPictureTip;
        this.refundUploadGuardianIdHint = refundUploadGuardianIdHint;
        this.rvAddOne = rvAddOne;
        this.rvAddThree = rvAddThree;
        this.rvAddTwo = rvAddTwo;
        this.tvAddOneNoticeError = tvAddOneNoticeError;
        this.tvAddThreeNoticeError = tvAddThreeNoticeError;
        this.tvAddTwoNoticeError = tvAddTwoNoticeError;
        this.tvErrNoticeFour = tvErrNoticeFour;
        this.tvErrNoticeOne = tvErrNoticeOne;
        this.tvErrNoticeThree = tvErrNoticeThree;
        this.tvErrNoticeTwo = tvErrNoticeTwo;
        this.tvRelationGuardian = tvRelationGuardian;
        this.tvTitleFive = tvTitleFive;
        this.tvTitleFour = tvTitleFour;
        this.tvTitleGuardian = tvTitleGuardian;
        this.tvTitleNotice = tvTitleNotice;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleSix = tvTitleSix;
        this.tvTitleThree = tvTitleThree;
        this.tvTitleTwo = tvTitleTwo;
    }

    /**
     * inflateInternal inflates the layout and returns its binding, and the cast assumes this
     * layout id maps to this class. With attachToParent false, viewGroup still gives the root its
     * layout parameters, but the caller must add the root to a parent itself.
     */
    @NonNull
    @Deprecated
    public static FragmentFillRefundGuardianInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentFillRefundGuardianInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fill_refund_guardian_info, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with a null parent, so the root gets no layout parameters from a container and is
     * left unattached.
     */
    @NonNull
    @Deprecated
    public static FragmentFillRefundGuardianInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (FragmentFillRefundGuardianInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fill_refund_guardian_info, null, false, bindingComponent);
    }

    /**
     * Entry point when no container is at hand. It resolves the default component and delegates to
     * the two-argument overload above.
     */
    @NonNull
    public static FragmentFillRefundGuardianInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form but with the default component, for when a container is known
     * and the caller decides whether to attach.
     */
    @NonNull
    public static FragmentFillRefundGuardianInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that was inflated from this layout elsewhere. The view passed must be that
     * layout's root.
     */
    public static FragmentFillRefundGuardianInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind picks the binding class by layout id, and the result is cast to this
     * type. The one-argument bind above delegates here.
     */
    @Deprecated
    public static FragmentFillRefundGuardianInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFillRefundGuardianInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_fill_refund_guardian_info);
    }
}
