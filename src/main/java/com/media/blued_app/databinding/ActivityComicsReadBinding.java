/*
 * Turns the activity_comics_read layout, whose root is a DrawerLayout, into a binding with
 * nineteen view fields. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up eighteen child ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The drawerLayout field is not looked up: bind takes the root itself, so
 * drawerLayout and getRoot() return the same object.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.blued_app.widget.MarqueeRecyclerView;
import com.media.common.widget.ImageTextView;

import net.media.app.R;

public final class ActivityComicsReadBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final ImageTextView btnAuth;

  @NonNull
  public final ImageTextView btnList;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout clControl;

  /**
   * Holds the root view rather than a child, so code that uses it acts on the whole tree that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageTextView horizontal;

  @NonNull
  public final SeekBar progress;

  /**
   * Typed as MarqueeRecyclerView, so the layout must declare rv with that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final MarqueeRecyclerView rv;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ImageTextView vertical;

  /**
   * Private, so instances come only from bind, which passes the same view as both rootView and
   * drawerLayout. Many parameters share a type, so the argument order in bind must match this list
   * exactly.
   */
  private ActivityComicsReadBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout bottomMenu, @NonNull ImageTextView btnAuth,
      @NonNull ImageTextView btnList, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull ConstraintLayout clControl, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageTextView horizontal, @NonNull SeekBar progress,
      @NonNull MarqueeRecyclerView rv, @NonNull RecyclerView rvChapter,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull TextView titleRight, @NonNull LinearLayout topMenu, @NonNull TextView tvCurrent,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull ImageTextView vertical) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnAuth = btnAuth;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clControl = clControl;
    this.drawerLayout = drawerLayout;
    this.horizontal = horizontal;
    this.progress = progress;
    this.rv = rv;
    this.rvChapter = rvChapter;
    this.titleLayout = titleLayout;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRight = titleRight;
    this.topMenu = topMenu;
    this.tvCurrent = tvCurrent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicsReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand when asked. parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_comics_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicsReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break jumps to the throw with id still set to the lookup that failed. For example, if
    // bottomMenu, btnAuth and btnList are found but btnNext is missing, id is R.id.btnNext, and
    // none of the later lookups run.
    missingId: {
      id = R.id.bottomMenu;
      // Each cast needs the layout to declare that id with the stated class; a different class
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout bottomMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomMenu);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btnAuth;
      ImageTextView btnAuth = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.btnAuth);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageTextView btnList = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.btnList);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnPrevious);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.clControl;
      ConstraintLayout clControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clControl);
      if (clControl == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only below
      // the root and skips the root itself. id is not changed here. If the root is not a
      // DrawerLayout, this cast throws ClassCastException before any of the lookups below run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.horizontal;
      ImageTextView horizontal = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.horizontal);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      MarqueeRecyclerView rv = (MarqueeRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvChapter;
      RecyclerView rvChapter = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvChapter);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.titleLeftIcon);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleRight);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topMenu);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrent);
      if (tvCurrent == null) {
        break missingId;
      }

      // The id is tv_title in snake_case while the field is tvTitle. The R.id constant must match
      // the layout's id exactly.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotal);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vertical;
      ImageTextView vertical = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.vertical);
      if (vertical == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view. This second cast of rootView
      // yields the same object already held in drawerLayout.
      return new ActivityComicsReadBinding((DrawerLayout) rootView, bottomMenu, btnAuth, btnList,
          btnNext, btnPrevious, clControl, drawerLayout, horizontal, progress, rv, rvChapter,
          titleLayout, titleLeftIcon, titleRight, topMenu, tvCurrent, tvTitle, tvTotal, vertical);
    }
    // id here is always one of the eighteen looked-up ids, never the root's id. getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
