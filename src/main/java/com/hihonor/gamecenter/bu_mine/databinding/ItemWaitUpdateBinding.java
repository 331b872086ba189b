/*
 * Inflates or wraps the item_wait_update layout and holds its root ConstraintLayout and eleven
 * child views as final fields. inflate creates the view tree and hands it to bind, which looks up
 * each child by ID once, in a fixed order, and stops at the first one that is absent. All eleven
 * children are required: the layout must contain every ID, each with a view of the cast type, or
 * bind throws.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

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
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWaitUpdateBinding implements ViewBinding {

    @NonNull
    public final HwTextView ignore;

    @NonNull
    public final HwTextView installManageSizeSpeed;

    @NonNull
    public final View lineView;

    /**
     * The view handed to bind, kept as it is and returned by getRoot; unlike the other fields, it
     * is not found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView tvInstallVersion;

    @NonNull
    public final HwTextView uninstall;

    @NonNull
    public final HwImageView updateExpandArrow;

    @NonNull
    public final ClickImageView updateManageAppImage;

    @NonNull
    public final HwTextView updateManageAppName;

    @NonNull
    public final LinearLayout updateManageExpandText;

    @NonNull
    public final HwTextView updateManageNull;

    /**
     * bind casts the view found under this ID to XProgressButton, so a view of a different type
     * under this ID fails with ClassCastException.
     */
    @NonNull
    public final XProgressButton updateManageOperateBtn;

    @NonNull
    public static ItemWaitUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller is responsible for placing getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaitUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: passing false keeps root equal to the layout's
        // own root view, which bind needs. The parent, when given, only provides layout
        // parameters, and the addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_wait_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * lookup has returned a non-null view.
     */
    private ItemWaitUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull HwTextView ignore, @NonNull HwTextView installManageSizeSpeed, @NonNull View lineView, @NonNull HwTextView tvInstallVersion, @NonNull HwTextView uninstall, @NonNull HwImageView updateExpandArrow, @NonNull ClickImageView updateManageAppImage, @NonNull HwTextView updateManageAppName, @NonNull LinearLayout updateManageExpandText, @NonNull HwTextView updateManageNull, @NonNull XProgressButton updateManageOperateBtn) {
        this.rootView = rootView;
        this.ignore = ignore;
        this.installManageSizeSpeed = installManageSizeSpeed;
        this.lineView = lineView;
        this.tvInstallVersion = tvInstallVersion;
        this.uninstall = uninstall;
        this.updateExpandArrow = updateExpandArrow;
        this.updateManageAppImage = updateManageAppImage;
        this.updateManageAppName = updateManageAppName;
        this.updateManageExpandText = updateManageExpandText;
        this.updateManageNull = updateManageNull;
        this.updateManageOperateBtn = updateManageOperateBtn;
    }

    @NonNull
    public static ItemWaitUpdateBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id first, so id always names the child being searched for when
        // the chain broke off. For example, if every view through uninstall exists but
        // update_expand_arrow does not, the sixth check fails and the exception reports
        // update_expand_arrow.
        int id = R.id.ignore;
        HwTextView ignore = (HwTextView) ViewBindings.findChildViewById(rootView, id);
        if (ignore != null) {
            id = R.id.install_manage_size_speed;
            HwTextView installManageSizeSpeed = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (installManageSizeSpeed != null) {
                id = R.id.line_view;
                // Kept as a plain View, so a view of any type under this ID is accepted and no
                // cast can fail here.
                View lineView = ViewBindings.findChildViewById(rootView, id);
                if (lineView != null) {
                    id = R.id.tv_install_version;
                    HwTextView tvInstallVersion = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvInstallVersion != null) {
                        id = R.id.uninstall;
                        HwTextView uninstall = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                        if (uninstall != null) {
                            id = R.id.update_expand_arrow;
                            HwImageView updateExpandArrow = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                            if (updateExpandArrow != null) {
                                id = R.id.update_manage_app_image;
                                ClickImageView updateManageAppImage = (ClickImageView) ViewBindings.findChildViewById(rootView, id);
                                if (updateManageAppImage != null) {
                                    id = R.id.update_manage_app_name;
                                    HwTextView updateManageAppName = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (updateManageAppName != null) {
                                        id = R.id.update_manage_expand_text;
                                        LinearLayout updateManageExpandText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (updateManageExpandText != null) {
                                            id = R.id.update_manage_null;
                                            HwTextView updateManageNull = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (updateManageNull != null) {
                                                id = R.id.update_manage_operate_btn;
                                                XProgressButton updateManageOperateBtn = (XProgressButton) ViewBindings.findChildViewById(rootView, id);
                                                if (updateManageOperateBtn != null) {
                                                    // The root is cast last, only after all eleven
                                                    // children are found, so a root that is not a
                                                    // ConstraintLayout throws ClassCastException rather
                                                    // than the missing-view error.
                                                    return new ItemWaitUpdateBinding((ConstraintLayout) rootView, ignore, installManageSizeSpeed, lineView, tvInstallVersion, uninstall, updateExpandArrow, updateManageAppImage, updateManageAppName, updateManageExpandText, updateManageNull, updateManageOperateBtn);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check; getResourceName converts the last-tried ID
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
