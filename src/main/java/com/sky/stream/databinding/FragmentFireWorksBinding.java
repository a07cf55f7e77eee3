/*
 * Holds direct references to the views of the fire works fragment layout, so callers can reach
 * them without looking each one up again. inflate builds R.layout.fragment_fire_works and hands
 * its root to bind. bind looks up each of the eight child ids under that root and passes them,
 * with the root, to the private constructor. The references are final once bind succeeds; a
 * missing id stops binding with an error that names that id. getRoot returns the same root view
 * that bind received.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FragmentFireWorksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentFireWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView descripName,
      @NonNull TextView nextDescripName, @NonNull RecyclerView shootingRecycleview,
      @NonNull TextView shootingTxt, @NonNull TextView textShooting, @NonNull TextView textView3,
      @NonNull View view) {
    this.rootView = rootView;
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
  public static FragmentFireWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFireWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_fire_works, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFireWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the missing
    // view. For example, if text_shooting is absent, the five lookups before it have passed, the
    // error names text_shooting, and textView3 and view are never searched.
    missingId: {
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

      // The root is cast without a check, so if the layout root is not a ConstraintLayout this
      // throws ClassCastException even after every lookup has passed.
      return new FragmentFireWorksBinding((ConstraintLayout) rootView, constraintLayout,
          descripName, nextDescripName, shootingRecycleview, shootingTxt, textShooting, textView3,
          view);
    }
    // getResourceName gives the package:type/entry form, ending in something like id/descrip_name,
    // so the message shows a readable name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
