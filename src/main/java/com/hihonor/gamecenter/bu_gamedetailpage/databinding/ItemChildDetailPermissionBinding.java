/*
 * Wraps the item_child_detail_permission layout, giving typed access to its ConstraintLayout root
 * plus two LinearLayouts, two HwImageViews and two HwTextViews found inside it. Both inflate
 * overloads inflate the layout detached, optionally add it to host, and hand the root to bind.
 * bind can also be called directly on a root inflated elsewhere. bind looks up the six children by
 * id in a fixed order and builds the object only when all six are present. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildDetailPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout appPermissionDetail;
    @NonNull
    public final LinearLayout appPrivacyPolicy;
    /**
     * Same object as rootView: bind casts the root itself to ConstraintLayout and passes it twice
     * to the constructor, so this field comes from no id lookup and can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout layoutItemView;
    @NonNull
    public final HwImageView permissionDetailIv;
    @NonNull
    public final HwTextView permissionDetailTv;
    @NonNull
    public final HwImageView policyDetailIv;
    @NonNull
    public final HwTextView policyDetailTv;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Delegates with a null host and no attachment, so the returned root has no parent and the
     * caller decides where it goes.
     */
    @NonNull
    public static ItemChildDetailPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChildDetailPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup host, boolean attachToRoot) {
        // Always passes attachToRoot false so the call returns the inflated root itself rather
        // than host; host is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.item_child_detail_permission, host, false);
        // Attaching is done here by hand, so host must be non-null whenever attachToRoot is true,
        // or the addView call fails.
        if (attachToRoot) {
            host.addView(root);
        }
        return bind(root);
    }

    private ItemChildDetailPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appPermissionDetail, @NonNull LinearLayout appPrivacyPolicy, @NonNull ConstraintLayout layoutItemView, @NonNull HwImageView permissionDetailIv, @NonNull HwTextView permissionDetailTv, @NonNull HwImageView policyDetailIv, @NonNull HwTextView policyDetailTv) {
        this.rootView = rootView;
        this.appPermissionDetail = appPermissionDetail;
        this.appPrivacyPolicy = appPrivacyPolicy;
        this.layoutItemView = layoutItemView;
        this.permissionDetailIv = permissionDetailIv;
        this.permissionDetailTv = permissionDetailTv;
        this.policyDetailIv = policyDetailIv;
        this.policyDetailTv = policyDetailTv;
    }

    @NonNull
    public static ItemChildDetailPermissionBinding bind(@NonNull View rootView) {
        // missingId is updated before every lookup so that when the chain stops it holds the id
        // that was not found; e.g. if app_permission_detail is found but app_privacy_policy is
        // not, the exception names app_privacy_policy.
        int missingId = R.id.app_permission_detail;
        LinearLayout appPermissionDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
        if (appPermissionDetail != null) {
            missingId = R.id.app_privacy_policy;
            LinearLayout appPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
            if (appPrivacyPolicy != null) {
                // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
                // here instead of the missing-view exception.
                ConstraintLayout layoutItemView = (ConstraintLayout) rootView;
                missingId = R.id.permissionDetailIv;
                HwImageView permissionDetailIv = (HwImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (permissionDetailIv != null) {
                    missingId = R.id.permissionDetailTv;
                    HwTextView permissionDetailTv = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (permissionDetailTv != null) {
                        missingId = R.id.policyDetailIv;
                        HwImageView policyDetailIv = (HwImageView) ViewBindings.findChildViewById(rootView, missingId);
                        if (policyDetailIv != null) {
                            missingId = R.id.policyDetailTv;
                            HwTextView policyDetailTv = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (policyDetailTv != null) {
                                return new ItemChildDetailPermissionBinding(layoutItemView, appPermissionDetail, appPrivacyPolicy, layoutItemView, permissionDetailIv, permissionDetailTv, policyDetailIv, policyDetailTv);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the stored id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
