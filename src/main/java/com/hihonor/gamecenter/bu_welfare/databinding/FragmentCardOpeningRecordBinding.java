/*
 * Typed handle for the card opening record fragment layout. It exposes the layout's list and its
 * pull-to-refresh container as final fields, and offers static factories that either inflate the
 * layout or attach to a view already inflated from it. Every factory passes the same layout
 * resource and the default binding component, so the binding library picks the concrete subclass
 * for that resource.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class FragmentCardOpeningRecordBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive already located and cast by the subclass; _localFieldCount sizes the parent's
   * table of watched observables.
   */
  protected FragmentCardOpeningRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static FragmentCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCardOpeningRecordBinding>inflateInternal(inflater, R.layout.fragment_card_opening_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root's XML layout parameters have no parent to be resolved
   * against.
   */
  @NonNull
  public static FragmentCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCardOpeningRecordBinding>inflateInternal(inflater, R.layout.fragment_card_opening_record, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static FragmentCardOpeningRecordBinding bind(@NonNull View view) {
    return (FragmentCardOpeningRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card_opening_record);
  }
}
