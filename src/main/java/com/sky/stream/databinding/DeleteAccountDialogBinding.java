/*
 * Binds the delete-account dialog layout, whose root is a CardView holding two AppCompatButtons,
 * btnCancelDeleteDialog and confirmDelete, and a TextView, deleteTxt. inflate creates the tree and
 * hands it to bind. bind finds the three children by id in that order and throws on the first one
 * that is absent. Only a complete set reaches the private constructor, so callers can use every
 * field without null checks.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names are the layout ids in camel case; for example, btn_cancel_delete_dialog becomes
   * btnCancelDeleteDialog.
   */
  @NonNull
  public final AppCompatButton btnCancelDeleteDialog;

  @NonNull
  public final AppCompatButton confirmDelete;

  @NonNull
  public final TextView deleteTxt;

  private DeleteAccountDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancelDeleteDialog, @NonNull AppCompatButton confirmDelete,
      @NonNull TextView deleteTxt) {
    this.rootView = rootView;
    this.btnCancelDeleteDialog = btnCancelDeleteDialog;
    this.confirmDelete = confirmDelete;
    this.deleteTxt = deleteTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only guides the root's layout parameters; attaching happens below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_delete_dialog;
      AppCompatButton btnCancelDeleteDialog = ViewBindings.findChildViewById(rootView, R.id.btn_cancel_delete_dialog);
      if (btnCancelDeleteDialog == null) {
        break missingId;
      }

      id = R.id.confirm_delete;
      AppCompatButton confirmDelete = ViewBindings.findChildViewById(rootView, R.id.confirm_delete);
      if (confirmDelete == null) {
        break missingId;
      }

      id = R.id.delete_txt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, R.id.delete_txt);
      if (deleteTxt == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups, so a root of the wrong type
      // raises ClassCastException rather than the missing-view error.
      return new DeleteAccountDialogBinding((CardView) rootView, btnCancelDeleteDialog,
          confirmDelete, deleteTxt);
    }
    // Example: if confirm_delete is absent, id holds R.id.confirm_delete and delete_txt is never
    // searched, so the message ends with confirm_delete's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
