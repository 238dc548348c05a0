/*
 * Declares the views of the item_media_video_9 layout and the bindable MediaItem that fills them,
 * leaving setItem to a subclass. The static bind and inflate methods get an instance through the
 * ViewDataBinding machinery for that layout and cast it to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * getItem returns the item last stored in mItem, which is null until setItem runs.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;
import com.noober.background.view.BLTextView;

import net.app.media.R;

public abstract class ItemMediaVideo9Binding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final BLTextView txtName;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtTime;

  /**
   * Holds the item last passed to setItem; the subclass stores it here before flagging a rebind.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The view arguments arrive in the order the subclass pulls them from its binding array, and the
   * local field count sizes how many observables it can register.
   */
  public ItemMediaVideo9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnFocus, TextView countView, ShapeableImageView imgCover,
      ShapeableImageView ivAvatar, ConstraintLayout layoutUserInfo, ConstraintLayout root,
      TextView txtDuration, BLTextView txtName, TextView txtNickname, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.countView = countView;
    this.imgCover = imgCover;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.root = root;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
    this.txtNickname = txtNickname;
    this.txtTime = txtTime;
  }

  @Deprecated
  public static ItemMediaVideo9Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; the layout id tells the binding lookup which binding class
    // to create for it.
    return (ItemMediaVideo9Binding)bind(bindingComponent, view, R.layout.item_media_video_9);
  }

  public static ItemMediaVideo9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideo9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation goes through inflateInternal with this layout's id; when attachToParent is true,
    // the row is added to parent.
    return (ItemMediaVideo9Binding)inflateInternal(inflater, R.layout.item_media_video_9, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemMediaVideo9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideo9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied to the row.
    return (ItemMediaVideo9Binding)inflateInternal(inflater, R.layout.item_media_video_9, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMediaVideo9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable MediaItem Item);
}
