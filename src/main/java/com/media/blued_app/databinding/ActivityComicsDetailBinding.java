/*
 * Turns the activity_comics_detail layout into a binding that holds fifteen required views under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up each
 * id in a fixed order, breaks out at the first one that is absent and throws with that id's
 * resource name. The private constructor runs only after every lookup succeeds. The binding keeps
 * no state beyond these final references, so each field always points at a view inside the tree
 * that getRoot returns.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

import net.media.app.R;

public final class ActivityComicsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToggleButton btnCollect;

  @NonNull
  public final AppCompatButton btnRead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BLTextView tvCate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only caller. Several parameters share the type TextView or ImageView,
   * so the argument order in bind must match this list exactly. Swapping two of them would still
   * compile but would store the wrong views.
   */
  private ActivityComicsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ToggleButton btnCollect,
      @NonNull AppCompatButton btnRead, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivSound, @NonNull ViewPager2 pager,
      @NonNull RecyclerView rv, @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull BLTextView tvCate, @NonNull TextView tvContent, @NonNull TextView tvDes,
      @NonNull TextView tvSub, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCollect = btnCollect;
    this.btnRead = btnRead;
    this.imgBack = imgBack;
    this.ivCover = ivCover;
    this.ivSound = ivSound;
    this.pager = pager;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCate = tvCate;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvSub = tvSub;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and any attaching is done by the addView below. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_comics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The order of lookups decides which id is reported when several are missing. For example, if
    // appBar is found but btn_collect and btnRead are both absent, the break happens at
    // btn_collect, so the message names btn_collect and btnRead is never checked.
    missingId: {
      id = R.id.appBar;
      // Each cast needs the layout to declare that id with the stated class, or one it extends;
      // otherwise it throws ClassCastException rather than the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ToggleButton btnCollect = (ToggleButton) ViewBindings.findChildViewById(rootView, R.id.btn_collect);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnRead;
      AppCompatButton btnRead = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnRead);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSound);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.pager;
      // bind only finds pager and tabLayout. It sets no adapter and does not link the two.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCate;
      // BLTextView is cast like the rest, so the layout must declare this id as that class or a
      // subclass.
      BLTextView tvCate = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvCate);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDes);
      if (tvDes == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, as with tvDes and tv_sub. Each R.id constant must
      // match the layout's id exactly, while the field names use camelCase.
      id = R.id.tv_sub;
      TextView tvSub = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityComicsDetailBinding((LinearLayout) rootView, appBar, btnCollect, btnRead,
          imgBack, ivCover, ivSound, pager, rv, tabLayout, toolbar, tvCate, tvContent, tvDes,
          tvSub, txtTitle);
    }
    // getResourceName gives the package:type/entry name for the id of the first failed lookup, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
