/*
 * Binds the views of the fragment_brand_showing layout to typed final fields: text labels, card
 * views, two LinearLayouts, a ScrollView, image views and nested ConstraintLayouts. Both inflate
 * methods end in bind, which finds every required child by id under the root. Only after all of
 * them are found does bind hand them to the private constructor, so no field of a built instance
 * is null. No public field refers to the root itself; the top-level view is reached only through
 * getRoot. A missing child ends binding with a NullPointerException that names the first id not
 * found, in lookup order.
 */
package com.sky.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.stream.R;

public final class FragmentBrandShowingBinding implements ViewBinding {
  /**
   * The only reference to the top-level view, exposed by getRoot. bind casts the root to
   * ConstraintLayout, so any other root type fails with ClassCastException before the constructor
   * is reached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with a capital letter like its id, Control_the_show; the card btnControlTheShow uses
   * btn_Control_the_show, and both ids keep that mixed case in the R constants bind refers to.
   */
  @NonNull
  public final TextView ControlTheShow;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  /**
   * The horizontal and the vertical back-to-menu views are both required, so bind fails if either
   * id is absent from the layout.
   */
  @NonNull
  public final TextView backToMenuHorizontal;

  @NonNull
  public final TextView backToMenuVertical;

  @NonNull
  public final ConstraintLayout brandBg;

  @NonNull
  public final TextView brandDescription;

  @NonNull
  public final TextView brandLink;

  @NonNull
  public final TextView brandName;

  /**
   * Each btn-prefixed CardView is a separate view from the TextView with the matching name, such
   * as btnListenToShow and listenToShow, and is found by its own btn_ id.
   */
  @NonNull
  public final CardView btnBackToMenuHorizontal;

  @NonNull
  public final CardView btnBackToMenuVertical;

  @NonNull
  public final CardView btnControlTheShow;

  @NonNull
  public final CardView btnExtraBtn;

  @NonNull
  public final CardView btnListenToShow;

  @NonNull
  public final CardView btnMapDirection;

  @NonNull
  public final CardView btnSposerVideo;

  /**
   * Both LinearLayouts must exist in the layout, just like the views they sit beside; bind treats
   * a missing container the same as a missing label.
   */
  @NonNull
  public final LinearLayout btnlayout1;

  @NonNull
  public final LinearLayout btnlayout2;

  @NonNull
  public final TextView cityState;

  @NonNull
  public final TextView extraBtn;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView listenToShow;

  @NonNull
  public final ConstraintLayout mainBg;

  @NonNull
  public final TextView mapDirection;

  /**
   * Bound as ScrollView, so a view carrying R.id.scrollView2 of any other type makes bind throw
   * ClassCastException at assignment.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView sposerVideo;

  @NonNull
  public final TextView termAndCondition;

  @NonNull
  public final TextView timezone;

  /**
   * Private, so only bind can build an instance, and bind calls it only once all twenty-nine
   * looked-up views are non-null.
   */
  private FragmentBrandShowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ControlTheShow, @NonNull TextView address1, @NonNull TextView address2,
      @NonNull TextView backToMenuHorizontal, @NonNull TextView backToMenuVertical,
      @NonNull ConstraintLayout brandBg, @NonNull TextView brandDescription,
      @NonNull TextView brandLink, @NonNull TextView brandName,
      @NonNull CardView btnBackToMenuHorizontal, @NonNull CardView btnBackToMenuVertical,
      @NonNull CardView btnControlTheShow, @NonNull CardView btnExtraBtn,
      @NonNull CardView btnListenToShow, @NonNull CardView btnMapDirection,
      @NonNull CardView btnSposerVideo, @NonNull LinearLayout btnlayout1,
      @NonNull LinearLayout btnlayout2, @NonNull TextView cityState, @NonNull TextView extraBtn,
      @NonNull ImageView footerImage, @NonNull ImageView headerImage,
      @NonNull TextView listenToShow, @NonNull ConstraintLayout mainBg,
      @NonNull TextView mapDirection, @NonNull ScrollView scrollView2,
      @NonNull TextView sposerVideo, @NonNull TextView termAndCondition,
      @NonNull TextView timezone) {
    this.rootView = rootView;
    this.ControlTheShow = ControlTheShow;
    this.address1 = address1;
    this.address2 = address2;
    this.backToMenuHorizontal = backToMenuHorizontal;
    this.backToMenuVertical = backToMenuVertical;
    this.brandBg = brandBg;
    this.brandDescription = brandDescription;
    this.brandLink = brandLink;
    this.brandName = brandName;
    this.btnBackToMenuHorizontal = btnBackToMenuHorizontal;
    this.btnBackToMenuVertical = btnBackToMenuVertical;
    this.btnControlTheShow = btnControlTheShow;
    this.btnExtraBtn = btnExtraBtn;
    this.btnListenToShow = btnListenToShow;
    this.btnMapDirection = btnMapDirection;
    this.btnSposerVideo = btnSposerVideo;
    this.btnlayout1 = btnlayout1;
    this.btnlayout2 = btnlayout2;
    this.cityState = cityState;
    this.extraBtn = extraBtn;
    this.footerImage = footerImage;
    this.headerImage = headerImage;
    this.listenToShow = listenToShow;
    this.mainBg = mainBg;
    this.mapDirection = mapDirection;
    this.scrollView2 = scrollView2;
    this.sposerVideo = sposerVideo;
    this.termAndCondition = termAndCondition;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view stored from the cast in bind, the same view that inflate created or that
    // the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBrandShowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true. The parent is still passed so the inflater
    // can build layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_brand_showing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandShowingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view. If
    // Control_the_show and address1 are found but address2 is not, the throw reports
    // R.id.address2, and the later ids are never checked.
    missingId: {
      id = R.id.Control_the_show;
      // The lookup result is assigned to a TextView, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-id path; every lookup below follows the
      // same rule for its declared type.
      TextView ControlTheShow = ViewBindings.findChildViewById(rootView, id);
      if (ControlTheShow == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.back_to_menu_horizontal;
      TextView backToMenuHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuHorizontal == null) {
        break missingId;
      }

      id = R.id.back_to_menu_vertical;
      TextView backToMenuVertical = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuVertical == null) {
        break missingId;
      }

      id = R.id.brand_bg;
      ConstraintLayout brandBg = ViewBindings.findChildViewById(rootView, id);
      if (brandBg == null) {
        break missingId;
      }

      id = R.id.brand_description;
      TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandDescription == null) {
        break missingId;
      }

      id = R.id.brand_link;
      TextView brandLink = ViewBindings.findChildViewById(rootView, id);
      if (brandLink == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.btn_back_to_menu_horizontal;
      CardView btnBackToMenuHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToMenuHorizontal == null) {
        break missingId;
      }

      id = R.id.btn_back_to_menu_vertical;
      CardView btnBackToMenuVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToMenuVertical == null) {
        break missingId;
      }

      id = R.id.btn_Control_the_show;
      CardView btnControlTheShow = ViewBindings.findChildViewById(rootView, id);
      if (btnControlTheShow == null) {
        break missingId;
      }

      id = R.id.btn_extra_btn;
      CardView btnExtraBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraBtn == null) {
        break missingId;
      }

      id = R.id.btn_listen_to_show;
      CardView btnListenToShow = ViewBindings.findChildViewById(rootView, id);
      if (btnListenToShow == null) {
        break missingId;
      }

      id = R.id.btn_map_direction;
      CardView btnMapDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnMapDirection == null) {
        break missingId;
      }

      id = R.id.btn_sposer_video;
      CardView btnSposerVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSposerVideo == null) {
        break missingId;
      }

      id = R.id.btnlayout1;
      LinearLayout btnlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (btnlayout1 == null) {
        break missingId;
      }

      id = R.id.btnlayout2;
      LinearLayout btnlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (btnlayout2 == null) {
        break missingId;
      }

      id = R.id.city_state;
      TextView cityState = ViewBindings.findChildViewById(rootView, id);
      if (cityState == null) {
        break missingId;
      }

      id = R.id.extra_btn;
      TextView extraBtn = ViewBindings.findChildViewById(rootView, id);
      if (extraBtn == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.listen_to_show;
      TextView listenToShow = ViewBindings.findChildViewById(rootView, id);
      if (listenToShow == null) {
        break missingId;
      }

      id = R.id.main_bg;
      ConstraintLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.map_direction;
      TextView mapDirection = ViewBindings.findChildViewById(rootView, id);
      if (mapDirection == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sposer_video;
      TextView sposerVideo = ViewBindings.findChildViewById(rootView, id);
      if (sposerVideo == null) {
        break missingId;
      }

      id = R.id.termAndCondition;
      TextView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast here to fill the
      // rootView field.
      return new FragmentBrandShowingBinding((ConstraintLayout) rootView, ControlTheShow, address1,
          address2, backToMenuHorizontal, backToMenuVertical, brandBg, brandDescription, brandLink,
          brandName, btnBackToMenuHorizontal, btnBackToMenuVertical, btnControlTheShow,
          btnExtraBtn, btnListenToShow, btnMapDirection, btnSposerVideo, btnlayout1, btnlayout2,
          cityState, extraBtn, footerImage, headerImage, listenToShow, mainBg, mapDirection,
          scrollView2, sposerVideo, termAndCondition, timezone);
    }
    // Converts the id left by the failed step into its resource name, so the message shows which
    // view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
