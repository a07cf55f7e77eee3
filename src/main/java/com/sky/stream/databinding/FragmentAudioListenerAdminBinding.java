/*
 * Binds the views of the fragment_audio_listener_admin layout to typed final fields, so callers
 * reach them without doing their own lookups. Both inflate methods end in bind, and bind can also
 * be called on a view that is already inflated. bind finds every required child by id before the
 * private constructor runs, so a built instance has no null field. If a child is missing, binding
 * stops with a NullPointerException that names the first id not found.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sky.stream.R;

public final class FragmentAudioListenerAdminBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView countDownShow;

  @NonNull
  public final TextView cursortime;

  @NonNull
  public final MaterialSpinner dropdown;

  /**
   * Taken from the root itself in bind rather than found by id, so main and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView showcode;

  @NonNull
  public final TextView showname;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpage;

  private FragmentAudioListenerAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView countDownShow, @NonNull TextView cursortime,
      @NonNull MaterialSpinner dropdown, @NonNull ConstraintLayout main, @NonNull TextView showcode,
      @NonNull TextView showname, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countDownShow = countDownShow;
    this.cursortime = cursortime;
    this.dropdown = dropdown;
    this.main = main;
    this.showcode = showcode;
    this.showname = showname;
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioListenerAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioListenerAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the explicit addView below does that. Passing parent
    // still lets the inflater build layout parameters for it, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_listener_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioListenerAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found. If
    // back_btn exists but countDownShow does not, control reaches the throw with id equal to
    // R.id.countDownShow.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.countDownShow;
      TextView countDownShow = ViewBindings.findChildViewById(rootView, id);
      if (countDownShow == null) {
        break missingId;
      }

      id = R.id.cursortime;
      TextView cursortime = ViewBindings.findChildViewById(rootView, id);
      if (cursortime == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialSpinner dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.showcode;
      TextView showcode = ViewBindings.findChildViewById(rootView, id);
      if (showcode == null) {
        break missingId;
      }

      id = R.id.showname;
      TextView showname = ViewBindings.findChildViewById(rootView, id);
      if (showname == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new FragmentAudioListenerAdminBinding((ConstraintLayout) rootView, backBtn,
          countDownShow, cursortime, dropdown, main, showcode, showname, tabLayout, viewpage);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
