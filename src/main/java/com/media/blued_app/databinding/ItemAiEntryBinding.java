/*
 * Abstract binding for the item_ai_entry layout, exposing a single image view and an AiEntry
 * variable that a subclass sets through setItem. All inflate and bind overloads pass
 * item_ai_entry's ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result back to this type. The overloads without a component parameter use DataBindingUtil's
 * default component.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AiEntry;

import net.media.app.R;

public abstract class ItemAiEntryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivEntry;

  /**
   * Only setItem in the subclass assigns this field. getItem returns it as stored, which is null
   * before any set.
   */
  @Bindable
  protected AiEntry mItem;

  /**
   * ivEntry is passed in already located. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  public ItemAiEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEntry = ivEntry;
  }

  public abstract void setItem(@Nullable AiEntry item);

  @Nullable
  public AiEntry getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAiEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAiEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_entry, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAiEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_entry, root, attachToRoot, component);
  }

  public static ItemAiEntryBinding bind(@NonNull View view) {
    // The two-argument call resolves to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_ai_entry, since that layout ID selects the binding that is
    // built.
    return (ItemAiEntryBinding)ViewDataBinding.bind(component, view, R.layout.item_ai_entry);
  }
}
