/*
 * Holds direct references to the views of the item_community_strategy_guide_child layout, a
 * LinearLayout root with one HwTextView inside. Both inflate overloads build the layout and pass
 * it to bind. bind looks up the text view by id and either returns a binding or throws an
 * exception naming the missing id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemCommunityStrategyGuideChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root for both
   * fields.
   */
  @NonNull
  public final LinearLayout itemTvStrategyCatalogue;

  @NonNull
  public final HwTextView tvStrategyCatalogue;

  private ItemCommunityStrategyGuideChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTvStrategyCatalogue, @NonNull HwTextView tvStrategyCatalogue) {
    this.rootView = rootView;
    this.itemTvStrategyCatalogue = itemTvStrategyCatalogue;
    this.tvStrategyCatalogue = tvStrategyCatalogue;
  }

  @NonNull
  public static ItemCommunityStrategyGuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityStrategyGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_community_strategy_guide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityStrategyGuideChildBinding bind(@NonNull View rootView) {
    LinearLayout itemTvStrategyCatalogue = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the id it looked up. If tv_strategy_catalogue is absent, the exception message carries that
    // resource's full name.
    missingId: {
      id = R.id.tv_strategy_catalogue;
      HwTextView tvStrategyCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyCatalogue == null) {
        break missingId;
      }

      return new ItemCommunityStrategyGuideChildBinding((LinearLayout) rootView,
          itemTvStrategyCatalogue, tvStrategyCatalogue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
