/*
 * Declares the data-binding holder for the tabs base layout, with two sliding tab strips and a
 * ViewPager exposed as final fields. The class is abstract. Its static inflate and bind methods
 * only pass R.layout.fragment_tabs_base to ViewDataBinding, which supplies the concrete instance,
 * and the result is cast to this type. The non-deprecated overloads fill in DataBindingUtil's
 * default component and forward to the deprecated ones that accept a component explicitly.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class FragmentTabsBaseBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final SlidingTabLayout homeTab2;

  @NonNull
  public final ViewPager pager;

  /**
   * Subclasses pass the views they found; _localFieldCount is how many observable fields the
   * subclass tracks, and the Impl passes 0.
   */
  public FragmentTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout homeTab, SlidingTabLayout homeTab2, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTab = homeTab;
    this.homeTab2 = homeTab2;
    this.pager = pager;
  }

  @NonNull
  public static FragmentTabsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument overload, this one inflates with no parent, so the root is
    // detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTabsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tabs_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTabsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tabs_base, null, false, component);
  }

  public static FragmentTabsBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding to build for the view; the cast
    // assumes it matches this class.
    return (FragmentTabsBaseBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tabs_base);
  }
}
