package com.hihonor.gamecenter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_scheme_layout: an empty frame; the scheme activities only read its root.
 */
public abstract class ActivitySchemeLayoutBinding extends ViewDataBinding {
  protected ActivitySchemeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
