/*
 * Declares the typed view references and the item field for the item_anthology_horizontal layout,
 * along with static factories that inflate or bind it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. When the caller gives no component,
 * DataBindingUtil's default component is used. A concrete subclass fills the view fields and
 * implements setItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.VideoLine;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemAnthologyHorizontalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txt;

  @Bindable
  protected VideoLine mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Subclasses pass in
   * views already located in the inflated layout.
   */
  public ItemAnthologyHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, ConstraintLayout root, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.root = root;
    this.txt = txt;
  }

  public abstract void setItem(@Nullable VideoLine item);

  @Nullable
  public VideoLine getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnthologyHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnthologyHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAnthologyHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnthologyHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnthologyHorizontalBinding>inflateInternal(inflater, R.layout.item_anthology_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnthologyHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller has to add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemAnthologyHorizontalBinding>inflateInternal(inflater, R.layout.item_anthology_horizontal, null, false, component);
  }

  @Deprecated
  public static ItemAnthologyHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one, using the
    // item_anthology_horizontal layout id to select the binding.
    return (ItemAnthologyHorizontalBinding)bind(component, view, R.layout.item_anthology_horizontal);
  }
}
