/*
 * Wraps the fragment_a_i_video layout in an object with one final field per view; its
 * ConstraintLayout root must contain nine required views. Both inflate overloads create the tree
 * and route its root through bind. bind resolves each child by id in declaration order, then
 * either builds the instance or throws a NullPointerException carrying the resource name of the
 * first id it could not resolve.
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

public final class FragmentAIVideoBinding implements ViewBinding {
  /**
   * Not public: callers reach it through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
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
  public final RadioGroup group;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTips;

  private FragmentAIVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull RadioButton btnPrivate, @NonNull RadioButton btnPublic,
      @NonNull AppCompatEditText edContent, @NonNull RecyclerView fileList,
      @NonNull RadioGroup group, @NonNull RecyclerView rv, @NonNull TextView txt,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.edContent = edContent;
    this.fileList = fileList;
    this.group = group;
    this.rv = rv;
    this.txt = txt;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAIVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment, so the returned root is detached and
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAIVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is left to the explicit
    // addView, so the same bind path runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.fragment_a_i_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAIVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return at the end of the block and lands on the error path
    // below.
    missingId: {
      id = R.id.btn;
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

      id = R.id.group;
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv and fileList are separate RecyclerView lookups, and each must be found under its own
      // id.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTips);
      if (txtTips == null) {
        break missingId;
      }

      // Casting the root also requires the layout's top view to be a ConstraintLayout; anything
      // else fails here with ClassCastException.
      return new FragmentAIVideoBinding((ConstraintLayout) rootView, btn, btnPrivate, btnPublic,
          edContent, fileList, group, rv, txt, txtTips);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name. For example,
    // if only txt and txtTips are absent, the message names txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
