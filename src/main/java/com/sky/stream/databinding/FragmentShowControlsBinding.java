/*
 * Binds the show-controls layout, rooted at a ConstraintLayout, to typed references for its
 * buttons, spinners and text labels. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required id in a fixed order beneath the root and stops at the first
 * that is absent, throwing with that id's resource name. Only a complete lookup reaches the
 * private constructor, so every public field of a returned object refers to a view in the same
 * inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sky.stream.R;

public final class FragmentShowControlsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast there to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Channel;

  @NonNull
  public final AppCompatButton btnEditTime;

  @NonNull
  public final CardView btnStartPauseResume;

  @NonNull
  public final CardView btnStop;

  @NonNull
  public final AppCompatButton btnTimeCancel;

  @NonNull
  public final AppCompatButton btnTimeSave;

  @NonNull
  public final TextView controlleremail;

  @NonNull
  public final TextView disableMsg;

  /**
   * Nested ConstraintLayout found by its own id, a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout showEditTime;

  @NonNull
  public final MaterialSpinner spHr;

  @NonNull
  public final MaterialSpinner spMin;

  @NonNull
  public final MaterialSpinner spSec;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only path that builds an instance, and bind passes views here only
   * after every null check has passed.
   */
  private FragmentShowControlsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Channel,
      @NonNull AppCompatButton btnEditTime, @NonNull CardView btnStartPauseResume,
      @NonNull CardView btnStop, @NonNull AppCompatButton btnTimeCancel,
      @NonNull AppCompatButton btnTimeSave, @NonNull TextView controlleremail,
      @NonNull TextView disableMsg, @NonNull ConstraintLayout showEditTime,
      @NonNull MaterialSpinner spHr, @NonNull MaterialSpinner spMin, @NonNull MaterialSpinner spSec,
      @NonNull TextView start, @NonNull TextView stop, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.Channel = Channel;
    this.btnEditTime = btnEditTime;
    this.btnStartPauseResume = btnStartPauseResume;
    this.btnStop = btnStop;
    this.btnTimeCancel = btnTimeCancel;
    this.btnTimeSave = btnTimeSave;
    this.controlleremail = controlleremail;
    this.disableMsg = disableMsg;
    this.showEditTime = showEditTime;
    this.spHr = spHr;
    this.spMin = spMin;
    this.spSec = spSec;
    this.start = start;
    this.stop = stop;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the call returns the layout's root
    // even when attaching. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_show_controls, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast when the instance is built, and it must
   * contain all sixteen ids checked below.
   */
  @NonNull
  public static FragmentShowControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that a break leaves it naming the failing view. For
    // example, if sp_hr and sp_min are found but sp_sec is not, id ends as R.id.sp_sec and the ids
    // after it are never checked.
    missingId: {
      id = R.id.Channel;
      TextView Channel = ViewBindings.findChildViewById(rootView, id);
      if (Channel == null) {
        break missingId;
      }

      id = R.id.btn_edit_time;
      AppCompatButton btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btn_start_pause_resume;
      CardView btnStartPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPauseResume == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      CardView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_time_cancel;
      AppCompatButton btnTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeCancel == null) {
        break missingId;
      }

      id = R.id.btn_time_save;
      AppCompatButton btnTimeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeSave == null) {
        break missingId;
      }

      id = R.id.controlleremail;
      TextView controlleremail = ViewBindings.findChildViewById(rootView, id);
      if (controlleremail == null) {
        break missingId;
      }

      id = R.id.disable_msg;
      TextView disableMsg = ViewBindings.findChildViewById(rootView, id);
      if (disableMsg == null) {
        break missingId;
      }

      id = R.id.show_edit_time;
      ConstraintLayout showEditTime = ViewBindings.findChildViewById(rootView, id);
      if (showEditTime == null) {
        break missingId;
      }

      id = R.id.sp_hr;
      MaterialSpinner spHr = ViewBindings.findChildViewById(rootView, id);
      if (spHr == null) {
        break missingId;
      }

      id = R.id.sp_min;
      MaterialSpinner spMin = ViewBindings.findChildViewById(rootView, id);
      if (spMin == null) {
        break missingId;
      }

      id = R.id.sp_sec;
      MaterialSpinner spSec = ViewBindings.findChildViewById(rootView, id);
      if (spSec == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup succeeds. A root of the wrong type
      // therefore fails first on any absent id, and otherwise throws ClassCastException at this
      // point.
      return new FragmentShowControlsBinding((ConstraintLayout) rootView, Channel, btnEditTime,
          btnStartPauseResume, btnStop, btnTimeCancel, btnTimeSave, controlleremail, disableMsg,
          showEditTime, spHr, spMin, spSec, start, stop, textView4, textView5);
    }
    // Converts the numeric id into its full resource name for the message, so the failure names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
