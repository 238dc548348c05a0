/*
 * Abstract binding for the item_fans2 row. It exposes the follow toggle, the avatar image, a
 * ConstraintLayout and three text views, and keeps the FansItem the row shows. Static inflate
 * methods create R.layout.item_fans2 and bind methods wrap a view that already contains it. The
 * subclass implements setItem and the copying of item values into the views.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.FansItem;

import net.media.app.R;

public abstract class ItemFans2Binding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ShapeableImageView imgAvatar;

  /**
   * In the subclass constructor a parameter named root hides this field, so the field must be
   * reached as this.root there.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected FansItem mItem;

  /**
   * The view arguments arrive in the order the subclass casts them out of its bindings array.
   * _localFieldCount sizes the listener slots kept by the base class.
   */
  public ItemFans2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnFocus, ShapeableImageView imgAvatar, ConstraintLayout root, TextView tvFans,
      TextView tvLove, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgAvatar = imgAvatar;
    this.root = root;
    this.tvFans = tvFans;
    this.tvLove = tvLove;
    this.txtName = txtName;
  }

  /**
   * Implementations store the item in mItem, which getItem returns, and then trigger a rebind.
   */
  public abstract void setItem(@Nullable FansItem item);

  @Nullable
  public FansItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFans2Binding inflate(@NonNull LayoutInflater inflater) {
    // The null argument resolves to the component overload, which inflates without a parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemFans2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemFans2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFans2Binding>inflateInternal(inflater, R.layout.item_fans2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFans2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFans2Binding>inflateInternal(inflater, R.layout.item_fans2, null, false, component);
  }

  public static ItemFans2Binding bind(@NonNull View view) {
    // Reuses a view that already holds item_fans2 instead of inflating a new one, and casts the
    // result to this type.
    return bind(view, null);
  }

  @Deprecated
  public static ItemFans2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFans2Binding)bind(component, view, R.layout.item_fans2);
  }
}
