/*
 * Holds typed references to the four views of the activity_post_deyails layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up edit_content,
 * fragment_container, view_collect and view_send in that order and casts each one. It builds the
 * binding only when all four are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;

import net.media.app.R;

public final class ActivityPostDeyailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText editContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView viewCollect;

  @NonNull
  public final ImageView viewSend;

  /**
   * Reached only from bind after its null checks, so each field of a returned binding is non-null.
   */
  private ActivityPostDeyailsBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText editContent, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView viewCollect, @NonNull ImageView viewSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.fragmentContainer = fragmentContainer;
    this.viewCollect = viewCollect;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDeyailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDeyailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters and never lets the inflater attach.
    // attachToParent is handled by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_deyails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDeyailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The root is only cast, never looked up, and no public field mirrors it. A root that is not a
    // LinearLayout throws ClassCastException at the return.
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

      id = R.id.view_collect;
      ImageView viewCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.view_send;
      ImageView viewSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      return new ActivityPostDeyailsBinding((LinearLayout) rootView, editContent, fragmentContainer,
          viewCollect, viewSend);
    }
    // id still holds the last ID tried, so if view_collect is missing, the message ends with
    // id/view_collect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
