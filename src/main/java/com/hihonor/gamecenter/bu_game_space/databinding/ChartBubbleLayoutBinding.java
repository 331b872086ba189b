/*
 * View binding for chart_bubble_layout, holding the HnBubbleFrameLayout root and its HwTextView
 * child. Both inflate overloads inflate without attaching, add the view to the parent afterwards
 * if asked, and pass the root to bind, which looks up the text view by id.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.uikit.hnbubble.widget.HnBubbleFrameLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ChartBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final HnBubbleFrameLayout rootView;

  @NonNull
  public final HwTextView textview;

  private ChartBubbleLayoutBinding(@NonNull HnBubbleFrameLayout rootView,
      @NonNull HwTextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public HnBubbleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root to cast it. Attachment happens through addView instead, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chart_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBubbleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, where id still
    // holds the missing resource id used in the message.
    missingId: {
      id = R.id.textview;
      HwTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ChartBubbleLayoutBinding((HnBubbleFrameLayout) rootView, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
