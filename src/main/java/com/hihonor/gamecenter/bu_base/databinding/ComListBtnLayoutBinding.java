/*
 * Exposes the seven views of the list-with-button layout: a floating button and its image, a
 * constraint Group, the content root, a HwRecyclerView, a swipe-refresh layout and an upload
 * progress view. Each non-deprecated factory supplies DataBindingUtil's default component and
 * calls its deprecated counterpart. That overload hands R.layout.com_list_btn_layout to the data
 * binding library, which inflates or binds the view tree and returns the generated implementation
 * as this abstract type. The view fields are final and set once, in the protected constructor.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class ComListBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HwFloatingButton fabBtn;

  @NonNull
  public final HwImageView fabBtnSrc;

  /**
   * A ConstraintLayout Group; setting its visibility makes ConstraintLayout apply that visibility
   * to each view the group references.
   */
  @NonNull
  public final Group groupFab;

  /**
   * The generated subclass fills this from slot 0 of its mapped array, which holds the layout's
   * root view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final UploadPostProgressView viewUploadPostProgress;

  protected ComListBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwFloatingButton fabBtn, HwImageView fabBtnSrc, Group groupFab,
      ConstraintLayout layoutContent, HwRecyclerView recyclerView,
      HwSwipeRefreshLayout swipeRefreshLayout, UploadPostProgressView viewUploadPostProgress) {
    // A local field count of 0 means no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBtn = fabBtn;
    this.fabBtnSrc = fabBtnSrc;
    this.groupFab = groupFab;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewUploadPostProgress = viewUploadPostProgress;
  }

  @NonNull
  public static ComListBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComListBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout params unresolved and the view is returned
    // unattached.
    return ViewDataBinding.<ComListBtnLayoutBinding>inflateInternal(inflater, R.layout.com_list_btn_layout, null, false, component);
  }

  @NonNull
  public static ComListBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComListBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent lets the root's layout params be resolved against it, even when attachToRoot is
    // false.
    return ViewDataBinding.<ComListBtnLayoutBinding>inflateInternal(inflater, R.layout.com_list_btn_layout, root, attachToRoot, component);
  }

  public static ComListBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComListBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the implementation by layout id; the cast needs a view whose root came
    // from com_list_btn_layout.
    return (ComListBtnLayoutBinding)bind(component, view, R.layout.com_list_btn_layout);
  }
}
