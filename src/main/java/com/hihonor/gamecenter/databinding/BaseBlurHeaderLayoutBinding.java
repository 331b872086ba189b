package com.hihonor.gamecenter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for base_blur_header_layout: a blur header frame with no views of its own bound.
 */
public abstract class BaseBlurHeaderLayoutBinding extends ViewDataBinding {
  protected BaseBlurHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
