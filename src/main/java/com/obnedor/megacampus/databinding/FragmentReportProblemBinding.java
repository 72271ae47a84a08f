/*
 * Declares the report-problem screen's data binding: public handles to the form's text fields,
 * intro text, progress bar, send button and attachment preview views, plus a bindable
 * ReportProblemViewModel. The concrete subclass fills these fields and implements setVm. The
 * static inflate and bind overloads funnel into two base-class calls, inflateInternal and bind,
 * both tied to the fragment_report_problem layout. Overloads without a component argument pass the
 * default data binding component.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.profile.ReportProblemViewModel;

/**
 * Abstract so that the subclass decides how a new view model turns into view updates.
 */
public abstract class FragmentReportProblemBinding extends ViewDataBinding {
  public final TextView addImage;

  public final TextView attachTitle;

  public final TextView attachedFileName;

  /**
   * A constraint Group, so one visibility change on it can show or hide every attachment preview
   * view it references.
   */
  public final Group attachedGroup;

  public final FrameLayout attachedHolderBackground;

  public final ImageView attachedImage;

  public final View attachedMarginTop;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout frameLayout;

  public final ImageView iconDelete;

  public final TextInputEditText message;

  public final TextInputLayout messageTIL;

  public final ProgressBar progress;

  public final MaterialButton sendButton;

  public final TextInputEditText subject;

  public final TextInputLayout subjectTIL;

  public final TextView textViewIntro;

  /**
   * Marked bindable so that setting it can notify observers of the vm property.
   */
  @Bindable
  protected ReportProblemViewModel mVm;

  /**
   * Views arrive already looked up and cast by the subclass; this constructor only stores them.
   */
  protected FragmentReportProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addImage, TextView attachTitle, TextView attachedFileName,
      Group attachedGroup, FrameLayout attachedHolderBackground, ImageView attachedImage,
      View attachedMarginTop, CoordinatorLayout coordinatorLayout, ConstraintLayout frameLayout,
      ImageView iconDelete, TextInputEditText message, TextInputLayout messageTIL,
      ProgressBar progress, MaterialButton sendButton, TextInputEditText subject,
      TextInputLayout subjectTIL, TextView textViewIntro) {
    // _localFieldCount tells the base class how many observable fields of the view model the
    // subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.attachTitle = attachTitle;
    this.attachedFileName = attachedFileName;
    this.attachedGroup = attachedGroup;
    this.attachedHolderBackground = attachedHolderBackground;
    this.attachedImage = attachedImage;
    this.attachedMarginTop = attachedMarginTop;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.iconDelete = iconDelete;
    this.message = message;
    this.messageTIL = messageTIL;
    this.progress = progress;
    this.sendButton = sendButton;
    this.subject = subject;
    this.subjectTIL = subjectTIL;
    this.textViewIntro = textViewIntro;
  }

  /**
   * Implementations must store the view model in mVm and schedule a rebind so the views pick up
   * its state.
   */
  public abstract void setVm(@Nullable ReportProblemViewModel vm);

  @Nullable
  public ReportProblemViewModel getVm() {
    // Returns whatever setVm last stored, or null before any view model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout parameters from a container are not applied to the root.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here, so switching the layout resource only needs changing this call
    // and the one in bind.
    return inflateInternal(inflater, R.layout.fragment_report_problem, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout producing this binding type; a view from another layout would
    // fail here or inside the base call.
    return (FragmentReportProblemBinding)bind(component, view, R.layout.fragment_report_problem);
  }
}
