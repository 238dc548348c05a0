/*
 * Binds the activity_vip layout to its ConstraintLayout root and seven child views, including a
 * Banner, an AppCompatButton and a ShapeableImageView. inflate produces the view tree and hands it
 * to bind, which checks the seven ids in declaration order. bind constructs the binding only when
 * every lookup finds a view. Otherwise it throws a NullPointerException whose message carries the
 * first missing id's resource name.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;

import net.mediaapp.res.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  /**
   * Private and called only from bind after every lookup succeeded, so no field can be null.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnBuy, @NonNull ShapeableImageView ivAvatar,
      @NonNull RecyclerView rv, @NonNull TextView tvDes, @NonNull TextView txtDesc,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.ivAvatar = ivAvatar;
    this.rv = rv;
    this.tvDes = tvDes;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root whose root-level layout_
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only supplies LayoutParams, and attaching,
    // if any, happens just below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id unchanged, skipping the return. Example: if txt_desc is
    // missing, six lookups succeeded and the message names R.id.txt_desc.
    missingId: {
      id = R.id.banner;
      // Lookup searches the root's descendants only; a view of another class under this id throws
      // ClassCastException at the cast.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      AppCompatButton btnBuy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here despite
      // all children being found.
      return new ActivityVipBinding((ConstraintLayout) rootView, banner, btnBuy, ivAvatar, rv,
          tvDes, txtDesc, txtName);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view's
    // id as declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
