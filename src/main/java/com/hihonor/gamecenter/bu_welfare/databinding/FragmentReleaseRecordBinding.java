/*
 * Typed handle for the release record fragment layout, exposing its single list as a final field.
 * Static factories either inflate fragment_release_record or bind a view already inflated from it,
 * each with the default binding component, and the binding library supplies the concrete subclass.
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

public abstract class FragmentReleaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView releaseRecycler;

  /**
   * The subclass finds and casts the list before calling this; _localFieldCount sizes the parent's
   * observable table.
   */
  protected FragmentReleaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView releaseRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.releaseRecycler = releaseRecycler;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when true, the inflated tree
   * is also added under it.
   */
  @NonNull
  public static FragmentReleaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentReleaseRecordBinding>inflateInternal(inflater, R.layout.fragment_release_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means no parent layout parameters are applied to the inflated root.
   */
  @NonNull
  public static FragmentReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentReleaseRecordBinding>inflateInternal(inflater, R.layout.fragment_release_record, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view tree instead of inflating a new one.
   */
  public static FragmentReleaseRecordBinding bind(@NonNull View view) {
    return (FragmentReleaseRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_release_record);
  }
}
