/*
 * Binds the deep-link test layout: a ConstraintLayout root, exposed both through getRoot and as
 * main, plus one required Button, textdeep. inflate creates the tree and defers to bind, which
 * checks for the button and then constructs the binding.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class ActivityTestDeepLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button textdeep;

  private ActivityTestDeepLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull Button textdeep) {
    this.rootView = rootView;
    this.main = main;
    this.textdeep = textdeep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise addView on it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_test_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDeepLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // main needs no lookup, so id is not assigned yet; the cast fails with ClassCastException if
      // the root is of another type. Java's definite-assignment rule is met because id is set at
      // the next step, before the only break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textdeep;
      Button textdeep = ViewBindings.findChildViewById(rootView, R.id.textdeep);
      if (textdeep == null) {
        break missingId;
      }

      return new ActivityTestDeepLinkBinding((ConstraintLayout) rootView, main, textdeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
