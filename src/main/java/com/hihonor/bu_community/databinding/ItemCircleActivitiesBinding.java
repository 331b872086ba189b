/*
 * Abstract data binding for the item_circle_activities layout. Its static bind and inflate methods
 * pass the layout id and the default binding component to the ViewDataBinding helpers, then cast
 * the result to this type. The constructor receives every mapped child view but stores only
 * rootLayout, so other views are reached through the root.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCircleActivitiesBinding extends ViewDataBinding {
  /**
   * Root view of the layout. The subclass fills it from slot 0 of its mapped bindings array.
   */
  @NonNull
  public final RoundedConstraintLayout rootLayout;

  protected ItemCircleActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton btnGo, ClickImageView ivImageCover, RoundedConstraintLayout rootLayout,
      LinearLayout llDisplayView, HwTextView tvAppName, HwTextView tvDesc,
      View viewImageShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static ItemCircleActivitiesBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_circle_activities, using the process-wide
    // default component.
    return (ItemCircleActivitiesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_circle_activities);
  }

  @NonNull
  public static ItemCircleActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemCircleActivitiesBinding)inflateInternal(inflater, R.layout.item_circle_activities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent itself.
    return (ItemCircleActivitiesBinding)inflateInternal(inflater, R.layout.item_circle_activities, null, false, DataBindingUtil.getDefaultComponent());
  }
}
