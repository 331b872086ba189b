/*
 * Binds the item_child_welfare_h_scroll layout. Its ConstraintLayout root holds an app icon, a
 * download progress button, app name and description texts, a LinearLayout for welfare entries,
 * and the plain View children baseline, vTop, viewAppInfoDesc and viewLine. Both inflate overloads
 * end in bind, which resolves nine required children in order. It then either builds the holder or
 * throws a NullPointerException naming the first missing ID. The root is exposed as layoutContent
 * as well as through getRoot, and it comes from a cast rather than a lookup.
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

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildWelfareHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View baseline;

    @NonNull
    public final XProgressButton btnDownload;

    @NonNull
    public final ClickImageView ivAppIcon;

    /**
     * Same object as rootView; bind casts it from the root rather than finding it among the root's
     * children.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutWelfare;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvDesc;

    @NonNull
    public final View vTop;

    @NonNull
    public final View viewAppInfoDesc;

    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * layoutContent.
     */
    private ItemChildWelfareHScrollBinding(@NonNull ConstraintLayout rootView,
        @NonNull View baseline, @NonNull XProgressButton btnDownload,
        @NonNull ClickImageView ivAppIcon, @NonNull ConstraintLayout layoutContent,
        @NonNull LinearLayout layoutWelfare, @NonNull HwTextView tvAppName,
        @NonNull HwTextView tvDesc, @NonNull View vTop, @NonNull View viewAppInfoDesc,
        @NonNull View viewLine) {
        this.rootView = rootView;
        this.baseline = baseline;
        this.btnDownload = btnDownload;
        this.ivAppIcon = ivAppIcon;
        this.layoutContent = layoutContent;
        this.layoutWelfare = layoutWelfare;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.vTop = vTop;
        this.viewAppInfoDesc = viewAppInfoDesc;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout_ attributes are not
     * applied until the caller supplies a container.
     */
    @NonNull
    public static ItemChildWelfareHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildWelfareHScrollBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent. The root is attached by addView below only when
        // asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_child_welfare_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildWelfareHScrollBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the missing view. If only
        // tv_desc is absent, the first five lookups succeed and the message carries the resource
        // name of tv_desc.
        int id = R.id.baseline;
        missingId: {
            View baseline = ViewBindings.findChildViewById(rootView, id);
            if (baseline == null) {
                break missingId;
            }

            id = R.id.btn_download;
            XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException only after the first three
            // children were found; an earlier missing child gives the NullPointerException
            // instead.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;

            id = R.id.layout_welfare;
            LinearLayout layoutWelfare = ViewBindings.findChildViewById(rootView, id);
            if (layoutWelfare == null) {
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

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.view_app_info_desc;
            View viewAppInfoDesc = ViewBindings.findChildViewById(rootView, id);
            if (viewAppInfoDesc == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemChildWelfareHScrollBinding((ConstraintLayout) rootView, baseline,
                btnDownload, ivAppIcon, layoutContent, layoutWelfare, tvAppName, tvDesc, vTop,
                viewAppInfoDesc, viewLine);
        }
        // Reached only through a break; converts id to its resource name for the message.
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
