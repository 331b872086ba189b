/*
 * Binds the topic_item_provider_placeholder layout by looking up a divider view and six
 * placeholder views by id and holding them in final public fields. inflate inflates detached,
 * optionally adds the root to the parent, and then hands off to bind. bind does the lookups in a
 * fixed order inside a labelled block, and the first missing view breaks out. The id variable,
 * which holds the id last tried, is then turned into a resource name for the exception message.
 * The root must be a ConstraintLayout, since it is cast without a check.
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

public final class TopicItemProviderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout topicPlaceholderLayout;

  @NonNull
  public final View vAppIconPlaceholder;

  @NonNull
  public final View vAppNamePlaceholder;

  @NonNull
  public final View vDescPlaceholder;

  @NonNull
  public final View vDownloadPlaceholder;

  @NonNull
  public final View vNumberPlaceholder;

  @NonNull
  public final View vSizePlaceholder;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null.
   */
  private TopicItemProviderPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull ConstraintLayout topicPlaceholderLayout,
      @NonNull View vAppIconPlaceholder, @NonNull View vAppNamePlaceholder,
      @NonNull View vDescPlaceholder, @NonNull View vDownloadPlaceholder,
      @NonNull View vNumberPlaceholder, @NonNull View vSizePlaceholder) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.topicPlaceholderLayout = topicPlaceholderLayout;
    this.vAppIconPlaceholder = vAppIconPlaceholder;
    this.vAppNamePlaceholder = vAppNamePlaceholder;
    this.vDescPlaceholder = vDescPlaceholder;
    this.vDownloadPlaceholder = vDownloadPlaceholder;
    this.vNumberPlaceholder = vNumberPlaceholder;
    this.vSizePlaceholder = vSizePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_item_provider_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderPlaceholderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was missing rather
    // than the last one found.
    int id;
    // Labelled block used as a shared exit: each failed lookup breaks here instead of throwing in
    // place, so the error path is written once below.
    missingId: {
      id = R.id.line_view;
      // A null result means no view with this id exists under the root, which ends binding at the
      // first gap.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root itself serves as topicPlaceholderLayout, so this field and getRoot return the
      // same object and no lookup is needed. A root of another type throws ClassCastException
      // here.
      ConstraintLayout topicPlaceholderLayout = (ConstraintLayout) rootView;

      id = R.id.v_app_icon_placeholder;
      View vAppIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vAppIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_app_name_placeholder;
      View vAppNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vAppNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.v_desc_placeholder;
      View vDescPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vDescPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_download_placeholder;
      View vDownloadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_number_placeholder;
      View vNumberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vNumberPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_size_placeholder;
      View vSizePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vSizePlaceholder == null) {
        break missingId;
      }

      return new TopicItemProviderPlaceholderBinding((ConstraintLayout) rootView, lineView,
          topicPlaceholderLayout, vAppIconPlaceholder, vAppNamePlaceholder, vDescPlaceholder,
          vDownloadPlaceholder, vNumberPlaceholder, vSizePlaceholder);
    }
    // Reached only through a break. For example, if v_desc_placeholder is absent, id still holds
    // R.id.v_desc_placeholder and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
