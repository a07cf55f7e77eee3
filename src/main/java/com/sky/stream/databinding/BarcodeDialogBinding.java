/*
 * Binds the barcode dialog layout: a ConstraintLayout root with an ImageView, btnQr, and a
 * CompoundBarcodeView, scanner. inflate creates the tree, and bind looks up btnQr and then
 * scanner, building the binding only when both exist.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.sky.stream.R;

public final class BarcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id btn_Qr; the field name drops the underscore.
   */
  @NonNull
  public final ImageView btnQr;

  @NonNull
  public final CompoundBarcodeView scanner;

  private BarcodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnQr,
      @NonNull CompoundBarcodeView scanner) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout parameters here; it is attached afterward only when
    // asked, and then it must be non-null.
    View root = inflater.inflate(R.layout.barcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_Qr;
      ImageView btnQr = ViewBindings.findChildViewById(rootView, R.id.btn_Qr);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.scanner;
      // As with the other lookups, a view of a different class under this id makes the assignment
      // throw ClassCastException rather than breaking out of the block.
      CompoundBarcodeView scanner = ViewBindings.findChildViewById(rootView, R.id.scanner);
      if (scanner == null) {
        break missingId;
      }

      return new BarcodeDialogBinding((ConstraintLayout) rootView, btnQr, scanner);
    }
    // Example: with btnQr missing, id stays R.id.btn_Qr and scanner is never searched, so the
    // message names btn_Qr even if scanner is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
