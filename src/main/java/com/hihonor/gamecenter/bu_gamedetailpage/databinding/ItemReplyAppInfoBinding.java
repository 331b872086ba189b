/*
 * Holds direct references to the views of the reply app-info row: an icon, an arrow and two text
 * views under a ConstraintLayout root. Both inflate overloads create the layout without attaching
 * it through the inflater and pass it to bind. bind casts the root, then resolves each child by id
 * and throws if any is absent. The root object fills both getRoot and the itemReplyAppInfoClRoot
 * field.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemReplyAppInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root layout for both arguments.
     */
    @NonNull
    public final ConstraintLayout itemReplyAppInfoClRoot;

    @NonNull
    public final HwImageView itemReplyAppInfoIvAppIcon;

    @NonNull
    public final HwImageView itemReplyAppInfoIvArrow;

    @NonNull
    public final HwTextView itemReplyAppInfoTvAppInfo;

    @NonNull
    public final HwTextView itemReplyAppInfoTvAppName;

    private ItemReplyAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemReplyAppInfoClRoot, @NonNull HwImageView itemReplyAppInfoIvAppIcon, @NonNull HwImageView itemReplyAppInfoIvArrow, @NonNull HwTextView itemReplyAppInfoTvAppInfo, @NonNull HwTextView itemReplyAppInfoTvAppName) {
        this.rootView = rootView;
        this.itemReplyAppInfoClRoot = itemReplyAppInfoClRoot;
        this.itemReplyAppInfoIvAppIcon = itemReplyAppInfoIvAppIcon;
        this.itemReplyAppInfoIvArrow = itemReplyAppInfoIvArrow;
        this.itemReplyAppInfoTvAppInfo = itemReplyAppInfoTvAppInfo;
        this.itemReplyAppInfoTvAppName = itemReplyAppInfoTvAppName;
    }

    @NonNull
    public static ItemReplyAppInfoBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-child error can be raised.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // holds the id of the view being looked up, used for the error message if it is missing
        int id = R.id.item_reply_app_info_iv_appIcon;
        // Each later lookup runs only if this one succeeds; on the first null, id keeps that
        // view's id for the message at the end.
        HwImageView appIcon = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = R.id.item_reply_app_info_iv_arrow;
            HwImageView arrow = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (arrow != null) {
                id = R.id.item_reply_app_info_tv_appInfo;
                HwTextView appInfo = (HwTextView) ViewBindings.findChildViewById(view, id);
                if (appInfo != null) {
                    id = R.id.item_reply_app_info_tv_appName;
                    HwTextView appName = (HwTextView) ViewBindings.findChildViewById(view, id);
                    if (appName != null) {
                        return new ItemReplyAppInfoBinding(constraintLayout, constraintLayout, appIcon, arrow, appInfo, appName);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null, and it names the first one that
        // did.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemReplyAppInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReplyAppInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is always passed here, so viewGroup only supplies layout params; any attaching is
        // done by hand below, and attachToParent true then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_reply_app_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
