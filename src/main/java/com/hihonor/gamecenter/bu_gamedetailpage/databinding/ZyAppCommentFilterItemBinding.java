/*
 * Binds the views of the comment filter item layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate factories end in bind, and bind can also be handed a view that is
 * already inflated. bind finds six child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is the passed view cast to
 * ConstraintLayout, and it is stored both as rootView and as zyAppCommentFilterRlRoot.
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

import com.hihonor.gamecenter.base_ui.view.CustomFontTabView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyAppCommentFilterItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it holds the same object as zyAppCommentFilterRlRoot, because
     * bind passes the one cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomFontTabView tvAllOf;

    @NonNull
    public final HwTextView tvCommentFilterTitle;

    @NonNull
    public final HwTextView tvHottest;

    @NonNull
    public final HwTextView tvNewest;

    @NonNull
    public final CustomFontTabView tvSameDevice;

    @NonNull
    public final View vFilterDiv;

    @NonNull
    public final ConstraintLayout zyAppCommentFilterRlRoot;

    @NonNull
    public static ZyAppCommentFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the root gets no parent-derived layout params and the caller
        // must add it to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyAppCommentFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type.
        // Attach stays false so that inflate returns the new root rather than the parent, which
        // bind needs. When attachToParent is true, viewGroup must be non-null, because it is added
        // to explicitly.
        View inflate = layoutInflater.inflate(R.layout.zy_app_comment_filter_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ZyAppCommentFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomFontTabView tvAllOf, @NonNull HwTextView tvCommentFilterTitle, @NonNull HwTextView tvHottest, @NonNull HwTextView tvNewest, @NonNull CustomFontTabView tvSameDevice, @NonNull View vFilterDiv, @NonNull ConstraintLayout zyAppCommentFilterRlRoot) {
        this.rootView = rootView;
        this.tvAllOf = tvAllOf;
        this.tvCommentFilterTitle = tvCommentFilterTitle;
        this.tvHottest = tvHottest;
        this.tvNewest = tvNewest;
        this.tvSameDevice = tvSameDevice;
        this.vFilterDiv = vFilterDiv;
        this.zyAppCommentFilterRlRoot = zyAppCommentFilterRlRoot;
    }

    @NonNull
    public static ZyAppCommentFilterItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a null result it still holds the id that
        // failed. For example, a missing tvHottest leaves R.id.tvHottest for the throw below.
        int id = R.id.tvAllOf;
        CustomFontTabView tvAllOf = (CustomFontTabView) ViewBindings.findChildViewById(view, id);
        if (tvAllOf != null) {
            id = R.id.tvCommentFilterTitle;
            HwTextView tvCommentFilterTitle = (HwTextView) ViewBindings.findChildViewById(view, id);
            if (tvCommentFilterTitle != null) {
                id = R.id.tvHottest;
                HwTextView tvHottest = (HwTextView) ViewBindings.findChildViewById(view, id);
                if (tvHottest != null) {
                    id = R.id.tvNewest;
                    HwTextView tvNewest = (HwTextView) ViewBindings.findChildViewById(view, id);
                    if (tvNewest != null) {
                        id = R.id.tvSameDevice;
                        CustomFontTabView tvSameDevice = (CustomFontTabView) ViewBindings.findChildViewById(view, id);
                        if (tvSameDevice != null) {
                            id = R.id.vFilterDiv;
                            View vFilterDiv = ViewBindings.findChildViewById(view, id);
                            if (vFilterDiv != null) {
                                // The root is never looked up by id; the passed view is cast
                                // directly, so a root of another type fails with
                                // ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new ZyAppCommentFilterItemBinding(constraintLayout, tvAllOf, tvCommentFilterTitle, tvHottest, tvNewest, tvSameDevice, vFilterDiv, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Only the first missing id in lookup order is
        // reported, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
