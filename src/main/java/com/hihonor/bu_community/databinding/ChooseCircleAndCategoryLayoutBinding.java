/*
 * Abstract data binding for the choose_circle_and_category_layout resource. It holds final
 * references to nine child views and offers static bind and inflate entry points. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass this layout's id to ViewDataBinding's bind or inflateInternal and cast the
 * result to this type. The fields are assigned once in the constructor, so the subclass must have
 * found every view before calling it.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ChooseCircleAndCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout flChooseCircleLayout;

  @NonNull
  public final Group groupChooseSection;

  @NonNull
  public final HwImageView ivCircleCover;

  @NonNull
  public final ConstraintLayout layoutCircle;

  @NonNull
  public final HwRecyclerView recyclerCircleTag;

  @NonNull
  public final HwTextView tvChooseCircleHint;

  @NonNull
  public final HwTextView tvChooseSection;

  @NonNull
  public final HwTextView tvCircleName;

  /**
   * Stores each view handed in by the subclass. The first three arguments go unchanged to
   * ViewDataBinding, where _localFieldCount is the number of observed local fields; the shown
   * subclass passes zero.
   */
  protected ChooseCircleAndCategoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FlexboxLayout flChooseCircleLayout,
      Group groupChooseSection, HwImageView ivCircleCover, ConstraintLayout layoutCircle,
      HwRecyclerView recyclerCircleTag, HwTextView tvChooseCircleHint, HwTextView tvChooseSection,
      HwTextView tvCircleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flChooseCircleLayout = flChooseCircleLayout;
    this.groupChooseSection = groupChooseSection;
    this.ivCircleCover = ivCircleCover;
    this.layoutCircle = layoutCircle;
    this.recyclerCircleTag = recyclerCircleTag;
    this.tvChooseCircleHint = tvChooseCircleHint;
    this.tvChooseSection = tvChooseSection;
    this.tvCircleName = tvCircleName;
  }

  /**
   * Delegates to the deprecated two-argument bind with the default component, so both bind paths
   * build the same binding.
   */
  public static ChooseCircleAndCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the same inflation as the four-argument overload with the default component. The root
   * supplies layout parameters and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ChooseCircleAndCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent: the two-argument overload passes null and false, so the returned root
   * is detached.
   */
  @NonNull
  public static ChooseCircleAndCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  public static ChooseCircleAndCategoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding registered for this layout id,
    // which is this type or a subclass of it.
    return (ChooseCircleAndCategoryLayoutBinding)bind(component, view, R.layout.choose_circle_and_category_layout);
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ChooseCircleAndCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every public inflate overload produces this layout and no
    // other.
    return (ChooseCircleAndCategoryLayoutBinding)inflateInternal(inflater, R.layout.choose_circle_and_category_layout, root, attachToRoot, component);
  }

  /**
   * Use the DataBindingComponent returned by DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ChooseCircleAndCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no layout parameters come from a parent and nothing is
    // attached.
    return (ChooseCircleAndCategoryLayoutBinding)inflateInternal(inflater, R.layout.choose_circle_and_category_layout, null, false, component);
  }
}
