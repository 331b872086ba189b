/*
 * Holds the two views that the layout gives ids as public final fields, set once by the
 * implementation's constructor after it maps them. The local field count passes to ViewDataBinding
 * unchanged, and nothing here observes or rebinds.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Binding for activity_server_not_available: the closed-service tip and the exit button area.
 */
public abstract class ActivityServerNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView zyTemporarilyClosed;

  @NonNull
  public final LinearLayout exitLayout;

  protected ActivityServerNotAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView zyTemporarilyClosed,
      LinearLayout exitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zyTemporarilyClosed = zyTemporarilyClosed;
    this.exitLayout = exitLayout;
  }
}
