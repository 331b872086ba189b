/*
 * Binds the views of the item_provider_image_shadow layout into typed fields. The layout is
 * inflated straight into a required parent, and then the parent itself is bound, so the parent is
 * the binding's root. bind looks up seven children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderImageShadowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final XProgressButton btnDownload;

    @NonNull
    public final ConstraintLayout btnGroup;

    @NonNull
    public final HwTextView btnLink;

    @NonNull
    public final LinearLayout llDisplayView;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvDesc;

    @NonNull
    public final View viewImageShadow;

    private ItemProviderImageShadowBinding(@NonNull View rootView, @NonNull XProgressButton btnDownload,
            @NonNull ConstraintLayout btnGroup, @NonNull HwTextView btnLink,
            @NonNull LinearLayout llDisplayView, @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc,
            @NonNull View viewImageShadow) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnGroup = btnGroup;
        this.btnLink = btnLink;
        this.llDisplayView = llDisplayView;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.viewImageShadow = viewImageShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProviderImageShadowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {

        // A null parent fails here with the message "parent" before any inflation happens, because
        // the layout cannot be inflated without a group to receive it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent attaches the inflated views to it, and the returned view is not used.
        // bind then searches the parent's subtree, which now contains these children.
        inflater.inflate(R.layout.item_provider_image_shadow, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemProviderImageShadowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each failed lookup breaks out of this labelled block with id holding the ID that was not
        // found. The code after the block runs only on that path, because a successful pass
        // returns from inside it.
        missingId:
        {
            // The order of the lookups decides which ID is reported. If both btn_download and
            // tv_desc are missing, the message names btn_download.
            id = R.id.btn_download;
            XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_group;
            ConstraintLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroup == null) {
                break missingId;
            }

            id = R.id.btn_link;
            HwTextView btnLink = ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.ll_display_view;
            LinearLayout llDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (llDisplayView == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.view_image_shadow;
            View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewImageShadow == null) {
                break missingId;
            }

            return new ItemProviderImageShadowBinding(rootView, btnDownload, btnGroup, btnLink,
                    llDisplayView, tvAppName, tvDesc, viewImageShadow);
        }
        // Converts the numeric ID into its resource name, in the "package:type/entry" form, so the
        // exception names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
