/*
 * Connects the dialog_firework_on_listener layout to typed references for its ConstraintLayout
 * root and nine child views. Either inflate overload reads the layout and hands the new root to
 * bind. bind looks up every required id in a fixed order and builds the object only once all nine
 * are found. The object holds no other state: callers reach the dialog's content through getRoot
 * and read the public fields directly.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class DialogFireworkOnListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descripName;

  @NonNull
  public final TextView nextDescripName;

  @NonNull
  public final RecyclerView shootingRecycleview;

  @NonNull
  public final TextView shootingTxt;

  @NonNull
  public final TextView textShooting;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  private DialogFireworkOnListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView descripName, @NonNull TextView nextDescripName,
      @NonNull RecyclerView shootingRecycleview, @NonNull TextView shootingTxt,
      @NonNull TextView textShooting, @NonNull TextView textView3, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.descripName = descripName;
    this.nextDescripName = nextDescripName;
    this.shootingRecycleview = shootingRecycleview;
    this.shootingTxt = shootingTxt;
    this.textShooting = textShooting;
    this.textView3 = textView3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireworkOnListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireworkOnListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it.
    // Attaching is left false here and done by hand below, so with a null parent and
    // attachToParent true, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_firework_on_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireworkOnListenerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      // Lookups run in this fixed order, so when several ids are absent only the first is
      // reported: if btn_close and view are both missing, the message names btn_close.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.descrip_name;
      TextView descripName = ViewBindings.findChildViewById(rootView, id);
      if (descripName == null) {
        break missingId;
      }

      id = R.id.next_descrip_name;
      TextView nextDescripName = ViewBindings.findChildViewById(rootView, id);
      if (nextDescripName == null) {
        break missingId;
      }

      id = R.id.shooting_recycleview;
      RecyclerView shootingRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (shootingRecycleview == null) {
        break missingId;
      }

      id = R.id.shooting_txt;
      TextView shootingTxt = ViewBindings.findChildViewById(rootView, id);
      if (shootingTxt == null) {
        break missingId;
      }

      id = R.id.text_shooting;
      TextView textShooting = ViewBindings.findChildViewById(rootView, id);
      if (textShooting == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view here
      // throws ClassCastException instead of the missing-id error.
      return new DialogFireworkOnListenerBinding((ConstraintLayout) rootView, btnClose,
          constraintLayout, descripName, nextDescripName, shootingRecycleview, shootingTxt,
          textShooting, textView3, view);
    }
    // getResourceName turns the last id tried into its full resource name, so the message ends
    // with the package, type and entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
