/*
 * Wraps the item_child_detail_welfare layout, exposing its ConstraintLayout root and seven
 * children as final fields, two of them ViewStubs. Both inflate overloads inflate the layout
 * detached, optionally attach it to host, and pass the root to bind. bind checks the children one
 * by one in a fixed order and constructs the binding only when all seven are found. If any is
 * absent, it throws with the first absent id. This class never inflates the stubs; it only holds
 * references to them.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildDetailWelfareBinding implements ViewBinding {
    /**
     * Looked up while still a ViewStub; once a ViewStub is inflated it removes itself from its
     * parent, so this reference then points at a detached placeholder.
     */
    @NonNull
    public final ViewStub activityStub;
    @NonNull
    public final ViewStub giftStub;
    @NonNull
    public final HwImageView ivWelfareMore;
    @NonNull
    public final ConstraintLayout layoutItemView;
    @NonNull
    public final HwTextView tvWelfareCount;
    @NonNull
    public final HwTextView tvWelfareTitle;
    @NonNull
    public final LinearLayout welfareContainer;
    @NonNull
    public final RelativeLayout welfareTitle;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemChildDetailWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no host: the root is attached nowhere and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChildDetailWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup host, boolean attachToRoot) {
        // Passing host with attachToRoot false lets the inflater use host for layout params while
        // still returning the inflated root that bind needs.
        View root = inflater.inflate(R.layout.item_child_detail_welfare, host, false);
        if (attachToRoot) {
            // host must be non-null when attachToRoot is true; the root is added only after
            // inflation has finished.
            host.addView(root);
        }
        return bind(root);
    }

    private ItemChildDetailWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub activityStub, @NonNull ViewStub giftStub, @NonNull HwImageView ivWelfareMore, @NonNull ConstraintLayout layoutItemView, @NonNull HwTextView tvWelfareCount, @NonNull HwTextView tvWelfareTitle, @NonNull LinearLayout welfareContainer, @NonNull RelativeLayout welfareTitle) {
        this.rootView = rootView;
        this.activityStub = activityStub;
        this.giftStub = giftStub;
        this.ivWelfareMore = ivWelfareMore;
        this.layoutItemView = layoutItemView;
        this.tvWelfareCount = tvWelfareCount;
        this.tvWelfareTitle = tvWelfareTitle;
        this.welfareContainer = welfareContainer;
        this.welfareTitle = welfareTitle;
    }

    @NonNull
    public static ItemChildDetailWelfareBinding bind(@NonNull View rootView) {
        // Lookup order decides which id is reported: activity_stub is checked first, so a root
        // missing both stubs reports activity_stub, not gift_stub.
        int missingId = R.id.activity_stub;
        ViewStub activityStub = (ViewStub) ViewBindings.findChildViewById(rootView, missingId);
        if (activityStub != null) {
            missingId = R.id.gift_stub;
            ViewStub giftStub = (ViewStub) ViewBindings.findChildViewById(rootView, missingId);
            if (giftStub != null) {
                missingId = R.id.iv_welfare_more;
                HwImageView ivWelfareMore = (HwImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (ivWelfareMore != null) {
                    // The root doubles as layoutItemView; this cast runs only after the first
                    // three lookups succeed, so a non-ConstraintLayout root then throws
                    // ClassCastException before the later children are checked.
                    ConstraintLayout layoutItemView = (ConstraintLayout) rootView;
                    missingId = R.id.tv_welfare_count;
                    HwTextView tvWelfareCount = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (tvWelfareCount != null) {
                        missingId = R.id.tv_welfare_title;
                        HwTextView tvWelfareTitle = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (tvWelfareTitle != null) {
                            missingId = R.id.welfare_container;
                            LinearLayout welfareContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                            if (welfareContainer != null) {
                                missingId = R.id.welfare_title;
                                RelativeLayout welfareTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, missingId);
                                if (welfareTitle != null) {
                                    // rootView and layoutItemView receive the same instance.
                                    return new ItemChildDetailWelfareBinding(layoutItemView, activityStub, giftStub, ivWelfareMore, layoutItemView, tvWelfareCount, tvWelfareTitle, welfareContainer, welfareTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; missingId still holds the id that was tried last,
        // which is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
