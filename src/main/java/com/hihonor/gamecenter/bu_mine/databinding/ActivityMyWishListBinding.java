/*
 * Declares the wish list screen's binding: typed references to three clickable text views, a list,
 * bottom and batch-delete containers, loading and empty-state views, a nested binding for an
 * included network-error layout, and a bindable MyWishListActivity. When no component is given,
 * the static bind and inflate factories resolve the default one. They then call ViewDataBinding
 * with the activity_my_wish_list layout id and cast the result. A concrete subclass passes the
 * located views to the protected constructor and implements setActivity, storing the activity its
 * click handlers later call.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityMyWishListBinding extends ViewDataBinding  {

  @NonNull
  public final HwTextView btnAddWish;

  @NonNull
  public final HwTextView btnAllSelected;

  @NonNull
  public final HwTextView btnWishDelete;

  @NonNull
  public final ConstraintLayout clBatchDel;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout frameWish;

  @NonNull
  public final SearchLoadingLayout loadingLayout;

  /**
   * This is a nested binding for the included layout rather than a View; its views are reached
   * through it, and the subclass forwards invalidation, lifecycle owner and pending checks to it.
   */
  @NonNull
  public final NetworkUnglivableViewBinding noNetworkPage;

  @NonNull
  public final LinearLayout noWishList;

  /**
   * Null until setActivity is called; the subclass reads it at click time, so a click made while
   * no activity is set does nothing.
   */
  @Bindable
  protected MyWishListActivity mActivity;

  @NonNull
  public final HwRecyclerView rvWishList;

  /**
   * Three parameters share the HwTextView type, so passing views in the wrong order still compiles
   * but wires fields to the wrong views; callers must follow the parameter order exactly.
   */
  protected ActivityMyWishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView btnAddWish, HwTextView btnAllSelected, HwTextView btnWishDelete,
      ConstraintLayout clBatchDel, FrameLayout flBottom, FrameLayout frameWish,
      SearchLoadingLayout loadingLayout, NetworkUnglivableViewBinding noNetworkPage,
      LinearLayout noWishList, HwRecyclerView rvWishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddWish = btnAddWish;
    this.btnAllSelected = btnAllSelected;
    this.btnWishDelete = btnWishDelete;
    this.clBatchDel = clBatchDel;
    this.flBottom = flBottom;
    this.frameWish = frameWish;
    this.loadingLayout = loadingLayout;
    this.noNetworkPage = noNetworkPage;
    this.noWishList = noWishList;
    this.rvWishList = rvWishList;
  }

  public static ActivityMyWishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyWishListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyWishListBinding)bind(bindingComponent, view, R.layout.activity_my_wish_list);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyWishListBinding)inflateInternal(inflater, R.layout.activity_my_wish_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return (ActivityMyWishListBinding)inflateInternal(inflater, R.layout.activity_my_wish_list, null, false, component);
  }

  @Nullable
  public MyWishListActivity getActivity() {
    return mActivity;
  }

  /**
   * Implementations must store the value in mActivity, since getActivity returns that field.
   */
  public abstract void setActivity(
      @Nullable MyWishListActivity mActivity);

}
