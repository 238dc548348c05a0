/*
 * Wraps the views of the fragment_mine layout so callers use typed fields instead of repeated id
 * lookups. Either inflate overload creates the view tree from R.layout.fragment_mine and hands its
 * root to bind. bind resolves all 28 child views by id, in a fixed order, and stores them together
 * with the root in one immutable instance. If any one of them is missing, no instance is built and
 * a NullPointerException names the first missing id. The root must be a FrameLayout, because bind
 * casts it to that type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.StatusBar;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Every field is final and set once in the private constructor, so an instance always holds the
 * same view objects for the life of the inflated tree. The only ways to get an instance are
 * inflate and bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot with the narrower FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final AppCompatButton btnVip;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivMyBuy;

  @NonNull
  public final ImageView ivMySub;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Declared and looked up as a TextView, as is ivVip, even though the other iv-prefixed fields
   * are ImageViews. Code that treats it as an ImageView would fail at the cast in bind.
   */
  @NonNull
  public final TextView ivUp;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView ivVip;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Typed as ShapeableImageView, as are llMySub and llWallet, while llBalance is a LinearLayout
   * and llShare a ConstraintLayout. The ll prefix does not tell the view type here.
   */
  @NonNull
  public final ShapeableImageView llMyBuy;

  @NonNull
  public final ShapeableImageView llMySub;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final ShapeableImageView llWallet;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMyBuy;

  @NonNull
  public final TextView tvMySub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvYue;

  /**
   * Private so that every instance goes through bind, which guarantees all 29 arguments are
   * non-null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull StatusBar bar,
      @NonNull AppCompatButton btnVip, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clVip, @NonNull ImageView ivMyBuy, @NonNull ImageView ivMySub,
      @NonNull ImageView ivSetting, @NonNull TextView ivUp, @NonNull ImageView ivUserAvatar,
      @NonNull TextView ivVip, @NonNull ImageView ivWallet, @NonNull LinearLayout llBalance,
      @NonNull ShapeableImageView llMyBuy, @NonNull ShapeableImageView llMySub,
      @NonNull ConstraintLayout llShare, @NonNull ShapeableImageView llWallet,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull TextView title, @NonNull TextView tvBalance,
      @NonNull TextView tvEndTime, @NonNull TextView tvId, @NonNull TextView tvMyBuy,
      @NonNull TextView tvMySub, @NonNull TextView tvName, @NonNull TextView tvVipTitle,
      @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnVip = btnVip;
    this.clTop = clTop;
    this.clVip = clVip;
    this.ivMyBuy = ivMyBuy;
    this.ivMySub = ivMySub;
    this.ivSetting = ivSetting;
    this.ivUp = ivUp;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.ivWallet = ivWallet;
    this.llBalance = llBalance;
    this.llMyBuy = llMyBuy;
    this.llMySub = llMySub;
    this.llShare = llShare;
    this.llWallet = llWallet;
    this.refreshLayout = refreshLayout;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvEndTime = tvEndTime;
    this.tvId = tvId;
    this.tvMyBuy = tvMyBuy;
    this.tvMySub = tvMySub;
    this.tvName = tvName;
    this.tvVipTitle = tvVipTitle;
    this.tvYue = tvYue;
  }

  /**
   * Returns the FrameLayout passed in by bind. For the inflate overloads, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even with a parent. The parent is then used only to build
    // layout params, and attaching is done separately below so that the returned root is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing all 28 ids, not only one
   * produced by inflate. Lookups run in field order, and the labeled block is left as soon as one
   * returns null.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so it always holds the id that was just tried. For
      // example, if bar and btnVip are found but cl_top is not, the break leaves id equal to
      // R.id.cl_top, and the message names cl_top.
      id = R.id.bar;
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnVip;
      AppCompatButton btnVip = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_my_buy;
      ImageView ivMyBuy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyBuy == null) {
        break missingId;
      }

      id = R.id.iv_my_sub;
      ImageView ivMySub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMySub == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivUp;
      TextView ivUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      TextView ivVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llMyBuy;
      ShapeableImageView llMyBuy = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (llMyBuy == null) {
        break missingId;
      }

      id = R.id.llMySub;
      ShapeableImageView llMySub = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (llMySub == null) {
        break missingId;
      }

      id = R.id.llShare;
      ConstraintLayout llShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWallet;
      ShapeableImageView llWallet = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_my_buy;
      TextView tvMyBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyBuy == null) {
        break missingId;
      }

      id = R.id.tv_my_sub;
      TextView tvMySub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMySub == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a FrameLayout, even when every child was found.
      return new FragmentMineBinding((FrameLayout) rootView, bar, btnVip, clTop, clVip, ivMyBuy,
          ivMySub, ivSetting, ivUp, ivUserAvatar, ivVip, ivWallet, llBalance, llMyBuy, llMySub,
          llShare, llWallet, refreshLayout, rv1, rv2, title, tvBalance, tvEndTime, tvId, tvMyBuy,
          tvMySub, tvName, tvVipTitle, tvYue);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message reads as a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
