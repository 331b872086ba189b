/*
 * Binds the installation-complete row, a LinearLayout root holding twelve required children, among
 * them a delete area and a progress button. Callers create it through either inflate overload or
 * wrap an existing view with bind. Both paths end in bind, which walks the ids in order. A
 * successful return guarantees that every public field refers to a view found under this root,
 * fixed at construction.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemInstallCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView deleteRecord;

  @NonNull
  public final HnCardAnimLinearLayout hcalDeleteRecord;

  @NonNull
  public final ClickImageView installManageAppImage;

  @NonNull
  public final HwTextView installManageAppName;

  @NonNull
  public final RelativeLayout installManageExpandView;

  /**
   * XProgressButton comes from the bu_base module; the assignment in bind checks the found view's
   * class, so a layout using a different button class fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final XProgressButton installManageOperateBtn;

  @NonNull
  public final HwTextView installManageSizeSpeed;

  @NonNull
  public final ConstraintLayout layoutAppContent;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutDelete;

  /**
   * lineView and updateExpandArrow use the same ids as in the ignored-update row. Lookups only
   * search under the given rootView, so the two bindings never pick up each other's views.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final HwImageView updateExpandArrow;

  /**
   * Parameter order must match the call in bind. There are three HwTextView parameters and two
   * each of ConstraintLayout and RelativeLayout, so a swapped argument would compile and bind the
   * wrong view.
   */
  private ItemInstallCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView deleteRecord, @NonNull HnCardAnimLinearLayout hcalDeleteRecord,
      @NonNull ClickImageView installManageAppImage, @NonNull HwTextView installManageAppName,
      @NonNull RelativeLayout installManageExpandView,
      @NonNull XProgressButton installManageOperateBtn,
      @NonNull HwTextView installManageSizeSpeed, @NonNull ConstraintLayout layoutAppContent,
      @NonNull ConstraintLayout layoutCenter, @NonNull RelativeLayout layoutDelete,
      @NonNull View lineView, @NonNull HwImageView updateExpandArrow) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.hcalDeleteRecord = hcalDeleteRecord;
    this.installManageAppImage = installManageAppImage;
    this.installManageAppName = installManageAppName;
    this.installManageExpandView = installManageExpandView;
    this.installManageOperateBtn = installManageOperateBtn;
    this.installManageSizeSpeed = installManageSizeSpeed;
    this.layoutAppContent = layoutAppContent;
    this.layoutCenter = layoutCenter;
    this.layoutDelete = layoutDelete;
    this.lineView = lineView;
    this.updateExpandArrow = updateExpandArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_install_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to a constructed binding; inflate adds no checks of its own.
    return bind(root);
  }

  @NonNull
  public static ItemInstallCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the first lookup; if delete_record is absent, nothing else is searched and the
      // message names delete_record.
      id = R.id.delete_record;
      HwTextView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.hcal_delete_record;
      HnCardAnimLinearLayout hcalDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (hcalDeleteRecord == null) {
        break missingId;
      }

      id = R.id.install_manage_app_image;
      ClickImageView installManageAppImage = ViewBindings.findChildViewById(rootView, id);
      if (installManageAppImage == null) {
        break missingId;
      }

      id = R.id.install_manage_app_name;
      HwTextView installManageAppName = ViewBindings.findChildViewById(rootView, id);
      if (installManageAppName == null) {
        break missingId;
      }

      id = R.id.install_manage_expand_view;
      RelativeLayout installManageExpandView = ViewBindings.findChildViewById(rootView, id);
      if (installManageExpandView == null) {
        break missingId;
      }

      id = R.id.install_manage_operate_btn;
      XProgressButton installManageOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (installManageOperateBtn == null) {
        break missingId;
      }

      id = R.id.install_manage_size_speed;
      HwTextView installManageSizeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (installManageSizeSpeed == null) {
        break missingId;
      }

      id = R.id.layout_app_content;
      // Container views are required just like leaf views; removing either ConstraintLayout from
      // the layout makes bind throw.
      ConstraintLayout layoutAppContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppContent == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.update_expand_arrow;
      HwImageView updateExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (updateExpandArrow == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type, and it runs only after all
      // twelve lookups succeed.
      return new ItemInstallCompleteBinding((LinearLayout) rootView, deleteRecord,
          hcalDeleteRecord, installManageAppImage, installManageAppName,
          installManageExpandView, installManageOperateBtn, installManageSizeSpeed,
          layoutAppContent, layoutCenter, layoutDelete, lineView, updateExpandArrow);
    }
    // For example, if only update_expand_arrow, the last id, is missing, eleven lookups succeed
    // and are discarded before this line reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
