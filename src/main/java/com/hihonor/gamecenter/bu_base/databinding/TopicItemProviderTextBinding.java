/*
 * Binds the topic_item_provider_text layout, which has a ConstraintLayout root and a single
 * HwTextView located by id. Either inflate overload inflates without attaching, adds the root to
 * the parent only when asked, and then relies on bind to resolve the text view or throw.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class TopicItemProviderTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvTopicItemText;

  private TopicItemProviderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvTopicItemText) {
    this.rootView = rootView;
    this.tvTopicItemText = tvTopicItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_item_provider_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_topic_item_text;
      // The lookup's generic result is cast to the variable's type. A view with this id but
      // another class fails at this assignment with ClassCastException, not with the null branch.
      HwTextView tvTopicItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicItemText == null) {
        break missingId;
      }

      return new TopicItemProviderTextBinding((ConstraintLayout) rootView, tvTopicItemText);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
