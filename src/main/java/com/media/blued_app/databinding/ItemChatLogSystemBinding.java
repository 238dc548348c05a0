/*
 * Declares the data-binding type for the item_chat_log_system layout: three view fields plus one
 * bindable MessageBean variable named item. Each static inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is given. setItem is left to a concrete subclass, which pushes the item's
 * values into the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.message.MessageBean;

import io.github.armcha.autolink.AutoLinkTextView;

import net.media.app.R;

public abstract class ItemChatLogSystemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final AutoLinkTextView tvContent;

  /**
   * Holds the last value given to setItem; getItem only returns it, and it stays null until
   * setItem runs.
   */
  @Bindable
  protected MessageBean mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already located.
   */
  public ItemChatLogSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContentImage, ShapeableImageView ivPortrait, AutoLinkTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentImage = ivContentImage;
    this.ivPortrait = ivPortrait;
    this.tvContent = tvContent;
  }

  public abstract void setItem(@Nullable MessageBean item);

  @Nullable
  public MessageBean getItem() {
    return mItem;
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload.
   */
  @NonNull
  public static ItemChatLogSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatLogSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The plain overloads pass the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ItemChatLogSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatLogSystemBinding>inflateInternal(inflater, R.layout.item_chat_log_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatLogSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatLogSystemBinding>inflateInternal(inflater, R.layout.item_chat_log_system, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_chat_log_system; the cast in the two-argument overload
   * assumes that the binding made for that layout id is of this type.
   */
  public static ItemChatLogSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLogSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatLogSystemBinding)bind(component, view, R.layout.item_chat_log_system);
  }
}
