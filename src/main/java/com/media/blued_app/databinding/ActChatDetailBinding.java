/*
 * View binding for the act_chat_detail layout. It exposes eight child views: the human-service
 * button, picture button, input field and send icon, the bottom and input containers, and a
 * RecyclerView inside a PageRefreshLayout. The inflate overloads inflate the layout, attach it
 * only on request, and delegate to bind. bind resolves each child in a fixed order and stops at
 * the first one that is missing. It then throws a NullPointerException carrying that view's
 * resource name, so no partly filled binding is ever built.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;

import net.app.main.R;

/**
 * All public view fields are final and set once, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class ActChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnHumanService;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout pager;

  /**
   * The constructor is private, so every instance goes through bind and gets fully resolved views.
   */
  private ActChatDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnHumanService, @NonNull ImageView btnPic,
      @NonNull AppCompatEditText editInput, @NonNull ImageView imgSend,
      @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutInput,
      @NonNull RecyclerView list, @NonNull PageRefreshLayout pager) {
    this.rootView = rootView;
    this.btnHumanService = btnHumanService;
    this.btnPic = btnPic;
    this.editInput = editInput;
    this.imgSend = imgSend;
    this.layoutBottom = layoutBottom;
    this.layoutInput = layoutInput;
    this.list = list;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call; when attachToParent is true the view is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in field order, so if both edit_input and list are absent, the error names
    // edit_input because it is checked first.
    missingId: {
      id = R.id.btn_human_service;
      AppCompatButton btnHumanService = ViewBindings.findChildViewById(rootView, R.id.btn_human_service);
      if (btnHumanService == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      ImageView btnPic = ViewBindings.findChildViewById(rootView, R.id.btn_pic);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.edit_input;
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, R.id.edit_input);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, R.id.img_send);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, R.id.layout_input);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      // pager is checked last; a layout missing only the refresh layout gets past the other seven
      // lookups and fails here.
      id = R.id.pager;
      PageRefreshLayout pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's root element must be that type or
      // the cast throws.
      return new ActChatDetailBinding((LinearLayoutCompat) rootView, btnHumanService, btnPic,
          editInput, imgSend, layoutBottom, layoutInput, list, pager);
    }
    // getResourceName turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
