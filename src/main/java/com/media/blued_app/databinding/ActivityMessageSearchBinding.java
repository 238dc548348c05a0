/*
 * Binds the message search screen's layout to typed fields, so code can use its status bar, search
 * box, cancel and clear-history buttons, history section, result list and empty-state text without
 * its own lookups. Both inflate overloads build the view tree and then call bind, which is also
 * the entry point when a caller already has the root view. bind looks up each child in a fixed
 * order and builds the binding only if every one is found. Otherwise it throws with the name of
 * the first missing id.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.blued_app.widget.StatusBar;

import net.bqmwdlcu.kkmhukqm.R;

public final class ActivityMessageSearchBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same outermost ConstraintLayout
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSearchHeader;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field of a
   * finished binding is null.
   */
  private ActivityMessageSearchBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBar bar,
      @NonNull TextView btnCancel, @NonNull TextView btnClearHistory, @NonNull EditText etSearch,
      @NonNull ConstraintLayout layoutHistory, @NonNull LinearLayout layoutSearchHeader,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerResults,
      @NonNull TextView tvEmpty, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCancel = btnCancel;
    this.btnClearHistory = btnClearHistory;
    this.etSearch = etSearch;
    this.layoutHistory = layoutHistory;
    this.layoutSearchHeader = layoutSearchHeader;
    this.recyclerHistory = recyclerHistory;
    this.recyclerResults = recyclerResults;
    this.tvEmpty = tvEmpty;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the attach to the next step. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its search, so a break carries exactly the id that failed.
      // Views after the failing one are never searched.
      id = R.id.bar;
      StatusBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear_history;
      TextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_search_header;
      LinearLayout layoutSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHeader == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_results;
      RecyclerView recyclerResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResults == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout. If it is not,
      // this throws ClassCastException even though every child was found.
      return new ActivityMessageSearchBinding((ConstraintLayout) rootView, bar, btnCancel,
          btnClearHistory, etSearch, layoutHistory, layoutSearchHeader, recyclerHistory,
          recyclerResults, tvEmpty, tvHistoryTitle);
    }
    // Example: bar is found but btn_cancel is not, so id still holds R.id.btn_cancel. The message
    // then ends with btn_cancel's full resource name, and no check reaches et_search or anything
    // after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
