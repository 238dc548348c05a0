/*
 * Binds the dialog_download_progress layout: an AppCompatButton, a ProgressBar and two TextViews
 * under a BLConstraintLayout root. Inflation passes through bind, which looks up the four ids in
 * order and throws naming the first one missing.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.app.main.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResume;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTitle;

  private DialogDownloadProgressBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatButton btnResume, @NonNull ProgressBar progress,
      @NonNull TextView txtSpeed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnResume = btnResume;
    this.progress = progress;
    this.txtSpeed = txtSpeed;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root typed as BLConstraintLayout, the class bind cast it to.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the return value; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set, so if progress is missing the message names
    // progress and txt_speed and txt_title are not checked.
    missingId: {
      id = R.id.btn_resume;
      AppCompatButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException unless the root is a
      // BLConstraintLayout.
      return new DialogDownloadProgressBinding((BLConstraintLayout) rootView, btnResume, progress,
          txtSpeed, txtTitle);
    }
    // Only reached via break; the stored id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
