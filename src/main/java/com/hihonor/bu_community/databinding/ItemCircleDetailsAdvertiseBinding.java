/*
 * Abstract data-binding class for the item_circle_details_advertise layout, whose static factories
 * inflate or bind that layout through ViewDataBinding with the default binding component. The
 * subclass ItemCircleDetailsAdvertiseBindingImpl supplies the dirty-flag bookkeeping and passes
 * the three title views to the constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCircleDetailsAdvertiseBinding extends ViewDataBinding {
  protected ItemCircleDetailsAdvertiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView titleInfoContentText, HwImageView titleInfoImage,
      HwTextView titleInfoTagText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCircleDetailsAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether inflateInternal adds the new view to root; root may be null, as
    // the one-argument overload passes.
    return ViewDataBinding.<ItemCircleDetailsAdvertiseBinding>inflateInternal(inflater, R.layout.item_circle_details_advertise, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleDetailsAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ItemCircleDetailsAdvertiseBinding>inflateInternal(inflater, R.layout.item_circle_details_advertise, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCircleDetailsAdvertiseBinding bind(@NonNull View view) {
    // Binds an already inflated view against this layout id with the default component and casts
    // the result to this type.
    return (ItemCircleDetailsAdvertiseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_circle_details_advertise);
  }
}
