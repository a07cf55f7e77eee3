/*
 * Connects the fragment_announcement layout to typed references for its ConstraintLayout root and
 * seven child views: two CardView controls, an EditText and four TextViews. inflate reads the
 * layout and passes its root to bind, which checks each id in turn. The object is built only once
 * all seven are present. A missing id stops binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnAnnouncement;

  @NonNull
  public final CardView editClear;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final TextView maxChar;

  @NonNull
  public final TextView subhead;

  @NonNull
  public final TextView txtAnnouncement;

  @NonNull
  public final TextView txtClear;

  private FragmentAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAnnouncement, @NonNull CardView editClear, @NonNull EditText editMsg,
      @NonNull TextView maxChar, @NonNull TextView subhead, @NonNull TextView txtAnnouncement,
      @NonNull TextView txtClear) {
    this.rootView = rootView;
    this.btnAnnouncement = btnAnnouncement;
    this.editClear = editClear;
    this.editMsg = editMsg;
    this.maxChar = maxChar;
    this.subhead = subhead;
    this.txtAnnouncement = txtAnnouncement;
    this.txtClear = txtClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_announcement;
      // btn_announcement and edit_clear are typed as CardView, so each must be a CardView in the
      // layout or the assignment throws ClassCastException.
      CardView btnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncement == null) {
        break missingId;
      }

      id = R.id.edit_clear;
      CardView editClear = ViewBindings.findChildViewById(rootView, id);
      if (editClear == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      // Order matters for reporting: if edit_msg and txtClear are both absent, edit_msg is the one
      // named.
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.max_char;
      TextView maxChar = ViewBindings.findChildViewById(rootView, id);
      if (maxChar == null) {
        break missingId;
      }

      id = R.id.subhead;
      TextView subhead = ViewBindings.findChildViewById(rootView, id);
      if (subhead == null) {
        break missingId;
      }

      id = R.id.txtAnnouncement;
      TextView txtAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncement == null) {
        break missingId;
      }

      id = R.id.txtClear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast without a check, so a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAnnouncementBinding((ConstraintLayout) rootView, btnAnnouncement, editClear,
          editMsg, maxChar, subhead, txtAnnouncement, txtClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
