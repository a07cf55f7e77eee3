/*
 * Binds a layout with a RelativeLayout root, two buttons, btnCancel and btnok, and a TextView,
 * tvSelectColor; the root is also exposed as relative. inflate builds the tree, and bind checks
 * btnCancel, then btnok, then tvSelectColor, constructing the binding only after all three are
 * found. The first missing one decides the error, so a returned binding has no null fields.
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

public final class ClearAllRecentShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnok;

  /**
   * Same object as rootView; no child lookup backs it.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvSelectColor;

  private ClearAllRecentShowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnok,
      @NonNull RelativeLayout relative, @NonNull TextView tvSelectColor) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static ClearAllRecentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearAllRecentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it; false
    // leaves the root detached.
    View root = inflater.inflate(R.layout.clear_all_recent_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearAllRecentShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnok;
      AppCompatButton btnok = ViewBindings.findChildViewById(rootView, R.id.btnok);
      if (btnok == null) {
        break missingId;
      }

      // Taken after both buttons are found, so a missing button is reported before a root of the
      // wrong type could raise ClassCastException.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tvSelectColor;
      TextView tvSelectColor = ViewBindings.findChildViewById(rootView, R.id.tvSelectColor);
      if (tvSelectColor == null) {
        break missingId;
      }

      return new ClearAllRecentShowBinding((RelativeLayout) rootView, btnCancel, btnok, relative,
          tvSelectColor);
    }
    // Example: if both btnCancel and btnok are absent, id was last set to R.id.btnCancel before
    // the first break, so only btnCancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
