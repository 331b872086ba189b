/*
 * Binds the item_temp_welfare_layout layout, whose root is itself the HwButton, so there are no
 * child lookups. inflate creates the view, optionally adds it to the parent, and bind wraps it
 * with both fields set to that same button.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

/**
 * The Item-Temp-Welfare View Binding.
 *
 */
public final class ItemTempWelfareLayoutBinding implements ViewBinding {
    /**
     * Same instance as itemTempWelfareButton; getRoot and the public field are two names for one
     * view.
     */
    @NonNull

    private final HwButton rootView;

    @NonNull
    public final HwButton itemTempWelfareButton;

    @NonNull
    public static ItemTempWelfareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public HwButton getRoot() {
        return rootView;
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param attachToParent attachToParent
     * @return ItemTempWelfareLayoutBinding
     */
    @NonNull
    public static ItemTempWelfareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view the button itself; a true attachToParent then
        // adds it to viewGroup, which must be non-null.
        View view = layoutInflater.inflate(R.layout.item_temp_welfare_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ItemTempWelfareLayoutBinding(@NonNull HwButton rootView, @NonNull HwButton itemTempWelfareButton) {
        this.rootView = rootView;
        this.itemTempWelfareButton = itemTempWelfareButton;
    }

    /**
     * bind.
     *
     * @param view view
     *
     * @return ItemTempWelfareLayoutBinding
     */
    @NonNull
    public static ItemTempWelfareLayoutBinding bind(@NonNull View view) {
        // The explicit check gives a NullPointerException with the message rootView instead of
        // passing null into the binding.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be this HwButton class; any other view fails here with
        // ClassCastException.
        HwButton itemTempWelfareButton = (HwButton) view;
        return new ItemTempWelfareLayoutBinding((HwButton) view, itemTempWelfareButton);
    }
}
