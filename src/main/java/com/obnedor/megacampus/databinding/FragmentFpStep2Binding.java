/*
 * Holds typed references to the sixteen views of the fragment_fp_step2 layout and a bindable
 * FPViewModel, the same view model type used by the step 1 binding. Static inflate and bind
 * methods create a binding from R.layout.fragment_fp_step2. The methods without a component pass
 * DataBindingUtil's default component to the deprecated overloads that accept one. A subclass must
 * supply setViewModel to store mViewModel and refresh the views.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Abstract base; every view field is final, marked non-null, and assigned exactly once in the
 * constructor.
 */
public abstract class FragmentFpStep2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChangePass;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout cardLL;

  @NonNull
  public final TextView descriptionContent;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextInputEditText emailCode;

  @NonNull
  public final TextInputLayout emailCodeTIL;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText pass1;

  @NonNull
  public final TextInputLayout pass1TIL;

  @NonNull
  public final TextInputEditText pass2;

  @NonNull
  public final TextInputLayout pass2TIL;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Read back by getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected FPViewModel mViewModel;

  /**
   * The sixteen view parameters are matched to fields by position, so a caller that passes views
   * in a different order would put each reference into the wrong field.
   */
  protected FragmentFpStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChangePass, TextView cancelBtn, LinearLayout cardLL,
      TextView descriptionContent, TextView descriptionTitle, TextInputEditText emailCode,
      TextInputLayout emailCodeTIL, TextView errorMsg, ImageView icBack, ProgressBar loading,
      TextInputEditText pass1, TextInputLayout pass1TIL, TextInputEditText pass2,
      TextInputLayout pass2TIL, ConstraintLayout rootView, TextView title) {
    // ViewDataBinding receives the component, the root view and the count of observed fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePass = btnChangePass;
    this.cancelBtn = cancelBtn;
    this.cardLL = cardLL;
    this.descriptionContent = descriptionContent;
    this.descriptionTitle = descriptionTitle;
    this.emailCode = emailCode;
    this.emailCodeTIL = emailCodeTIL;
    this.errorMsg = errorMsg;
    this.icBack = icBack;
    this.loading = loading;
    this.pass1 = pass1;
    this.pass1TIL = pass1TIL;
    this.pass2 = pass2;
    this.pass2TIL = pass2TIL;
    this.rootView = rootView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFpStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new layout is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_fp_step2 and returns the binding created for that layout.
    return ViewDataBinding.<FragmentFpStep2Binding>inflateInternal(inflater, R.layout.fragment_fp_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the layout comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFpStep2Binding>inflateInternal(inflater, R.layout.fragment_fp_step2, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_fp_step2, for example one created without this
   * class.
   */
  public static FragmentFpStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_fp_step2, because the layout id passed
    // here decides which binding is returned.
    return (FragmentFpStep2Binding)bind(component, view, R.layout.fragment_fp_step2);
  }
}
