/*
 * Wraps the dialog_certification_layout view tree so callers reach its fourteen child views
 * through typed fields instead of repeated id lookups. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id, stops at the first one not found and throws
 * naming that id. Otherwise it casts the root to LinearLayoutCompat and passes everything to the
 * private constructor. Since bind is the only caller of that constructor, each field is set once
 * to a view that existed at bind time.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.app.main.R;

public final class DialogCertificationLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object passed to bind, narrowed
   * by a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtUrl;

  @NonNull
  public final TextView txtWarn;

  /**
   * Private, so instances come only from bind; arguments are stored unchecked, so the non-null
   * guarantee rests on bind having found each one.
   */
  private DialogCertificationLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView imgCode,
      @NonNull ShapeableImageView imgLogo, @NonNull TextView invite,
      @NonNull ConstraintLayout layoutCode, @NonNull TextView name, @NonNull TextView nickName,
      @NonNull TextView txt, @NonNull TextView txt2, @NonNull TextView txtInvite,
      @NonNull TextView txtName, @NonNull TextView txtNickname, @NonNull TextView txtUrl,
      @NonNull TextView txtWarn) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgCode = imgCode;
    this.imgLogo = imgLogo;
    this.invite = invite;
    this.layoutCode = layoutCode;
    this.name = name;
    this.nickName = nickName;
    this.txt = txt;
    this.txt2 = txt2;
    this.txtInvite = txtInvite;
    this.txtName = txtName;
    this.txtNickname = txtNickname;
    this.txtUrl = txtUrl;
    this.txtWarn = txtWarn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root and the result stays
   * detached.
   */
  @NonNull
  public static DialogCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while still
    // returning the layout root; with true, inflate would return parent instead, not the root bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_certification_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping construction, with id still holding
    // that lookup's value; e.g. if btn_save is found but img_code is not, id stays at
    // R.id.img_code and no later lookup runs.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_url;
      TextView txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      id = R.id.txt_warn;
      TextView txtWarn = ViewBindings.findChildViewById(rootView, id);
      if (txtWarn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayoutCompat.
      return new DialogCertificationLayoutBinding((LinearLayoutCompat) rootView, btnSave, imgCode,
          imgLogo, invite, layoutCode, name, nickName, txt, txt2, txtInvite, txtName, txtNickname,
          txtUrl, txtWarn);
    }
    // Runs only after a break; getResourceName turns the recorded numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
