/*
 * Holds direct references to the views of the home fragment layout. Its root is a DrawerLayout
 * holding a barcode scanner view, an EditText, several image and text views, a RecyclerView and a
 * nested drawer binding. inflate builds R.layout.fragment_home and passes the root to bind. bind
 * looks up each child id in a fixed order, wraps the drawList child with MainDrawerBinding.bind,
 * and gives everything to the private constructor. The root is stored twice, as rootView and as
 * drawerLayout. A missing id stops binding with an error naming that id.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.sky.stream.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout QrScanner;

  @NonNull
  public final ImageView btnQr;

  @NonNull
  public final ImageView camLogo;

  @NonNull
  public final TextView clearAll;

  /**
   * Holds the binding object that MainDrawerBinding.bind built from the drawList child, not the
   * child view itself.
   */
  @NonNull
  public final MainDrawerBinding drawList;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final CardView openQR;

  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView qrText;

  @NonNull
  public final TextView recenttext;

  @NonNull
  public final ConstraintLayout recycleviewLayout;

  @NonNull
  public final CompoundBarcodeView scanner;

  @NonNull
  public final RecyclerView showslistRecylerview;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout QrScanner, @NonNull ImageView btnQr, @NonNull ImageView camLogo,
      @NonNull TextView clearAll, @NonNull MainDrawerBinding drawList,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView drawerToggle, @NonNull ImageView img,
      @NonNull View line, @NonNull CardView openQR, @NonNull EditText pin,
      @NonNull TextView qrText, @NonNull TextView recenttext,
      @NonNull ConstraintLayout recycleviewLayout, @NonNull CompoundBarcodeView scanner,
      @NonNull RecyclerView showslistRecylerview) {
    this.rootView = rootView;
    this.QrScanner = QrScanner;
    this.btnQr = btnQr;
    this.camLogo = camLogo;
    this.clearAll = clearAll;
    this.drawList = drawList;
    this.drawerLayout = drawerLayout;
    this.drawerToggle = drawerToggle;
    this.img = img;
    this.line = line;
    this.openQR = openQR;
    this.pin = pin;
    this.qrText = qrText;
    this.recenttext = recenttext;
    this.recycleviewLayout = recycleviewLayout;
    this.scanner = scanner;
    this.showslistRecylerview = showslistRecylerview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built from a container and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's DrawerLayout root, not the parent. The
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the missing view. For
    // example, if scanner is absent, every lookup from Qr_scanner through recycleviewLayout has
    // passed and drawList has already been bound. The error names scanner, and
    // showslistRecylerview is never searched.
    missingId: {
      id = R.id.Qr_scanner;
      ConstraintLayout QrScanner = ViewBindings.findChildViewById(rootView, id);
      if (QrScanner == null) {
        break missingId;
      }

      id = R.id.btn_Qr;
      ImageView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.cam_logo;
      ImageView camLogo = ViewBindings.findChildViewById(rootView, id);
      if (camLogo == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.drawList;
      View drawList = ViewBindings.findChildViewById(rootView, id);
      if (drawList == null) {
        break missingId;
      }
      // Runs only after the drawList child is found and before the remaining lookups. Anything
      // this call raises therefore surfaces ahead of the checks for drawer_toggle onward.
      MainDrawerBinding binding_drawList = MainDrawerBinding.bind(drawList);

      // The root needs no lookup and id is not updated here, so a missing-view error never names
      // the drawer layout. If the layout root is not a DrawerLayout, this cast throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_toggle;
      ImageView drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.openQR;
      CardView openQR = ViewBindings.findChildViewById(rootView, id);
      if (openQR == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.qr_text;
      TextView qrText = ViewBindings.findChildViewById(rootView, id);
      if (qrText == null) {
        break missingId;
      }

      id = R.id.recenttext;
      TextView recenttext = ViewBindings.findChildViewById(rootView, id);
      if (recenttext == null) {
        break missingId;
      }

      id = R.id.recycleviewLayout;
      ConstraintLayout recycleviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewLayout == null) {
        break missingId;
      }

      id = R.id.scanner;
      CompoundBarcodeView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.showslistRecylerview;
      RecyclerView showslistRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (showslistRecylerview == null) {
        break missingId;
      }

      // The first argument and drawerLayout are the same root object, and drawList goes in as the
      // nested binding rather than the found view.
      return new FragmentHomeBinding((DrawerLayout) rootView, QrScanner, btnQr, camLogo, clearAll,
          binding_drawList, drawerLayout, drawerToggle, img, line, openQR, pin, qrText, recenttext,
          recycleviewLayout, scanner, showslistRecylerview);
    }
    // getResourceName turns the integer id into the package:type/entry form, such as one ending in
    // id/pin, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
