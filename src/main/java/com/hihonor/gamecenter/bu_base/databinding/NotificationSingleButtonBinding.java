/*
 * Binds the title, content and right-button text views of a single-button notification layout
 * whose root is a RelativeLayout. The one-argument `inflate` uses no parent. The three-argument
 * `inflate` inflates without attaching, adds the root to the parent only when asked, and binds the
 * inflated root. `bind` looks up the three ids in order and throws a NullPointerException naming
 * the first one not found, so every field of a built instance refers to a real view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class NotificationSingleButtonBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTitle;

  private NotificationSingleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRight, @NonNull TextView tvNotifyContent,
      @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so this call returns the layout root; the parent,
    // when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.notification_single_button, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the value handed to `bind` the layout root whether or not it was
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSingleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several views are absent.
      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned a view.
      return new NotificationSingleButtonBinding((RelativeLayout) rootView, btnRight,
          tvNotifyContent, tvNotifyTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
