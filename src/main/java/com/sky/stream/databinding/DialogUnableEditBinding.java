/*
 * Connects the dialog_unable_edit layout to typed references for its ConstraintLayout root and
 * four child views. inflate reads the layout and passes the root to bind, which checks each
 * required id in turn. The object is built only when every id is present; otherwise bind throws
 * with the name of the first one absent.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class DialogUnableEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnColor;

  @NonNull
  public final CardView btnOk;

  @NonNull
  public final ConstraintLayout cardbg;

  @NonNull
  public final TextView txtcolor;

  private DialogUnableEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnColor,
      @NonNull CardView btnOk, @NonNull ConstraintLayout cardbg, @NonNull TextView txtcolor) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnOk = btnOk;
    this.cardbg = cardbg;
    this.txtcolor = txtcolor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the layout's own root,
    // not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_unable_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnableEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_color;
      TextView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // btn_ok is expected to be a CardView; the lookup result takes its type from this variable,
      // so a differently typed view under this id would fail with a ClassCastException here.
      CardView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cardbg;
      ConstraintLayout cardbg = ViewBindings.findChildViewById(rootView, id);
      if (cardbg == null) {
        break missingId;
      }

      id = R.id.txtcolor;
      TextView txtcolor = ViewBindings.findChildViewById(rootView, id);
      if (txtcolor == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout.
      return new DialogUnableEditBinding((ConstraintLayout) rootView, btnColor, btnOk, cardbg,
          txtcolor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
