/*
 * Binds the "my post" screen's layout to typed fields for its guideline, sliding tab strip, income
 * and price labels, log and withdraw buttons, background layout and ViewPager2. The inflate
 * overloads build the tree and pass it to bind. bind checks ten children in declaration order and
 * returns a binding only when all are present. The first absent id ends the checks and is reported
 * by name in a NullPointerException.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLConstraintLayout;

import net.bqmwdlcu.kkmhukqm.R;

public final class ActivityMyPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child like the others, so a layout without guideline2 fails
   * binding even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final TextView income;

  @NonNull
  public final BLConstraintLayout layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatButton topLog;

  @NonNull
  public final AppCompatButton topWithdraw;

  @NonNull
  public final TextView txtIncome;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check.
   */
  private ActivityMyPostBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull SlidingTabLayout homeTab, @NonNull TextView income,
      @NonNull BLConstraintLayout layout, @NonNull TextView price, @NonNull AppCompatButton topLog,
      @NonNull AppCompatButton topWithdraw, @NonNull TextView txtIncome,
      @NonNull TextView txtPrice, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.homeTab = homeTab;
    this.income = income;
    this.layout = layout;
    this.price = price;
    this.topLog = topLog;
    this.topWithdraw = topWithdraw;
    this.txtIncome = txtIncome;
    this.txtPrice = txtPrice;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the root is always
    // inflated the same way. The attach happens only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. Only the
      // earliest one in this sequence is named.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.layout;
      BLConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.top_log;
      AppCompatButton topLog = ViewBindings.findChildViewById(rootView, id);
      if (topLog == null) {
        break missingId;
      }

      id = R.id.top_withdraw;
      AppCompatButton topWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (topWithdraw == null) {
        break missingId;
      }

      id = R.id.txt_income;
      TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a ConstraintLayout.
      // BLConstraintLayout is only required of the child with id layout.
      return new ActivityMyPostBinding((ConstraintLayout) rootView, guideline2, homeTab, income,
          layout, price, topLog, topWithdraw, txtIncome, txtPrice, vp2);
    }
    // Example: if home_tab and vp2 are both missing, guideline2 passes and the break happens at
    // home_tab. The message names home_tab's resource name, and vp2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
