/*
 * Binds the drawer layout. inflate builds main_drawer without attaching it, adds it to the parent
 * when asked, and passes the root to bind. bind looks up the RecyclerView by id and wraps it with
 * the LinearLayout root, or throws NullPointerException naming the missing id.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

/**
 * Holds R.layout.main_drawer. When the layout is included with an id, bind receives the include's
 * root, whose id replaces the layout's own.
 */
public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDrawrer;

  private MainDrawerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerDrawrer) {
    this.rootView = rootView;
    this.recyclerDrawrer = recyclerDrawrer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; attachToParent true then adds it by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerDrawrer;
      RecyclerView recyclerDrawrer = ViewBindings.findChildViewById(rootView, R.id.recyclerDrawrer);
      if (recyclerDrawrer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new MainDrawerBinding((LinearLayout) rootView, recyclerDrawrer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
