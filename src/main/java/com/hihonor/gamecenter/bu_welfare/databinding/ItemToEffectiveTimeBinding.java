/*
 * Binds the effective-time item layout, whose LinearLayout root holds one required text view for
 * the period time. inflate creates the view tree and passes it to bind. bind resolves that child
 * by id and builds the binding, or throws an exception naming the id when the child is absent.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemToEffectiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView effectivePeriodTime;

  private ItemToEffectiveTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView effectivePeriodTime) {
    this.rootView = rootView;
    this.effectivePeriodTime = effectivePeriodTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToEffectiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToEffectiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The root is added to it below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_to_effective_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToEffectiveTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effective_period_time;
      HwTextView effectivePeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (effectivePeriodTime == null) {
        break missingId;
      }

      // With a single child the labeled block has one exit; the root is cast to LinearLayout only
      // after the lookup succeeds.
      return new ItemToEffectiveTimeBinding((LinearLayout) rootView, effectivePeriodTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
