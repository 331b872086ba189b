/*
 * Holds typed references to the views of fragment_fill_refund_user_info. These include an age
 * field (tvUserAge, a plain EditText), an image list (rvAddPic) with its error texts, and back and
 * submit buttons. Its inflate and bind entry points all route to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that one layout id, using DataBindingUtil's default component when
 * none is given. The fields are final and assigned once, in the protected constructor, from views
 * that a subclass has already located.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class FragmentFillRefundUserInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hihonor.uikit.phone.hwbutton.widget.HwButton btnBack;
    @NonNull
    public final com.hihonor.uikit.phone.hwbutton.widget.HwButton btnSubmit;
    /**
     * Declared only as View, so callers get no text or widget methods through this field.
     */
    @NonNull
    public final android.view.View lineErrInfo;
    @NonNull
    public final android.widget.LinearLayout llButton;
    @NonNull
    public final android.widget.LinearLayout llTitleOne;
    @NonNull
    public final com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddPic;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNotice;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeMinorIdentity;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRefundUploadMinorPictureTip;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightSui;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleNotice;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleOne;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleReceipt;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleTwo;
    /**
     * Typed as the platform EditText. The subclass casts its slot to EditText, so the view in the
     * layout must be an EditText or a subclass of it.
     */
    @NonNull
    public final android.widget.EditText tvUserAge;
    /**
     * Fifteen view parameters in alphabetical field order. The text view parameters run one after
     * another, so swapping two of the same class compiles but wires the wrong view.
     */
    protected FragmentFillRefundUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hihonor.uikit.phone.hwbutton.widget.HwButton btnBack
        , com.hihonor.uikit.phone.hwbutton.widget.HwButton btnSubmit
        , android.view.View lineErrInfo
        , android.widget.LinearLayout llButton
        , android.widget.LinearLayout llTitleOne
        , com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddPic
        , com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNotice
        , com.hihonor.uikit.hwtextview.widget.HwTextView tvErrNoticeMinorIdentity
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRefundUploadMinorPictureTip
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRightSui
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleNotice
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleOne
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleReceipt
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleTwo
        , android.widget.EditText tvUserAge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.lineErrInfo = lineErrInfo;
        this.llButton = llButton;
        this.llTitleOne = llTitleOne;
        this.rvAddPic = rvAddPic;
        this.tvErrNotice = tvErrNotice;
        this.tvErrNoticeMinorIdentity = tvErrNoticeMinorIdentity;
        this.tvRefundUploadMinorPictureTip = tvRefundUploadMinorPictureTip;
        this.tvRightSui = tvRightSui;
        this.tvTitleNotice = tvTitleNotice;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleReceipt = tvTitleReceipt;
        this.tvTitleTwo = tvTitleTwo;
        this.tvUserAge = tvUserAge;
    }

    /**
     * Inflates with no parent by way of the component overload, passing the default component.
     */
    @NonNull
    public static FragmentFillRefundUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters. attachToRoot decides whether the inflated tree is also
     * added to root.
     */
    @NonNull
    public static FragmentFillRefundUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next one, calling inflateInternal with
     * R.layout.fragment_fill_refund_user_info. The type argument fixes the returned binding type.
     */
    @Deprecated
    @NonNull
    public static FragmentFillRefundUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFillRefundUserInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_user_info, root,
                attachToRoot, component);
    }

    /**
     * Behaves like the overload above with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentFillRefundUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFillRefundUserInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_user_info, null,
                false, component);
    }

    /**
     * Binds to a view that was already inflated from this layout, using the default component.
     */
    public static FragmentFillRefundUserInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFillRefundUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class that is built, so this cast holds only for views
        // inflated from fragment_fill_refund_user_info.
        return (FragmentFillRefundUserInfoBinding)bind(component, view, R.layout.fragment_fill_refund_user_info);
    }
}
