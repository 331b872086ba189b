/*
 * Holds typed references to the views of the list item for an install that has not finished, so
 * callers can reach them without looking them up again. Either inflate overload loads the item
 * layout and passes its root to bind. bind looks up twelve child ids in a fixed order and throws
 * on the first one that is absent. Only when all twelve are found does the private constructor
 * store the views in final fields, and getRoot returns that same root.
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

/**
* 未完成的Item条目
 */
public final class ItemInstallUnCompleteBinding implements ViewBinding {
    /**
     * Top view of the item. bind casts the view it is given to this type, so the layout's top
     * element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
  
    /**
    * 删除
    */
    @NonNull
    public final HwTextView deleteTask;
  
    /**
    * 包含的删除卡片
    */
    @NonNull
    public final HnCardAnimLinearLayout hcalDeleteRecord;
  
    /**
    * item应用图标
    */
    @NonNull
    public final ClickImageView installManageAppImage;
  
    /**
    * item app名字
    */
    @NonNull
    public final HwTextView installManageAppName;
  
    /**
    * 更新操作区域layout
    */
    @NonNull
    public final RelativeLayout installManageExpandView;
  
    /**
    * 默认操作按钮
    */
    @NonNull
    public final XProgressButton installManageOperateBtn;
  
    /**
    * item app size and speed
    */
    @NonNull
    public final HwTextView installManageSizeSpeed;
  
    /**
    * 包含应用信息的layout
    */
    @NonNull
    public final ConstraintLayout layoutAppContent;
  
    /**
     * Second ConstraintLayout of the item, bound from the id layout_center; bind fails if the
     * layout lacks it.
     */
    @NonNull
    public final ConstraintLayout layoutCenter;
  
    /**
    * 删除layout
    */
    @NonNull
    public final RelativeLayout layoutDelete;
  
    /**
    * 分割线
    */
    @NonNull
    public final View lineView;
  
    /**
    * 更新展开图标
    */
    @NonNull
    public final HwImageView updateExpandArrow;
  
    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller adds it later.
     */
    @NonNull
    public static ItemInstallUnCompleteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    /**
     * The parent, when given, only supplies layout params during inflation. attachToParent decides
     * whether the root is then added to it, so parent must be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static ItemInstallUnCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as the item's own top view, which bind needs; with
      // true, LayoutInflater would return the parent instead.
      View root = inflater.inflate(R.layout.item_install_un_complete, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    /**
     * Private, so instances only come from bind, which has already checked every view for null.
     */
    private ItemInstallUnCompleteBinding(@NonNull LinearLayout rootView, @NonNull HwTextView deleteTask,
        @NonNull HnCardAnimLinearLayout hcalDeleteRecord, @NonNull ClickImageView installManageAppImage,
        @NonNull HwTextView installManageAppName, @NonNull RelativeLayout installManageExpandView,
        @NonNull XProgressButton installManageOperateBtn, @NonNull HwTextView installManageSizeSpeed,
        @NonNull ConstraintLayout layoutAppContent, @NonNull ConstraintLayout layoutCenter,
        @NonNull RelativeLayout layoutDelete, @NonNull View lineView, @NonNull HwImageView updateExpandArrow) {
      this.rootView = rootView;
      this.deleteTask = deleteTask;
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
  
    /**
     * Binds an item view that is already inflated. Each lookup searches the views under rootView
     * by id, and the first one missing stops the binding. For example, if layout_center is absent,
     * the first eight lookups succeed, id is left at R.id.layout_center and the exception names
     * that resource.
     */
    @NonNull
    public static ItemInstallUnCompleteBinding bind(@NonNull View rootView) {
      // Leaves the block with id holding the first child that could not be found.
      int id;
      missingId: {
        // Ids are checked in this fixed order, which decides which missing view is reported when
        // several are absent.
        id = R.id.delete_task;
        HwTextView deleteTask = ViewBindings.findChildViewById(rootView, id);
        if (deleteTask == null) {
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
  
        // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
        // the root is not a LinearLayout.
        return new ItemInstallUnCompleteBinding((LinearLayout) rootView, deleteTask,
            hcalDeleteRecord, installManageAppImage, installManageAppName, installManageExpandView,
            installManageOperateBtn, installManageSizeSpeed, layoutAppContent, layoutCenter,
            layoutDelete, lineView, updateExpandArrow);
      }
      // id still holds the lookup that failed, so its resource name tells which view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
