/*
 * Builds a typed holder for the login screen's layout, whose root is a DrawerLayout, so callers
 * reach its views through fields instead of repeated lookups. Either inflate overload ends in
 * bind. bind looks up each required child by id in a fixed order, wraps the nested drawList view
 * with MainDrawerBinding, and only then calls the private constructor. The fields are final and
 * set once, so a binding keeps pointing at the view tree it was built from; a freshly inflated
 * tree needs a new instance.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout GoogleLogin;

  @NonNull
  public final TextView GuestLogin;

  @NonNull
  public final MainDrawerBinding drawList;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final ImageView googleimage;

  @NonNull
  public final TextView loginwithgoogle;

  @NonNull
  public final ImageView skyStreamLogo;

  private ActivityLoginBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout GoogleLogin, @NonNull TextView GuestLogin,
      @NonNull MainDrawerBinding drawList, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView drawerToggle, @NonNull ImageView googleimage,
      @NonNull TextView loginwithgoogle, @NonNull ImageView skyStreamLogo) {
    this.rootView = rootView;
    this.GoogleLogin = GoogleLogin;
    this.GuestLogin = GuestLogin;
    this.drawList = drawList;
    this.drawerLayout = drawerLayout;
    this.drawerToggle = drawerToggle;
    this.googleimage = googleimage;
    this.loginwithgoogle = loginwithgoogle;
    this.skyStreamLogo = skyStreamLogo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the root's layout parameters to that parent
    // without attaching it; attaching is done below only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.GoogleLogin;
      ConstraintLayout GoogleLogin = ViewBindings.findChildViewById(rootView, R.id.GoogleLogin);
      if (GoogleLogin == null) {
        break missingId;
      }

      id = R.id.GuestLogin;
      TextView GuestLogin = ViewBindings.findChildViewById(rootView, R.id.GuestLogin);
      if (GuestLogin == null) {
        break missingId;
      }

      id = R.id.drawList;
      View drawList = ViewBindings.findChildViewById(rootView, R.id.drawList);
      if (drawList == null) {
        break missingId;
      }
      // Runs only after drawList was found, so MainDrawerBinding.bind is never handed null here.
      MainDrawerBinding binddrawList = MainDrawerBinding.bind(drawList);

      // The root itself serves as drawerLayout, so no lookup is done and id is not changed; a root
      // that is not a DrawerLayout fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_toggle;
      ImageView drawerToggle = ViewBindings.findChildViewById(rootView, R.id.drawer_toggle);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.googleimage;
      ImageView googleimage = ViewBindings.findChildViewById(rootView, R.id.googleimage);
      if (googleimage == null) {
        break missingId;
      }

      id = R.id.loginwithgoogle;
      TextView loginwithgoogle = ViewBindings.findChildViewById(rootView, R.id.loginwithgoogle);
      if (loginwithgoogle == null) {
        break missingId;
      }

      id = R.id.skyStreamLogo;
      ImageView skyStreamLogo = ViewBindings.findChildViewById(rootView, R.id.skyStreamLogo);
      if (skyStreamLogo == null) {
        break missingId;
      }

      return new ActivityLoginBinding((DrawerLayout) rootView, GoogleLogin, GuestLogin, binddrawList,
          drawerLayout, drawerToggle, googleimage, loginwithgoogle, skyStreamLogo);
    }
    // Example: if GoogleLogin and GuestLogin are found but drawList is not, id still holds
    // R.id.drawList, so the message carries that view's full resource name, and the views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
