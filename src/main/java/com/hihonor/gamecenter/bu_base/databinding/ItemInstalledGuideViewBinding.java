/*
 * Binds the item_installed_guide_view layout, a FrameLayout root holding a shadow container, a
 * linear container, an app icon, a close image, two content rows, three text views and a go
 * button. inflate parses the layout detached, adds the root to the parent when asked, and then
 * calls bind. bind resolves ten required children in a fixed order and returns a holder whose
 * fields are set once; the first child not found stops the lookups and raises a
 * NullPointerException naming its id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.shadowlibrary.ShadowLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemInstalledGuideViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HwButton btnGo;

    @NonNull
    public final LinearLayout dialogInstallGuideLl;

    @NonNull
    public final ShadowLayout dialogInstallGuideSl;

    @NonNull
    public final HwImageView imgClose;

    @NonNull
    public final HwImageView ivAppIcon;

    @NonNull
    public final LinearLayout linearContent1;

    @NonNull
    public final LinearLayout linearContent2;

    @NonNull
    public final HwTextView tvSubTitle;

    @NonNull
    public final HwTextView tvTitle;

    @NonNull
    public final HwTextView tvTitle2;

    @NonNull
    public static ItemInstalledGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInstalledGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned for bind, while a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_installed_guide_view, parent, false);
        // A null parent with attachToParent true makes addView fail.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstalledGuideViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so breaking out reports the exact view that was missing;
        // if, say, btn_go and img_close were both absent, only btn_go would be named because it is
        // checked first.
        missingId: {
            // Lookups run in this fixed order, btn_go through tv_title_2, and stop at the first
            // null.
            id = R.id.btn_go;
            HwButton btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.dialog_install_guide_ll;
            LinearLayout dialogInstallGuideLl = ViewBindings.findChildViewById(rootView, id);
            if (dialogInstallGuideLl == null) {
                break missingId;
            }

            id = R.id.dialog_install_guide_sl;
            ShadowLayout dialogInstallGuideSl = ViewBindings.findChildViewById(rootView, id);
            if (dialogInstallGuideSl == null) {
                break missingId;
            }

            id = R.id.img_close;
            HwImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            HwImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            // The two content rows are separate ids; both must exist even though they share the
            // LinearLayout type.
            id = R.id.linear_content_1;
            LinearLayout linearContent1 = ViewBindings.findChildViewById(rootView, id);
            if (linearContent1 == null) {
                break missingId;
            }

            id = R.id.linear_content_2;
            LinearLayout linearContent2 = ViewBindings.findChildViewById(rootView, id);
            if (linearContent2 == null) {
                break missingId;
            }

            // The id resource is named tv_subTitle with mixed case, while the field is tvSubTitle;
            // a rename of the id in the layout must be matched here.
            id = R.id.tv_subTitle;
            HwTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            HwTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; all ten children are known non-null
            // at this point.
            return new ItemInstalledGuideViewBinding((FrameLayout) rootView, btnGo,
                    dialogInstallGuideLl, dialogInstallGuideSl, imgClose, ivAppIcon,
                    linearContent1, linearContent2, tvSubTitle, tvTitle, tvTitle2);
        }
        // Resolves the first missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every argument is stored into its matching final field; the order of parameters must match
     * the call in bind, since several share a type.
     */
    private ItemInstalledGuideViewBinding(@NonNull FrameLayout rootView, @NonNull HwButton btnGo,
            @NonNull LinearLayout dialogInstallGuideLl,
            @NonNull ShadowLayout dialogInstallGuideSl, @NonNull HwImageView imgClose,
            @NonNull HwImageView ivAppIcon, @NonNull LinearLayout linearContent1,
            @NonNull LinearLayout linearContent2, @NonNull HwTextView tvSubTitle,
            @NonNull HwTextView tvTitle, @NonNull HwTextView tvTitle2) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.dialogInstallGuideLl = dialogInstallGuideLl;
        this.dialogInstallGuideSl = dialogInstallGuideSl;
        this.imgClose = imgClose;
        this.ivAppIcon = ivAppIcon;
        this.linearContent1 = linearContent1;
        this.linearContent2 = linearContent2;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
}
