/*
 * Holds typed references to the views of the activity_novel_read layout, whose root is a
 * DrawerLayout. Both inflate methods build the view tree from that layout and pass it to bind.
 * bind looks up each required child by ID, casts it to its expected widget type and passes the
 * full set to the private constructor. Because the constructor is private, outside code can only
 * get an instance through inflate or bind. bind throws a NullPointerException naming the first ID
 * it cannot find, so every public field of a returned binding is non-null and tied to that one
 * view tree.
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

import com.media.blued_app.widget.AuthNestedScrollView;
import com.media.blued_app.widget.StatusBar;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLTextView;

import net.media.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The private rootView
 * field and the public drawerLayout field end up pointing at the same DrawerLayout object, because
 * bind supplies the root for both.
 */
public final class ActivityNovelReadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is returned by getRoot and is not exposed as a public field,
   * though drawerLayout holds the same reference.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final SeekBar brightness;

  @NonNull
  public final ImageTextView btnAuth;

  @NonNull
  public final ImageTextView btnDayOrNight;

  @NonNull
  public final ImageTextView btnList;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageTextView btnSettings;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final TextView color1;

  @NonNull
  public final TextView color2;

  @NonNull
  public final TextView color3;

  @NonNull
  public final TextView color4;

  @NonNull
  public final TextView color5;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any view class in the layout that
   * carries this ID.
   */
  @NonNull
  public final View darkMask;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final AuthNestedScrollView scroll;

  @NonNull
  public final TextView tagBrightness;

  @NonNull
  public final TextView tagColor;

  @NonNull
  public final TextView tagDark;

  @NonNull
  public final TextView tagSize;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txt;

  @NonNull
  public final BLTextView txtAdd;

  @NonNull
  public final BLTextView txtReduce;

  @NonNull
  public final TextView txtSize;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The constructor itself stores the references without further checks.
   */
  private ActivityNovelReadBinding(@NonNull DrawerLayout rootView, @NonNull StatusBar bar,
      @NonNull ConstraintLayout bottomMenu, @NonNull SeekBar brightness,
      @NonNull ImageTextView btnAuth, @NonNull ImageTextView btnDayOrNight,
      @NonNull ImageTextView btnList, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull ImageTextView btnSettings, @NonNull ConstraintLayout clSettings,
      @NonNull TextView color1, @NonNull TextView color2, @NonNull TextView color3,
      @NonNull TextView color4, @NonNull TextView color5, @NonNull View darkMask,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivDismiss, @NonNull ImageView ivSwitch,
      @NonNull SeekBar progress, @NonNull ConstraintLayout root, @NonNull RecyclerView rvChapter,
      @NonNull AuthNestedScrollView scroll, @NonNull TextView tagBrightness,
      @NonNull TextView tagColor, @NonNull TextView tagDark, @NonNull TextView tagSize,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull TextView titleRight, @NonNull LinearLayout topMenu, @NonNull TextView tvCurrent,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView txt, @NonNull BLTextView txtAdd, @NonNull BLTextView txtReduce,
      @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomMenu = bottomMenu;
    this.brightness = brightness;
    this.btnAuth = btnAuth;
    this.btnDayOrNight = btnDayOrNight;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSettings = btnSettings;
    this.clSettings = clSettings;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.darkMask = darkMask;
    this.drawerLayout = drawerLayout;
    this.ivDismiss = ivDismiss;
    this.ivSwitch = ivSwitch;
    this.progress = progress;
    this.root = root;
    this.rvChapter = rvChapter;
    this.scroll = scroll;
    this.tagBrightness = tagBrightness;
    this.tagColor = tagColor;
    this.tagDark = tagDark;
    this.tagSize = tagSize;
    this.titleLayout = titleLayout;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRight = titleRight;
    this.topMenu = topMenu;
    this.tvCurrent = tvCurrent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.txt = txt;
    this.txtAdd = txtAdd;
    this.txtReduce = txtReduce;
    this.txtSize = txtSize;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout and returns the top of the tree that was
   * passed to bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container is available to resolve the root's XML layout
   * parameters and nothing is attached.
   */
  @NonNull
  public static ActivityNovelReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityNovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it. Attaching is
    // always false here and is done by hand below, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.activity_novel_read, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the tree is already
    // inside the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root at once means a layout lacking any required ID fails here rather than
    // later, when a field is first used.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. rootView must be a DrawerLayout, otherwise the cast that
   * builds drawerLayout throws ClassCastException, once the lookups before it have succeeded.
   */
  @NonNull
  public static ActivityNovelReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below with break.
    // Only the success path returns from inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if btnAuth is absent, the lookups for bar, bottomMenu and brightness succeed,
      // the break leaves id equal to R.id.btnAuth, and the message names that ID.
      id = R.id.bar;
      // The cast is not checked against the layout. A view with this ID but a different class
      // throws ClassCastException instead of the missing-view exception, while a null result
      // passes the cast and is caught by the check below.
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      ConstraintLayout bottomMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.brightness;
      SeekBar brightness = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.btnAuth;
      ImageTextView btnAuth = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnDayOrNight;
      ImageTextView btnDayOrNight = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDayOrNight == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageTextView btnList = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageTextView btnSettings = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.color1;
      TextView color1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      TextView color2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      TextView color3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      TextView color4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      TextView color5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.darkMask;
      // No cast is applied here, so this step can only fail through the null check.
      View darkMask = ViewBindings.findChildViewById(rootView, id);
      if (darkMask == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is the drawer. A root of another class
      // fails at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Some resource names here use underscores (iv_dismiss, iv_switch, tv_title) while their
      // fields use camel case, so a field name does not always match its ID in the layout.
      id = R.id.iv_dismiss;
      ImageView ivDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvChapter;
      RecyclerView rvChapter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.scroll;
      AuthNestedScrollView scroll = (AuthNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tagBrightness;
      TextView tagBrightness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagBrightness == null) {
        break missingId;
      }

      id = R.id.tagColor;
      TextView tagColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagColor == null) {
        break missingId;
      }

      id = R.id.tagDark;
      TextView tagDark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagDark == null) {
        break missingId;
      }

      id = R.id.tagSize;
      TextView tagSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSize == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      BLTextView txtAdd = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtReduce;
      BLTextView txtReduce = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReduce == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, which yields the same object as drawerLayout.
      return new ActivityNovelReadBinding((DrawerLayout) rootView, bar, bottomMenu, brightness,
          btnAuth, btnDayOrNight, btnList, btnNext, btnPrevious, btnSettings, clSettings, color1,
          color2, color3, color4, color5, darkMask, drawerLayout, ivDismiss, ivSwitch, progress,
          root, rvChapter, scroll, tagBrightness, tagColor, tagDark, tagSize, titleLayout,
          titleLeftIcon, titleRight, topMenu, tvCurrent, tvTip, tvTitle, tvTotal, txt, txtAdd,
          txtReduce, txtSize);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so for the btnAuth
    // case above the message ends with id/btnAuth instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view yields no partial binding; the caller gets this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
