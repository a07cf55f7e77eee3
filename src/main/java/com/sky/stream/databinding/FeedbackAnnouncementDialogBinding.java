/*
 * Connects the feedback_announcement_dialog layout to typed references for its RelativeLayout
 * root, a button and one TextView. bind looks up the two child ids, reuses the root for the
 * relative field, then constructs the object. A missing id ends in a NullPointerException naming
 * it.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FeedbackAnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnok;

  /**
   * Refers to the same object as the private root, not to a separate child layout.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvSelectColor;

  private FeedbackAnnouncementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnok, @NonNull RelativeLayout relative,
      @NonNull TextView tvSelectColor) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.relative = relative;
    this.tvSelectColor = tvSelectColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below when attachToParent is
    // true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAnnouncementDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnok;
      AppCompatButton btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is cast and reused, so it can never be the
      // reported missing id. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tvSelectColor;
      TextView tvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectColor == null) {
        break missingId;
      }

      return new FeedbackAnnouncementDialogBinding((RelativeLayout) rootView, btnok, relative,
          tvSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
