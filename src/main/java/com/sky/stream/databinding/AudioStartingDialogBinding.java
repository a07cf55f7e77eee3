/*
 * Binds the audio-starting dialog layout: a ConstraintLayout root containing one required
 * TextView, audioStarting, looked up by the id audio_starting. Either inflate overload passes the
 * new tree to bind, which returns a binding only when that text view exists.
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

public final class AudioStartingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the layout id audio_starting; bind maps one to the other.
   */
  @NonNull
  public final TextView audioStarting;

  private AudioStartingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioStarting) {
    this.rootView = rootView;
    this.audioStarting = audioStarting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioStartingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioStartingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException; false
    // leaves any attaching to the caller.
    View root = inflater.inflate(R.layout.audio_starting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioStartingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_starting;
      TextView audioStarting = ViewBindings.findChildViewById(rootView, R.id.audio_starting);
      if (audioStarting == null) {
        break missingId;
      }

      return new AudioStartingDialogBinding((ConstraintLayout) rootView, audioStarting);
    }
    // Only R.id.audio_starting can reach this point, since it is the only id this block breaks on,
    // so its readable resource name always ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
