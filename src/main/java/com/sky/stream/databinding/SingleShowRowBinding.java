/*
 * Binds one saved-show row. inflate builds single_show_row detached, optionally adds it to the
 * parent, and calls bind. bind finds the share ImageView and the title TextView by id and wraps
 * them with the LinearLayout root. A missing view throws NullPointerException naming its id, with
 * share_deeplink checked before title.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

/**
 * Holds R.layout.single_show_row, one saved show in the Home list: its title and its share button.
 */
public final class SingleShowRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareDeeplink;

  @NonNull
  public final TextView title;

  private SingleShowRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareDeeplink,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.shareDeeplink = shareDeeplink;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleShowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line when
    // asked.
    View root = inflater.inflate(R.layout.single_show_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShowRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.share_deeplink;
      ImageView shareDeeplink = ViewBindings.findChildViewById(rootView, R.id.share_deeplink);
      if (shareDeeplink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SingleShowRowBinding((LinearLayout) rootView, shareDeeplink, title);
    }
    // getResourceName gives the readable package:type/name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
