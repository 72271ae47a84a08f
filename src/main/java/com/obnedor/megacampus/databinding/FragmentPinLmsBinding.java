/*
 * Declares the typed view handles and the two bindable variables for the PIN-entry layout
 * R.layout.fragment_pin_lms, and leaves the variable setters abstract for a concrete subclass. All
 * the static inflate and bind factories route into ViewDataBinding, which inflates or maps that
 * layout and returns the subclass instance as this type. Callers store a PinFragment and a
 * PinViewModel through setFr and setViewModel, and the subclass then pushes values from them into
 * the views held here.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.login.PinFragment;
import com.obnedor.megacampus.presentation.fragments.login.PinViewModel;

public abstract class FragmentPinLmsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editTextPinCode;

    @NonNull
    public final ImageView icon;

    /**
     * Separate binding object for the included keyboard layout, so that layout's own views are
     * reached through it rather than directly from this class.
     */
    @NonNull
    public final KeyboardPinLmsBinding incKeyboard;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView toLoginBtn;

    @NonNull
    public final View view;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final TextView wrongPinAlert;

    /**
     * Fragment stored by setFr; the subclass reads it for the logo and for click handling, and
     * getFr returns it unchanged.
     */
    @Bindable
    protected PinFragment mFr;

    /**
     * View model stored by setViewModel; its LiveData values feed the PIN text, the cell
     * backgrounds and the visibility of wrongPinAlert.
     */
    @Bindable
    protected PinViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass
     * passes 3.
     */
    protected FragmentPinLmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText editTextPinCode, ImageView icon, KeyboardPinLmsBinding incKeyboard,
            LinearLayout linearLayout, TextView textTitle, TextView toLoginBtn, View view, View view3,
            View view4, View view5, TextView wrongPinAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextPinCode = editTextPinCode;
        this.icon = icon;
        this.incKeyboard = incKeyboard;
        this.linearLayout = linearLayout;
        this.textTitle = textTitle;
        this.toLoginBtn = toLoginBtn;
        this.view = view;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.wrongPinAlert = wrongPinAlert;
    }

    public abstract void setFr(@Nullable PinFragment fr);

    @Nullable
    public PinFragment getFr() {
        return this.mFr;
    }

    public abstract void setViewModel(@Nullable PinViewModel viewModel);

    @Nullable
    public PinViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent; attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static FragmentPinLmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPinLmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPinLmsBinding>inflateInternal(inflater, R.layout.fragment_pin_lms, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPinLmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPinLmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned root has no parent and the
        // caller must place it.
        return ViewDataBinding.<FragmentPinLmsBinding>inflateInternal(inflater, R.layout.fragment_pin_lms, null, false, component);
    }

    public static FragmentPinLmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPinLmsBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already inflated view; the cast relies on that view carrying the
        // fragment_pin_lms layout.
        return (FragmentPinLmsBinding)bind(component, view, R.layout.fragment_pin_lms);
    }
}
