/*
 * Connects the fragment_about layout, whose root is a DrawerLayout, to typed references for its
 * views, including one included layout wrapped in its own MainDrawerBinding. Either inflate
 * overload hands the root to bind, which resolves the child ids in a fixed order. bind wraps the
 * included drawer view when it reaches it and reuses the root as the drawerLayout field. The
 * object is built only when every lookup succeeds; the first id not found is named in a
 * NullPointerException.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout Appbar;

  @NonNull
  public final Button buttonRecall;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final MainDrawerBinding drawerAct;

  /**
   * The same object as the private root, exposed publicly under this name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final TextView serverTimeoff;

  @NonNull
  public final TextView systemTimeoff;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timedifference;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unableServerTime;

  @NonNull
  public final Button updateAppVersions;

  @NonNull
  public final TextView versiondescribe;

  @NonNull
  public final View view1;

  private FragmentAboutBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout Appbar,
      @NonNull Button buttonRecall, @NonNull MainDrawerBinding drawerAct,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView drawerToggle,
      @NonNull TextView serverTimeoff, @NonNull TextView systemTimeoff, @NonNull TextView textView2,
      @NonNull TextView timedifference, @NonNull TextView title, @NonNull TextView unableServerTime,
      @NonNull Button updateAppVersions, @NonNull TextView versiondescribe, @NonNull View view1) {
    this.rootView = rootView;
    this.Appbar = Appbar;
    this.buttonRecall = buttonRecall;
    this.drawerAct = drawerAct;
    this.drawerLayout = drawerLayout;
    this.drawerToggle = drawerToggle;
    this.serverTimeoff = serverTimeoff;
    this.systemTimeoff = systemTimeoff;
    this.textView2 = textView2;
    this.timedifference = timedifference;
    this.title = title;
    this.unableServerTime = unableServerTime;
    this.updateAppVersions = updateAppVersions;
    this.versiondescribe = versiondescribe;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Appbar is looked up first, so it is the id reported when the layout has none of its
      // expected children.
      id = R.id.Appbar;
      ConstraintLayout Appbar = ViewBindings.findChildViewById(rootView, id);
      if (Appbar == null) {
        break missingId;
      }

      id = R.id.button_recall;
      Button buttonRecall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecall == null) {
        break missingId;
      }

      id = R.id.drawer_act;
      // Fetched as a plain View because the included layout is handed to MainDrawerBinding.bind
      // rather than typed here.
      View drawerActView = ViewBindings.findChildViewById(rootView, id);
      if (drawerActView == null) {
        break missingId;
      }
      // Runs before the remaining ids below are checked, so an exception thrown by
      // MainDrawerBinding.bind propagates from this call even if a later id here is also missing.
      MainDrawerBinding drawerAct = MainDrawerBinding.bind(drawerActView);

      // The root is cast instead of looked up, so it never triggers the missing-id path; a root of
      // another type throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_toggle;
      ImageView drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.serverTimeoff;
      TextView serverTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (serverTimeoff == null) {
        break missingId;
      }

      id = R.id.systemTimeoff;
      TextView systemTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeoff == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timedifference;
      TextView timedifference = ViewBindings.findChildViewById(rootView, id);
      if (timedifference == null) {
        break missingId;
      }

      // Lookups keep the order shown, so with both title and view1 absent the message names title,
      // the earlier of the two.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unableServerTime;
      TextView unableServerTime = ViewBindings.findChildViewById(rootView, id);
      if (unableServerTime == null) {
        break missingId;
      }

      id = R.id.update_app_versions;
      Button updateAppVersions = ViewBindings.findChildViewById(rootView, id);
      if (updateAppVersions == null) {
        break missingId;
      }

      id = R.id.versiondescribe;
      TextView versiondescribe = ViewBindings.findChildViewById(rootView, id);
      if (versiondescribe == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentAboutBinding((DrawerLayout) rootView, Appbar, buttonRecall, drawerAct,
          drawerLayout, drawerToggle, serverTimeoff, systemTimeoff, textView2, timedifference,
          title, unableServerTime, updateAppVersions, versiondescribe, view1);
    }
    // Reached only by a break, when id holds the failed lookup; it is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
