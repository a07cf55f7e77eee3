/*
 * Holds direct references to the views of the login page layout. Its root is a DrawerLayout with a
 * GoogleLogin container, a GuestLogin text, several image and text views, and a nested drawer
 * binding. inflate builds R.layout.fragment_login_page and passes its root to bind. bind looks up
 * each id in a fixed order, binds the drawList child through MainDrawerBinding, and gives the
 * results to the private constructor. The one root serves as both rootView and drawerLayout, and a
 * missing id stops binding with an error naming it.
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

public final class FragmentLoginPageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout GoogleLogin;

  @NonNull
  public final TextView GuestLogin;

  /**
   * Holds the result of MainDrawerBinding.bind on the drawList child, not the child view itself.
   */
  @NonNull
  public final MainDrawerBinding drawList;

  /**
   * Set to the root itself, the same object getRoot returns.
   */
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

  private FragmentLoginPageBinding(@NonNull DrawerLayout rootView,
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
  public static FragmentLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind requires. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_login_page, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // googleimage is absent, GoogleLogin, GuestLogin and drawList have passed and the drawer has
    // been bound. The error names googleimage, and loginwithgoogle and skyStreamLogo are never
    // searched.
    missingId: {
      id = R.id.GoogleLogin;
      ConstraintLayout GoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (GoogleLogin == null) {
        break missingId;
      }

      id = R.id.GuestLogin;
      TextView GuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (GuestLogin == null) {
        break missingId;
      }

      id = R.id.drawList;
      View drawList = ViewBindings.findChildViewById(rootView, id);
      if (drawList == null) {
        break missingId;
      }
      // Runs before the drawer_toggle lookup, so anything raised here comes before checks for the
      // later views.
      MainDrawerBinding binding_drawList = MainDrawerBinding.bind(drawList);

      // The root is cast rather than looked up, so id keeps drawList's value and no error can name
      // the drawer layout. A non-DrawerLayout root throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_toggle;
      ImageView drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.googleimage;
      ImageView googleimage = ViewBindings.findChildViewById(rootView, id);
      if (googleimage == null) {
        break missingId;
      }

      id = R.id.loginwithgoogle;
      TextView loginwithgoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginwithgoogle == null) {
        break missingId;
      }

      id = R.id.skyStreamLogo;
      ImageView skyStreamLogo = ViewBindings.findChildViewById(rootView, id);
      if (skyStreamLogo == null) {
        break missingId;
      }

      return new FragmentLoginPageBinding((DrawerLayout) rootView, GoogleLogin, GuestLogin,
          binding_drawList, drawerLayout, drawerToggle, googleimage, loginwithgoogle, skyStreamLogo);
    }
    // getResourceName yields the package:type/entry name, such as one ending in id/GuestLogin,
    // which makes the failing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
