/*
 * Connects the feed_back_dialog layout, whose root is a CardView, to typed references for nine
 * child views. These include two MaterialRatingBar widgets from the me.zhanghai library and an
 * EditText for the message. Either inflate overload hands the inflated root to bind, which
 * resolves every id in a fixed order and constructs the object only if all nine exist. Any missing
 * id ends binding with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FeedBackDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCloseFeedback;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText editMsgFeedback;

  @NonNull
  public final MaterialRatingBar simpleRatingBar;

  @NonNull
  public final MaterialRatingBar simpleRatingBar2;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtHeading1;

  @NonNull
  public final TextView txtRateExp;

  private FeedBackDialogBinding(@NonNull CardView rootView, @NonNull ImageView btnCloseFeedback,
      @NonNull AppCompatButton btnSkip, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText editMsgFeedback, @NonNull MaterialRatingBar simpleRatingBar,
      @NonNull MaterialRatingBar simpleRatingBar2, @NonNull TextView txtHeading,
      @NonNull TextView txtHeading1, @NonNull TextView txtRateExp) {
    this.rootView = rootView;
    this.btnCloseFeedback = btnCloseFeedback;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.editMsgFeedback = editMsgFeedback;
    this.simpleRatingBar = simpleRatingBar;
    this.simpleRatingBar2 = simpleRatingBar2;
    this.txtHeading = txtHeading;
    this.txtHeading1 = txtHeading1;
    this.txtRateExp = txtRateExp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching; the root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand afterwards,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.feed_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are tried in this order and id keeps the one being tried, so after a break it still
      // holds the id that failed, e.g. edit_msg_feedback if only the EditText is absent.
      id = R.id.btn_close_feedback;
      ImageView btnCloseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFeedback == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_msg_feedback;
      EditText editMsgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editMsgFeedback == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar;
      // The two rating bars share a type but have distinct ids, simple_rating_bar and
      // simple_rating_bar_2, each checked separately.
      MaterialRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar_2;
      MaterialRatingBar simpleRatingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar2 == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_heading_1;
      TextView txtHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading1 == null) {
        break missingId;
      }

      id = R.id.txt_rate_exp;
      TextView txtRateExp = ViewBindings.findChildViewById(rootView, id);
      if (txtRateExp == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's root is of another
      // type; the checks above cover only child ids.
      return new FeedBackDialogBinding((CardView) rootView, btnCloseFeedback, btnSkip, btnSubmit,
          editMsgFeedback, simpleRatingBar, simpleRatingBar2, txtHeading, txtHeading1, txtRateExp);
    }
    // The id is turned back into its resource name only on this failure path, so a successful bind
    // never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
