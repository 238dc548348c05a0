/*
 * Binds the video comment fragment layout: a LinearLayout root holding a BLEditText, a FrameLayout
 * container and a TextView. Callers either inflate the layout or bind an existing root. Either way
 * they get a holder whose three fields are non-null, because bind builds it only when every lookup
 * succeeds. On failure bind throws a NullPointerException carrying the missing id's resource name.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText editContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView viewSend;

  private FragmentVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText editContent, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView viewSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.fragmentContainer = fragmentContainer;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_comment, parent, false);
    // Requires a non-null parent when true. The one-argument overload always passes false, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout missing only R.id.view_send passes the first two checks, and the
    // message names view_send.
    missingId: {
      id = R.id.edit_content;
      BLEditText editContent = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_send;
      TextView viewSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException, not the missing-view
      // exception, if the root has another type.
      return new FragmentVideoCommentBinding((LinearLayout) rootView, editContent,
          fragmentContainer, viewSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
