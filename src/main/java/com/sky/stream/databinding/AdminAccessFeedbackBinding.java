/*
 * Gives typed access to a layout whose RelativeLayout root holds a button, btnok, and a text view,
 * tvSelectColor; the root is also exposed as relative. Either inflate overload funnels into bind.
 * bind checks btnok first and tvSelectColor second, and fails on the first missing id, so a
 * returned binding holds no null fields.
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

public final class AdminAccessFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnok;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvSelectColor;

  private AdminAccessFeedbackBinding(@NonNull RelativeLayout rootView,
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
  public static AdminAccessFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminAccessFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only guides the root's layout parameters here; it is attached below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.admin_access_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAccessFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnok;
      AppCompatButton btnok = ViewBindings.findChildViewById(rootView, R.id.btnok);
      if (btnok == null) {
        break missingId;
      }

      // The cast comes after btnok is found, so a missing btnok is reported even when the root is
      // also of the wrong type.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tvSelectColor;
      TextView tvSelectColor = ViewBindings.findChildViewById(rootView, R.id.tvSelectColor);
      if (tvSelectColor == null) {
        break missingId;
      }

      return new AdminAccessFeedbackBinding((RelativeLayout) rootView, btnok, relative,
          tvSelectColor);
    }
    // Example: if btnok exists but tvSelectColor does not, id equals R.id.tvSelectColor and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
