/*
 * Binds the item_child_welfare_single_gift layout: a ConstraintLayout root with a gift icon, a
 * LinearLayout info block, a ChildRecyclerView for a prize list, and name and description texts.
 * inflate builds the tree and passes it to bind. bind resolves five required children by ID in
 * order, then either returns a holder with final references or throws a NullPointerException
 * naming the first ID not found. The root is reachable as clRootView and through getRoot. Any
 * adapter or data for rvGiftPrizeList is set by the caller, not here.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ChildRecyclerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildWelfareSingleGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final HwImageView ivGiftIcon;

    /**
     * Typed as LinearLayout, so the layout must declare this ID on a LinearLayout, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * Only the view reference is held; bind attaches no adapter or layout manager.
     */
    @NonNull
    public final ChildRecyclerView rvGiftPrizeList;

    @NonNull
    public final HwTextView tvWelfareDesc;

    @NonNull
    public final HwTextView tvWelfareName;

    private ItemChildWelfareSingleGiftBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRootView, @NonNull HwImageView ivGiftIcon,
        @NonNull LinearLayout layoutInfo, @NonNull ChildRecyclerView rvGiftPrizeList,
        @NonNull HwTextView tvWelfareDesc, @NonNull HwTextView tvWelfareName) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.ivGiftIcon = ivGiftIcon;
        this.layoutInfo = layoutInfo;
        this.rvGiftPrizeList = rvGiftPrizeList;
        this.tvWelfareDesc = tvWelfareDesc;
        this.tvWelfareName = tvWelfareName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation; the caller adds getRoot() to a container.
     */
    @NonNull
    public static ItemChildWelfareSingleGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildWelfareSingleGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters. addView below attaches only when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_child_welfare_single_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildWelfareSingleGiftBinding bind(@NonNull View rootView) {
        // The cast happens before the lookups, so a root of another type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout clRootView = (ConstraintLayout) rootView;

        // Example: if rv_gift_prize_list is missing, the icon and info lookups succeed and id is
        // then R.id.rv_gift_prize_list. The break then leads to an exception naming that ID.
        int id = R.id.iv_gift_icon;
        missingId: {
            HwImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.rv_gift_prize_list;
            ChildRecyclerView rvGiftPrizeList = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftPrizeList == null) {
                break missingId;
            }

            id = R.id.tv_welfare_desc;
            HwTextView tvWelfareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareDesc == null) {
                break missingId;
            }

            id = R.id.tv_welfare_name;
            HwTextView tvWelfareName = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareName == null) {
                break missingId;
            }

            return new ItemChildWelfareSingleGiftBinding((ConstraintLayout) rootView, clRootView,
                ivGiftIcon, layoutInfo, rvGiftPrizeList, tvWelfareDesc, tvWelfareName);
        }
        // Only reached through a break, with id holding the failed lookup.
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
