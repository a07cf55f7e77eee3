/*
 * Binds one cue row. inflate builds shooting_time_describe detached, optionally adds it to the
 * parent, and calls bind. bind looks up the two TextViews by id and fails with a
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, since it
 * is cast both for the root and for fireBg.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

/**
 * Holds R.layout.shooting_time_describe, one cue row: its time and firework name. fireBg is the
 * same object as the root.
 */
public final class ShootingTimeDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final ConstraintLayout fireBg;

  @NonNull
  public final TextView timingLap;

  private ShootingTimeDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describeText, @NonNull ConstraintLayout fireBg,
      @NonNull TextView timingLap) {
    this.rootView = rootView;
    this.describeText = describeText;
    this.fireBg = fireBg;
    this.timingLap = timingLap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootingTimeDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootingTimeDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shooting_time_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootingTimeDescribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.describe_text;
      // describe_text is checked before timing_lap, so when both are absent the message names
      // describe_text.
      TextView describeText = ViewBindings.findChildViewById(rootView, R.id.describe_text);
      if (describeText == null) {
        break missingId;
      }

      // fireBg needs no lookup because it is the root itself; a background set on it therefore
      // colours the whole row.
      ConstraintLayout fireBg = (ConstraintLayout) rootView;

      id = R.id.timing_lap;
      TextView timingLap = ViewBindings.findChildViewById(rootView, R.id.timing_lap);
      if (timingLap == null) {
        break missingId;
      }

      return new ShootingTimeDescribeBinding((ConstraintLayout) rootView, describeText, fireBg,
          timingLap);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
