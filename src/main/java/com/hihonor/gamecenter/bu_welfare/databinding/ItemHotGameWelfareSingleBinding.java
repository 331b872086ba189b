/*
 * Wraps an already-inflated single hot-game welfare item and keeps typed references to its icon,
 * name, welfare description, go-to-detail text, divider line and gap view. Both inflate overloads
 * inflate item_hot_game_welfare_single and pass the view to bind. bind looks up the eight required
 * children in a fixed order and fails on the first one that is missing. The root ConstraintLayout
 * serves as both rootView and clContent, while layoutProviderContent is a separate child found by
 * ID.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemHotGameWelfareSingleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final View gap;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final TypefaceTextView tvAppWelfareDesc;

    /**
     * Its type is the HwTextView class from a different package than tvAppName's, and bind casts
     * to that class.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvGotoAppDetail;

    @NonNull
    public final ClickImageView zyAppIconImg;

    private ItemHotGameWelfareSingleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull ConstraintLayout constraintLayout3, @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull HwTextView hwTextView, @NonNull TypefaceTextView typefaceTextView, @NonNull com.hihonor.uikit.hwtextview.widget.HwTextView hwTextView2, @NonNull ClickImageView clickImageView) {
        this.rootView = constraintLayout;
        this.clContent = constraintLayout2;
        this.gap = view;
        this.layoutProviderContent = constraintLayout3;
        this.line = view2;
        this.llContent = linearLayout;
        this.tvAppName = hwTextView;
        this.tvAppWelfareDesc = typefaceTextView;
        this.tvGotoAppDetail = hwTextView2;
        this.zyAppIconImg = clickImageView;
    }

    @NonNull
    public static ItemHotGameWelfareSingleBinding bind(@NonNull View view) {
        // The root cast is unchecked, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId doubles as the ID being looked up, so it always names the current view; if
        // every view through tv_app_welfare_desc is found but tv_goto_app_detail is not, the
        // message names tv_goto_app_detail.
        int missingId = R.id.gap;
        View findChildViewById = ViewBindings.findChildViewById(view, missingId);
        if (findChildViewById != null) {
            missingId = R.id.layout_provider_content;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (constraintLayout2 != null) {
                missingId = R.id.line;
                View findChildViewById2 = ViewBindings.findChildViewById(view, missingId);
                if (findChildViewById2 != null) {
                    missingId = R.id.ll_content;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                    if (linearLayout != null) {
                        missingId = R.id.tv_app_name;
                        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, missingId);
                        if (hwTextView != null) {
                            missingId = R.id.tv_app_welfare_desc;
                            TypefaceTextView typefaceTextView = (TypefaceTextView) ViewBindings.findChildViewById(view, missingId);
                            if (typefaceTextView != null) {
                                missingId = R.id.tv_goto_app_detail;
                                com.hihonor.uikit.hwtextview.widget.HwTextView hwTextView2 = (com.hihonor.uikit.hwtextview.widget.HwTextView) ViewBindings.findChildViewById(view, missingId);
                                if (hwTextView2 != null) {
                                    missingId = R.id.zy_app_icon_img;
                                    ClickImageView clickImageView = (ClickImageView) ViewBindings.findChildViewById(view, missingId);
                                    if (clickImageView != null) {
                                        // Reached only when all eight children exist; the argument
                                        // order must match the constructor, with the root passed
                                        // first and again second.
                                        return new ItemHotGameWelfareSingleBinding(constraintLayout, constraintLayout, findChildViewById, constraintLayout2, findChildViewById2, linearLayout, hwTextView, typefaceTextView, hwTextView2, clickImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the recorded ID into a readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemHotGameWelfareSingleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHotGameWelfareSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here so attaching is handled below; viewGroup only supplies layout
        // params during inflation.
        View inflate = layoutInflater.inflate(R.layout.item_hot_game_welfare_single, viewGroup, false);
        // With z true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
