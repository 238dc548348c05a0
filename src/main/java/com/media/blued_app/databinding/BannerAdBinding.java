/*
 * Binds R.layout.banner_ad, which has a ConstraintLayout root, to typed fields for three children:
 * banner, close and ratioAd. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass the root to bind. bind checks the three IDs in order
 * and throws on the first one that is missing, so a built instance never holds a null view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.RatioLayout;
import com.youth.banner.Banner;

import net.bqmwdlcu.kkmhukqm.R;

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * close is typed as CardView, so if the layout puts that ID on another widget type, bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CardView close;

  @NonNull
  public final RatioLayout ratioAd;

  private BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CardView close, @NonNull RatioLayout ratioAd) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.ratioAd = ratioAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means the inflater's return value is always
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: banner is found but close is missing, so the break leaves id as R.id.close and the
   * exception names close. ratioAd is never looked up in that case.
   */
  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      CardView close = (CardView) ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.ratioAd;
      RatioLayout ratioAd = (RatioLayout) ViewBindings.findChildViewById(rootView, R.id.ratioAd);
      if (ratioAd == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching what getRoot
      // returns.
      return new BannerAdBinding((ConstraintLayout) rootView, banner, close, ratioAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException that names the missing view, at bind time rather than at
    // a later dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
