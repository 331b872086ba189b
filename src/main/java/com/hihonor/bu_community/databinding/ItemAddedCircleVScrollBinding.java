/*
 * Declares the typed view references for the item_added_circle_v_scroll layout and the static
 * entry points that inflate or bind it. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to a deprecated overload,
 * which calls ViewDataBinding with the layout resource. The concrete subclass then supplies the
 * views through the protected constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemAddedCircleVScrollBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwTextView tvMoreAddCircle;

  @NonNull
  public final View viewPointChildItem;

  @NonNull
  public final View viewPointChildMore;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order in the layout,
   * so a subclass must pass each view in exactly this position. The int is the count of observable
   * fields the base class tracks.
   */
  protected ItemAddedCircleVScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout titleLayout, HwTextView titleText,
      HwTextView tvMoreAddCircle, View viewPointChildItem, View viewPointChildMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.tvMoreAddCircle = tvMoreAddCircle;
    this.viewPointChildItem = viewPointChildItem;
    this.viewPointChildMore = viewPointChildMore;
  }

  /**
   * A non-null root lets the layout's own layout params be resolved against that parent. The view
   * is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemAddedCircleVScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddedCircleVScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddedCircleVScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddedCircleVScrollBinding>inflateInternal(inflater, R.layout.item_added_circle_v_scroll, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddedCircleVScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against a container
    // and nothing is attached.
    return ViewDataBinding.<ItemAddedCircleVScrollBinding>inflateInternal(inflater, R.layout.item_added_circle_v_scroll, null, false, component);
  }

  public static ItemAddedCircleVScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddedCircleVScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddedCircleVScrollBinding)bind(component, view, R.layout.item_added_circle_v_scroll);
  }
}
