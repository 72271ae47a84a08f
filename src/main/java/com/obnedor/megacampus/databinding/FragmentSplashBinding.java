/*
 * Declares the splash screen's data binding: one image view and a bindable SplashFragment
 * variable, whose logo drawable the subclass feeds into that image. The static inflate and bind
 * overloads all reach the fragment_splash layout through the base class. The overloads without a
 * component argument use the default data binding component.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.splash.SplashFragment;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  public final ImageView imageView4;

  @Bindable
  protected SplashFragment mFr;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
  }

  /**
   * Implementations must store the fragment and request a rebind so the image picks up its
   * drawable.
   */
  public abstract void setFr(@Nullable SplashFragment fr);

  @Nullable
  public SplashFragment getFr() {
    return mFr;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so container layout parameters are not applied.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_splash, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_splash.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
