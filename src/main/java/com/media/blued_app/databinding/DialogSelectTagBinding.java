/*
 * Binds the dialog_select_tag layout, which has a submit button and a RecyclerView under a
 * BLLinearLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and constructs the binding. If either child is missing, an exception names it.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;

import net.media.app.R;

public final class DialogSelectTagBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts its argument to BLLinearLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RecyclerView list;

  private DialogSelectTagBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.list = list;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout params. The attaching
    // happens in addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // btn_submit is checked before list, so if both are absent, the message names btn_submit.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      return new DialogSelectTagBinding((BLLinearLayout) rootView, btnSubmit, list);
    }
    // Only a break reaches this point. The recorded id becomes a readable resource name for the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
