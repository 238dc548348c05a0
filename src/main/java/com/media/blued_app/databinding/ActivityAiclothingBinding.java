/*
 * Inflates or binds the activity_aiclothing layout and holds typed references to its ten required
 * views: an action button, two radio buttons, a radio group, two edit texts, a RecyclerView and
 * three text views. inflate delegates to bind, which resolves the IDs in a fixed order. bind
 * returns the holder only when every view is found; otherwise it throws a NullPointerException
 * naming the first missing ID. The root must be a ConstraintLayout because bind casts it.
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

public final class ActivityAiclothingBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Bound from the ID btn_private. Field names are camel-cased forms of the underscore IDs, as
   * with btnPublic, fileList, txtDraw and txtNum.
   */
  @NonNull
  public final RadioButton btnPrivate;

  @NonNull
  public final RadioButton btnPublic;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final AppCompatEditText edNum;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final TextView txtDraw;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTips;

  private ActivityAiclothingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btn, @NonNull RadioButton btnPrivate,
      @NonNull RadioButton btnPublic, @NonNull AppCompatEditText edContent,
      @NonNull AppCompatEditText edNum, @NonNull RecyclerView fileList, @NonNull RadioGroup group,
      @NonNull TextView txtDraw, @NonNull TextView txtNum, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.edContent = edContent;
    this.edNum = edNum;
    this.fileList = fileList;
    this.group = group;
    this.txtDraw = txtDraw;
    this.txtNum = txtNum;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityAiclothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiclothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call, and the optional attach happens below,
    // so bind receives the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_aiclothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiclothingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null and the block is left, it still
    // holds the ID that failed.
    int id;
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

      id = R.id.edNum;
      AppCompatEditText edNum = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edNum);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.file_list);
      if (fileList == null) {
        break missingId;
      }

      // group is looked up on its own; bind does not check that btnPrivate and btnPublic sit
      // inside it.
      id = R.id.group;
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.txt_draw;
      TextView txtDraw = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_draw);
      if (txtDraw == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_num);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTips);
      if (txtTips == null) {
        break missingId;
      }

      // Every lookup succeeded. The argument order must match the constructor, since several
      // arguments share a type and a swap would still compile.
      return new ActivityAiclothingBinding((ConstraintLayout) rootView, btn, btnPrivate, btnPublic,
          edContent, edNum, fileList, group, txtDraw, txtNum, txtTips);
    }
    // Turns the numeric ID into its resource name for the message, so a missing txtTips gives a
    // name ending in id/txtTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
