/*
 * Declares the typed view holder for the AI home video item layout: the cover image, the root
 * layout and the bindable AiHomeVideo item that a subclass turns into view updates. The inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one. Those overloads pass R.layout.item_ai_home_video to
 * ViewDataBinding's inflate or bind helpers and cast the result to this type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AiHomeVideo;

import net.media.app.R;

public abstract class ItemAiHomeVideoBinding extends ViewDataBinding {

  /**
   * The views arrive already located by the subclass. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ItemAiHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.root = root;
  }

  public final ShapeableImageView imgCover;

  public final ConstraintLayout root;

  @Bindable
  protected AiHomeVideo mItem;

  /**
   * To reach the views, an implementation has to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable AiHomeVideo item);

  @Nullable
  public AiHomeVideo getItem() {
    // Returns the last item set, or null if setItem has not been called.
    return mItem;
  }

  @NonNull
  public static ItemAiHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the new view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAiHomeVideoBinding bind(@NonNull View root) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on as given. The public overloads pass the default component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAiHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAiHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_home_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAiHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached from any container.
    return (ItemAiHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_home_video, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unused")
  public static ItemAiHomeVideoBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast assumes the returned binding belongs to item_ai_home_video.
    return (ItemAiHomeVideoBinding)ViewDataBinding.bind(component, root, R.layout.item_ai_home_video);
  }
}
