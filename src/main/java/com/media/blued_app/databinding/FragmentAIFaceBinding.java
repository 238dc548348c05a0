/*
 * Gives typed access to the views of the fragment_a_i_face layout, a ConstraintLayout that holds
 * ten required children. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks the children up one by one in a fixed order, then either hands all of them to the
 * private constructor or throws, naming the first id it could not find. Every field is final and
 * set once, so an instance never changes after bind returns.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class FragmentAIFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RadioButton btnPrivate;

  @NonNull
  public final RadioButton btnPublic;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RecyclerView fileList2;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtTips;

  /**
   * Private, so bind is the only route to an instance, and every field it fills has already passed
   * a null check.
   */
  private FragmentAIFaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull RadioButton btnPrivate, @NonNull RadioButton btnPublic,
      @NonNull AppCompatEditText edContent, @NonNull RecyclerView fileList,
      @NonNull RecyclerView fileList2, @NonNull RadioGroup group, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.edContent = edContent;
    this.fileList = fileList;
    this.fileList2 = fileList2;
    this.group = group;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAIFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent layout params for the root and leaves it
    // detached, so the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAIFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. parent only supplies
    // layout params, the addView below does the attaching, and bind still receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_a_i_face, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAIFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Falling through every check returns from inside the block, so the statements after it run
    // only after a break, that is, when some view is absent.
    missingId: {
      id = R.id.btn;
      // The cast relies on the layout: a view with this id but of another class raises
      // ClassCastException, not the missing-view error.
      AppCompatButton btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_private;
      RadioButton btnPrivate = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.btn_private);
      if (btnPrivate == null) {
        break missingId;
      }

      id = R.id.btn_public;
      RadioButton btnPublic = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.btn_public);
      if (btnPublic == null) {
        break missingId;
      }

      id = R.id.edContent;
      AppCompatEditText edContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edContent);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.file_list);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.file_list2;
      RecyclerView fileList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.file_list2);
      if (fileList2 == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt1);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt2);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTips);
      if (txtTips == null) {
        break missingId;
      }

      return new FragmentAIFaceBinding((ConstraintLayout) rootView, btn, btnPrivate, btnPublic,
          edContent, fileList, fileList2, group, txt1, txt2, txtTips);
    }
    // id still holds the first id whose lookup failed, so only that view is named. For example, if
    // txt1 is missing, txt2 and txtTips are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
