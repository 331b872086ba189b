/*
 * Binds the item_permission_sub_detail layout: a LinearLayout root containing a divider View and
 * two HwTextViews for the permission description and sub-description. bind resolves the children
 * in the order divider, description, sub-description and returns only when all three are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The inflate overloads
 * build the tree and pass it through bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemPermissionSubDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain View with no cast in bind, so the divider can be any view class in the layout.
     */
    @NonNull
    public final View subItemDivider;

    @NonNull
    public final HwTextView tvPermissionDesc;

    @NonNull
    public final HwTextView tvPermissionSubDesc;

    private ItemPermissionSubDetailBinding(@NonNull LinearLayout rootView, @NonNull View subItemDivider, @NonNull HwTextView tvPermissionDesc, @NonNull HwTextView tvPermissionSubDesc) {
        this.rootView = rootView;
        this.subItemDivider = subItemDivider;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionSubDesc = tvPermissionSubDesc;
    }

    @NonNull
    public static ItemPermissionSubDetailBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For a layout missing only tv_permission_sub_desc, the
        // first two checks pass and the exception names that id.
        int id = R.id.sub_item_divider;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (viewFindChildViewById != null) {
            id = R.id.tv_permission_desc;
            HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (hwTextView != null) {
                id = R.id.tv_permission_sub_desc;
                HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                if (hwTextView2 != null) {
                    // The two HwTextView results map to fields by lookup order: tv_permission_desc
                    // to tvPermissionDesc and tv_permission_sub_desc to tvPermissionSubDesc.
                    return new ItemPermissionSubDetailBinding((LinearLayout) rootView, viewFindChildViewById, hwTextView, hwTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPermissionSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPermissionSubDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View rootView = inflater.inflate(R.layout.item_permission_sub_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
