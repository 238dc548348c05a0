/*
 * Inflates or binds the activity_ai_platform layout and holds typed references to its eight
 * required child views: a web view, its container, a toolbar with back, forward, refresh and close
 * image buttons, and a progress bar. Both inflate overloads funnel into bind. bind looks up each
 * view by ID under the root and builds the holder only when all of them are found. The first
 * missing ID stops it with a NullPointerException naming that resource. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class ActivityAiPlatformBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnWebBack;

  @NonNull
  public final ImageView btnWebClose;

  @NonNull
  public final ImageView btnWebForward;

  @NonNull
  public final ImageView btnWebRefresh;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout webToolbar;

  @NonNull
  public final WebView webView;

  private ActivityAiPlatformBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnWebBack,
      @NonNull ImageView btnWebClose, @NonNull ImageView btnWebForward,
      @NonNull ImageView btnWebRefresh, @NonNull ProgressBar loadingView,
      @NonNull FrameLayout webContainer, @NonNull LinearLayout webToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnWebBack = btnWebBack;
    this.btnWebClose = btnWebClose;
    this.btnWebForward = btnWebForward;
    this.btnWebRefresh = btnWebRefresh;
    this.loadingView = loadingView;
    this.webContainer = webContainer;
    this.webToolbar = webToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityAiPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens separately below, and attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_ai_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPlatformBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a break leaves it set to the ID that failed and
    // the message below names that view.
    int id;
    // Labeled block: each lookup either continues or breaks out, and only falling through every
    // check reaches the return.
    missingId: {
      id = R.id.btnWebBack;
      ImageView btnWebBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnWebBack);
      if (btnWebBack == null) {
        break missingId;
      }

      id = R.id.btnWebClose;
      ImageView btnWebClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnWebClose);
      if (btnWebClose == null) {
        break missingId;
      }

      id = R.id.btnWebForward;
      ImageView btnWebForward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnWebForward);
      if (btnWebForward == null) {
        break missingId;
      }

      id = R.id.btnWebRefresh;
      ImageView btnWebRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnWebRefresh);
      if (btnWebRefresh == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.webContainer);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webToolbar;
      LinearLayout webToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.webToolbar);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // All eight views were found. rootView is cast to LinearLayout here, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityAiPlatformBinding((LinearLayout) rootView, btnWebBack, btnWebClose,
          btnWebForward, btnWebRefresh, loadingView, webContainer, webToolbar, webView);
    }
    // Reached only through a break. It resolves the numeric ID to its package-qualified resource
    // name, so a missing webView gives a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
