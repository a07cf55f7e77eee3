/*
 * Binds the settings screen layout, whose root is a DrawerLayout, to typed references for each
 * view it must contain. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a root that is already inflated. bind looks up every
 * required id beneath the root and wraps the nested drawer view in its own MainDrawerBinding. It
 * then hands all the references to the private constructor. The resulting object holds only final
 * references, so its views are fixed once bind returns, and getRoot gives back the same root that
 * was passed to bind.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sky.stream.R;

/**
 * Instances exist only through bind, because the constructor is private, and each instance refers
 * to the views of exactly one inflated tree.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The same object is also exposed publicly as drawerLayout, since
   * bind passes the cast root into both slots.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout Appbar;

  @NonNull
  public final TextView AudioType;

  @NonNull
  public final LinearLayout ConsoleUi;

  @NonNull
  public final Switch EnableSwitch;

  @NonNull
  public final LinearLayout EnableUi;

  @NonNull
  public final LinearLayout UserUi;

  @NonNull
  public final Switch allowAudioAlignmentSwitch;

  @NonNull
  public final LinearLayout allowAudioAlignmentUi;

  @NonNull
  public final LinearLayout audioTypeDropdownUi;

  @NonNull
  public final TextView bluetoothaudioDelaywithoutEmail;

  @NonNull
  public final TextView bluetoothaudiotxt;

  @NonNull
  public final CardView btnAudioType;

  @NonNull
  public final CardView btnCopyId;

  @NonNull
  public final CardView btnDelete;

  @NonNull
  public final CardView btnHardOffSet;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final CardView btnSaveDelay;

  @NonNull
  public final CardView btnUpload;

  @NonNull
  public final Switch consoleSwitch;

  @NonNull
  public final TextView dbgTxt;

  @NonNull
  public final LinearLayout debugUi;

  @NonNull
  public final LinearLayout delayUi;

  @NonNull
  public final TextView delaytxt;

  /**
   * Nested binding for the included drawer layout, built by MainDrawerBinding.bind from the view
   * with id drawer_act. Its child views are reached through this object rather than as fields
   * here.
   */
  @NonNull
  public final MainDrawerBinding drawerAct;

  /**
   * Not looked up by id: it is the root view itself, so it is never null while rootView is not.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final MaterialSpinner dropdown;

  @NonNull
  public final EditText hardOffSetEdit;

  @NonNull
  public final LinearLayout hardOffSetUi;

  @NonNull
  public final TextView hardOffSettxt;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialSpinner timeSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userId;

  @NonNull
  public final TextView userIdTxt;

  private FragmentSettingBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout Appbar,
      @NonNull TextView AudioType, @NonNull LinearLayout ConsoleUi, @NonNull Switch EnableSwitch,
      @NonNull LinearLayout EnableUi, @NonNull LinearLayout UserUi,
      @NonNull Switch allowAudioAlignmentSwitch, @NonNull LinearLayout allowAudioAlignmentUi,
      @NonNull LinearLayout audioTypeDropdownUi,
      @NonNull TextView bluetoothaudioDelaywithoutEmail, @NonNull TextView bluetoothaudiotxt,
      @NonNull CardView btnAudioType, @NonNull CardView btnCopyId, @NonNull CardView btnDelete,
      @NonNull CardView btnHardOffSet, @NonNull CardView btnSave, @NonNull CardView btnSaveDelay,
      @NonNull CardView btnUpload, @NonNull Switch consoleSwitch, @NonNull TextView dbgTxt,
      @NonNull LinearLayout debugUi, @NonNull LinearLayout delayUi, @NonNull TextView delaytxt,
      @NonNull MainDrawerBinding drawerAct, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView drawerToggle, @NonNull MaterialSpinner dropdown,
      @NonNull EditText hardOffSetEdit, @NonNull LinearLayout hardOffSetUi,
      @NonNull TextView hardOffSettxt, @NonNull ConstraintLayout main,
      @NonNull MaterialSpinner timeSpinner, @NonNull TextView title, @NonNull EditText userId,
      @NonNull TextView userIdTxt) {
    this.rootView = rootView;
    this.Appbar = Appbar;
    this.AudioType = AudioType;
    this.ConsoleUi = ConsoleUi;
    this.EnableSwitch = EnableSwitch;
    this.EnableUi = EnableUi;
    this.UserUi = UserUi;
    this.allowAudioAlignmentSwitch = allowAudioAlignmentSwitch;
    this.allowAudioAlignmentUi = allowAudioAlignmentUi;
    this.audioTypeDropdownUi = audioTypeDropdownUi;
    this.bluetoothaudioDelaywithoutEmail = bluetoothaudioDelaywithoutEmail;
    this.bluetoothaudiotxt = bluetoothaudiotxt;
    this.btnAudioType = btnAudioType;
    this.btnCopyId = btnCopyId;
    this.btnDelete = btnDelete;
    this.btnHardOffSet = btnHardOffSet;
    this.btnSave = btnSave;
    this.btnSaveDelay = btnSaveDelay;
    this.btnUpload = btnUpload;
    this.consoleSwitch = consoleSwitch;
    this.dbgTxt = dbgTxt;
    this.debugUi = debugUi;
    this.delayUi = delayUi;
    this.delaytxt = delaytxt;
    this.drawerAct = drawerAct;
    this.drawerLayout = drawerLayout;
    this.drawerToggle = drawerToggle;
    this.dropdown = dropdown;
    this.hardOffSetEdit = hardOffSetEdit;
    this.hardOffSetUi = hardOffSetUi;
    this.hardOffSettxt = hardOffSettxt;
    this.main = main;
    this.timeSpinner = timeSpinner;
    this.title = title;
    this.userId = userId;
    this.userIdTxt = userIdTxt;
  }

  /**
   * Returns the DrawerLayout at the top of the tree that all the fields point into.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied and the view is
   * left detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root rather than the
    // parent; attaching is done by hand below when asked. Passing parent still lets its layout
    // parameters be generated for the root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails at inflation time
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only one from inflate. The root must be a DrawerLayout, because
   * it is cast twice below, and it must contain every id looked up in the block.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with id still
    // holding the id that failed, and only a run with no null reaches the return. For example, if
    // Appbar is found but AudioType is not, the break leaves id equal to R.id.AudioType and the
    // message names that view, while the later ids are never searched.
    missingId: {
      id = R.id.Appbar;
      ConstraintLayout Appbar = ViewBindings.findChildViewById(rootView, id);
      if (Appbar == null) {
        break missingId;
      }

      id = R.id.AudioType;
      TextView AudioType = ViewBindings.findChildViewById(rootView, id);
      if (AudioType == null) {
        break missingId;
      }

      id = R.id.Console_ui;
      LinearLayout ConsoleUi = ViewBindings.findChildViewById(rootView, id);
      if (ConsoleUi == null) {
        break missingId;
      }

      id = R.id.Enable_Switch;
      Switch EnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (EnableSwitch == null) {
        break missingId;
      }

      id = R.id.Enable_ui;
      LinearLayout EnableUi = ViewBindings.findChildViewById(rootView, id);
      if (EnableUi == null) {
        break missingId;
      }

      id = R.id.UserUi;
      LinearLayout UserUi = ViewBindings.findChildViewById(rootView, id);
      if (UserUi == null) {
        break missingId;
      }

      id = R.id.allow_audio_alignment_Switch;
      Switch allowAudioAlignmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowAudioAlignmentSwitch == null) {
        break missingId;
      }

      id = R.id.allow_audio_alignment_ui;
      LinearLayout allowAudioAlignmentUi = ViewBindings.findChildViewById(rootView, id);
      if (allowAudioAlignmentUi == null) {
        break missingId;
      }

      id = R.id.audio_type_dropdown_ui;
      LinearLayout audioTypeDropdownUi = ViewBindings.findChildViewById(rootView, id);
      if (audioTypeDropdownUi == null) {
        break missingId;
      }

      id = R.id.bluetoothaudioDelaywithoutEmail;
      TextView bluetoothaudioDelaywithoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothaudioDelaywithoutEmail == null) {
        break missingId;
      }

      id = R.id.bluetoothaudiotxt;
      TextView bluetoothaudiotxt = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothaudiotxt == null) {
        break missingId;
      }

      id = R.id.btn_audio_type;
      CardView btnAudioType = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioType == null) {
        break missingId;
      }

      id = R.id.btn_copy_Id;
      CardView btnCopyId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyId == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CardView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_hardOffSet;
      CardView btnHardOffSet = ViewBindings.findChildViewById(rootView, id);
      if (btnHardOffSet == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_delay;
      CardView btnSaveDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDelay == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      CardView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.console_Switch;
      Switch consoleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consoleSwitch == null) {
        break missingId;
      }

      id = R.id.dbg_txt;
      TextView dbgTxt = ViewBindings.findChildViewById(rootView, id);
      if (dbgTxt == null) {
        break missingId;
      }

      id = R.id.debugUi;
      LinearLayout debugUi = ViewBindings.findChildViewById(rootView, id);
      if (debugUi == null) {
        break missingId;
      }

      id = R.id.delay_ui;
      LinearLayout delayUi = ViewBindings.findChildViewById(rootView, id);
      if (delayUi == null) {
        break missingId;
      }

      id = R.id.delaytxt;
      TextView delaytxt = ViewBindings.findChildViewById(rootView, id);
      if (delaytxt == null) {
        break missingId;
      }

      // drawer_act is fetched as a plain View and converted into a nested binding that looks up
      // its own children. This runs before drawer_toggle and the later ids are checked.
      id = R.id.drawer_act;
      View drawerAct = ViewBindings.findChildViewById(rootView, id);
      if (drawerAct == null) {
        break missingId;
      }
      MainDrawerBinding binding_drawerAct = MainDrawerBinding.bind(drawerAct);

      // The root itself is used for drawerLayout, with no lookup and no null check; a root of any
      // other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_toggle;
      ImageView drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialSpinner dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.hardOffSetEdit;
      EditText hardOffSetEdit = ViewBindings.findChildViewById(rootView, id);
      if (hardOffSetEdit == null) {
        break missingId;
      }

      id = R.id.hardOffSetUi;
      LinearLayout hardOffSetUi = ViewBindings.findChildViewById(rootView, id);
      if (hardOffSetUi == null) {
        break missingId;
      }

      id = R.id.hardOffSettxt;
      TextView hardOffSettxt = ViewBindings.findChildViewById(rootView, id);
      if (hardOffSettxt == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      MaterialSpinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_Id;
      EditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_Id_txt;
      TextView userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, such as the TextViews and CardViews, so a swapped pair would still compile.
      return new FragmentSettingBinding((DrawerLayout) rootView, Appbar, AudioType, ConsoleUi,
          EnableSwitch, EnableUi, UserUi, allowAudioAlignmentSwitch, allowAudioAlignmentUi,
          audioTypeDropdownUi, bluetoothaudioDelaywithoutEmail, bluetoothaudiotxt, btnAudioType,
          btnCopyId, btnDelete, btnHardOffSet, btnSave, btnSaveDelay, btnUpload, consoleSwitch,
          dbgTxt, debugUi, delayUi, delaytxt, binding_drawerAct, drawerLayout, drawerToggle, dropdown,
          hardOffSetEdit, hardOffSetUi, hardOffSettxt, main, timeSpinner, title, userId, userIdTxt);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // such as one ending in id/Console_ui, so the message names the absent layout element rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
