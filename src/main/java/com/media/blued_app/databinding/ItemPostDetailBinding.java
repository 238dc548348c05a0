/*
 * Holds typed references to the views of the item_post_detail layout and the PostItem bound to
 * them, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to a deprecated overload, which hands the layout id to ViewDataBinding. setItem is
 * abstract; ItemPostDetailBindingImpl stores the item in mItem, from which getItem reads it back.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.media.blued_app.entity.PostItem;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLTextView;

import net.media.app.R;

public abstract class ItemPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final BLTextView file;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView layoutPostFile;

  /**
   * Top ConstraintLayout of the layout. The implementation fills it from slot 0 of the mapped
   * views, so it is the inflated root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTagPost;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageTextView viewBrowse;

  @NonNull
  public final ImageTextView viewComment;

  @NonNull
  public final ImageTextView viewPraise;

  @NonNull
  public final ImageTextView viewShare;

  /**
   * Null until an item is set. getItem returns whatever setItem last stored, including null.
   */
  @Bindable
  protected PostItem mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass may register;
   * the implementation passes 2. The view arguments are stored unchanged in the final fields.
   */
  public ItemPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, AppCompatButton btn1, BLTextView file, FrameLayout fl,
      RecyclerView layoutPostFile, ConstraintLayout root, RecyclerView rvTagPost, TextView txtContent,
      TextView txtTitle, ImageTextView viewBrowse, ImageTextView viewComment,
      ImageTextView viewPraise, ImageTextView viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btn1 = btn1;
    this.file = file;
    this.fl = fl;
    this.layoutPostFile = layoutPostFile;
    this.root = root;
    this.rvTagPost = rvTagPost;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.viewBrowse = viewBrowse;
    this.viewComment = viewComment;
    this.viewPraise = viewPraise;
    this.viewShare = viewShare;
  }

  /**
   * The implementation stores the item, observes it, marks it dirty and requests a rebind. Null is
   * accepted and binds empty or zero values.
   */
  public abstract void setItem(@Nullable PostItem item);

  @Nullable
  public PostItem getItem() {
    return mItem;
  }

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params and the inflated
    // view is not added to it.
    return ViewDataBinding.<ItemPostDetailBinding>inflateInternal(inflater, R.layout.item_post_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemPostDetailBinding>inflateInternal(inflater, R.layout.item_post_detail, null, false, component);
  }

  public static ItemPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_post_detail, which is the layout id passed
    // here.
    return (ItemPostDetailBinding)bind(component, view, R.layout.item_post_detail);
  }
}
