package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaList;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Binding for item_video5: one MediaList of the home tag screen, its image and name.
 */
public abstract class ItemVideo5Binding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected MediaList mItem;

  protected ItemVideo5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover,
      ConstraintLayout root,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.root = root;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable MediaList item);

  @Nullable
  public MediaList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideo5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideo5Binding>inflateInternal(inflater, R.layout.item_video5, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideo5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideo5Binding>inflateInternal(inflater, R.layout.item_video5, null, false, component);
  }

  public static ItemVideo5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideo5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideo5Binding)bind(component, view, R.layout.item_video5);
  }
}
