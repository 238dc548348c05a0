/*
 * Declares the views and item field for the item_app_horizontal layout, which shows an AppItem
 * with an icon, name, description, download text and a button. The static inflate and bind
 * factories pass that layout id to ViewDataBinding, using DataBindingUtil's default component when
 * none is given. A concrete subclass supplies the views in the constructor and implements setItem.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AppItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemAppHorizontalBinding extends ViewDataBinding {

  /**
   * The Impl locates this button by id instead of by tag, and no item data is bound to it.
   */
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtName;

  /**
   * The AppItem the row currently shows. It is written by the subclass's setItem.
   */
  @Bindable
  protected AppItem mItem;

  /**
   * Views arrive in constructor order and are stored as final fields, so every view reference is
   * fixed after construction.
   */
  public ItemAppHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, ShapeableImageView imgIcon, ConstraintLayout root, TextView txtDesc,
      TextView txtDownload, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imgIcon = imgIcon;
    this.root = root;
    this.txtDesc = txtDesc;
    this.txtDownload = txtDownload;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable AppItem item);

  @Nullable
  public AppItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAppHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so code that uses the non-deprecated overloads needs no
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppHorizontalBinding>inflateInternal(inflater, R.layout.item_app_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller must add the root view itself.
    return ViewDataBinding.<ItemAppHorizontalBinding>inflateInternal(inflater, R.layout.item_app_horizontal, null, false, component);
  }

  @Deprecated
  public static ItemAppHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view through the item_app_horizontal layout id instead of
    // inflating a new one.
    return (ItemAppHorizontalBinding)bind(component, view, R.layout.item_app_horizontal);
  }
}
