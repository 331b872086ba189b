/*
 * Declares the typed view handles and the two bindable variables for the send-post header layout,
 * and leaves the variable setters to HeaderViewSendPostBindingImpl. Callers get an instance
 * through inflate or bind. Each passes R.layout.header_view_send_post to the ViewDataBinding
 * helpers and casts the result to this type. After inflation, the activity and view model are
 * supplied through setActivity and setViewModel, while the public view fields stay fixed for the
 * life of the binding.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.bu_community.forum.viewmodel.SendPostDataViewModel;
import com.hihonor.bu_community.widget.IsEmojiEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class HeaderViewSendPostBinding extends ViewDataBinding {

    @NonNull
    public final View editLine;

    @NonNull
    public final RelativeLayout sendPostCategoryLayout;

    @NonNull
    public final RelativeLayout sendPostForumLayout;

    @NonNull
    public final IsEmojiEditText sendPostTitleEdit;

    @NonNull
    public final HwImageView spinnerCategoryImage;

    @NonNull
    public final HwImageView spinnerForumImage;

    @NonNull
    public final HwTextView spinnerSendPostCategory;

    @NonNull
    public final HwTextView spinnerSendPostForum;

    @NonNull
    public final HwTextView titleHint;

    @NonNull
    public final HwTextView tvInputTitleNum;

    @NonNull
    public final Guideline v1;

    @Bindable
    protected SendPostActivity mActivity;

    @Bindable
    protected SendPostDataViewModel mViewModel;

    /**
     * The int i goes straight to ViewDataBinding as the count of observed fields, and
     * HeaderViewSendPostBindingImpl passes 2 here. Each view argument is stored as given, so the
     * caller must cast every bindings entry to the matching type.
     */
    protected HeaderViewSendPostBinding(Object object, View view, int i, View editLine,
                                        RelativeLayout sendPostCategoryLayout, RelativeLayout sendPostForumLayout, IsEmojiEditText sendPostTitleEdit, HwImageView spinnerCategoryImage, HwImageView spinnerForumImage, HwTextView spinnerSendPostCategory, HwTextView spinnerSendPostForum, HwTextView titleHint, HwTextView tvInputTitleNum, Guideline v1) {
        super(object, view, i);
        this.editLine = editLine;
        this.sendPostCategoryLayout = sendPostCategoryLayout;
        this.sendPostForumLayout = sendPostForumLayout;
        this.sendPostTitleEdit = sendPostTitleEdit;
        this.spinnerCategoryImage = spinnerCategoryImage;
        this.spinnerForumImage = spinnerForumImage;
        this.spinnerSendPostCategory = spinnerSendPostCategory;
        this.spinnerSendPostForum = spinnerSendPostForum;
        this.titleHint = titleHint;
        this.tvInputTitleNum = tvInputTitleNum;
        this.v1 = v1;
    }

    @Nullable
    public SendPostActivity getActivity() {
        return this.mActivity;
    }

    @Nullable
    public SendPostDataViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation only stores the activity; it sets no dirty bit and schedules no rebind.
     */
    public abstract void setActivity(@Nullable SendPostActivity sendPostActivity);

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so both spinner
     * texts are re-read from its LiveData.
     */
    public abstract void setViewModel(@Nullable SendPostDataViewModel sendPostDataViewModel);

    /**
     * Inflates with no parent, using the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static HeaderViewSendPostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is forwarded as attachToParent; with z false the parent only supplies layout params.
     */
    @NonNull
    public static HeaderViewSendPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads let a caller pass its own binding component as obj; the
     * non-deprecated forms route here with the default component.
     */
    @Deprecated
    @NonNull
    public static HeaderViewSendPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (HeaderViewSendPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.header_view_send_post, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static HeaderViewSendPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (HeaderViewSendPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.header_view_send_post, viewGroup, z, obj);
    }

    /**
     * Binds a view already inflated from header_view_send_post, using the default component.
     */
    public static HeaderViewSendPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderViewSendPostBinding bind(@NonNull View view, @Nullable Object obj) {
        return (HeaderViewSendPostBinding) ViewDataBinding.bind(obj, view, R.layout.header_view_send_post);
    }
}
