/*
 * Declares the view holder for item_offline_layout: four public final views (status button, cover,
 * status text and title) and factory methods. There is no bindable variable, so there is no
 * setItem or getItem. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with
 * R.layout.item_offline_layout. The implementing class never writes to these views, so any content
 * must be set through the public fields.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.mediaapp.android.R;

public abstract class ItemOfflineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStatus;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The views are stored in the order the subclass passes them: button, cover, status text, title.
   */
  public ItemOfflineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStatus, ShapeableImageView imgCover, TextView txtStatus,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStatus = btnStatus;
    this.imgCover = imgCover;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOfflineLayoutBinding bind(@NonNull View view) {
    // Returns the binding of a view that was inflated from item_offline_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_offline_layout and returns its binding, typed as this class.
    return ViewDataBinding.<ItemOfflineLayoutBinding>inflateInternal(inflater, R.layout.item_offline_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemOfflineLayoutBinding>inflateInternal(inflater, R.layout.item_offline_layout, null, false, component);
  }

  @Deprecated
  public static ItemOfflineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under the item_offline_layout layout id and
    // casts it to this type.
    return (ItemOfflineLayoutBinding)bind(component, view, R.layout.item_offline_layout);
  }
}
