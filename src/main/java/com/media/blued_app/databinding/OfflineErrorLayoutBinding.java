/*
 * Binds R.layout.offline_error_layout, a LinearLayout holding an AppCompatButton and a
 * RecyclerView. bind looks up both children and throws naming the first one that is missing. The
 * inflate overloads inflate the layout, optionally attach it, then call bind.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.app.client.R;

/**
 * btnEmail and rv are both non-null on any instance, because only bind calls the private
 * constructor after checking them.
 */
public final class OfflineErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEmail;

  @NonNull
  public final RecyclerView rv;

  private OfflineErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEmail, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, reaches bind; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.offline_error_layout, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // btn_email is resolved before rv, so if both are absent the error names btn_email.
    missingId: {
      id = R.id.btn_email;
      AppCompatButton btnEmail = ViewBindings.findChildViewById(rootView, R.id.btn_email);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.rv;
      // LayoutCarePostHeaderBinding uses the same R.id.rv. Each bind passes its own rootView.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // This needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new OfflineErrorLayoutBinding((LinearLayout) rootView, btnEmail, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
