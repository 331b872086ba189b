/*
 * Abstract data binding for the label layout, holding its tag flow layout. The static inflate and
 * bind methods all delegate to ViewDataBinding with the default binding component, and the
 * concrete subclass returned depends on which layout variant was inflated, such as the plain or
 * the right-to-left one.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Data binding base of zy_details_lable: the game's label flow layout.
 */
public abstract class ZyDetailsLableBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout zyDetailsLable;

  protected ZyDetailsLableBinding(Object _bindingComponent, View _root, int _localFieldCount, TagFlowLayout zyDetailsLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zyDetailsLable = zyDetailsLable;
  }

  @NonNull
  public static ZyDetailsLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller decides whether the inflated tree joins root; root also supplies layout params
    // for the inflated view.
    return ViewDataBinding.<ZyDetailsLableBinding>inflateInternal(inflater, R.layout.zy_details_lable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZyDetailsLableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root view's layout params from the XML are not applied by
    // the inflater.
    return ViewDataBinding.<ZyDetailsLableBinding>inflateInternal(inflater, R.layout.zy_details_lable, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ZyDetailsLableBinding bind(@NonNull View view) {
    return (ZyDetailsLableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zy_details_lable);
  }
}
