/*
 * Holds typed references to the sixteen children of the fragment_key_words layout under a
 * ConstraintLayout root. Both inflate overloads build the tree and end in bind. Callers that
 * already have the tree call bind directly. bind resolves the children one at a time in a fixed
 * order, and the first absent ID ends the walk with a NullPointerException naming that resource.
 * As a result, an instance exists only when every field holds a found view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.RatioLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentKeyWordsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BLTextView btnSearch;

  @NonNull
  public final AppCompatEditText ed;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout historyRecord;

  @NonNull
  public final ConstraintLayout hot;

  /**
   * Declared as a FrameLayout, so callers get container methods on this field, not image ones.
   */
  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RatioLayout ratioAd;

  @NonNull
  public final ConstraintLayout result;

  @NonNull
  public final BLLinearLayout searchLayout;

  @NonNull
  public final TextView searchRecord;

  @NonNull
  public final RecyclerView searchRecordList;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtRecommend;

  /**
   * Private so every instance comes from bind, where each of the sixteen views has been found
   * before the constructor runs.
   */
  private FragmentKeyWordsBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull BLTextView btnSearch, @NonNull AppCompatEditText ed, @NonNull FrameLayout fl,
      @NonNull ConstraintLayout historyRecord, @NonNull ConstraintLayout hot,
      @NonNull FrameLayout ivDelete, @NonNull RecyclerView list, @NonNull RatioLayout ratioAd,
      @NonNull ConstraintLayout result, @NonNull BLLinearLayout searchLayout,
      @NonNull TextView searchRecord, @NonNull RecyclerView searchRecordList, @NonNull TextView tag,
      @NonNull TextView txtClear, @NonNull TextView txtRecommend) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSearch = btnSearch;
    this.ed = ed;
    this.fl = fl;
    this.historyRecord = historyRecord;
    this.hot = hot;
    this.ivDelete = ivDelete;
    this.list = list;
    this.ratioAd = ratioAd;
    this.result = result;
    this.searchLayout = searchLayout;
    this.searchRecord = searchRecord;
    this.searchRecordList = searchRecordList;
    this.tag = tag;
    this.txtClear = txtClear;
    this.txtRecommend = txtRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params; attaching is done
    // separately below, so both paths reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_key_words, parent, false);
    // attachToParent must not be true with a null parent, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before anything is built. For example, if the first fifteen lookups
   * find their views and txt_recommend is missing, the fifteen found references are dropped and
   * the exception names txt_recommend.
   */
  @NonNull
  public static FragmentKeyWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw after it, so the
    // return runs only when no lookup came back null.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView. Each cast assumes the ID is
      // attached to a view of the stated type; any other type raises ClassCastException instead of
      // the missing-view error.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      BLTextView btnSearch = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed;
      AppCompatEditText ed = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.ed);
      if (ed == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl);
      if (fl == null) {
        break missingId;
      }

      id = R.id.history_record;
      ConstraintLayout historyRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.history_record);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.hot;
      ConstraintLayout hot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.hot);
      if (hot == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      FrameLayout ivDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.ratioAd;
      RatioLayout ratioAd = (RatioLayout) ViewBindings.findChildViewById(rootView, R.id.ratioAd);
      if (ratioAd == null) {
        break missingId;
      }

      id = R.id.result;
      ConstraintLayout result = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.result);
      if (result == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      BLLinearLayout searchLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_record;
      TextView searchRecord = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_record);
      if (searchRecord == null) {
        break missingId;
      }

      id = R.id.search_record_list;
      RecyclerView searchRecordList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_record_list);
      if (searchRecordList == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_clear);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      TextView txtRecommend = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_recommend);
      if (txtRecommend == null) {
        break missingId;
      }

      // The root cast ties bind to layouts whose top view is a ConstraintLayout.
      return new FragmentKeyWordsBinding((ConstraintLayout) rootView, banner, btnSearch, ed, fl,
          historyRecord, hot, ivDelete, list, ratioAd, result, searchLayout, searchRecord,
          searchRecordList, tag, txtClear, txtRecommend);
    }
    // Turns the numeric ID left in id by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
