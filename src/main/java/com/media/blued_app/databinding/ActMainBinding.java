/*
 * Holds typed references to the views of the act_main layout, so callers do not look views up
 * themselves. inflate builds the view tree from R.layout.act_main and passes its root to bind.
 * bind looks up each required child by ID and throws as soon as one is missing, naming that ID.
 * Callers use getRoot as the content view, and the public fields for the bottom radio buttons,
 * their group, the pager container and the ViewPager2.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.bqmwdlcu.kkmhukqm.R;

@SuppressWarnings("deprecation")
public final class ActMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout with any
   * other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final FrameLayout homePager;

  @NonNull
  public final RadioButton radioAi;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMedia;

  @NonNull
  public final RadioButton radioMh;

  @NonNull
  public final RadioButton radioMine;

  @NonNull
  public final RadioButton radioPosts;

  @NonNull
  public final RadioButton radioShort;

  @NonNull
  public final ViewPager2 vp;

  private ActMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNavContainer, @NonNull FrameLayout homePager,
      @NonNull RadioButton radioAi, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMedia,
      @NonNull RadioButton radioMh, @NonNull RadioButton radioMine,
      @NonNull RadioButton radioPosts, @NonNull RadioButton radioShort, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.homePager = homePager;
    this.radioAi = radioAi;
    this.radioGroup = radioGroup;
    this.radioMedia = radioMedia;
    this.radioMh = radioMh;
    this.radioMine = radioMine;
    this.radioPosts = radioPosts;
    this.radioShort = radioShort;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the root gets layout params generated from it, but never attaches during
    // inflation; the root is added below instead, so the returned binding always wraps the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers must
      // give a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; reaching the return means all ten children were found.
    missingId: {
      id = R.id.bottom_nav_container;
      // The casts throw ClassCastException if the layout declares a different widget type under
      // one of these IDs.
      LinearLayout bottomNavContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.home_pager;
      FrameLayout homePager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.radio_ai;
      RadioButton radioAi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioAi == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_media;
      RadioButton radioMedia = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMedia == null) {
        break missingId;
      }

      id = R.id.radio_mh;
      RadioButton radioMh = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMh == null) {
        break missingId;
      }

      id = R.id.radio_mine;
      RadioButton radioMine = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.radio_posts;
      RadioButton radioPosts = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPosts == null) {
        break missingId;
      }

      id = R.id.radio_short;
      RadioButton radioShort = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioShort == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActMainBinding((ConstraintLayout) rootView, bottomNavContainer, homePager,
          radioAi, radioGroup, radioMedia, radioMh, radioMine, radioPosts, radioShort, vp);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
