/*
 * Binds the views of the fragment_audio_listener_screen layout to typed final fields: buttons,
 * labels, image views, an EditText, a SeekBar and several nested ConstraintLayouts. Both inflate
 * methods funnel into bind, which resolves each required child by id in a fixed order. bind calls
 * the private constructor only after every child is found. The root is exposed twice, through
 * getRoot and through audioMain, while main is a different view found inside the tree. A missing
 * child ends binding with a NullPointerException that names the first id not found.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FragmentAudioListenerScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in audioMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announcmentLayout;

  /**
   * Not looked up by id: bind takes the root itself, so this field is distinct from main, which is
   * searched for among the children.
   */
  @NonNull
  public final ConstraintLayout audioMain;

  @NonNull
  public final AppCompatButton bcktToEvent;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final AppCompatButton btntooearly;

  @NonNull
  public final AppCompatButton btntoolate;

  @NonNull
  public final TextView cursortime;

  @NonNull
  public final ConstraintLayout delayLayout;

  @NonNull
  public final AppCompatButton fireworkBtn;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final EditText infootooltip;

  /**
   * A view found by R.id.main, not the root; code that needs the top-level view should use getRoot
   * or audioMain.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView maxvol;

  @NonNull
  public final TextView musictoearly;

  @NonNull
  public final ImageView mutevol;

  @NonNull
  public final ConstraintLayout seekbarlayout;

  @NonNull
  public final SeekBar seekbarvol;

  @NonNull
  public final AppCompatButton showFeedback;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView showname;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvSynVal;

  @NonNull
  public final TextView txtupdate;

  @NonNull
  public final TextView volumeCtrl;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentAudioListenerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announcmentLayout, @NonNull ConstraintLayout audioMain,
      @NonNull AppCompatButton bcktToEvent, @NonNull ImageView bottom,
      @NonNull AppCompatButton btntooearly, @NonNull AppCompatButton btntoolate,
      @NonNull TextView cursortime, @NonNull ConstraintLayout delayLayout,
      @NonNull AppCompatButton fireworkBtn, @NonNull ImageView headerImage,
      @NonNull EditText infootooltip, @NonNull ConstraintLayout main, @NonNull ImageView maxvol,
      @NonNull TextView musictoearly, @NonNull ImageView mutevol,
      @NonNull ConstraintLayout seekbarlayout, @NonNull SeekBar seekbarvol,
      @NonNull AppCompatButton showFeedback, @NonNull TextView showText, @NonNull TextView showname,
      @NonNull ConstraintLayout top, @NonNull TextView tvSynVal, @NonNull TextView txtupdate,
      @NonNull TextView volumeCtrl) {
    this.rootView = rootView;
    this.announcmentLayout = announcmentLayout;
    this.audioMain = audioMain;
    this.bcktToEvent = bcktToEvent;
    this.bottom = bottom;
    this.btntooearly = btntooearly;
    this.btntoolate = btntoolate;
    this.cursortime = cursortime;
    this.delayLayout = delayLayout;
    this.fireworkBtn = fireworkBtn;
    this.headerImage = headerImage;
    this.infootooltip = infootooltip;
    this.main = main;
    this.maxvol = maxvol;
    this.musictoearly = musictoearly;
    this.mutevol = mutevol;
    this.seekbarlayout = seekbarlayout;
    this.seekbarvol = seekbarvol;
    this.showFeedback = showFeedback;
    this.showText = showText;
    this.showname = showname;
    this.top = top;
    this.tvSynVal = tvSynVal;
    this.txtupdate = txtupdate;
    this.volumeCtrl = volumeCtrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioListenerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent is used for
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioListenerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_listener_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioListenerScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id equal to the first missing
    // view. For example, if every view up to delay_layout is present and delay_layout is absent,
    // the throw reports R.id.delay_layout even when later views are also missing.
    missingId: {
      id = R.id.announcment_layout;
      // findChildViewById returns whatever type the receiving variable asks for. A view with this
      // id but of another type therefore fails with ClassCastException on assignment rather than
      // coming back null. The same holds for every lookup below; for instance, seekbarvol must
      // really be a SeekBar.
      ConstraintLayout announcmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcmentLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched for; if the layout's top view is not a
      // ConstraintLayout, this throws ClassCastException before the later lookups run.
      ConstraintLayout audioMain = (ConstraintLayout) rootView;

      id = R.id.bcktToEvent;
      AppCompatButton bcktToEvent = ViewBindings.findChildViewById(rootView, id);
      if (bcktToEvent == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btntooearly;
      AppCompatButton btntooearly = ViewBindings.findChildViewById(rootView, id);
      if (btntooearly == null) {
        break missingId;
      }

      id = R.id.btntoolate;
      AppCompatButton btntoolate = ViewBindings.findChildViewById(rootView, id);
      if (btntoolate == null) {
        break missingId;
      }

      id = R.id.cursortime;
      TextView cursortime = ViewBindings.findChildViewById(rootView, id);
      if (cursortime == null) {
        break missingId;
      }

      id = R.id.delay_layout;
      ConstraintLayout delayLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayLayout == null) {
        break missingId;
      }

      id = R.id.firework_btn;
      AppCompatButton fireworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (fireworkBtn == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.infootooltip;
      EditText infootooltip = ViewBindings.findChildViewById(rootView, id);
      if (infootooltip == null) {
        break missingId;
      }

      // Found by id like the other children, unlike audioMain, which is the root taken directly.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.maxvol;
      ImageView maxvol = ViewBindings.findChildViewById(rootView, id);
      if (maxvol == null) {
        break missingId;
      }

      id = R.id.musictoearly;
      TextView musictoearly = ViewBindings.findChildViewById(rootView, id);
      if (musictoearly == null) {
        break missingId;
      }

      id = R.id.mutevol;
      ImageView mutevol = ViewBindings.findChildViewById(rootView, id);
      if (mutevol == null) {
        break missingId;
      }

      id = R.id.seekbarlayout;
      ConstraintLayout seekbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarlayout == null) {
        break missingId;
      }

      id = R.id.seekbarvol;
      SeekBar seekbarvol = ViewBindings.findChildViewById(rootView, id);
      if (seekbarvol == null) {
        break missingId;
      }

      id = R.id.show_feedback;
      AppCompatButton showFeedback = ViewBindings.findChildViewById(rootView, id);
      if (showFeedback == null) {
        break missingId;
      }

      id = R.id.showText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.showname;
      TextView showname = ViewBindings.findChildViewById(rootView, id);
      if (showname == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_syn_val;
      TextView tvSynVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSynVal == null) {
        break missingId;
      }

      id = R.id.txtupdate;
      TextView txtupdate = ViewBindings.findChildViewById(rootView, id);
      if (txtupdate == null) {
        break missingId;
      }

      id = R.id.volume_ctrl;
      TextView volumeCtrl = ViewBindings.findChildViewById(rootView, id);
      if (volumeCtrl == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for the rootView field, so
      // rootView and audioMain refer to the same view.
      return new FragmentAudioListenerScreenBinding((ConstraintLayout) rootView, announcmentLayout,
          audioMain, bcktToEvent, bottom, btntooearly, btntoolate, cursortime, delayLayout,
          fireworkBtn, headerImage, infootooltip, main, maxvol, musictoearly, mutevol,
          seekbarlayout, seekbarvol, showFeedback, showText, showname, top, tvSynVal, txtupdate,
          volumeCtrl);
    }
    // The id left behind by the failed step becomes its resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
