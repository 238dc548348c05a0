/*
 * Declares the edit field, the submit button and the bindable AccountViewModel for the
 * act_modify_nickname layout, and leaves setViewModel to the implementing class. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_modify_nickname, and the shorter forms supply DataBindingUtil's default component.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.ui.mine.AccountViewModel;

import net.bqmwdlcu.kkmhukqm.R;

@SuppressWarnings("deprecation")
public abstract class ActModifyNicknameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Read by the implementing class for the nickname text and when submit is clicked; with null,
   * the field gets null text and the submit button is disabled.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  public ActModifyNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.submit = submit;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; the model itself
   * is not observed, only its userNickName LiveData.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActModifyNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_modify_nickname, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated layout is added to root; the cast relies on
    // the runtime mapping this layout to this binding type.
    return (ActModifyNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_modify_nickname, root, attachToRoot, component);
  }

  public static ActModifyNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActModifyNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActModifyNicknameBinding)ViewDataBinding.bind(component, view, R.layout.act_modify_nickname);
  }
}
