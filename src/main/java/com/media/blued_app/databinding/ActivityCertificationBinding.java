/*
 * Turns the activity_certification layout into a binding that holds eight required child views of
 * a LinearLayout root as final fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each id in a fixed order and stops at the first view it cannot find.
 * Only when all eight are found does it call the private constructor, so every instance has all
 * its fields set.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.media.app.R;

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned unchanged by getRoot; the child fields
   * all refer to views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLink;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every argument for null
   * before calling it.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnChat,
      @NonNull AppCompatButton btnCopy, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3, @NonNull TextView tvEmail,
      @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChat = btnChat;
    this.btnCopy = btnCopy;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tvEmail = tvEmail;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout params for the root from a parent and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below; parent is still passed so
    // the root gets layout params suited to it. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves this block on the first null lookup with id still set to that lookup's id.
    // For example, if btnAdd and btnChat are found but btnCopy is not, id is R.id.btnCopy, and the
    // message below names btnCopy.
    missingId: {
      id = R.id.btnAdd;
      // Each cast needs the view under that id to be of the stated class; any other class throws
      // ClassCastException here instead of reaching the missing-view path.
      AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChat;
      AppCompatButton btnChat = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnChat);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnCopy);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_email);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_link);
      if (tvLink == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCertificationBinding((LinearLayout) rootView, btnAdd, btnChat, btnCopy,
          iv1, iv2, iv3, tvEmail, tvLink);
    }
    // getResourceName returns the id's full package:type/entry name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
