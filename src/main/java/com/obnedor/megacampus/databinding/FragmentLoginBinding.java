/*
 * Connects the login screen layout (fragment_login) to a LoginViewModel and a LoginFragment
 * through Android data binding. This abstract class holds the ten views found in the layout and
 * the two bindable variables. FragmentLoginBindingImpl supplies setVm and setFr and the code that
 * copies model values into the views. Callers get an instance from inflate or bind and then set vm
 * and fr. Every static entry point passes the layout resource and a binding component to
 * ViewDataBinding, which builds the instance.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.login.LoginFragment;
import com.obnedor.megacampus.presentation.fragments.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDemo;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextView btnOffline;

  @NonNull
  public final TextInputEditText editLogin;

  @NonNull
  public final TextInputLayout editLoginTil;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputLayout editPasswordTil;

  @NonNull
  public final LottieAnimationView mcAnimation;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The model is read whenever the views are refreshed. It stays null until setVm is called, and
   * until then the views show empty defaults.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * The fragment receives the click events. It is read when a click arrives, so clicks do nothing
   * while it is null.
   */
  @Bindable
  protected LoginFragment mFr;

  /**
   * The subclass has already found these views and passes them in the layout's order.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDemo, TextView btnForgotPassword, MaterialButton btnLogin, TextView btnOffline,
      TextInputEditText editLogin, TextInputLayout editLoginTil, TextInputEditText editPassword,
      TextInputLayout editPasswordTil, LottieAnimationView mcAnimation, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemo = btnDemo;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnOffline = btnOffline;
    this.editLogin = editLogin;
    this.editLoginTil = editLoginTil;
    this.editPassword = editPassword;
    this.editPasswordTil = editPasswordTil;
    this.mcAnimation = mcAnimation;
    this.rootView = rootView;
  }

  /**
   * The subclass implements this. It also marks the model as changed and schedules a rebind.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  /**
   * Returns the last model passed to setVm, or null if none has been set yet.
   */
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setFr(@Nullable LoginFragment fr);

  @Nullable
  public LoginFragment getFr() {
    return mFr;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot set to true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The other inflate overload with a parent
   * delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so nothing resolves the root's layout parameters
   * against a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
