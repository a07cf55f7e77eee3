/*
 * Binds a dialog layout with a RelativeLayout root and three required children: an ImageView,
 * crossa, a PinView, firstPinView, and a TextView, text. inflate builds the tree and passes it to
 * bind. bind looks the children up in that order and builds the binding only when all three exist.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.sky.stream.R;

public final class AdminPinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossa;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final TextView text;

  private AdminPinDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView crossa,
      @NonNull PinView firstPinView, @NonNull TextView text) {
    this.rootView = rootView;
    this.crossa = crossa;
    this.firstPinView = firstPinView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the one-argument overload, the root is not attached during inflation; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.admin_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminPinDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.crossa;
      ImageView crossa = ViewBindings.findChildViewById(rootView, R.id.crossa);
      if (crossa == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      // findChildViewById returns its generic type, so if the view under this id is of another
      // class, this assignment throws ClassCastException instead of reporting a missing view.
      PinView firstPinView = ViewBindings.findChildViewById(rootView, R.id.firstPinView);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // Reached only when crossa, firstPinView and text were all found; the root's type is checked
      // only by this cast.
      return new AdminPinDialogBinding((RelativeLayout) rootView, crossa, firstPinView, text);
    }
    // Example: if crossa is present and firstPinView is absent, id holds R.id.firstPinView, text
    // is never searched, and the exception names firstPinView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
