/*
 * Gives typed access to the views of R.layout.activity_private_message through final fields, so
 * callers need no lookups of their own. Either inflate overload inflates the layout and passes its
 * root to bind. bind checks 24 child IDs in a fixed order and creates the instance only when all
 * of them are found. The first missing ID stops it with a NullPointerException that names that ID.
 * Each field is set once in the private constructor, and getRoot returns the ConstraintLayout that
 * bind was given.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

/**
 * The constructor is private, so instances come only from bind, and every instance has passed all
 * of bind's null checks.
 */
public final class ActivityPrivateMessageBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to ConstraintLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final TextView btnEmojiDelete;

  @NonNull
  public final TextView btnFollowBack;

  @NonNull
  public final LinearLayout btnPickImage;

  @NonNull
  public final LinearLayout btnPickVideo;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivMsgCountHintIcon;

  @NonNull
  public final ImageView ivPickImageLocked;

  @NonNull
  public final ImageView ivPickVideoLocked;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBlockedBanner;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmojiPanel;

  /**
   * This field holds a nested binding rather than a view: it wraps the view found under
   * layout_im_chat_ad, and that view's own fields are reached through it.
   */
  @NonNull
  public final LayoutImChatTopAdBinding layoutImChatAd;

  @NonNull
  public final LinearLayout layoutInputArea;

  @NonNull
  public final LinearLayout layoutPlusPanel;

  @NonNull
  public final LinearLayout layoutTopBanners;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBlockedHint;

  @NonNull
  public final TextView tvMediaPrice;

  @NonNull
  public final TextView tvMsgCountHint;

  /**
   * Stores the references exactly as bind found them and runs no checks of its own, so the
   * non-null guarantee on each field rests on bind.
   */
  private ActivityPrivateMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEmoji, @NonNull TextView btnEmojiDelete,
      @NonNull TextView btnFollowBack, @NonNull LinearLayout btnPickImage,
      @NonNull LinearLayout btnPickVideo, @NonNull ImageView btnPlus, @NonNull TextView btnSend,
      @NonNull EditText etContent, @NonNull ImageView ivMsgCountHintIcon,
      @NonNull ImageView ivPickImageLocked, @NonNull ImageView ivPickVideoLocked,
      @NonNull LinearLayout layoutBanner, @NonNull LinearLayout layoutBlockedBanner,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutEmojiPanel,
      @NonNull LayoutImChatTopAdBinding layoutImChatAd, @NonNull LinearLayout layoutInputArea,
      @NonNull LinearLayout layoutPlusPanel, @NonNull LinearLayout layoutTopBanners,
      @NonNull RecyclerView recyclerEmoji, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBlockedHint, @NonNull TextView tvMediaPrice,
      @NonNull TextView tvMsgCountHint) {
    this.rootView = rootView;
    this.btnEmoji = btnEmoji;
    this.btnEmojiDelete = btnEmojiDelete;
    this.btnFollowBack = btnFollowBack;
    this.btnPickImage = btnPickImage;
    this.btnPickVideo = btnPickVideo;
    this.btnPlus = btnPlus;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivMsgCountHintIcon = ivMsgCountHintIcon;
    this.ivPickImageLocked = ivPickImageLocked;
    this.ivPickVideoLocked = ivPickVideoLocked;
    this.layoutBanner = layoutBanner;
    this.layoutBlockedBanner = layoutBlockedBanner;
    this.layoutBottom = layoutBottom;
    this.layoutEmojiPanel = layoutEmojiPanel;
    this.layoutImChatAd = layoutImChatAd;
    this.layoutInputArea = layoutInputArea;
    this.layoutPlusPanel = layoutPlusPanel;
    this.layoutTopBanners = layoutTopBanners;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerView = recyclerView;
    this.tvBlockedHint = tvBlockedHint;
    this.tvMediaPrice = tvMediaPrice;
    this.tvMsgCountHint = tvMsgCountHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() in the view hierarchy.
   */
  @NonNull
  public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's root, and bind needs the layout's own root; the parent is used only
    // to build layout params.
    View root = inflater.inflate(R.layout.activity_private_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing every required ID, whether
   * it was inflated here or elsewhere; if the root is of another type, the cast below throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityPrivateMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, so
    // reaching the return means every view was found. The order fixes which ID is reported: if
    // btn_emoji and btn_send are both absent, the message names btn_emoji.
    missingId: {
      id = R.id.btn_emoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, R.id.btn_emoji);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_emoji_delete;
      TextView btnEmojiDelete = ViewBindings.findChildViewById(rootView, R.id.btn_emoji_delete);
      if (btnEmojiDelete == null) {
        break missingId;
      }

      id = R.id.btn_follow_back;
      TextView btnFollowBack = ViewBindings.findChildViewById(rootView, R.id.btn_follow_back);
      if (btnFollowBack == null) {
        break missingId;
      }

      id = R.id.btn_pick_image;
      LinearLayout btnPickImage = ViewBindings.findChildViewById(rootView, R.id.btn_pick_image);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.btn_pick_video;
      LinearLayout btnPickVideo = ViewBindings.findChildViewById(rootView, R.id.btn_pick_video);
      if (btnPickVideo == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, R.id.btn_plus);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_msg_count_hint_icon;
      ImageView ivMsgCountHintIcon = ViewBindings.findChildViewById(rootView, R.id.iv_msg_count_hint_icon);
      if (ivMsgCountHintIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick_image_locked;
      ImageView ivPickImageLocked = ViewBindings.findChildViewById(rootView, R.id.iv_pick_image_locked);
      if (ivPickImageLocked == null) {
        break missingId;
      }

      id = R.id.iv_pick_video_locked;
      ImageView ivPickVideoLocked = ViewBindings.findChildViewById(rootView, R.id.iv_pick_video_locked);
      if (ivPickVideoLocked == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, R.id.layout_banner);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_blocked_banner;
      LinearLayout layoutBlockedBanner = ViewBindings.findChildViewById(rootView, R.id.layout_blocked_banner);
      if (layoutBlockedBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_emoji_panel;
      LinearLayout layoutEmojiPanel = ViewBindings.findChildViewById(rootView, R.id.layout_emoji_panel);
      if (layoutEmojiPanel == null) {
        break missingId;
      }

      id = R.id.layout_im_chat_ad;
      // Fetched as a plain View because the field stores a binding built from this view, not the
      // view itself.
      View layoutImChatAd = ViewBindings.findChildViewById(rootView, R.id.layout_im_chat_ad);
      if (layoutImChatAd == null) {
        break missingId;
      }
      // The nested binding is built before layout_input_area and the later IDs are checked, so
      // anything it throws surfaces ahead of a missing later view.
      LayoutImChatTopAdBinding binding_layoutImChatAd = LayoutImChatTopAdBinding.bind(layoutImChatAd);

      id = R.id.layout_input_area;
      LinearLayout layoutInputArea = ViewBindings.findChildViewById(rootView, R.id.layout_input_area);
      if (layoutInputArea == null) {
        break missingId;
      }

      id = R.id.layout_plus_panel;
      LinearLayout layoutPlusPanel = ViewBindings.findChildViewById(rootView, R.id.layout_plus_panel);
      if (layoutPlusPanel == null) {
        break missingId;
      }

      id = R.id.layout_top_banners;
      LinearLayout layoutTopBanners = ViewBindings.findChildViewById(rootView, R.id.layout_top_banners);
      if (layoutTopBanners == null) {
        break missingId;
      }

      id = R.id.recycler_emoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, R.id.recycler_emoji);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_blocked_hint;
      TextView tvBlockedHint = ViewBindings.findChildViewById(rootView, R.id.tv_blocked_hint);
      if (tvBlockedHint == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView tvMediaPrice = ViewBindings.findChildViewById(rootView, R.id.tv_media_price);
      if (tvMediaPrice == null) {
        break missingId;
      }

      id = R.id.tv_msg_count_hint;
      TextView tvMsgCountHint = ViewBindings.findChildViewById(rootView, R.id.tv_msg_count_hint);
      if (tvMsgCountHint == null) {
        break missingId;
      }

      // Evaluated only when all 24 lookups succeeded; the cast ties this binding to a
      // ConstraintLayout root.
      return new ActivityPrivateMessageBinding((ConstraintLayout) rootView, btnEmoji,
          btnEmojiDelete, btnFollowBack, btnPickImage, btnPickVideo, btnPlus, btnSend, etContent,
          ivMsgCountHintIcon, ivPickImageLocked, ivPickVideoLocked, layoutBanner,
          layoutBlockedBanner, layoutBottom, layoutEmojiPanel, binding_layoutImChatAd,
          layoutInputArea, layoutPlusPanel, layoutTopBanners, recyclerEmoji, recyclerView,
          tvBlockedHint, tvMediaPrice, tvMsgCountHint);
    }
    // getResourceName turns the numeric ID back into a name of the form package:id/entry, such as
    // one ending in id/tv_msg_count_hint, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
