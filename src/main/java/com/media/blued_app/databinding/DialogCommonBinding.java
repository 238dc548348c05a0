/*
 * Binds the dialog_common layout under a LinearLayoutCompat root. It exposes three BLTextView
 * fields named as buttons, an ImageView, a NestedScrollView, title and label TextViews and an
 * AutoLinkTextView for the message. Both inflate overloads end in bind, which resolves the eight
 * ids in declaration order and throws on the first absent one. As a result, a constructed binding
 * never holds a null view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import io.github.armcha.autolink.AutoLinkTextView;

import net.app.main.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnNegative;

  @NonNull
  public final BLTextView btnNeutral;

  @NonNull
  public final BLTextView btnPositive;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final AutoLinkTextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and reached only from bind, after every argument has been checked for null.
   */
  private DialogCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnNegative, @NonNull BLTextView btnNeutral,
      @NonNull BLTextView btnPositive, @NonNull ImageView imgAd,
      @NonNull NestedScrollView layoutContent, @NonNull TextView txtLabel,
      @NonNull AutoLinkTextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.imgAd = imgAd;
    this.layoutContent = layoutContent;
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
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the later addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id holding that lookup's value; e.g. if btn_negative is
    // found but btn_neutral is not, id is R.id.btn_neutral and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.btn_negative;
      BLTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      BLTextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      BLTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      // The result of findChildViewById is assigned to the declared type, so a view with this id
      // of a different class fails with ClassCastException rather than yielding null.
      AutoLinkTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast requires the root to be a
      // LinearLayoutCompat.
      return new DialogCommonBinding((LinearLayoutCompat) rootView, btnNegative, btnNeutral,
          btnPositive, imgAd, layoutContent, txtLabel, txtMsg, txtTitle);
    }
    // Only reached after a break; the numeric id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
