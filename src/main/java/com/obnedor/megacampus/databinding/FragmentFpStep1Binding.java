/*
 * Holds typed references to the views of the fragment_fp_step1 layout together with a bindable
 * FPViewModel, and gives static factories that inflate that layout or attach to an already
 * inflated view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_fp_step1. Storing the view model and scheduling a rebind is left to the
 * subclass through the abstract setViewModel.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel;

/**
 * Abstract base whose view fields are final and set once in the constructor, so they cannot be
 * swapped after binding.
 */
public abstract class FragmentFpStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSendCode;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Written by the subclass setViewModel; getViewModel returns it unchanged and gives null until
   * one has been set.
   */
  @Bindable
  protected FPViewModel mViewModel;

  /**
   * The caller must pass the views in exactly this parameter order, since each argument is stored
   * in the field of the same position; _localFieldCount is handed to ViewDataBinding as the number
   * of observed fields.
   */
  protected FragmentFpStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSendCode, TextView description, TextInputEditText editEmail,
      TextInputLayout emailTIL, TextView errorMsg, TextView header, ImageView icBack,
      ProgressBar loading, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCode = btnSendCode;
    this.description = description;
    this.editEmail = editEmail;
    this.emailTIL = emailTIL;
    this.errorMsg = errorMsg;
    this.header = header;
    this.icBack = icBack;
    this.loading = loading;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFpStep1Binding>inflateInternal(inflater, R.layout.fragment_fp_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's views are not attached to any
    // parent.
    return ViewDataBinding.<FragmentFpStep1Binding>inflateInternal(inflater, R.layout.fragment_fp_step1, null, false, component);
  }

  public static FragmentFpStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_fp_step1, since the layout id decides
    // which binding class bind creates.
    return (FragmentFpStep1Binding)bind(component, view, R.layout.fragment_fp_step1);
  }
}
