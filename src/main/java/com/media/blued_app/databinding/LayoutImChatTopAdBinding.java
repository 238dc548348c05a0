/*
 * Binds the chat top ad strip from R.layout.layout_im_chat_top_ad: a banner, a close icon and two
 * text labels inside a LinearLayout root. bind resolves four children by ID and exposes the root a
 * second time as layoutTopAdRoot. If a child is missing, bind throws and names the first one it
 * could not find. The inflate overloads only inflate and optionally attach before handing off to
 * bind.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.app.client.R;

/**
 * layoutTopAdRoot and getRoot() return the same LinearLayout object, so a change made through
 * either one affects the whole strip.
 */
public final class LayoutImChatTopAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner chatTopBanner;

  @NonNull
  public final ImageView imgAdClose;

  @NonNull
  public final LinearLayout layoutTopAdRoot;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvAdTitle;

  private LayoutImChatTopAdBinding(@NonNull LinearLayout rootView,
      @NonNull Banner chatTopBanner, @NonNull ImageView imgAdClose,
      @NonNull LinearLayout layoutTopAdRoot, @NonNull TextView tvAdTag,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.chatTopBanner = chatTopBanner;
    this.imgAdClose = imgAdClose;
    this.layoutTopAdRoot = layoutTopAdRoot;
    this.tvAdTag = tvAdTag;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImChatTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImChatTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_im_chat_top_ad, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImChatTopAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.chat_top_banner;
      Banner chatTopBanner = ViewBindings.findChildViewById(rootView, R.id.chat_top_banner);
      if (chatTopBanner == null) {
        break missingId;
      }

      id = R.id.img_ad_close;
      ImageView imgAdClose = ViewBindings.findChildViewById(rootView, R.id.img_ad_close);
      if (imgAdClose == null) {
        break missingId;
      }

      // There is no lookup or null check here: this field is the root view cast directly. id is
      // left as img_ad_close, and the root's own ID can never appear in an error message.
      LinearLayout layoutTopAdRoot = (LinearLayout) rootView;

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, R.id.tv_ad_tag);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, R.id.tv_ad_title);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts need a LinearLayout root.
      return new LayoutImChatTopAdBinding((LinearLayout) rootView, chatTopBanner, imgAdClose,
          layoutTopAdRoot, tvAdTag, tvAdTitle);
    }
    // This is reached only through a break, with id holding the lookup that returned null; for
    // example, it holds tv_ad_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
