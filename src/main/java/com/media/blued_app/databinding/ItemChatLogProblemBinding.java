/*
 * Binds the item_chat_log_problem layout to typed fields: a portrait image, a BLConstraintLayout,
 * a RecyclerView and a title text, all under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks each child up by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;

import net.media.app.R;

public final class ItemChatLogProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final BLConstraintLayout layoutFaq;

  @NonNull
  public final RecyclerView listFaq;

  @NonNull
  public final TextView txtTitle;

  private ItemChatLogProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPortrait, @NonNull BLConstraintLayout layoutFaq,
      @NonNull RecyclerView listFaq, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.layoutFaq = layoutFaq;
    this.listFaq = listFaq;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLogProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_portrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      BLConstraintLayout layoutFaq = ViewBindings.findChildViewById(rootView, R.id.layout_faq);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.list_faq;
      RecyclerView listFaq = ViewBindings.findChildViewById(rootView, R.id.list_faq);
      if (listFaq == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ItemChatLogProblemBinding((ConstraintLayout) rootView, ivPortrait, layoutFaq,
          listFaq, txtTitle);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatLogProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from XML, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLogProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachToParent
    // is true the view is added afterwards, and a null parent then fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_log_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
