/*
 * Abstract data binding for item_add_circle_list, exposing an image view, a card view and a name
 * text view. It declares no bindable variables. inflate and bind pass
 * R.layout.item_add_circle_list to ViewDataBinding and cast the result to this type, and the
 * non-deprecated overloads fall back to the default component from DataBindingUtil.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemAddCircleListBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView ivForumPartImg;

    @NonNull
    public final HwCardView llImg;

    @NonNull
    public final HwTextView tvForumPartName;

    /**
     * i is the count of observed fields passed to ViewDataBinding. Each view is assigned once here
     * and stays fixed.
     */
    protected ItemAddCircleListBinding(Object object, View view, int i, HwImageView ivForumPartImg, HwCardView llImg, HwTextView tvForumPartName) {
        super(object, view, i);
        this.ivForumPartImg = ivForumPartImg;
        this.llImg = llImg;
        this.tvForumPartName = tvForumPartName;
    }

    @NonNull
    public static ItemAddCircleListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToParent; when it is true the view is added to viewGroup.
     */
    @NonNull
    public static ItemAddCircleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated forms take a caller-chosen binding component as obj.
     */
    @Deprecated
    @NonNull
    public static ItemAddCircleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemAddCircleListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_add_circle_list, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemAddCircleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemAddCircleListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_add_circle_list, viewGroup, z, obj);
    }

    /**
     * Binds a view already inflated from item_add_circle_list, using the default component.
     */
    public static ItemAddCircleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddCircleListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemAddCircleListBinding) ViewDataBinding.bind(obj, view, R.layout.item_add_circle_list);
    }
}
