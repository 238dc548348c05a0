/*
 * Binds the dialog_common_light layout under a LinearLayoutCompat root, exposing a bottom
 * LinearLayout, three AppCompatButton fields, two ImageViews, title and label TextViews and an
 * AutoLinkTextView. It shares several ids with DialogCommonBinding but types the three button ids
 * as AppCompatButton, adds bottom_bar and img_close, and has no layout_content. Construction goes
 * only through bind, which looks up the nine ids in order and throws on the first absent one.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.armcha.autolink.AutoLinkTextView;

import net.app.main.R;

public final class DialogCommonLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnNeutral;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final AutoLinkTextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fields are assigned as given; nulls are excluded by bind's checks before this runs.
   */
  private DialogCommonLightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout bottomBar, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnNeutral, @NonNull AppCompatButton btnPositive,
      @NonNull ImageView imgAd, @NonNull ImageView imgClose, @NonNull TextView txtLabel,
      @NonNull AutoLinkTextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
    this.txtLabel = txtLabel;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned and handed to bind; a non-null
    // parent is needed when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_common_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result breaks to the throw with id naming the failed lookup; if bottom_bar is
    // missing, none of the other eight lookups run.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // This id also appears in DialogCommonBinding; since the search covers only views under
      // rootView, each binding finds the one in its own layout.
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      AppCompatButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      AutoLinkTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException for a root
      // of another type.
      return new DialogCommonLightBinding((LinearLayoutCompat) rootView, bottomBar, btnNegative,
          btnNeutral, btnPositive, imgAd, imgClose, txtLabel, txtMsg, txtTitle);
    }
    // Only after a break; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
