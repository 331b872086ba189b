/*
 * Abstract data binding for item_circle_news. Its static bind and inflate methods delegate to
 * ViewDataBinding with this layout id and the default component, then cast the result. The
 * constructor receives the title content, image and tag views but stores none of them.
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

public abstract class ItemCircleNewsBinding extends ViewDataBinding {
  protected ItemCircleNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView titleInfoContentText, HwImageView titleInfoImage, HwTextView titleInfoTagText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemCircleNewsBinding bind(@NonNull View view) {
    // Binds an already inflated item_circle_news view through the default component.
    return (ItemCircleNewsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_circle_news);
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return (ItemCircleNewsBinding)inflateInternal(inflater, R.layout.item_circle_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return (ItemCircleNewsBinding)inflateInternal(inflater, R.layout.item_circle_news, null, false, DataBindingUtil.getDefaultComponent());
  }
}
