/*
 * Binds a layout that holds a player view, a seek bar and a close button, all beneath a
 * ConstraintLayout root. inflate inflates the layout and passes it to bind. bind checks the three
 * ids in order and throws with the resource name of the first one missing; otherwise it builds the
 * binding through the private constructor.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sky.stream.R;

public final class FragmentSposerVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PlayerView sposerVideoPlay;

  private FragmentSposerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull SeekBar seekBar,
      @NonNull PlayerView sposerVideoPlay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.seekBar = seekBar;
    this.sposerVideoPlay = sposerVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSposerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSposerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is what it returns. When attachToParent is
    // true, the root is added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sposer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSposerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id set to that view's id. For example, a
    // layout lacking seek_bar stops there, and sposer_video_play is never searched.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sposer_video_play;
      PlayerView sposerVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sposerVideoPlay == null) {
        break missingId;
      }

      // The root is cast only once all three views are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSposerVideoBinding((ConstraintLayout) rootView, btnClose, seekBar,
          sposerVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
